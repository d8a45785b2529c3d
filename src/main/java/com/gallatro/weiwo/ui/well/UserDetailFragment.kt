/*
 * Shows one user's profile from a user id passed in the arguments, lets the viewer pick a service
 * type, a duration or a package, and runs an order, pay and chat sequence. initView reads the id
 * and asks WellViewModel for the user. createObserver binds the loaded UserInfo to the profile
 * views and, when the sheet view exists, calls setSheetData to build the selectable rows. The
 * order result feeds the pay request, and a successful payment opens a chat with the same user, so
 * userInfo must already be loaded by then.
 */
package com.gallatro.weiwo.ui.well

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.App
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.databinding.FragmentUserDetailBinding
import com.gallatro.weiwo.ui.adapter.PackageListAdapter
import com.gallatro.weiwo.ui.chat.ChatActivity
import com.gallatro.weiwo.ui.model.ProductArray
import com.gallatro.weiwo.ui.model.UserInfo
import com.gallatro.weiwo.ui.wallet.MyWalletActivity
import com.gallatro.weiwo.utils.StyleUtils
import com.gallatro.weiwo.utils.ToastUtil
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

/**
 * Profile page whose request and result states live in WellViewModel, while the views are looked
 * up from the fragment's root or from mView.
 */
class UserDetailFragment : BaseFragment<WellViewModelBinding, FragmentUserDetailBinding>() {

    private val wellViewModel: WellViewModel by viewModels()

    /**
     * Latest user received from userDetailState; setSheetData, getSku and the chat launch all read
     * it, so each of them reflects the last successful load.
     */
    private var userInfo: UserInfo? = null

    /**
     * Nullable because initView assigns it from arguments?.getLong, which gives null when the
     * fragment has no arguments.
     */
    private var uid: Long? = 0L
    private var sku: String? = ""

    /**
     * Details of the duration the viewer last selected, as built by getSku; it is an empty map
     * until a duration row is clicked.
     */
    private var takeOrderMaps = mapOf<String, String>()

    private lateinit var tv_package_segment: TextView
    private lateinit var tv_chat_segment: TextView

    var tv_serviceTimeLL: LinearLayout? = null
    var tv_serviceTimeLable: TextView? = null

    var tv_serviceTypeLL: LinearLayout? = null
    private var tv_serviceTypeLable: TextView? = null

    var tv_price: TextView? = null

    private var rv_packageList: RecyclerView? = null

    /**
     * setSheetData calls setData on it with !!, so it must exist before the sheet is filled.
     */
    private var packageListAdapter: PackageListAdapter? = null

    private var bottomSheetDialog: BottomSheetDialog? = null
    private var sheetBehavior: BottomSheetBehavior<View>? = null

    private var tv_takeOrder: TextView? = null

    /**
     * Package chosen by default in setSheetData, which is the first product of type 2; null until
     * then.
     */
    private var currentPackageProduct: ProductArray? = null

    /**
     * Root of the order sheet; the package price is looked up in it, and setSheetData runs only
     * when it is non-null.
     */
    private var mView: View? = null


    /**
     * Order matters here: uid must be checked before any request, because a uid of 0 means there
     * is no user to load.
     */
    override fun initView(savedInstanceState: Bundle?) {
        uid = arguments?.getLong("uid", 0L)
        sku = arguments?.getString("sku")

        LogUtils.d("uid----> $uid")

        // With no arguments, uid is null and the !! throws. Without a uid (0) the page goes back
        // and requests nothing.
        if (uid!! <= 0L) {
            nav().navigateUp()
            return
        }

        // The response arrives through userDetailState, which createObserver binds to the profile
        // views.
        wellViewModel.getTeacherInfo(uid!!)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    override fun createObserver() {

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed;
        // failed states are ignored here and leave the previous profile in place.
        wellViewModel.userDetailState.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                state.data?.let {
                    userInfo = it

                    // Comma-separated recommendations become one label each; for example, "a,b,c"
                    // yields three labels in the flex box.
                    val recommends = it.recommend?.split(",")

                    // Cleared first so that a repeated emission replaces the labels instead of
                    // appending a second set.
                    requireView().findViewById<FlexboxLayout>(R.id.flex_label).removeAllViews()
                    recommends?.forEach {
                        val textView =
                            View.inflate(requireContext(), R.layout.layout_label_textview, null)
                        textView.findViewById<TextView>(R.id.tv_lable).textSize = 14f
                        textView.findViewById<TextView>(R.id.tv_lable)
                            .setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                        textView.findViewById<TextView>(R.id.tv_lable).text = it
                        requireView().findViewById<FlexboxLayout>(R.id.flex_label).addView(textView)
                    }

                    // A null or empty text falls back to the fixed placeholder string; the same
                    // check is repeated for the nickname and the constellation.
                    requireView().findViewById<TextView>(R.id.tvContent).text =
                        if (state.data?.introduction != null && state.data?.introduction!!.isNotEmpty()) state.data?.introduction else "暂未填写"

                    requireView().findViewById<TextView>(R.id.tv_username).text =
                        if (state.data?.nickName != null && state.data?.nickName!!.isNotEmpty()) state.data?.nickName else "暂未填写"
                    // Gender codes 1 and 2 each map to a label, and any other value, null
                    // included, shows the third label.
                    when (state.data?.gender) {
                        1 -> requireView().findViewById<TextView>(R.id.tv_gender).text = "男"
                        2 -> requireView().findViewById<TextView>(R.id.tv_gender).text = "女"
                        else -> requireView().findViewById<TextView>(R.id.tv_gender).text = "未知"
                    }
                    requireView().findViewById<TextView>(R.id.tv_age2).text =
                        "${state.data?.age}岁"
                    requireView().findViewById<TextView>(R.id.tv_xingzuo).text =
                        if (state.data?.constellation != null && state.data?.constellation!!.isNotEmpty()) state.data?.constellation else "暂未填写"
                    requireView().findViewById<TextView>(R.id.tv_comments).text =
                        if (state.data?.favorableRate != null && state.data?.favorableRate!!.isNotEmpty()) "好评${state.data?.favorableRate}" else "好评${state.data?.favorableRate}"

                    // The gender also picks the placeholder avatar, so a null gender throws at the
                    // !!; center crop followed by a 200 px corner radius rounds the image into a
                    // circle on avatars up to 400 px across.
                    Glide.with(requireActivity())
                        .load(state.data?.avatarUrl)
                        .placeholder(StyleUtils.defaultHead(state.data?.gender!!))
                        .transform(CenterCrop(), RoundedCorners(200))
                        .into(requireView().findViewById<ImageView>(R.id.tv_userlogo))

                    // This runs after userInfo is assigned, because setSheetData reads it.
                    // The sheet is filled only once this page has built it (mView); UserPagerFragment
                    // holds the order sheet that the profile shows.
                    if (mView != null) setSheetData()
                }
            }
        }

        // A successful result carries the order id, which is passed straight to pay; a success
        // without data only shows a toast, and a failure shows the server message.
        wellViewModel.takeOrderResultState.observe(viewLifecycleOwner) {
            if (it.isSuccess) {

                //支付
                if (it.data != null) {
                    //支付流程
                    wellViewModel.pay(it.data!!)
                } else {
                    ToastUtil.showToast(requireContext(), "订单号不存在")
                }
            } else {
                ToastUtil.showToast(requireContext(), it.errorMsg)
            }
        }

        // The chat is opened with the loaded user's ucode and nickname, so it relies on userInfo
        // being set before payment completes.
        wellViewModel.payState.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                var chatInfo = ChatInfo()
                chatInfo.type = 1
                chatInfo.id = userInfo?.ucode
                chatInfo.chatName = userInfo?.nickName
                // The application object is used as the context, which is why
                // FLAG_ACTIVITY_NEW_TASK is added: starting an activity from a non-Activity
                // context requires it.
                val intent = Intent(App.app, ChatActivity::class.java)
                intent.putExtra("chatInfo", chatInfo)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                App.app.startActivity(intent)
            } else {
                // 错误码 9012 时打开钱包页面
                if (it.data == "9012") {
                    ToastUtil.showToast(requireContext(), it.errorMsg)
                    // The wallet page is opened only for the data code "9012"; every other failure
                    // just shows the message.
                    startActivity(Intent(requireContext(), MyWalletActivity::class.java))
                } else {
                    ToastUtil.showToast(requireContext(), it.errorMsg)
                }
            }
        }
    }

    /**
     * Builds two selectable rows from productAttrArray, one for attributes named "方式" and one for
     * "时长", then fills the package list with products of type 2.
     */
    private fun setSheetData() {
        // Both userInfo and productAttrArray must be non-null, or the !! throws before any view is
        // touched.
        val attrList = userInfo?.productAttrArray?.toMutableList()!!

        if (attrList.isEmpty().not()) {
            for (i in attrList.indices) {
                if (attrList[i].name == "方式") {
                    tv_serviceTypeLable?.text = attrList[i].name
                    // Cleared first, as the duration row is, so tags match child positions.
                    tv_serviceTypeLL?.removeAllViews()
                    // One fixed-size chip is built per option, and its tag holds its index, which
                    // the click listener compares with child positions.
                    for (type in 0 until attrList[i].attrArray.toMutableList().size) {
                        val textView = TextView(requireContext())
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
                        textView.text = attrList[i].attrArray[type].value
                        textView.tag = type
                        // The click walks every chip in the row, highlighting the one whose
                        // position equals the tag and resetting the others.
                        textView.setOnClickListener {
                            val index = it.tag
                            val count = tv_serviceTypeLL?.childCount!!

                            for (k in 0 until count) {
                                val child = tv_serviceTypeLL?.getChildAt(k) as TextView
                                if (index == k) {
                                    textView.setTextColor(Color.parseColor("#ffffff"))
                                    textView.setBackgroundResource(R.drawable.shape_btn)
                                } else {
                                    child.setTextColor(Color.parseColor("#768087"))
                                    child.setBackgroundResource(R.drawable.shape_bg_768087_noborder)
                                }
                            }
                        }
                        tv_serviceTypeLL?.addView(textView)

                        // The first chip is clicked only after it has been added, so the
                        // listener's child count already includes it and the default selection is
                        // visible at once.
                        if (type == 0) {
                            textView.performClick()
                        }
                    }
                }

                if (attrList[i].name == "时长") {
                    tv_serviceTimeLable?.text = attrList[i].name
                    tv_serviceTimeLL?.removeAllViews()

                    // The options are copied and ordered by their sku text before the chips are
                    // built, so the tags, chip order and getSku lookups all use the sorted list.
                    val arrayList = attrList[i].attrArray.toMutableList()
                    if (arrayList.size > 1) {
                        arrayList.sortBy { it.sku }
                    }

                    for (type in 0 until arrayList.size) {
                        val textView = TextView(requireContext())
                        val params = LinearLayout.LayoutParams(
                            SizeUtils.dp2px(100f),
                            SizeUtils.dp2px(36f)
                        )
                        params.setMargins(20, 0, 0, 0)
                        params.weight = 1f
                        textView.layoutParams = params
                        textView.setBackgroundResource(R.drawable.shape_bg_768087_noborder)
                        textView.setTextColor(Color.parseColor("#768087"))
                        textView.textSize = 14f
                        textView.text = arrayList[type].value
                        textView.gravity = Gravity.CENTER
                        textView.tag = type
                        // Besides highlighting, a click here looks up the sku's details and
                        // updates the price and the row label.
                        textView.setOnClickListener {
                            val index = it.tag
                            val count = tv_serviceTimeLL?.childCount!!

                            for (k in 0 until count) {
                                val child = tv_serviceTimeLL?.getChildAt(k) as TextView
                                if (index == k) {
                                    textView.setTextColor(Color.parseColor("#ffffff"))
                                    textView.setBackgroundResource(R.drawable.shape_btn)
                                } else {
                                    child.setTextColor(Color.parseColor("#768087"))
                                    child.setBackgroundResource(R.drawable.shape_bg_768087_noborder)
                                }
                            }

                            // For example, an option with sku "A" finds the product whose sku is
                            // "A", so the map's payVirtualCurrency and des values come from that
                            // product.
                            takeOrderMaps = getSku(arrayList[type].sku)

                            // If no product matched the sku, the map is empty and the price falls
                            // back to "0" and the label to an empty string.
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

                        if (type == 0) {
                            textView.performClick()
                        }
                    }
                }
            }
        }

        // Only products of type 2 are listed; the first of them becomes the current package, and i
        // counts the matches so that only the first one is passed on.
        var packageArray = userInfo?.productArray?.toMutableList()!!
        if (packageArray.isEmpty().not()) {
            var i = 0
            val list = mutableListOf<ProductArray>()

            packageArray.forEach {
                if (it.type == 2) {
                    LogUtils.d("packageList item.type=  ${it.type}")

                    list.add(it)

                    if (i == 0) {
                        updatePackageProduct(it)
                    }

                    i++
                }
            }

            packageListAdapter!!.setData(list)

            // Posted so that the first row exists after the adapter lays out, and only then
            // receives the highlighted background.
            rv_packageList?.post {
                rv_packageList!!.getChildAt(0)?.setBackgroundResource(R.drawable.shape_btn)
            }

            LogUtils.d("packageList =  $list")
        }
    }

    /**
     * A null product clears the selection but leaves the shown price unchanged; a non-null one
     * needs mView, or the !! throws.
     */
    private fun updatePackageProduct(productArray: ProductArray?) {
        this.currentPackageProduct = productArray
        currentPackageProduct?.let {
            mView?.findViewById<TextView>(R.id.tv_package_price)!!.text =
                currentPackageProduct!!.payVirtualCurrency
        }
    }

    //根据 时长sku 获取 细节参数
    internal fun getSku(sku: String?): Map<String, String> {
        val data = mutableMapOf<String, String>()
        userInfo?.productArray?.let {
            for (i in it.indices) {
                if (it[i].sku == sku) {
                    data["sku"] = "${it[i].sku}"
                    data["payVirtualCurrency"] = "${it[i].payVirtualCurrency}"
                    val attrArray = it[i].attrArray
                    for (j in attrArray.indices) {
                        if (attrArray[j].name == "时长") {
                            // For example, a price of "30" and a value of "60" give "时长  30兔币/60".
                            data["des"] =
                                "时长  ${it[i].payVirtualCurrency}兔币/${attrArray[j].value}"
                        }
                        if (attrArray[j].name == "方式") {
                            data["serviceType"] = "${attrArray[j].id}"
                        }
                    }
                }
            }
        }
        // Returns an empty map when userInfo or its productArray is null, or when no product has
        // this sku.
        return data
    }

    /**
     * initView reassigns both fields from the arguments whenever it runs, so values set here are
     * replaced at that point.
     */
    fun setArg(uid: Long, sku: String) {
        this.uid = uid
        this.sku = sku
    }

    override fun layoutId() = R.layout.fragment_user_detail
}
