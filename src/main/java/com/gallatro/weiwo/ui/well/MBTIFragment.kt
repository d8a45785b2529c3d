/*
 * Shows a list of scale tests and lets the user pay to unlock the ones that are not free. Loading
 * starts in lazyLoadData, which calls checkIsPaid; a successful result, seen in createObserver,
 * calls scaleList, and that list decides whether the LoadService shows content, the empty view or
 * the error view. Tapping an item that is not free opens a bottom-sheet pay dialog, whose confirm
 * button calls payScaleList. A successful pay result marks every loaded item free and redraws the
 * list. initView must run before lazyLoadData and the observers, because it creates the adapter
 * and loadsir that they use.
 */
package com.gallatro.weiwo.ui.well

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.init
import com.gallatro.weiwo.app.expand.loadServiceInit
import com.gallatro.weiwo.app.expand.showEmpty
import com.gallatro.weiwo.app.expand.showError
import com.gallatro.weiwo.app.expand.showLoading
import com.gallatro.weiwo.databinding.FragmentMbtiBinding
import com.gallatro.weiwo.ui.adapter.ScaleListOnItemClickListener
import com.gallatro.weiwo.ui.wallet.MyWalletActivity
import com.gallatro.weiwo.utils.ToastUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kingja.loadsir.core.LoadService

class MBTIFragment : BaseFragment<BaseViewModel, FragmentMbtiBinding>() {
    /**
     * lateinit, so it is assigned in initView; using it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadsir: LoadService<Any>
    private val mMBTIViewModel: MBTIViewModel by viewModels()

    override fun lazyLoadData() {
        // Covers the list until the paid check and list fetch finish and the observers swap in the
        // result.
        showLoading(loadsir)
        mMBTIViewModel.checkIsPaid()
    }

    override fun initView(savedInstanceState: Bundle?) {

        val toolbar = requireView().findViewById<RelativeLayout>(R.id.toolbar)
        init(toolbar, toolbar, "量表测试") {
            requireActivity().onBackPressed()
        }

        val layoutManager = GridLayoutManager(requireContext(), 1)
        mMBTIListAdapter = MBTIListAdapter(requireContext())
        mDatabind.balanceCardRv.apply {
            adapter = mMBTIListAdapter
            setLayoutManager(layoutManager)
        }
        // The retry callback calls showLoading and then lazyLoadData, which shows loading again
        // and repeats the whole paid-check-then-list sequence.
        loadsir = mDatabind.balanceCardRv.loadServiceInit() {
            showLoading(loadsir)
            lazyLoadData()
        }
        // The item click only reports whether the item is free; free items do nothing here, and
        // the rest open the pay dialog.
        mMBTIListAdapter!!.setOnItemClickListener(object : ScaleListOnItemClickListener {
            override fun onItemClick(isFree: Boolean) {
                if (!isFree) {
                    showPayView()
                }
            }
        })

    }

    /**
     * Nullable because it is created only in initView; the observers read it with ?. except for
     * its dataList.
     */
    private var mMBTIListAdapter: MBTIListAdapter? = null

    private fun showPayView() {
        val mBottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.BottomSheetDialog2)
        val window: Window? = mBottomSheetDialog.getWindow();
        window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)  //设置背景透明
        val popView: View? = layoutInflater?.inflate(
            R.layout.bottom_sheet_dialog_scalelist_pay_layout,
            null
        )

        popView?.findViewById<ImageView>(R.id.bottom_sheet_arrow)?.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }

        popView?.findViewById<TextView>(R.id.tv_scale_paid)?.setOnClickListener {
            mMBTIViewModel.payScaleList()
            mBottomSheetDialog.dismiss()
        }
        // The price is read each time the dialog opens, so it shows whatever payPrice holds at
        // that moment.
        popView?.findViewById<TextView>(R.id.tv_price)?.text = mMBTIViewModel.payPrice.toString()
        mBottomSheetDialog.setContentView(popView!!)
        mBottomSheetDialog.show()//显示弹窗

    }

    override fun createObserver() {
        mMBTIViewModel.mbtiDataState.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                // A successful fetch with zero items shows the empty view instead of an empty
                // list.
                if (state.listData.size > 0) {
                    loadsir.showSuccess()
                    mMBTIListAdapter?.setData(state.listData)
                } else {
                    loadsir.showEmpty()
                }
            } else {
                loadsir.showError(state.errMessage)
            }
        }
        mMBTIViewModel.mbtiIsPaidState.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                // The list is fetched only after the paid check succeeds, whatever that check
                // returned; a failed check shows the error view and no list.
                mMBTIViewModel.scaleList()
            } else {
                loadsir.showError(state.errorMsg)
            }
        }

        mMBTIViewModel.mbtiPayState.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                ToastUtil.showToast(requireContext(), "支付成功")
                // Setting isFree on every loaded item means later taps no longer open the pay
                // dialog.
                for (info in mMBTIListAdapter?.dataList!!) {
                    info.isFree = true
                }
                mMBTIListAdapter?.setData(mMBTIListAdapter?.dataList!!)
            } else {
                // The failure's data value "9012" is the only case that also opens
                // MyWalletActivity after the toast; every other failure only shows the message.
                if (state.data == "9012") {
                    ToastUtil.showToast(requireContext(), state.errorMsg)
                    startActivity(Intent(requireContext(), MyWalletActivity::class.java))
                } else {
                    ToastUtil.showToast(requireContext(), state.errorMsg)
                }
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_mbti
}
