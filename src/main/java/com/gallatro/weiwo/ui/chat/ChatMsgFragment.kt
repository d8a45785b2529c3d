/*
 * Hosts a one-to-one chat built on the TIM UI kit chat layout and runs an order flow on top of it.
 * onResume reads the "chatInfo" argument and initChat wires the layout, then lazyLoadData asks
 * ChatViewModel for the counterpart's details. The userDetail observer fills userInfo, requests
 * the active order and builds the order bottom sheet from the returned products. Order actions
 * from the chat layout, the order sheet and the evaluation sheet call ChatViewModel, and several
 * result observers then call doingOrder so the layout shows the refreshed order. EventBus message
 * events trigger the same refresh.
 */
package com.gallatro.weiwo.ui.chat

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.App
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.loadServiceInit
import com.gallatro.weiwo.app.expand.showLoading
import com.gallatro.weiwo.databinding.FragmentChatMsgBinding
import com.gallatro.weiwo.ui.adapter.PackageListAdapter
import com.gallatro.weiwo.ui.adapter.PackageOnItemClickListener
import com.gallatro.weiwo.ui.model.ProductArray
import com.gallatro.weiwo.ui.model.UserInfo
import com.gallatro.weiwo.ui.wallet.MyWalletActivity
import com.gallatro.weiwo.utils.CacheUtil
import com.gallatro.weiwo.utils.ChatLayoutHelper
import com.gallatro.weiwo.utils.ToastUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kingja.loadsir.core.LoadService
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs
import com.tencent.qcloud.tim.uikit.modules.chat.TakeOrderListener
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatSendMessageListener
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatUIListener
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo
import com.tencent.qcloud.tim.uikit.modules.group.info.StartGroupMemberSelectActivity
import com.tencent.qcloud.tim.uikit.modules.message.MessageChatDetailEvent
import com.tencent.qcloud.tim.uikit.modules.message.MessageEvent
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Most views of the two bottom sheets are looked up once in initView and kept in nullable fields,
 * so the click handlers and setSheetData depend on initView having run.
 */
class ChatMsgFragment :
    BaseFragment<ChatViewModel, FragmentChatMsgBinding>() {
    /**
     * Order sheet holding a chat card and a package card, only one of which is visible at a time,
     * switched by the two segment labels.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Evaluation sheet, opened by writeComment and again after a successful userConfirmDone.
     */
    private var commentBottomSheetDialog: BottomSheetDialog? = null
    /**
     * Package chosen in the package card; the package take-order button reads it and needs a
     * non-null sku.
     */
    private var currentPackageProduct: ProductArray? = null
    /**
     * Index into comments read when an evaluation is submitted; at its initial 0 the value sent is
     * 3.
     */
    var currentSelectedIndex = 0
    /**
     * Assigned in initChat; any access before that, such as showSuccess in an observer, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadsir: LoadService<Any>
    private var mChatInfo: ChatInfo? = null
    private var mCommentView: View? = null
    private var mTitleBar: TitleBarLayout? = null
    private var mView: View? = null
    private var packageListAdapter: PackageListAdapter? = null
    internal var reportType = 0
    private var rv_packageList: RecyclerView? = null
    private var sheetBehavior: BottomSheetBehavior<View>? = null
    private var tv_chat_segment: TextView? = null
    internal var tv_commentsLL: LinearLayout? = null
    private var tv_package_segment: TextView? = null
    internal var tv_price: TextView? = null
    internal var tv_serviceTimeLL: LinearLayout? = null
    internal var tv_serviceTimeLable: TextView? = null
    internal var tv_serviceTypeLL: LinearLayout? = null
    private var tv_serviceTypeLable: TextView? = null
    private var tv_submit_comment: TextView? = null
    private var tv_takeOrder: TextView? = null
    /**
     * Counterpart profile plus current order fields, set from the userDetail result or built
     * locally for administrator chats; each change is handed to the chat layout through
     * setUserOrder.
     */
    internal var userInfo: UserInfo? = null
    /**
     * Fragment-scoped ChatViewModel; every request and observer in this class goes through this
     * instance.
     */
    internal val orderViewModel: ChatViewModel by viewModels()
    /**
     * Order currently in progress, empty when there is none; written by doingOrderState and by a
     * newly taken order.
     */
    private var orderId = ""
    /**
     * Order an evaluation is saved for; copied from orderId by the order actions, so a later
     * refresh that empties orderId does not change it. Submission is skipped while it is empty.
     */
    private var commentOrderId = ""
    /**
     * Chosen single-session option in the shape getSku builds; the quick take-order button needs a
     * non-empty "sku" entry.
     */
    internal var takeOrderMaps: MutableMap<String, String> = mutableMapOf()
    /**
     * Evaluation choices in display order; value is what userSaveEvaluation receives and iconUrl
     * is a drawable resource id.
     */
    var comments: List<CommentModel> = listOf(
        CommentModel(3, R.drawable.ic_comment_bad, "差"),
        CommentModel(2, R.drawable.ic_comment_good, "一般"),
        CommentModel(1, R.drawable.ic_comment_best, "好")
    )

    /**
     * Registers with EventBus, undone in onDestroy, builds both bottom sheets once and sets the
     * chat layout's UI listener.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this);
        bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        mView = layoutInflater.inflate(R.layout.bottom_sheet_dialog_layout, null)
        tv_chat_segment = mView?.findViewById(R.id.tv_chat_segment)
        tv_package_segment = mView?.findViewById(R.id.tv_package_segment)

        tv_serviceTypeLL = mView?.findViewById(R.id.tv_serviceTypeLL)
        tv_serviceTimeLL = mView?.findViewById(R.id.tv_serviceTimeLL)
        tv_serviceTypeLable = mView?.findViewById(R.id.tv_serviceTypeLable)
        tv_serviceTimeLable = mView?.findViewById(R.id.tv_serviceTimeLable)
        rv_packageList = mView?.findViewById(R.id.rv_package_list)
        // The adapter starts empty; setSheetData fills it once the user details arrive, and
        // tapping an item makes that package current.
        packageListAdapter = PackageListAdapter(requireContext())
        rv_packageList?.adapter = packageListAdapter
        // A one-column grid, so packages stack as a plain list.
        rv_packageList?.layoutManager = GridLayoutManager(context, 1)
        packageListAdapter?.setOnItemClickListener(object : PackageOnItemClickListener {
            override fun onItemClick(item: ProductArray) {
                updatePackageProduct(item)
            }

        })

        tv_price = mView?.findViewById(R.id.tv_price)
        tv_takeOrder = mView?.findViewById(R.id.tv_takeOrder)

        val iv_close = mView?.findViewById<ImageView>(R.id.bottom_sheet_arrow)
        iv_close?.setOnClickListener { bottomSheetDialog?.dismiss() }

        // Segment toggle: the tapped label gets white text on shape_btn, the other label gets the
        // grey style, and only the matching card stays visible.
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

        // Dismisses first, then orders only when a counterpart is known and a sku is chosen; the
        // new order comes back in takeOrderResultState, which pays it right away.
        tv_takeOrder?.setOnClickListener {
            bottomSheetDialog?.dismiss()
            if (userInfo != null && takeOrderMaps.containsKey("sku")) {
                if (takeOrderMaps["sku"]?.isNotEmpty()!!) {
                    orderViewModel.takeOrder(userInfo?.uid!!, takeOrderMaps["sku"]!!)
                }
            }
        }
        // Package-card order button: orders the sku of currentPackageProduct rather than the one
        // in takeOrderMaps.
        mView?.findViewById<TextView>(R.id.tv_package_price_takeOrder)?.setOnClickListener {
            bottomSheetDialog?.dismiss()
            if (userInfo != null && currentPackageProduct != null && currentPackageProduct!!.sku != null) {
                orderViewModel.takeOrder(userInfo?.uid!!, currentPackageProduct!!.sku!!)
            }
        }


        bottomSheetDialog?.setContentView(mView!!)
        // setContentView must come first, because the behavior belongs to the container
        // BottomSheetDialog wraps mView in, and mView.parent stays null until then.
        sheetBehavior = BottomSheetBehavior.from(mView?.parent as View)
        // Of all the states, only the collapsed one is acted on, and only by logging.
        sheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        LogUtils.d("bottomSheetBehavior STATE_COLLAPSED")
                    }
                    BottomSheetBehavior.STATE_DRAGGING -> {
                    }
                    BottomSheetBehavior.STATE_SETTLING -> {
                    }
                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })


        // Evaluation sheet, built the same way as the order sheet.
        commentBottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        mCommentView = layoutInflater.inflate(R.layout.bottom_sheet_dialog_comment_layout, null)
        tv_submit_comment = mCommentView?.findViewById(R.id.tv_submit_comment)
        tv_commentsLL = mCommentView?.findViewById(R.id.tv_commentsLL)
        val iv_closeComment = mCommentView?.findViewById<ImageView>(R.id.bottom_sheet_arrow)
        iv_closeComment?.setOnClickListener { commentBottomSheetDialog?.dismiss() }
        // Dismisses, then saves the chosen rating for commentOrderId with the two trailing
        // arguments as empty strings; the result is handled in the userSaveEvaluation observer.
        tv_submit_comment?.setOnClickListener {
            commentBottomSheetDialog?.dismiss()
            val currentComment = comments[currentSelectedIndex]
            if (commentOrderId.isNotEmpty()) {
                orderViewModel.userSaveEvaluation(
                    commentOrderId, currentComment.value, "", ""
                )
            }
        }
        commentBottomSheetDialog?.setContentView(mCommentView!!)
        // Must run after tv_commentsLL is found above, since the rating items are added into it.
        setCommentSheet()


        mDatabind.chatLayout.setiChatUIListener(object : IChatUIListener {
            override fun onLiveClick() {
            }

            // The right icon opens the report sheet.
            override fun onRightIconClick() = ChatMsgChatUiListener(this@ChatMsgFragment).onRightIconClick()

            // Refreshes the order first; the log line dereferences mChatInfo with !!, and the
            // catch keeps a null there from escaping the click.
            override fun onTaskClick() {
                try {
                    doingOrder()
                    LogUtils.i("onTaskClick  mChatInfo ${mChatInfo!!.id}")
                } catch (e: Exception) {
                    LogUtils.e("onTaskClick  ${e.message}")
                }
            }
        })

    }

    /**
     * Wires the chat layout for mChatInfo: default setup, title bar, send hook, message clicks,
     * group member picker, bubble styling and order actions. It runs on each onResume that has a
     * chat info, so these listeners are set again every time.
     */
    private fun initChat() {

        LogUtils.i("TAG", "online mChatInfo: ${mChatInfo?.id} , ${mChatInfo?.chatName} , ${mChatInfo?.type}")
        // loadsir wraps the chat layout; lazyLoadData shows its loading state and the observers
        // clear it with showSuccess.
        loadsir = loadServiceInit(mDatabind.chatLayout, ChatMsgInitChatAction)
        mDatabind.chatLayout.initDefault()
        mDatabind.chatLayout.setChatInfo(mChatInfo)
        mTitleBar = mDatabind.chatLayout.titleBar
        mTitleBar?.setOnLeftClickListener { activity?.finish() }
        // The right title-bar click is wired only for chats of type 1.
        if (mChatInfo?.type == 1) {
            mTitleBar?.setOnRightClickListener(ChatMsgInitChatClickListener)
        }
        mDatabind.chatLayout.inputLayout.setiChatSendMessageListener(object : IChatSendMessageListener {
            override fun onSendMessage(message: String) {
                // Messages in a conversation with the administrator account go to aiChat
                if (mChatInfo?.id?.isNotEmpty()!! && mChatInfo?.id?.contains("administrator")!!) {
                    orderViewModel.aiChat(message)
                }
            }
        })
        val messageLayout = mDatabind.chatLayout.messageLayout
        messageLayout.setOnItemClickListener(object : MessageLayout.OnItemClickListener {
            override fun onMessageLongClick(view: View, position: Int, messageInfo: MessageInfo) {
                // The popup receives the position shifted down by one, e.g. a long click at
                // position 5 opens the menu for index 4.
                mDatabind.chatLayout.messageLayout.showItemPopMenu(position - 1, messageInfo, view)
            }

            override fun onUserIconClick(view: View, position: Int, messageInfo: MessageInfo) {
            }
        })
        mDatabind.chatLayout.inputLayout.setStartActivityListener(object : InputLayout.onStartActivityListener {
            // Opens the group member picker with request code 1; onActivityResult puts the picked
            // names and ids into the input when the result code is 3.
            override fun onStartGroupMemberSelectActivity() {
                val intent = Intent(App.app, StartGroupMemberSelectActivity::class.java)
                val groupInfo = GroupInfo()
                groupInfo.id = mChatInfo?.id
                groupInfo.chatName = mChatInfo?.chatName
                intent.putExtra("groupInfo", groupInfo)
                startActivityForResult(intent, 1)
            }

            override fun handleStartGroupLiveActivity(): Boolean {
                return true
            }
        })

        messageLayout.leftNameVisibility = View.GONE
        messageLayout.rightNameVisibility = View.GONE
        // Own messages use shape_chat_owner and others' use shape_chat_others; sender names are
        // hidden on both sides.
        messageLayout.setRightBubble(context?.getDrawable(R.drawable.shape_chat_owner))
        messageLayout.setLeftBubble(context?.getDrawable(R.drawable.shape_chat_others))
        messageLayout.setAvatarSize(intArrayOf(1, 1))
        messageLayout.chatContextFontSize = 16



        // Order actions raised by the chat layout. Every action except takeOrder copies orderId
        // into commentOrderId, so the evaluation sheet targets the order that was current when the
        // action ran.
        mDatabind.chatLayout.setTakeOrderListener(object : TakeOrderListener {
            override fun takeOrder() {
                bottomSheetDialog?.show()
            }

            // Pays only with a known counterpart and an active order, but copies orderId into
            // commentOrderId either way.
            override fun pay() {
                if (userInfo != null && orderId.isNotEmpty()) {
                    orderViewModel.pay(orderId)
                }
                commentOrderId = orderId
            }

            override fun acceptOrder() {
                commentOrderId = orderId
                orderViewModel.teacherAcceptOrder(orderId)
            }

            override fun startService() {
                commentOrderId = orderId
                orderViewModel.teacherStartService(orderId)
            }

            override fun endService() {
                commentOrderId = orderId
                orderViewModel.teacherServiceDone(orderId)
            }

            override fun userConfirm() {
                commentOrderId = orderId
                orderViewModel.userConfirmDone(orderId)
            }

            override fun writeComment() {
                commentOrderId = orderId
                commentBottomSheetDialog?.show()
            }
        })


        // Administrator chats skip the user lookup, so a UserInfo is made here from the chat's id
        // and name and read receipts are turned off; other chats turn them on. The !! throws when
        // the chat has no id.
        if (mChatInfo?.id?.isNotEmpty()!! && mChatInfo?.id?.contains("administrator")!!) {
            userInfo = UserInfo()
            userInfo?.ucode = mChatInfo?.id
            userInfo?.nickName = mChatInfo?.chatName
            mDatabind.chatLayout.setUserOrder(userInfo)
            TUIKitConfigs.getConfigs().generalConfig.isShowRead = false
        }else{
            TUIKitConfigs.getConfigs().generalConfig.isShowRead = true
        }

    }


    override fun onResume() {
        // Read again on every resume; without the argument the chat is not set up and only the
        // base onResume runs.
        mChatInfo = arguments?.getSerializable("chatInfo") as ChatInfo?
        if (mChatInfo == null) {
            super.onResume()
            return
        }
        initChat()
        // Applied after initChat so the helper's customizations come after the default setup.
        val helper = ChatLayoutHelper(activity)
        helper.customizeChatLayout(mDatabind.chatLayout)
        // Last, since lazyLoadData (run from super.onResume) reads mChatInfo and loadsir set above.
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Stops any voice message still playing once the screen leaves the foreground.
        AudioPlayer.getInstance().stopPlay()
    }


    /**
     * Unregisters from EventBus, matching the register in initView, and exits the chat layout.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
        mDatabind.chatLayout.exitChat()
    }

    override fun lazyLoadData() {
        // Administrator chats skip the user lookup entirely, so no loading state is shown for
        // them. Without a chat info (no "chatInfo" argument) nothing is looked up either.
        if (mChatInfo == null || mChatInfo?.id?.contains("administrator")!!) return
        // The loading state is cleared by the userDetail observer, which calls showSuccess whether
        // or not the lookup succeeded.
        showLoading(loadsir)
        orderViewModel.ucodeDetail(mChatInfo?.id.toString())
    }


    /**
     * Any other request code or result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == 3) {
            val ids = data?.getStringExtra("user_id_select")
            val names = data?.getStringExtra("user_namecard_select")
            mDatabind.chatLayout.inputLayout.updateInputText(names, ids)
        }
    }

    /**
     * Requests the counterpart's active order, through teacherDoingOrder for an expert client and
     * userDoingOrder otherwise; the answer arrives in doingOrderState. With userInfo null,
     * uid.toString() sends the text "null".
     */
    private fun doingOrder() {
        val isClientExpert = CacheUtil.isClientExpert();
        if (isClientExpert) {
            orderViewModel.teacherDoingOrder(userInfo?.uid.toString())
        } else {
            orderViewModel.userDoingOrder(userInfo?.uid.toString())
        }
    }

    /**
     * Several observers end with doingOrder, turning each successful action into a fresh read of
     * the order state.
     */
    override fun createObserver() {
        // On success the chat info is rewritten as type 1 with the returned ucode and nickname,
        // then the active order is requested and the order sheet is filled from the new profile.
        orderViewModel.userDetail.observe(viewLifecycleOwner, {
            loadsir.showSuccess()
            if (it.isSuccess) {
                userInfo = it.data
                if (mChatInfo == null) {
                    mChatInfo = ChatInfo()
                }
                mChatInfo?.type = 1
                mChatInfo?.id = it.data?.ucode
                mChatInfo?.chatName = it.data?.nickName
                mDatabind.chatLayout.setChatInfo(mChatInfo)
                mDatabind.chatLayout.setUserOrder(userInfo)
                doingOrder()
                setSheetData()
            }
        })

        // A successful result must carry orderId and status, both read with !!. An empty orderId
        // means no active order, shown as orderState 0; otherwise status, price and attribute
        // value are copied into userInfo.
        orderViewModel.doingOrderState.observe(viewLifecycleOwner, { result ->
            if (result.isSuccess) {
                orderId = result.data?.orderId!!
                if (orderId.isNotEmpty()) {
                    userInfo?.orderState = result.data?.status!!
                    userInfo?.payVirtualCurrency = result.data?.payVirtualCurrency.toString()
                    userInfo?.productAttrValue = result.data?.productAttrValue.toString()
                    mDatabind.chatLayout.setUserOrder(userInfo)
                } else {
                    userInfo?.orderState = 0
                    mDatabind.chatLayout.setUserOrder(userInfo)
                }
            }
        })
        // A new order id is stored and paid at once, so taking an order goes straight to payment;
        // the pay result arrives in payState.
        orderViewModel.takeOrderResultState.observe(viewLifecycleOwner, { result ->
            if (result.isSuccess) {
                if (result.data != null) {
                    orderId = result.data!!
                    orderViewModel.pay(orderId)
                } else {
                    ToastUtil.showToast(requireContext(), "订单号不存在")
                }
            } else {
                ToastUtil.showToast(requireContext(), result.errorMsg)
            }
        })


        // Refreshes the order whether payment worked or not. On failure the error message is
        // shown, and error code 9012, carried in result.data, also opens MyWalletActivity.
        orderViewModel.payState.observe(viewLifecycleOwner, { result ->
            doingOrder()
            if (!result.isSuccess) {
                val errorCode = result.data
                if (errorCode == "9012") {
                    ToastUtil.showToast(requireContext(), result.errorMsg)
                    startActivity(Intent(requireContext(), MyWalletActivity::class.java))
                } else {
                    ToastUtil.showToast(requireContext(), result.errorMsg)
                }
            }
        })

        // After the user confirms completion the evaluation sheet opens at once; commentOrderId
        // was already set by userConfirm.
        orderViewModel.userConfirmDone.observe(viewLifecycleOwner, { result ->
            if (result.isSuccess) {
                loadsir.showSuccess()
                commentBottomSheetDialog?.show()
                doingOrder()
            } else {
                ToastUtil.showToast(requireContext(), result.errorMsg)
            }
        })
        orderViewModel.userSaveEvaluation.observe(viewLifecycleOwner, { result ->
            if (result.isSuccess) {
                doingOrder()
            } else {
                ToastUtil.showToast(requireContext(), result.errorMsg)
            }
        })
        orderViewModel.teacherAcceptOrder.observe(viewLifecycleOwner, { result ->
            if (result.isSuccess) {
                doingOrder()
            } else {
                ToastUtil.showToast(requireContext(), result.errorMsg)
            }
        })
        orderViewModel.teacherCancelOrders.observe(viewLifecycleOwner, { result ->
            if (result.isSuccess) {
                doingOrder()
            } else {
                ToastUtil.showToast(requireContext(), result.errorMsg)
            }
        })
        orderViewModel.teacherConfirmOrder.observe(viewLifecycleOwner, { result ->
            if (result.isSuccess) {
                loadsir.showSuccess()
                doingOrder()
            } else {
                ToastUtil.showToast(requireContext(), result.errorMsg)
            }
        })
        orderViewModel.teacherServiceDone.observe(viewLifecycleOwner, { result ->
            if (result.isSuccess) {
                loadsir.showSuccess()
                doingOrder()
            } else {
                ToastUtil.showToast(requireContext(), result.errorMsg)
            }
        })
        orderViewModel.teacherStartService.observe(viewLifecycleOwner, { result ->
            if (result.isSuccess) {
                loadsir.showSuccess()
                doingOrder()
            } else {
                ToastUtil.showToast(requireContext(), result.errorMsg)
            }
        })


        // Observed with the fragment as owner, unlike the others, so it follows the fragment's
        // lifecycle instead of the view's; a success shows result.data as a toast.
        orderViewModel.reportState.observe(this, { result ->
            if (result.isSuccess) {
                ToastUtil.showToast(requireContext(), result.data.toString())

            } else {
                ToastUtil.showToast(requireContext(), result.errorMsg)
            }
        })

    }

    /**
     * Fills the order sheet from userInfo: a row of option buttons for the attribute named "方式",
     * another for "时长", then the package list. The !! on productAttrArray and productArray throw
     * when userInfo or either list is null.
     */
    private fun setSheetData() {
        val productAttrArray = userInfo?.productAttrArray
        if (productAttrArray?.isNotEmpty()!!) {
            for (attr in productAttrArray) {
                if (attr.name == "方式") {
                    tv_serviceTypeLable?.text = attr.name
                    // Cleared first like the duration row, so a repeated result replaces its items.
                    tv_serviceTypeLL?.removeAllViews()
                    // The IntRef is shared by every button's listener and keeps counting, so each
                    // button's own position is kept in its tag; only the performClick below runs
                    // while element still equals that button's position.
                    val index = Ref.IntRef()
                    index.element = 0
                    for (value in attr.attrArray.toMutableList()) {
                        val new_tv = TextView(requireContext())
                        val textLayoutParams = LinearLayout.LayoutParams(
                            SizeUtils.dp2px(100f),
                            SizeUtils.dp2px(36f)
                        )
                        // Buttons are 100 by 36 dp with a 20 px left margin, since setMargins
                        // takes pixels.
                        textLayoutParams.setMargins(20, 0, 0, 0)
                        new_tv.layoutParams = textLayoutParams
                        new_tv.textSize = 14f
                        new_tv.setTextColor(Color.parseColor("#768087"))
                        new_tv.setBackgroundResource(R.drawable.shape_bg_768087_noborder)
                        new_tv.gravity = Gravity.CENTER
                        new_tv.text = value.value
                        new_tv.tag = index.element
                        new_tv.setOnClickListener(ChatMsgServiceTypeClickListener(new_tv, index, this))
                        tv_serviceTypeLL?.addView(new_tv)
                        // Clicking the first button selects a default option as soon as the row is
                        // built.
                        if (index.element == 0) {
                            new_tv.performClick()
                        }
                        index.element++
                    }
                }
                if (attr.name == "时长") {
                    val index = Ref.IntRef()
                    index.element = 0
                    tv_serviceTimeLable?.text = attr.name
                    tv_serviceTimeLL?.removeAllViews()
                    val attrArray = attr.attrArray.toMutableList()
                    // Sorted with ChatMsgSkuComparator before the buttons are made, so the tags
                    // follow the sorted order.
                    if (attrArray.size > 1) attrArray.sortWith(ChatMsgSkuComparator())
                    for (value in attrArray) {
                        val new_tv = TextView(requireContext())
                        val textLayoutParams = LinearLayout.LayoutParams(
                            SizeUtils.dp2px(100f),
                            SizeUtils.dp2px(36f)
                        )
                        textLayoutParams.setMargins(20, 0, 0, 0)
                        textLayoutParams.weight = 1.0f
                        new_tv.layoutParams = textLayoutParams
                        new_tv.setBackgroundResource(R.drawable.shape_bg_768087_noborder)
                        new_tv.setTextColor(Color.parseColor("#768087"))
                        new_tv.textSize = 14f
                        new_tv.text = value.value
                        new_tv.gravity = Gravity.CENTER
                        new_tv.tag = index.element
                        new_tv.setOnClickListener(ChatMsgServiceTimeClickListener(new_tv, value, index, this))
                        tv_serviceTimeLL?.addView(new_tv)
                        if (index.element == 0) {
                            new_tv.performClick()
                        }
                        index.element++
                    }
                }
            }
        }
        // Only the first product of type 2 enters the package list and becomes the current
        // package. E.g. types [1, 2, 2] give a list holding only the second product; with no type
        // 2 product the adapter gets an empty list.
        val productArray = userInfo?.productArray?.toMutableList()!!
        if (productArray.isNotEmpty()) {
            val packageList = arrayListOf<ProductArray>()
            var count = 0
            for (item in productArray) {
                if (item.type == 2 && packageList.size == 0) {
                    LogUtils.d("packageList item.type=  " + item.type)
                    packageList.add(item)
                    if (count == 0) {
                        updatePackageProduct(item)
                    }
                    count++
                }
            }
            packageListAdapter!!.setData(packageList)
            LogUtils.d("packageList =  " + packageList)
        }


    }

    /**
     * Records the selected package and shows its price in tv_package_price; null clears the
     * selection but leaves the old price text.
     */
    private fun updatePackageProduct(item: ProductArray?) {
        currentPackageProduct = item
        if (item != null) {
            val tvPrice = mView?.findViewById<TextView>(R.id.tv_package_price)
            tvPrice!!.text = currentPackageProduct!!.payVirtualCurrency
        }

    }

    /**
     * Builds the single-session order map for sku from userInfo.productArray: sku,
     * payVirtualCurrency, des from the "时长" attribute and serviceType from the id of the "方式"
     * attribute. E.g. price 30 with duration value 60 gives des "时长  30兔币/60". A later matching
     * product overwrites an earlier one, and no match gives an empty map, which the take-order
     * button treats as nothing chosen.
     */
    internal fun getSku(sku: String): MutableMap<String, String> {
        val mutableMap = mutableMapOf<String, String>()
        val productArray = userInfo?.productArray
        if (productArray != null) {
            for (product in productArray) {
                if (product.sku == sku) {
                    mutableMap["sku"] = product.sku.toString()
                    mutableMap["payVirtualCurrency"] = product.payVirtualCurrency.toString()
                    for (attr in product.attrArray) {
                        if (attr.name == "时长") {
                            mutableMap["des"] = "时长  " + product.payVirtualCurrency + "兔币" + "/" + attr.value.toString()
                        }
                        if (attr.name == "方式") {
                            mutableMap["serviceType"] = attr.id.toString()
                        }
                    }
                }
            }
        }
        return mutableMap
    }

    /**
     * Maps an order status to its label; 5 and 6 share one label, and any unlisted status, 0
     * included, gets the default "订单".
     */
    private fun setOrderState(orderState: Int): String {
        return when (orderState) {
            1 -> "支付"
            2 -> "待接单"
            3 -> "待服务"
            4 -> "陪伴中"
            5, 6 -> "待确认"
            7 -> "已完成"
            8 -> "取消支付"
            9 -> "取消接单"
            else -> "订单"
        }
    }

    /**
     * Left empty; loading ends through loadsir.showSuccess in the observers.
     */
    override fun dismissLoading() {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_chat_msg
    }

    /**
     * Runs on the main thread; a MessageEvent whose message flag is true refreshes the order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        if (messageEvent.message) {
            doingOrder()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageChatDetailEvent(messageEvent: MessageChatDetailEvent) {
    }

    /**
     * Request code 1 matches reqPermission; an empty result, as from a cancelled request, counts
     * as denied and shows the same toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showToast(requireActivity(), "你禁用了权限")
            }
        }

    }

    /**
     * Asks for RECORD_AUDIO only when it is not yet granted, using request code 1.
     */
    private fun reqPermission() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.RECORD_AUDIO), 1)
        }
    }

    /**
     * Adds one rating item per comments entry to tv_commentsLL, each with equal weight, and clicks
     * the first so a rating starts selected. As in setSheetData, the shared IntRef keeps counting,
     * so each item's own position is in its tag.
     */
    private fun setCommentSheet() {
        val index = Ref.IntRef()
        index.element = 0
        for (comment in comments) {
            val item = View.inflate(context, R.layout.bottom_sheet_dialog_comment_item, null)
            val tv_title = item.findViewById<TextView>(R.id.tv_comment_level)
            val iv_icon = item.findViewById<ImageView>(R.id.iv_comment_level)
            tv_title.text = comment.title
            iv_icon.setImageResource(comment.iconUrl)
            val textLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textLayoutParams.weight = 1f
            item.layoutParams = textLayoutParams
            tv_commentsLL?.addView(item)
            item.tag = index.element
            item.setOnClickListener(ChatMsgCommentClickListener(item, this, index))
            if (index.element == 0) {
                item.performClick()
            }

            index.element++
        }
    }


}
