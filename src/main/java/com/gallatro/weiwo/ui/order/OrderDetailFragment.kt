/*
 * Shows one order's detail and lets the current user act on it according to its state. initView
 * reads orderId and orderState from the arguments and sets up the loading overlay, the toolbar,
 * the buttons and the rating sheet. lazyLoadData requests the detail, and the userOrderDetail
 * observer fills the views, stores the server status in orderState and calls setOrderState to pick
 * the visible button and its label. btnPay's click dispatches on that same orderState to a view
 * model action, and each action's observer reloads the detail on success, so the screen follows
 * the order into its next state. Loading and error views go through loadsir, which initView must
 * create before lazyLoadData or any observer touches it.
 */
package com.gallatro.weiwo.ui.order

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.init
import com.gallatro.weiwo.app.expand.loadServiceInit
import com.gallatro.weiwo.app.expand.showError
import com.gallatro.weiwo.app.expand.showLoading
import com.gallatro.weiwo.databinding.FragmentOrderDetailBinding
import com.gallatro.weiwo.ui.chat.CommentModel
import com.gallatro.weiwo.ui.model.OrderAttrArray
import com.gallatro.weiwo.ui.wallet.MyWalletActivity
import com.gallatro.weiwo.utils.CacheUtil
import com.gallatro.weiwo.utils.ToastUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kingja.loadsir.core.LoadService

class OrderDetailFragment :
    BaseFragment<OrderChildViewModelBinding, FragmentOrderDetailBinding>() {
    /**
     * Scoped to the fragment, so it survives view recreation; its LiveData is observed again with
     * viewLifecycleOwner in createObserver.
     */
    private val orderViewModel by viewModels<OrderChildViewModel>()

    /**
     * Request key for every view model call; it is set only from the arguments and never changed
     * afterwards.
     */
    private var orderId: String = ""
    /**
     * Status code behind both the button labels and the btnPay dispatch; see the table above
     * setOrderState. It starts from the arguments, 0 when absent, and each successful detail load
     * overwrites it.
     */
    private var orderState: Int = 0
    private var orderStateDes: String = ""
    /**
     * Created in initView; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var loadsir: LoadService<Any>
    override fun initView(savedInstanceState: Bundle?) {
        orderId = arguments?.getString("orderId", "").toString()
        orderState = arguments?.getInt("orderState", 0)?:0
        // An empty id has nothing to load, so the screen steps back.
        if (orderId.isEmpty()) {
            nav().navigateUp()
        }

        // Loading and error views are laid over orderDetailContentRl.
        loadsir = loadServiceInit(requireView().findViewById<RelativeLayout>(R.id.orderDetailContentRl)) {
            // Retry requests the detail again.
            lazyLoadData()
        }

        // Known states return their name and unknown states return an empty string; when it is
        // empty the toolbar title falls back to 订单.
        orderStateDes = setOrderState(mDatabind,orderState)

        // The title comes from the argument state only; later reloads call setOrderState but do
        // not retitle the toolbar.
        requireView().findViewById<RelativeLayout>(R.id.toolbar)?.init(requireView().findViewById<RelativeLayout>(R.id.toolbar), if (orderStateDes.isNotEmpty()) orderStateDes else "订单") {
            nav().navigateUp()
        }
        // Shows loading before the request; the userCancelConfirm observer reloads the detail on
        // success or toasts errorMsg on failure.
        mDatabind.btnCancelPay.setOnClickListener {
            showLoading(loadsir)
            orderViewModel.userCancelConfirm(orderId)
        }
        // Dispatch uses orderState, from the arguments and then from each reloaded detail.
        mDatabind.btnPay.setOnClickListener {
            // Each branch matches the label setOrderState put on btnPay for the same state. For
            // example, state 4 seen by an expert shows 结束服务, and a click calls teacherServiceDone.
            // Other values, 0 included, do nothing.
            when(orderState){
                // 待支付
                1 -> {
                    orderViewModel.pay(orderId)
                }
                // 待服务
                2 -> {
                    orderViewModel.teacherAcceptOrder(orderId)
                }
                // 待开始
                3 -> {
                    orderViewModel.teacherStartService(orderId)
                }
                // 服务中
                4 -> {
                    orderViewModel.teacherServiceDone(orderId)
                }
                // 被申诉
                // 待确认
                5,6 -> {
                    orderViewModel.userConfirmDone(orderId)
                }
                // 待评价 ,订单完成
                7,9 -> {
                   // The sheet's submit handler reads commentOrderId, so it is set before the
                   // sheet opens.
                   commentOrderId = orderId
                   commentBottomSheetDialog?.show()
                }
            }
        }
        // Builds the sheet once per initView; only the 7,9 branch above shows it.
        setCommentSheet()
    }
    /**
     * Index into comments picked in the rating sheet. The first item is preselected, so submit
     * always reads a valid index.
     */
    var currentSelectedIndex = 0
    private var mCommentView: View? = null
    private var tv_submit_comment: TextView? =  null
    var tv_commentsLL: LinearLayout? =  null
    private var commentBottomSheetDialog: BottomSheetDialog? =  null
    // 差/一般/好
    var comments : List<CommentModel> =  listOf(
        CommentModel(3, R.drawable.ic_comment_bad,"差"),
        CommentModel(2, R.drawable.ic_comment_good,"一般"),
        CommentModel(1, R.drawable.ic_comment_best,"好")
    )
    /**
     * Inflates the rating sheet, adds one equally weighted item per entry in comments to
     * tv_commentsLL, and wires selection and submit. It needs the fragment attached, because it
     * uses requireContext and layoutInflater.
     */
    private fun setCommentSheet() {
        //底部弹窗-评价
        commentBottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        mCommentView = layoutInflater.inflate(R.layout.bottom_sheet_dialog_comment_layout, null)
        tv_submit_comment = mCommentView?.findViewById(R.id.tv_submit_comment)
        tv_commentsLL = mCommentView?.findViewById(R.id.tv_commentsLL)

        val bottom_sheet_arrow = mCommentView?.findViewById<ImageView>(R.id.bottom_sheet_arrow)
        bottom_sheet_arrow?.setOnClickListener {
            commentBottomSheetDialog?.dismiss()
        }
        // The sheet closes on submit even when nothing is sent. The rating's value, not its index,
        // goes to userSaveEvaluation: picking 好 at index 2 sends 1. Success reloads the detail
        // through the userSaveEvaluation observer.
        tv_submit_comment?.setOnClickListener {
            commentBottomSheetDialog?.dismiss()
            comments[currentSelectedIndex].let {
                if (commentOrderId.isNotEmpty())
                orderViewModel.userSaveEvaluation(commentOrderId, it.value,"","")
            }
        }
        // mCommentView was inflated just above, so the non-null assertion holds.
        commentBottomSheetDialog?.setContentView(mCommentView!!)

        comments.forEachIndexed {index, commentLevel->
            val item =
                View.inflate(context, R.layout.bottom_sheet_dialog_comment_item, null)

            val tv_comment_level = item.findViewById<TextView>(R.id.tv_comment_level)
            val iv_comment_level = item.findViewById<ImageView>(R.id.iv_comment_level)
            tv_comment_level.text = commentLevel.title
            iv_comment_level.setImageResource(commentLevel.iconUrl)
            val p = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Equal weights with wrap_content split the row's spare width evenly among the three
            // items.
            p.weight = 1F
            item.layoutParams = p
            tv_commentsLL?.addView(item)
            // The click handler compares this tag with child indexes to find which item was
            // tapped.
            item.tag = index
            item.setOnClickListener {
                val childCount = tv_commentsLL?.childCount!!
                // Highlights the tapped item and clears the background of every other child, so
                // only one rating looks selected.
                for (i in 0 until childCount) {
                    val childAt = tv_commentsLL?.getChildAt(i)
                    if (it.tag == i) {
                        currentSelectedIndex = it.tag as Int
                        item.setBackgroundResource(R.drawable.shape_bg_768087_rect)
                    } else {
                        childAt?.setBackgroundResource(0)
                    }
                }
            }
            // Clicking the first entry, 差, up front gives the sheet a default rating and sets
            // currentSelectedIndex to 0.
            if (index == 0)
                item.performClick()

        }
    }
    /**
     * Empty until the 7,9 branch of btnPay sets it; submit sends nothing while it is empty.
     */
    private var commentOrderId = ""
    /**
     * Also serves as loadsir's retry action and as the follow-up to every successful action, so
     * each change redraws from server data. Each call shows loading first, and the userOrderDetail
     * observer clears it.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        showLoading(loadsir)
        orderViewModel.getUserOrderDetail(orderId)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed.
     * The action observers share one pattern: success reloads the detail, and failure shows
     * errorMsg in a toast.
     */
    override fun createObserver() {


        orderViewModel.userOrderDetail.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                loadsir.showSuccess()
                mDatabind.tvUsername.text = resultState.data?.nickName ?: ""
                mDatabind.tvCreateOrderTime.text = resultState.data?.confirmTime
                // productInfo is asserted non-null on success. Type 2 is a combo and shows its
                // title and comboAttr. Other types show the first two attrArray entries as name:
                // value.
                resultState.data?.productInfo!!.let { productInfo ->
                   when(productInfo.type) {
                       2 -> {
                           mDatabind.tvChatType.text =
                               String.format("%s:%s", "套餐", productInfo.productCombo.title)
                           mDatabind.tvDuration.text =
                               String.format("%s:%s", "时长", productInfo.productCombo.comboAttr)
                       }
                       else -> {
                           val list: List<OrderAttrArray>? = resultState.data?.productInfo?.attrArray
                           if (!list.isNullOrEmpty()) {
                               if (list.isNotEmpty()) {
                                   mDatabind.tvChatType.text = String.format("%s: %s", list[0].name, list[0].value)
                               }
                               // With a single attribute, tvDuration keeps whatever text it had.
                               if (list.size > 1) {
                                   mDatabind.tvDuration.text = String.format("%s: %s", list[1].name,list[1].value)
                               }
                           }
                       }
                   }
                }
                mDatabind.tvPrice.text = resultState.data?.productInfo?.payVirtualCurrency.toString()
                mDatabind.tvOrderNo.text = "订单编号: ${resultState.data?.orderId}"
                // This replaces the plain confirmTime set above with a labelled one.
                mDatabind.tvCreateOrderTime.text = "下单时间: ${resultState.data?.confirmTime}"
                // An empty start or end time is shown as 未开始. A null one throws at the assertion.
                mDatabind.tvStartTime.text = if (resultState.data?.ordersStartTime!!.isEmpty()) "开始时间: 未开始" else "开始时间: ${resultState.data?.ordersStartTime}"
                mDatabind.tvEndTime.text = if (resultState.data?.ordersEndTime!!.isEmpty())"结束时间: 未开始" else "结束时间: ${resultState.data?.ordersEndTime}"
                // The server status decides which buttons show, and what they do, after each reload.
                orderState = resultState.data?.status!!
                // The status is asserted non-null. The returned name is discarded here.
                setOrderState(mDatabind,resultState.data?.status!!)
            } else {
                showError(loadsir, resultState.errorMsg)
            }
        })

        orderViewModel.userCancelConfirm.observe(viewLifecycleOwner, Observer { result ->
            if (result.isSuccess) {
                lazyLoadData()
            } else {
                ToastUtil.showToast(requireContext(), result.errorMsg)
            }
        })
        orderViewModel.userConfirmDone.observe(viewLifecycleOwner, Observer { result ->
            if (result.isSuccess) {
                // data must be non-null here. The detail reloads, so the buttons follow the new status.
                loadsir.showSuccess()
                ToastUtil.showToast(requireContext(), result.data!!)
                lazyLoadData()
            } else {
                ToastUtil.showToast(requireContext(), result.errorMsg)
            }
        })
        orderViewModel.payState.observe(viewLifecycleOwner, Observer { result ->
            if (result.isSuccess) {
                loadsir.showSuccess()
                lazyLoadData()
            } else if(result.data == "9012") {
                ToastUtil.showToast(requireContext(), result.errorMsg)
                startActivity(Intent(requireContext(), MyWalletActivity::class.java))
            } else{
                ToastUtil.showToast(requireContext(), result.errorMsg)
            }

        })
        orderViewModel.teacherAcceptOrder.observe(viewLifecycleOwner, Observer { result ->
            if (result.isSuccess) {
                lazyLoadData()
            } else {
                ToastUtil.showToast(requireContext(), result.errorMsg)
            }
        })
        orderViewModel.teacherCancelOrders.observe(viewLifecycleOwner, Observer { result ->
            if (result.isSuccess) {
                lazyLoadData()
            } else {
                ToastUtil.showToast(requireContext(), result.errorMsg)
            }
        })
        orderViewModel.teacherConfirmOrder.observe(viewLifecycleOwner, Observer { result ->
            if (result.isSuccess) {
                loadsir.showSuccess()
                lazyLoadData()
            } else {
                ToastUtil.showToast(requireContext(), result.errorMsg)
            }
        })
        orderViewModel.teacherServiceDone.observe(viewLifecycleOwner, Observer { result ->
            if (result.isSuccess) {
                loadsir.showSuccess()
                lazyLoadData()
            } else {
                ToastUtil.showToast(requireContext(), result.errorMsg)
            }
        })
        orderViewModel.teacherStartService.observe(viewLifecycleOwner, Observer { result ->
            if (result.isSuccess) {
                loadsir.showSuccess()
                lazyLoadData()
            } else {
                ToastUtil.showToast(requireContext(), result.errorMsg)
            }
        })
        orderViewModel.userSaveEvaluation.observe(viewLifecycleOwner, Observer { result ->
            if (result.isSuccess) {
                loadsir.showSuccess()
                lazyLoadData()
            } else {
                ToastUtil.showToast(requireContext(), result.errorMsg)
            }
        })

    }
    /**
     * 订单状态
     * 待支付1 待服务 2 待开始3 服务中4 被申诉5 待确认6 待评价7 订单完成9
     */

    fun setOrderState(binding: FragmentOrderDetailBinding, orderState: Int): String {
        // Every branch sets both buttons and then, by CacheUtil.isClientExpert(), shows btnPay
        // with a label only for the states that role acts on: experts for 2 to 4, everyone else
        // for 1, 5, 6, 7 and 9. btnCancelPay ends hidden in every branch. It returns the state's
        // name for the toolbar, or an empty string for an unknown code.
        when(orderState){
            // 待支付
            1 -> {
                //待支付
                binding.btnPay.setVisibility(View.VISIBLE)
                binding.btnCancelPay.visibility = View.GONE
                if (CacheUtil.isClientExpert()){
                    binding.btnPay.visibility = View.GONE
                    binding.btnCancelPay.visibility = View.GONE}
                else{
                    binding.btnPay.visibility = View.VISIBLE
                    binding.btnCancelPay.visibility = View.GONE
                    binding.btnPay.text = "立即支付"
                }
                return "待支付"
            }
            // 待服务
            2 -> {
                binding.btnPay.setVisibility(View.GONE)
                binding.btnCancelPay.visibility = View.GONE
                if (CacheUtil.isClientExpert()){
                    binding.btnPay.visibility = View.VISIBLE
                    binding.btnCancelPay.visibility = View.GONE
                    binding.btnPay.text = "立即接单"
                }else{
                    binding.btnPay.visibility = View.GONE
                    binding.btnCancelPay.visibility = View.GONE
                }
                return "待服务"
            }
            // 待开始
            3 -> {
                binding.btnPay.setVisibility(View.GONE)
                binding.btnCancelPay.visibility = View.GONE
                if (CacheUtil.isClientExpert()){
                    binding.btnPay.visibility = View.VISIBLE
                    binding.btnCancelPay.visibility = View.GONE
                    binding.btnPay.text = "开始服务"
                }else{
                    binding.btnPay.visibility = View.GONE
                    binding.btnCancelPay.visibility = View.GONE
                }
                return "待开始"
            }
            // 服务中
            4 -> {
                binding.btnPay.setVisibility(View.GONE)
                binding.btnCancelPay.visibility = View.GONE
                if (CacheUtil.isClientExpert()){
                    binding.btnPay.visibility = View.VISIBLE
                    binding.btnCancelPay.visibility = View.GONE
                    binding.btnPay.text = "结束服务"
                }else{
                    binding.btnPay.visibility = View.GONE
                    binding.btnCancelPay.visibility = View.GONE
                }
                return "服务中"
            }
            // 被申诉
            // 待确认
            5,6 -> {
                binding.btnPay.setVisibility(View.GONE)
                binding.btnCancelPay.visibility = View.GONE
                if (CacheUtil.isClientExpert()){
                    binding.btnPay.visibility = View.GONE
                    binding.btnCancelPay.visibility = View.GONE
                }
                else{
                    binding.btnPay.visibility = View.VISIBLE
                    binding.btnCancelPay.visibility = View.GONE
                    binding.btnPay.text = "用户确认"
                }
                // States 5 and 6 share the same buttons and differ only in the returned name.
                return if (orderState == 5) "被申诉" else "待确认"
            }
            // 待评价,订单完成
            7,9 -> {
                binding.btnPay.setVisibility(View.GONE)
                binding.btnCancelPay.visibility = View.GONE
                if (CacheUtil.isClientExpert()){
                    binding.btnPay.visibility = View.GONE
                    binding.btnCancelPay.visibility = View.GONE
                }
                else{
                    binding.btnPay.visibility = View.VISIBLE
                    binding.btnCancelPay.visibility = View.GONE
                    binding.btnPay.text = "评价"
                }
                // Both states show 评价, which opens the rating sheet from btnPay.
                return if (orderState == 7) "待评价" else "订单完成"
            }
//          默认 未知状态
            else -> {
                binding.btnPay.setVisibility(View.GONE)
                binding.btnCancelPay.visibility = View.GONE
                if (CacheUtil.isClientExpert()){
                    binding.btnPay.visibility = View.GONE
                    binding.btnCancelPay.visibility = View.GONE
                }
                else{
                    binding.btnPay.visibility = View.GONE
                    binding.btnCancelPay.visibility = View.GONE
                    binding.btnPay.text = "马上下单"
                }
                return ""
            }
        }
    }

    /**
     * The layout must contain orderDetailContentRl and the toolbar, which initView looks up by id.
     */
    override fun layoutId() = R.layout.fragment_order_detail
}
