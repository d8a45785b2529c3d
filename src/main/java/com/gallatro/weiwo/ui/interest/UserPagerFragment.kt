/*
 * Shows one user's profile page and lets the viewer order either a paid chat session or a package
 * product from that user. initView first calls initTab, which reads uid and sku from the
 * arguments, then asks WellViewModel for the user's details and prepares a bottom-sheet order
 * dialog. When userDetailState arrives, createObserver fills the header and calls setSheetData to
 * build the sheet's choices. An order then runs takeOrder, then pay from takeOrderResultState,
 * then payState, which opens ChatActivity on success. takeOrderMaps and currentPackageProduct
 * carry the sheet's current selection to the two order buttons, and a broadcast receiver reloads
 * the details while a view exists.
 */
package com.gallatro.weiwo.ui.interest

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ixnovik.http.model.TopicThemeRecord
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.jetpackbaselibrary.ext.navigateAction
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.App
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.bindViewPagerTextSize
import com.gallatro.weiwo.app.expand.init
import com.gallatro.weiwo.app.expand.loadServiceInit
import com.gallatro.weiwo.app.expand.showError
import com.gallatro.weiwo.app.expand.showLoading
import com.gallatro.weiwo.databinding.FragmentMyTucaoBinding
import com.gallatro.weiwo.ui.adapter.PackageListAdapter
import com.gallatro.weiwo.ui.adapter.PackageOnItemClickListener
import com.gallatro.weiwo.ui.chat.ChatActivity
import com.gallatro.weiwo.ui.model.ProductArray
import com.gallatro.weiwo.ui.model.UserInfo
import com.gallatro.weiwo.ui.wallet.MyWalletActivity
import com.gallatro.weiwo.ui.well.UserDetailFragment
import com.gallatro.weiwo.ui.well.WellViewModel
import com.gallatro.weiwo.utils.CacheUtil
import com.gallatro.weiwo.utils.StyleUtils
import com.gallatro.weiwo.utils.ToastUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kingja.loadsir.core.LoadService
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

class UserPagerFragment : BaseFragment<BaseViewModel, FragmentMyTucaoBinding>() {

    /**
     * Tab titles for the indicator; initTab rebuilds it with a single entry named "简介".
     */
    var mDataList: ArrayList<TopicThemeRecord> = arrayListOf()
    private lateinit var loadsir: LoadService<Any>
    /**
     * Pages the ViewPager2 adapter serves by position; its size is both the item count and the
     * offscreen page limit.
     */
    var fragments: ArrayList<Fragment> = arrayListOf()
    /**
     * Scoped to this fragment by viewModels(); supplies getTeacherInfo, takeOrder and pay, and the
     * three states observed in createObserver.
     */
    private val wellViewModel: WellViewModel by viewModels()

    /**
     * Created anew in each initView call, with mView as its content.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var sheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Data from the last successful userDetailState; it stays null until a load succeeds, and the
     * order, edit and chat buttons read it.
     */
    private var userInfo: UserInfo? = null
    /**
     * Root of the inflated bottom-sheet layout; the segment handlers, the package order button and
     * updatePackageProduct look up their views inside it.
     */
    private var mView: View? = null
    var tv_serviceTypeLL: LinearLayout? = null
    var tv_serviceTimeLL: LinearLayout? = null
    var tv_price: TextView? = null
    private var tv_serviceTypeLable: TextView? = null
    var tv_serviceTimeLable: TextView? = null
    private var tv_takeOrder: TextView? = null
    private var rv_packageList: RecyclerView? = null
    private var packageListAdapter: PackageListAdapter? = null
    //当前选中的包月产品
    private var currentPackageProduct: ProductArray? = null
    private var tv_chat_segment: TextView? = null
    private var tv_package_segment: TextView? = null

    /**
     * Set by initTab from the arguments; the bare getLong gives 0 for a missing key, but the value
     * is null when there is no arguments Bundle, and every getTeacherInfo call here unwraps it
     * with !!.
     */
    private var uid: Long? = 0
    /**
     * Only forwarded to UserDetailFragment in its arguments.
     */
    private var sku: String? = ""
    private var mRefreshReceiver: UserPageUpdateBroadcastReceiver? = null

    override fun layoutId(): Int = R.layout.fragment_my_tucao

    /**
     * Builds the tab pager first so that uid is known, starts the detail load behind the loading
     * state, then wires the order sheet, the role-dependent bottom bar, the chat and order buttons
     * and the refresh receiver.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTab()
        LogUtils.d("initView")
        val toolbar = requireView().findViewById<RelativeLayout>(R.id.toolbar)
        toolbar.init(toolbar, "") {
            nav().navigateUp()
        }
        toolbar.findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.ic_back_white)

        // The retry callback repeats the same load as the first call below; it reads loadsir only
        // when a retry happens, by which time the assignment has completed.
        loadsir =
            mDatabind.personalRl.loadServiceInit() {
                loadsir.showLoading()
                wellViewModel.getTeacherInfo(uid!!)
            }
        loadsir.showLoading()
        wellViewModel.getTeacherInfo(uid!!)
        bottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        // Inflated with no parent, so mView.parent only exists once setContentView below places it
        // in the dialog.
        mView =
            layoutInflater.inflate(R.layout.bottom_sheet_dialog_layout, null)
        tv_chat_segment = mView?.findViewById(R.id.tv_chat_segment)
        tv_package_segment = mView?.findViewById(R.id.tv_package_segment)
        tv_serviceTypeLL = mView?.findViewById(R.id.tv_serviceTypeLL)
        tv_serviceTimeLL = mView?.findViewById(R.id.tv_serviceTimeLL)
        tv_serviceTypeLable = mView?.findViewById(R.id.tv_serviceTypeLable)
        tv_serviceTimeLable = mView?.findViewById(R.id.tv_serviceTimeLable)
        tv_price = mView?.findViewById(R.id.tv_price)
        tv_takeOrder = mView?.findViewById(R.id.tv_takeOrder)
        rv_packageList = mView?.findViewById(R.id.rv_package_list)
        packageListAdapter = PackageListAdapter(requireContext())
        rv_packageList?.adapter = packageListAdapter
        rv_packageList?.layoutManager = GridLayoutManager(context, 1)
        // Tapping a package makes it currentPackageProduct and shows its price in
        // tv_package_price.
        packageListAdapter?.setOnItemClickListener(object : PackageOnItemClickListener {
            override fun onItemClick(item: ProductArray) {
                updatePackageProduct(item)
            }
        })
        mView?.findViewById<ImageView>(R.id.bottom_sheet_arrow)?.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }

        // The two segment buttons act as a toggle: the tapped one gets white text on shape_btn,
        // the other the grey style, and only the matching card layout stays visible.
        tv_chat_segment?.setOnClickListener {
            tv_chat_segment!!.setTextColor(Color.parseColor("#ffffff"))
            tv_chat_segment!!.setBackgroundResource(R.drawable.shape_btn)
            tv_package_segment!!.setTextColor(Color.parseColor("#768087"))
            tv_package_segment!!.setBackgroundResource(R.drawable.shape_bg_768087_noborder)
            mView?.findViewById<LinearLayout>(R.id.layout_chat_card)!!.visibility = View.VISIBLE
            mView?.findViewById<LinearLayout>(R.id.layout_package_card)!!.visibility = View.GONE
        }

        tv_package_segment?.setOnClickListener {
            tv_package_segment!!.setTextColor(Color.parseColor("#ffffff"))
            tv_package_segment!!.setBackgroundResource(R.drawable.shape_btn)
            tv_chat_segment!!.setTextColor(Color.parseColor("#768087"))
            tv_chat_segment!!.setBackgroundResource(R.drawable.shape_bg_768087_noborder)
            mView?.findViewById<LinearLayout>(R.id.layout_chat_card)!!.visibility = View.GONE
            mView?.findViewById<LinearLayout>(R.id.layout_package_card)!!.visibility = View.VISIBLE
        }

        // Chat order: the sheet closes first, and an order is placed only when the user is loaded
        // and takeOrderMaps holds a non-empty "sku", which a tap on a duration chip sets through
        // getSku.
        tv_takeOrder?.setOnClickListener {
            bottomSheetDialog?.dismiss()
            //下单对聊天
            if (null != userInfo && takeOrderMaps.containsKey("sku") && takeOrderMaps["sku"]?.isNotEmpty()!!) {
                wellViewModel.takeOrder(userInfo?.uid!!, takeOrderMaps["sku"]!!)
            }
        }

        // Package order uses the sku of currentPackageProduct instead of takeOrderMaps, and only
        // when both the user and a package with a sku are set.
        mView?.findViewById<TextView>(R.id.tv_package_price_takeOrder)?.setOnClickListener {
            bottomSheetDialog?.dismiss()
            if (userInfo != null && currentPackageProduct != null && currentPackageProduct!!.sku != null) {
                wellViewModel.takeOrder(
                    userInfo?.uid!!,
                    currentPackageProduct!!.sku!!
                )
            }
        }


        bottomSheetDialog?.setContentView(mView!!)
        // Must follow setContentView, because the parent of mView is the sheet container the
        // dialog creates for it.
        sheetBehavior = BottomSheetBehavior.from(mView?.parent as View)
        sheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })


        //如果是咨询师
        if (CacheUtil.isClientExpert()) {
            // An expert account gets the edit bar instead of the order bar; the share icon is
            // hidden in both cases.
            mDatabind.bottomll.visibility = View.GONE
            mDatabind.bottomModifyLL.visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.tv_Share)?.visibility = View.GONE
        } else {
            mDatabind.bottomModifyLL.visibility = View.GONE
            mDatabind.bottomll.visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.tv_Share)?.visibility = View.GONE
        }

        // Passes the loaded user's uid to the edit screen, so it relies on userInfo having been
        // set by a successful load.
        mDatabind.btnModifyMe.setOnClickListener {
            val bundle = Bundle()
            bundle.putLong("uid", userInfo?.uid!!);
            nav().navigateAction(
                R.id.action_navigation_editUserFragment,
                bundle
            )
        }

        requireView().findViewById<AppCompatButton>(R.id.btnChat)?.setOnClickListener {
        }

        // Opens the order sheet, whose chips and package list setSheetData fills once the details
        // arrive.
        requireView().findViewById<AppCompatButton>(R.id.btnTakeOrder)?.setOnClickListener {
            bottomSheetDialog?.show()
        }

        // setOnClickListener replaces the empty listener set above on the same button; this one
        // starts ChatActivity from the application context, which needs FLAG_ACTIVITY_NEW_TASK,
        // using the loaded user's ucode and nickName.
        requireView().findViewById<AppCompatButton>(R.id.btnChat)?.setOnClickListener {
            val chatInfo = ChatInfo()
            chatInfo.type = 1
            chatInfo.id = userInfo?.ucode
            chatInfo.chatName = userInfo?.nickName
            val intent = Intent(App.app, ChatActivity::class.java)
            intent.putExtra("chatInfo", chatInfo)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            App.app.startActivity(intent)
        }
        // The receiver holds this fragment and calls reloadUserInfo for each broadcast with the
        // action below, from each new view until that view is destroyed.
        mRefreshReceiver = UserPageUpdateBroadcastReceiver()
        mRefreshReceiver?.userPagerFragment = this
        //接受广播
        val mIntentFilter = IntentFilter()
        mIntentFilter.addAction("android.intent.action.USER_UPDATE_BROADCAST_RECEIVER")
        requireContext().registerReceiver(mRefreshReceiver, mIntentFilter)

    }

    /**
     * 收到更新广播时重新加载用户信息
     */
    class UserPageUpdateBroadcastReceiver : BroadcastReceiver() {

        /**
         * Set right after construction in initView; onReceive does nothing while it is null.
         */
        var userPagerFragment: UserPagerFragment? = null

        override fun onReceive(context: Context, intent: Intent) {
            if (null != userPagerFragment)
                userPagerFragment?.reloadUserInfo();
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("onResume")
    }

    /**
     * Unregisters the receiver that initView registered and clears the field, so each registration
     * is paired with one removal and a second call finds nothing to remove.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mRefreshReceiver?.let { requireContext().unregisterReceiver(it) }
        mRefreshReceiver = null
    }

    fun reloadUserInfo() {
        // Deferred to the view's queue, and skipped while the fragment has no view.
        view?.post {
            wellViewModel.getTeacherInfo(uid!!)
        }
    }

    /**
     * Prepares the pager for one page: a UserDetailFragment given the same uid and sku, titled
     * "简介".
     */
    private fun initTab() {
        uid = arguments?.getLong("uid")
        sku = arguments?.getString("sku")
        LogUtils.d("initTab uid = $uid ,sku = $sku ")
        // Both lists are built anew with each view, so a return shows one tab set with fresh pages.
        mDataList.clear(); fragments.clear()
        val detailTable = TopicThemeRecord()
        detailTable.name = "简介"
        mDataList.add(detailTable)

        val detailFragment = UserDetailFragment()

        val bundle = Bundle()
        bundle.putLong("uid", uid!!)
        bundle.putString("sku", sku)
        detailFragment.arguments = bundle
        fragments.add(detailFragment)

        // createFragment returns the instance prebuilt in fragments instead of a new one, so
        // position 0 always maps to the UserDetailFragment made above.
        val detailViewPagerAdapter = object :
            FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        mDatabind.viewPager2.adapter = detailViewPagerAdapter


        // Binds the titles in mDataList to the pager; the page-selected callback does nothing.
        mDatabind.magicIndicator2.bindViewPagerTextSize(
            mDatabind.viewPager2,
            mDataList
        ) { position -> }

        // With the single page this is 1, so that page is kept alive.
        mDatabind.viewPager2.offscreenPageLimit = fragments.size;

    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        super.createObserver()
        wellViewModel.userDetailState.observe(
            viewLifecycleOwner,
            Observer { resultState ->
                if (resultState.isSuccess) {
                    if (null != resultState.data) {
                        // Stored before anything else, since setSheetData and the order and chat
                        // buttons read userInfo.
                        userInfo = resultState.data
                        loadsir.showSuccess()
                        mDatabind.tvUsername.text =
                            if (resultState.data?.nickName?.isNotEmpty()!!) resultState.data?.nickName else "暂未填写"

                        // Gender code 1 shows "男" and 2 shows "女"; any other value, null included,
                        // shows "未知".
                        when (resultState.data?.gender) {
                            1 -> {
                                mDatabind.tvGender.text = "男"
                            }
                            2 -> {
                                mDatabind.tvGender.text = "女"
                            }
                            else -> {
                                mDatabind.tvGender.text = "未知"
                            }
                        }
                        mDatabind.tvAge2.text = "${resultState.data?.age}岁"
                        mDatabind.tvXingzuo.text =
                            if (resultState.data?.constellation?.isNotEmpty()!!) resultState.data?.constellation else "暂未填写"
                        mDatabind.tvComments.text =
                            if (resultState.data?.favorableRate?.isNotEmpty()!!) "好评${resultState.data?.favorableRate}" else "好评${resultState.data?.favorableRate}"
                        // The avatar is center-cropped with a 200 px corner radius and uses a
                        // gender-based default head as its placeholder.
                        Glide.with(requireActivity()).load(resultState.data?.avatarUrl)
                            .placeholder(StyleUtils.defaultHead(resultState.data?.gender!!))
                            .transform(CenterCrop(), RoundedCorners(200))
                            .into(mDatabind.tvUserlogo)

                        // Runs last, after userInfo is set, because the sheet is built entirely
                        // from it.
                        setSheetData()
                    } else {
                        // A success with no data and a failure both show the same error state,
                        // whose retry calls getTeacherInfo again.
                        loadsir.showError("加载数据失败")
                    }
                } else {
                    loadsir.showError("加载数据失败")
                }


            }
        )

        // A successful order with an order number goes straight to pay; a success without one
        // shows "订单号不存在", and a failure shows errorMsg.
        wellViewModel.takeOrderResultState.observe(
            viewLifecycleOwner,
            Observer { resultState ->
                if (resultState.isSuccess) {
                    if (null != resultState.data) {
                        //弹出支付
                        wellViewModel.pay(resultState.data!!)
                    } else {
                        ToastUtil.showToast(requireContext(), "订单号不存在")
                    }
                } else {
                    ToastUtil.showToast(requireContext(), resultState.errorMsg)
                }
            }
        )


        // A successful payment opens the chat with the same ChatInfo that btnChat builds; any
        // failure shows errorMsg, and when data equals "9012" it also opens MyWalletActivity.
        wellViewModel.payState.observe(
            viewLifecycleOwner,
            Observer { resultState ->
                if (resultState.isSuccess) {
                    //拉起腾讯云聊天
                    val chatInfo = ChatInfo()
                    chatInfo.type = 1
                    chatInfo.id = userInfo?.ucode
                    chatInfo.chatName = userInfo?.nickName
                    val intent = Intent(App.app, ChatActivity::class.java)
                    intent.putExtra("chatInfo", chatInfo)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    App.app.startActivity(intent)
                } else {
                    if (resultState.data == "9012") {
                        ToastUtil.showToast(requireContext(), resultState.errorMsg)
                        startActivity(Intent(requireContext(), MyWalletActivity::class.java))
                    } else {
                        ToastUtil.showToast(requireContext(), resultState.errorMsg)
                    }
                }
            }
        )

    }

    @SuppressLint("SetTextI18n")
    private fun setSheetData() {
        //方式
        userInfo?.productAttrArray?.toMutableList()!!.forEach { productAttrArray ->
            if (productAttrArray.name == "方式") {
                tv_serviceTypeLable?.text = productAttrArray.name
                // Cleared first, as the duration row is, so a reload does not append a second set.
                tv_serviceTypeLL?.removeAllViews()
                //方式
                productAttrArray.attrArray.toMutableList().forEachIndexed { index, attrArray ->
                    val textView = TextView(requireContext())
                    // Each chip is 100 by 36 dp, with a 20 px left margin, since setMargins takes
                    // pixels.
                    val params = LinearLayout.LayoutParams(
                        SizeUtils.dp2px(100f),
                        SizeUtils.dp2px(36f)
                    )
                    params.setMargins(20, 0, 0, 0)
                    textView.layoutParams = params
                    textView.textSize = 14f
                    textView.setTextColor(Color.parseColor("#768087"))
                    textView.setBackgroundResource(R.drawable.shape_bg_768087_noborder)
                    textView.gravity = Gravity.CENTER
                    textView.text = attrArray.value
                    // The tag is the chip's index, which matches its child position because the
                    // row was emptied and chips are added in order; the click handler compares it
                    // with each child index.
                    textView.tag = index
                    // Service-type chips only change styling; they leave takeOrderMaps untouched.
                    // For example, with three chips, tapping the one tagged 1 makes child 1 white
                    // on shape_btn and children 0 and 2 grey.
                    textView.setOnClickListener {
                        val tag = it.tag
                        for (i in 0 until tv_serviceTypeLL?.childCount!!) {
                            val tv = tv_serviceTypeLL?.getChildAt(i) as TextView
                            if (tag == i) {
                                textView.setTextColor(Color.parseColor("#ffffff"))
                                textView.setBackgroundResource(R.drawable.shape_btn)
                            } else {
                                tv.setTextColor(Color.parseColor("#768087"))
                                tv.setBackgroundResource(R.drawable.shape_bg_768087_noborder)
                            }
                        }
                    }
                    tv_serviceTypeLL?.addView(textView)
                    // The first chip is clicked only after addView, because the click handler
                    // walks the row's current children to restyle them.
                    if (index == 0) {
                        textView.performClick()
                    }
                }
            }
            if (productAttrArray.name == "时长") {
                tv_serviceTimeLable?.text = productAttrArray.name
                tv_serviceTimeLL?.removeAllViews()
                productAttrArray.attrArray.toMutableList().apply {
                    // The duration chips are sorted by their sku strings, so the order is
                    // lexicographic: a sku "10" comes before "9".
                    if (this.size > 1) {
                        this.sortBy { it.sku }
                    }
                }.forEachIndexed { index, attrArray ->
                    val textView = TextView(requireContext())
                    val params = LinearLayout.LayoutParams(
                        SizeUtils.dp2px(100f),
                        SizeUtils.dp2px(36f)
                    )
                    params.setMargins(20, 0, 0, 0)
                    // A weight of 1 lets the duration chips share the row's spare width.
                    params.weight = 1F
                    textView.layoutParams = params
                    textView.setBackgroundResource(R.drawable.shape_bg_768087_noborder)
                    textView.setTextColor(Color.parseColor("#768087"))
                    textView.textSize = 14f
                    textView.text = attrArray.value
                    textView.gravity = Gravity.CENTER
                    textView.tag = index

                    textView.setOnClickListener {

                        val tag = it.tag
                        for (i in 0 until tv_serviceTimeLL?.childCount!!) {
                            val tv = tv_serviceTimeLL?.getChildAt(i) as TextView
                            if (tag == i) {
                                textView.setTextColor(Color.parseColor("#ffffff"))
                                textView.setBackgroundResource(R.drawable.shape_btn)
                            } else {
                                tv.setTextColor(Color.parseColor("#768087"))
                                tv.setBackgroundResource(R.drawable.shape_bg_768087_noborder)
                            }
                        }
                        // The duration chip's click is what fills takeOrderMaps, so the first
                        // chip's automatic click gives the chat order button a sku; when getSku
                        // finds no matching product, the price falls back to "0" and the label to
                        // empty text.
                        takeOrderMaps = getSku(attrArray.sku)
                        if (takeOrderMaps.containsKey("payVirtualCurrency")) {
                            tv_price?.text = takeOrderMaps["payVirtualCurrency"]
                        } else {
                            tv_price?.text = "0"
                        }
                        if (takeOrderMaps.containsKey("des")) {
                            tv_serviceTimeLable?.text = takeOrderMaps["des"]
                        } else {
                            tv_serviceTimeLable?.text = ""
                        }
                    }
                    tv_serviceTimeLL?.addView(textView)
                    if (index == 0) {
                        textView.performClick()
                    }

                }

            }
        }
        //包月
        val packageList = userInfo?.productArray?.toMutableList()!!

        // Only type 2 products enter the package list; index counts only those, so the first type
        // 2 product becomes the preselected package.
        if (packageList.isNotEmpty()) {
            var index = 0
            var arrayList: ArrayList<ProductArray> = arrayListOf()
            packageList.forEach { productArray ->
                if (productArray.type == 2) {
                    LogUtils.d("packageList item.type=  ${productArray.type}")
                    if (index == 0) {
                        updatePackageProduct(productArray)
                    }
                    index++
                    arrayList.add(productArray)
                }
            }
            packageListAdapter!!.setData(arrayList)
            // Posted to the list's queue so the highlight is set on the first row once it exists,
            // matching the preselected package.
            rv_packageList?.post {
                rv_packageList!!.getChildAt(0)?.setBackgroundResource(R.drawable.shape_btn)
            }
            LogUtils.d("packageList =  $arrayList")
        }


    }

    /**
     * Selection produced by getSku for the tapped duration chip; it is empty until such a tap, and
     * the chat order button reads its "sku".
     */
    var takeOrderMaps: Map<String, String> = mapOf()

    /**
     * 更新包月套餐
     */
    private fun updatePackageProduct(item: ProductArray?) {
        currentPackageProduct = item
        if (null != item) {
            val packageView = mView?.findViewById<TextView?>(R.id.tv_package_price)
            packageView!!.text = currentPackageProduct!!.payVirtualCurrency
        }
    }

    /**
     * Collects the order details for the product whose sku equals the argument, and returns an
     * empty map when none matches or productArray is null. A later matching product overwrites
     * earlier keys. "serviceType" takes the id of the "方式" attribute. For example, a product with
     * payVirtualCurrency 30 and a "时长" value V gives "des" = "时长  30兔币/V". A null argument matches
     * only products whose sku is also null.
     */
    fun getSku(sku: String?): Map<String, String> {
        var maps = mutableMapOf<String, String>()
        userInfo?.productArray?.forEach {
            if (it.sku == sku) {
                maps["sku"] = it.sku.toString()
                maps["payVirtualCurrency"] = it.payVirtualCurrency.toString()
                it.attrArray.forEach { attr ->
                    if (attr.name == "时长") {
                        maps["des"] = "时长  ${it.payVirtualCurrency}兔币/${attr.value}"
                    }
                    if (attr.name == "方式") {
                        maps["serviceType"] = attr.id.toString()
                    }
                }
            }
        }
        return maps
    }

}
