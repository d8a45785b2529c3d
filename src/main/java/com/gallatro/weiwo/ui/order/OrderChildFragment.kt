/*
 * Shows a paged list of orders for one tab and turns each row's action button into the matching
 * OrderChildViewModel call. The tab owner calls setCurrentPosition before loading, and order()
 * sends that value with every list request, asking for either the expert's list or the user's
 * list. createObserver listens for each action's result, and on success every action observer
 * calls lazyLoadData, which shows loading and fetches the list again. Rating goes through a bottom
 * sheet built in initView: a row click stores the order id, the sheet's choice row sets
 * currentSelectedIndex, and submit sends that choice's value with the stored id.
 */
package com.gallatro.weiwo.ui.order

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.LogUtils
import com.ixnovik.http.utils.DensityUtil
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.loadServiceInit
import com.gallatro.weiwo.app.expand.showEmpty
import com.gallatro.weiwo.app.expand.showError
import com.gallatro.weiwo.app.expand.showLoading
import com.gallatro.weiwo.app.view.stickyrv.config.PersistentStaggeredGridLayoutManager
import com.gallatro.weiwo.databinding.FragmentOrderChildBinding
import com.gallatro.weiwo.ui.adapter.OrderChildAdapter
import com.gallatro.weiwo.ui.adapter.OrderOnItemClickListener
import com.gallatro.weiwo.ui.chat.CommentModel
import com.gallatro.weiwo.ui.wallet.MyWalletActivity
import com.gallatro.weiwo.utils.CacheUtil
import com.gallatro.weiwo.utils.ToastUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kingja.loadsir.core.LoadService

import kotlinx.android.synthetic.main.fragment_order_child.*

import me.jingbin.library.decoration.GridSpaceItemDecoration

class OrderChildFragment : BaseFragment<OrderChildViewModelBinding, FragmentOrderChildBinding>() {
    /**
     * Assigned in initView and used by lazyLoadData, so lazyLoadData must not run before initView.
     */
    private lateinit var loadsir: LoadService<Any>

    /**
     * Holds the value passed to the list requests, which is not always the raw tab index.
     */
    private var currentPosition: Int = 0
    /**
     * Remaps two tab indexes and keeps the rest unchanged. Both checks test the original argument,
     * so 5 becomes 6 and stops there; only an input of 6 becomes 10, and 3 stays 3.
     */
    fun setCurrentPosition(position: Int) {
        LogUtils.d("setCurrentPosition -> $position")
        currentPosition = position
        if (position == 5)
            currentPosition = 6
        if (position == 6)
            currentPosition = 10
    }
    /**
     * Scoped to this fragment, so each tab instance has its own list state and action results.
     */
    private val orderViewModel: OrderChildViewModel by viewModels()
    /**
     * Starts empty; rows arrive through setNewData or addData in the list observer.
     */
    private val adapter: OrderChildAdapter by lazy {
        OrderChildAdapter(arrayListOf())
    }

    companion object {
        fun newInstance(): OrderChildFragment {
            return OrderChildFragment()
        }
    }

    override fun layoutId(): Int = R.layout.fragment_order_child

    override fun initView(savedInstanceState: Bundle?) {
        // The callback runs when the user retries from the empty or error page: it shows loading
        // again and repeats the same request as a first load.
        loadsir = loadServiceInit(recyclerView) {
            loadsir.showLoading()
            order()
        }
        // A span count of 1 gives a single-column list.
        val layoutManager = PersistentStaggeredGridLayoutManager(1)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter

        // Load-more and pull-to-refresh both call order(); the view model decides from its own
        // paging whether the reply is a refresh or an extra page.
        recyclerView?.setOnLoadMoreListener {
            order()
        }
        recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                DensityUtil.dip2px(
                    requireContext(),
                    8.0f
                )
            )
        )

        recyclerView?.setOnRefreshListener {
            order()
        }

        // The adapter passes the row's order id and state code, and the code picks the action.
        adapter.setOnItemClickListener(object : OrderOnItemClickListener {
            override fun onOkClick(orderId: String, orderState: Int) {
                // Codes 5 and 6 both confirm completion, and 7 to 9 all open the rating sheet. Any
                // other code does nothing.
                when (orderState) {
                    1 -> orderViewModel.pay(orderId)
                    2 -> orderViewModel.teacherAcceptOrder(orderId)
                    3 -> orderViewModel.teacherStartService(orderId)
                    4 -> orderViewModel.teacherServiceDone(orderId)
                    5 -> orderViewModel.userConfirmDone(orderId)
                    6 -> orderViewModel.userConfirmDone(orderId)
                    7 -> {
                        // Stores the id for the submit handler, because the sheet itself does not
                        // know which row opened it.
                        commentOrderId = orderId
                        commentBottomSheetDialog?.show()
                    }
                    8 -> {
                        commentOrderId = orderId
                        commentBottomSheetDialog?.show()
                    }
                    9 -> {
                        commentOrderId = orderId
                        commentBottomSheetDialog?.show()
                    }
                }
            }

            override fun onCancelClick(orderId: String) {
                orderViewModel.userCancelConfirm(orderId)
            }
        })

        // The sheet is built once per view and reused for every rating; only commentOrderId and
        // the selection change between uses.
        commentBottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        mCommentView = layoutInflater.inflate(R.layout.bottom_sheet_dialog_comment_layout, null)
        tv_submit_comment = mCommentView?.findViewById(R.id.tv_submit_comment)
        tv_commentsLL = mCommentView?.findViewById(R.id.tv_commentsLL)
        mCommentView?.let {
            it.findViewById<ImageView>(R.id.bottom_sheet_arrow)?.setOnClickListener {
                commentBottomSheetDialog?.dismiss()
            }
        }

        tv_submit_comment?.let {
            it.setOnClickListener {
                commentBottomSheetDialog?.dismiss()
                // currentSelectedIndex is always set by setCommentSheet's preselection, so with
                // three entries it stays in the range 0 to 2.
                val commentModel = comments[currentSelectedIndex]
                // The check skips the request if no row has stored an order id yet. The two empty
                // strings are passed unchanged as the last two arguments.
                if (commentOrderId.isNotEmpty()) {
                    orderViewModel.userSaveEvaluation(
                        commentOrderId,
                        commentModel.value,
                        "",
                        ""
                    )
                }
            }
        }
        commentBottomSheetDialog?.setContentView(mCommentView!!)
        // Must run after tv_commentsLL is looked up above, or the choice views would have no
        // parent to be added to.
        setCommentSheet()
    }

    /**
     * Shows the loading page and starts a list request; the action observers reuse it to reload
     * after each change.
     */
    override fun lazyLoadData() {
        loadsir.showLoading()
        order()
    }

    /**
     * Chooses the list by the cached role flag and passes the mapped currentPosition.
     */
    private fun order() {
        if (CacheUtil.isClientExpert()) {
            orderViewModel.getTeacherOrderList(currentPosition)
        } else {
            orderViewModel.getUserOrderList(currentPosition)
        }
    }

    override fun createObserver() {
        orderViewModel.userOrderList.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                // An empty first page shows the empty page instead of an empty list.
                if (resultState.isFirstEmpty) {
                    loadsir.showEmpty()
                } else {
                    // A refresh replaces the rows. A later page is appended.
                    if (resultState.isRefresh) {
                        adapter.setNewData(resultState.listData)
                        loadsir.showSuccess()
                        recyclerView.loadMoreEnd()
                    } else {
                        adapter.addData(resultState.listData)
                        loadsir.showSuccess()
                    }
                }
            } else {//不是成功
                // A failed first load replaces the whole list area with the error page, while a
                // failed extra page only marks load-more as failed and keeps the rows already
                // shown.
                if (resultState.isRefresh) {
                    //初次刷新UI报错,直接使用loadsir显示错误消息
                    loadsir.showError(resultState.errMessage)
                } else {
                    recyclerView.loadMoreFail()
                }
            }
        })

        orderViewModel.userCancelConfirm.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                lazyLoadData()
            } else {
                ToastUtil.showToast(requireContext(), resultState.errorMsg)
            }
        })

        orderViewModel.userConfirmDone.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                loadsir.showSuccess()
                // Toasts the returned text and reloads the list, so the row shows the order's new state.
                ToastUtil.showToast(requireContext(), resultState.data!!)
                lazyLoadData()
            } else {
                ToastUtil.showToast(requireContext(), resultState.errorMsg)
            }
        })

        // Pay failures always show the error text. When the returned data equals the string
        // "9012", the wallet screen also opens.
        orderViewModel.payState.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                loadsir.showSuccess()
                lazyLoadData()
            } else {
                if (resultState.data == "9012") {
                    ToastUtil.showToast(requireContext(), resultState.errorMsg)
                    startActivity(Intent(requireContext(), MyWalletActivity::class.java))
                } else {
                    ToastUtil.showToast(requireContext(), resultState.errorMsg)
                }
            }
        })

        orderViewModel.teacherAcceptOrder.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                lazyLoadData()
            } else {
                ToastUtil.showToast(requireContext(), resultState.errorMsg)
            }
        })

        orderViewModel.teacherCancelOrders.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                lazyLoadData()
            } else {
                ToastUtil.showToast(requireContext(), resultState.errorMsg)
            }
        })

        orderViewModel.teacherConfirmOrder.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                loadsir.showSuccess()
                lazyLoadData()
            } else {
                ToastUtil.showToast(requireContext(), resultState.errorMsg)
            }
        })

        orderViewModel.teacherServiceDone.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                loadsir.showSuccess()
                lazyLoadData()
            } else {
                ToastUtil.showToast(requireContext(), resultState.errorMsg)
            }
        })

        orderViewModel.teacherStartService.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                loadsir.showSuccess()
                lazyLoadData()
            } else {
                ToastUtil.showToast(requireContext(), resultState.errorMsg)
            }
        })

        orderViewModel.userSaveEvaluation.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                loadsir.showSuccess()
                lazyLoadData()
            } else {
                ToastUtil.showToast(requireContext(), resultState.errorMsg)
            }
        })
    }


    /**
     * Views of the rating sheet, set in initView and reused for every rating.
     */
    private var mCommentView: View? = null
    private var tv_submit_comment: TextView? = null
    private var tv_commentsLL: LinearLayout? = null
    private var commentBottomSheetDialog: BottomSheetDialog? = null
    /**
     * Index into comments for the chosen rating. It defaults to the first entry, which
     * setCommentSheet also preselects.
     */
    var currentSelectedIndex = 0
    private var commentOrderId: String = ""

    /**
     * Choice order here sets both the on-screen order and the index used on submit. Each entry
     * carries the value sent to userSaveEvaluation, an icon and a label.
     */
    var comments = listOf(
        CommentModel(3, R.drawable.ic_comment_bad, "\u5dee"),
        CommentModel(2, R.drawable.ic_comment_good, "\u4e00\u822c"),
        CommentModel(1, R.drawable.ic_comment_best, "\u597d")
    )

    /**
     * Adds one weighted view per comment entry to tv_commentsLL, tags it with its index, and sets
     * up single selection.
     */
    private fun setCommentSheet() {
        for ((index, item) in comments.withIndex()) {
            var view = View.inflate(context, R.layout.bottom_sheet_dialog_comment_item, null)
            var tv_comment_level = view.findViewById<TextView>(R.id.tv_comment_level)
            var iv_comment_level = view.findViewById<ImageView>(R.id.iv_comment_level)
            tv_comment_level.text = item.title
            iv_comment_level.setImageResource(item.iconUrl)

            var params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // A weight of 1 on each view shares the row width equally among the three choices.
            params.weight = 1f
            view.layoutParams = params
            tv_commentsLL?.addView(view)

            // The tag equals the child position only because the views are added in list order to
            // an empty tv_commentsLL. The click handler compares tag to position.
            view.tag = index
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val childCount = tv_commentsLL!!.getChildCount()
                    for (i in 0 until childCount) {
                        var childAt = tv_commentsLL?.getChildAt(i)
                        // Highlights the clicked view and clears the background of every other
                        // child. For example, clicking the view tagged 2 sets currentSelectedIndex
                        // to 2 and clears children 0 and 1.
                        if (v.tag == i) {//点中的
                            currentSelectedIndex = v.tag as Int
                            view.setBackgroundResource(R.drawable.shape_bg_768087_rect)
                        } else {//没点中的
                            childAt?.setBackgroundResource(0)
                        }
                    }
                }
            })
            // Clicking the first view once at setup highlights it, so the highlight matches the
            // default currentSelectedIndex of 0.
            if (index == 0) {
                view.performClick()
            }
        }
    }

}
