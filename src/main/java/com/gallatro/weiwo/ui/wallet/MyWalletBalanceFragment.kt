/*
 * Loads the user's TransInfo entries into a list and shows a loading, empty, error or success
 * state around it. initView sets up the toolbar, attaches the adapter with a one-column grid and
 * wraps the list in a LoadService whose retry reloads the data. lazyLoadData shows the loading
 * state and asks MyWalletViewModel for the list, and createObserver turns each result into one of
 * the states. loadsir is used by both, so initView must assign it first.
 */
package com.gallatro.weiwo.ui.wallet

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.init
import com.gallatro.weiwo.app.expand.loadServiceInit
import com.gallatro.weiwo.app.expand.showEmpty
import com.gallatro.weiwo.app.expand.showError
import com.gallatro.weiwo.app.expand.showLoading
import com.gallatro.weiwo.app.model.state.ListDataUiState
import com.gallatro.weiwo.databinding.FragmentMywalletBalanceBinding
import com.gallatro.weiwo.ui.model.TransInfo
import com.kingja.loadsir.core.LoadService

class MyWalletBalanceFragment : BaseFragment<BaseViewModel, FragmentMywalletBalanceBinding>() {

    /**
     * Assigned only in initView; because it is lateinit, reading it before then throws.
     */
    private lateinit var loadsir: LoadService<Any>

    private val myWalletViewModel: MyWalletViewModel by viewModels()
    /**
     * Null until initView creates it, which is why the observer reaches it through a safe call.
     */
    private var balanceListAdapter: BalanceListAdapter? = null

    override fun layoutId() = R.layout.fragment_mywallet_balance

    override fun lazyLoadData() {
        showLoading(loadsir)
        myWalletViewModel.userTransList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar: RelativeLayout = requireView().findViewById(R.id.toolbar)
        toolbar.init(toolbar, "余额明细"){
            requireActivity().onBackPressed()
        }
        balanceListAdapter = BalanceListAdapter(requireContext())
        mDatabind.balanceCardRv.adapter = balanceListAdapter
        mDatabind.balanceCardRv.layoutManager = GridLayoutManager(context, 1)
        // Retry callback of the load state view
        loadsir = mDatabind.balanceCardRv.loadServiceInit {
            showLoading(loadsir)
            lazyLoadData()
        }
    }

    override fun createObserver() {
        // Bound to viewLifecycleOwner, so results follow the lifecycle of the fragment's view
        // rather than the fragment itself.
        myWalletViewModel.userTransListState.observe(viewLifecycleOwner, Observer { resultState: ListDataUiState<TransInfo> ->
            if (resultState.isSuccess) {
                // A successful but empty list shows the empty state, so only a non-empty list is
                // handed to the adapter.
                if (resultState.listData.size > 0){
                    loadsir.showSuccess()
                    balanceListAdapter?.setData(resultState.listData)
                }else showEmpty(loadsir)
            } else {
                showError(loadsir, resultState.errMessage)
            }
        })
    }
}
