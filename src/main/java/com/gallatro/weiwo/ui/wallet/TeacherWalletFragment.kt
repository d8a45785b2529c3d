/*
 * Shows a teacher's wallet: a balance figure and an income list, both requested through
 * MyWalletViewModel and written back to the views by the observers set up in createObserver.
 * initView has to run before lazyLoadData, because it assigns the lateinit loadsir that
 * lazyLoadData uses. initView also builds the payment dialog once. Tapping an income item stores
 * it in reCharge, and the dialog's confirm button sends that item's id with the chosen pay type's
 * code to userReChargeOrderPay.
 */
package com.gallatro.weiwo.ui.wallet

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.init
import com.gallatro.weiwo.app.expand.loadServiceInit
import com.gallatro.weiwo.app.expand.showError
import com.gallatro.weiwo.app.expand.showLoading
import com.gallatro.weiwo.databinding.FragmentTeacherWalletBinding
import com.gallatro.weiwo.ui.model.PayType
import com.gallatro.weiwo.ui.model.ReCharge
import com.gallatro.weiwo.utils.ToastUtil
import com.kingja.loadsir.core.LoadService

class TeacherWalletFragment : BaseFragment<BaseViewModel, FragmentTeacherWalletBinding>() {

    /**
     * Created once by initDialog and reused each time the list area is clicked.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Holds a position in payTypeList, not a payType code, so 0 matches the first row, which
     * starts out checked.
     */
    var selectPayIndex = 0 //选择支付方式

    private val myWalletViewModel: MyWalletViewModel by viewModels()
    private lateinit var loadsir: LoadService<Any>

    //支付类型列表
    val payTypeList: ArrayList<PayType> = arrayListOf(
        PayType("微信支付", 2, R.drawable.ic_wxpay, true),
        PayType("支付宝支付", 1, R.drawable.ic_alipay, false)
    )

    //定义一个变量接收充值卡
    private var reCharge: ReCharge? = null
    //收益适配器
    private var inComeAdapter: InComeListAdapter? = null

    override fun layoutId(): Int {
        return R.layout.fragment_teacher_wallet
    }

    /**
     * The loading state stays until the income-list observer calls showSuccess or showError.
     */
    override fun lazyLoadData() {
        loadsir.showLoading()
        myWalletViewModel.teacherIncome()
        myWalletViewModel.teacherIncomeList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = requireView().findViewById<RelativeLayout>(R.id.toolbar)
        toolbar.init(toolbar, "钱包") {
            nav().navigateUp()
        }
        initDialog()
        //列表适配器
        inComeAdapter = InComeListAdapter(requireContext())
        mDatabind.inComeRv.adapter = inComeAdapter
        mDatabind.inComeRv.layoutManager = GridLayoutManager(context, 1)
        //初始化页面状态管理器
        loadsir = loadServiceInit(mDatabind.inComeRv) {
            loadsir.showLoading()
            lazyLoadData()
        }
        //添加点击事件监听
        inComeAdapter?.onItemClickListener = object : OnReChargeItemClickListener {
            override fun onItemClick(recharge: ReCharge) {
                reCharge = recharge
            }
        }
        //点击事件
        mDatabind.inComeRv.setOnClickListener {
            // The dialog opens only after an item has been picked, because the confirm handler
            // needs reCharge's id.
            if (reCharge!=null){
                if (!alertDialog!!.isShowing) {
                    alertDialog?.show()
                }
            }else{
                ToastUtil.showToast(requireContext(),"请选择购买套餐")
            }
        }
    }

    override fun createObserver() {
        //收益列表
        myWalletViewModel.teacherIncomeListState.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                loadsir.showSuccess()
                // On success the list is passed to the adapter, and on failure the error message
                // replaces the list.
                inComeAdapter?.setData(it.listData)
            } else {
                loadsir.showError(it.errMessage)
            }
        })
        //收益金额
        myWalletViewModel.teacherIncomeState.observe(viewLifecycleOwner, Observer {
            // Each outcome writes the field, so a failure or a success with no data both show "0".
            if (it.isSuccess) {
                if (it.data != null) {
                    mDatabind.tvPrice.text = it.data?.virtualCurrency!!.toString()
                } else {
                    mDatabind.tvPrice.text = "0"
                }
            } else {
                mDatabind.tvPrice.text = "0"
            }

        })
    }

    //初始化支付对话框
    private fun initDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.Dialog)
        val view = layoutInflater.inflate(R.layout.dialog_pay_view, null)
        val btn_okay = view.findViewById<Button>(R.id.btn_okay)
        val payTypeLL = view.findViewById<LinearLayout>(R.id.payType_LL)
        // The container is cleared first so that its children line up one-to-one with payTypeList.
        payTypeLL.removeAllViews()
        for (index in payTypeList.indices) {
            val root: View = View.inflate(requireContext(), R.layout.dialog_paytype_view, null)
            //渲染数据
            val iv_wx_logo: ImageView = root.findViewById(R.id.iv_wx_logo)
            val tv_name: TextView = root.findViewById(R.id.tv_payTypeTitle)
            val iv_checkState: ImageView = root.findViewById(R.id.iv_checkState)
            iv_wx_logo.setImageResource(payTypeList[index].iconUrl)
            tv_name.text = payTypeList[index].payTypeName
            // The tag is compared with the child positions j in the click loop; rows are added in
            // list order, so child j is the row for payTypeList[j].
            root.tag = index
            if (index == 0) {
                iv_checkState.visibility = View.VISIBLE
            }
            //这里会给当前选中的加上小对勾，其余的设置隐藏状态
            root.setOnClickListener {
                //it 相当于布局 View  获取tag,其实也就是索引值
                val tag = it.tag
                // This is read by the confirm button when it builds the order.
                selectPayIndex = index
                //循环的目的是 让每次点击不同的支付类型只显示一个对勾
                for (j in 0 until payTypeLL.childCount) {
                    val childView = payTypeLL.getChildAt(j)
                    if (tag == j) {
                        iv_checkState.findViewById<ImageView>(R.id.iv_checkState).visibility =
                            View.VISIBLE
                    } else {
                        childView.findViewById<ImageView>(R.id.iv_checkState).visibility = View.GONE
                    }
                }
            }
            //添加到容器中去
            payTypeLL.addView(root)
            // For index 0 this clicks the container after the first row has been added, when it is
            // the only child.
            if (index == 0) {
                payTypeLL.performClick()
            }
        }
        builder.setView(view)
        alertDialog = builder.create()
        //设置点击外部可以取消
        alertDialog?.setCanceledOnTouchOutside(true)
        //我要开通确认按钮
        btn_okay.setOnClickListener {
            alertDialog?.dismiss()
            // The size check keeps the lookup in range; index 0 sends that entry's payType of 2,
            // and index 1 sends 1.
            if (reCharge!=null && selectPayIndex<payTypeList.size){
                myWalletViewModel.userReChargeOrderPay(payTypeList[selectPayIndex].payType, 1, reCharge!!.id!!)
            }
        }
        val iv_close = view.findViewById<ImageView>(R.id.iv_close)
        //关闭对话框
        iv_close.setOnClickListener {
            // This only dismisses the dialog, so reCharge and selectPayIndex keep their values for
            // the next time it opens.
            alertDialog?.dismiss()
        }
    }

}
