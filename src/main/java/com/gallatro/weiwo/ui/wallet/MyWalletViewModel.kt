/*
 * Wraps the wallet and teacher-income calls to WoApiImpl and exposes each result as LiveData for
 * the UI to observe. Every method builds a parameter map and runs the call through request. It
 * then writes either a success state or a failure state carrying the AppException's errorMsg into
 * its own field. Each LiveData field is written by exactly one method, and no method reads
 * another's state, so the calls can run in any order.
 */
package com.gallatro.weiwo.ui.wallet

import androidx.lifecycle.MutableLiveData
import com.ixnovik.http.WoApiImpl
import com.ixnovik.http.model.InCome
import com.ixnovik.http.model.InComeBody
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.jetpackbaselibrary.ext.request
import com.gallatro.jetpackbaselibrary.net.AppException
import com.gallatro.weiwo.app.model.state.ListDataUiState
import com.gallatro.weiwo.app.model.state.UpdateUiState
import com.gallatro.weiwo.ui.model.PayCheck
import com.gallatro.weiwo.ui.model.PayOrderBody
import com.gallatro.weiwo.ui.model.ReCharge
import com.gallatro.weiwo.ui.model.ReChargeBody
import com.gallatro.weiwo.ui.model.TransBody
import com.gallatro.weiwo.ui.model.TransInfo
import com.gallatro.weiwo.ui.model.UserBalanceBody

class MyWalletViewModel : BaseViewModel() {
    var reChargeListState: MutableLiveData<ListDataUiState<ReCharge>> = MutableLiveData()
    var userBalanceState: MutableLiveData<UpdateUiState<UserBalanceBody>> = MutableLiveData()
    var userReChargePayState: MutableLiveData<UpdateUiState<PayOrderBody>> = MutableLiveData()
    var userPayCheckState: MutableLiveData<UpdateUiState<PayCheck>> = MutableLiveData()
    var userTransListState: MutableLiveData<ListDataUiState<TransInfo>> = MutableLiveData()
    var teacherIncomeState: MutableLiveData<UpdateUiState<InCome>> = MutableLiveData()
    var teacherIncomeListState: MutableLiveData<ListDataUiState<InCome>> = MutableLiveData()

    fun userReCharge() {
        // deviceType is fixed at 0 for every recharge-list request, and callers cannot override
        // it.
        val map= mutableMapOf<String,Any>("deviceType" to 0)

        request({ WoApiImpl.userReCharge(map) }, {
            // isSuccess stays true even when the list is empty; for example, an empty recharge
            // list gives isSuccess true with isEmpty true. isRefresh is always true because no
            // page parameter is sent.
            reChargeListState.value = ListDataUiState(
                isSuccess = true,
                isRefresh = true,
                isEmpty = it.recharge.isEmpty(),
                false,
                false,
                it.recharge
            )
        }, {
            // A failure posts an empty list rather than null, so list observers can read listData
            // without a null check.
            reChargeListState.value =  ListDataUiState(false, it.errorMsg, false, listData = arrayListOf())
        })
    }
    fun userBalance() {
        // The map is empty, so the balance request sends no parameters from this side.
        val map= mutableMapOf<String, Any>()
        request({ WoApiImpl.userBalance(map) }, {
            userBalanceState.value = UpdateUiState(true, it, "")
        }, {
            userBalanceState.value = UpdateUiState(false, null, msg = it.errorMsg)
        })
    }
    fun userReChargeOrderPay(pay_mode:Int,client_type:Int,product_id:Int) {
        // The three ints go into the map unchanged under snake_case keys; nothing here checks
        // their ranges.
        val map= mutableMapOf<String,Any>("pay_mode" to pay_mode,"client_type" to client_type,"product_id" to product_id)
        request({ WoApiImpl.userReChargeOrderPay(map) }, {
            // On success the response body itself becomes the state's data. On failure the data is
            // null and only the message is carried.
            userReChargePayState.value = UpdateUiState(true, it, "")
        }, {
            userReChargePayState.value = UpdateUiState(false, null, msg = it.errorMsg)
        })
    }
    fun userPayCheck(pay_mode:Int,order_id:Int,receipt_info:String) {
        // The order id and receipt string are forwarded as given, so validating them is left to
        // the caller or the server.
        val map= mutableMapOf<String,Any>("pay_mode" to pay_mode,"order_id" to order_id,"receipt_info" to receipt_info)
        request({ WoApiImpl.userPayCheck(map) }, {
            userPayCheckState.value = UpdateUiState(true, it, "")
        }, {
            userPayCheckState.value = UpdateUiState(false, null, msg = it.errorMsg)
        })
    }
    fun userTransList() {
        val map= mutableMapOf<String,Any>()
        request({ WoApiImpl.userTransList(map) }, {
            // This follows the same pattern as userReCharge, but the map is empty and the list
            // comes from transList.
            userTransListState.value = ListDataUiState(
                isSuccess = true,
                isRefresh = true,
                isEmpty = it.transList.isEmpty(),
                false,
                false,
                it.transList
            )
        }, {
            userTransListState.value =  ListDataUiState(false, it.errorMsg, false, listData = arrayListOf())
        })
    }
    fun teacherIncome() {
        val map= mutableMapOf<String,Any>()
        request({ WoApiImpl.teacherIncome(map) }, {
            teacherIncomeState.value = UpdateUiState(true, it, "")
        }, {
            teacherIncomeState.value = UpdateUiState(false, null, msg = it.errorMsg)
        })
    }
    fun teacherIncomeList() {
        val map= mutableMapOf<String,Any>()
        request({ WoApiImpl.teacherIncomeList(map) }, {
            // Income items are published as a list here, while teacherIncome publishes a single
            // InCome through UpdateUiState.
            teacherIncomeListState.value = ListDataUiState(
                isSuccess = true,
                isRefresh = true,
                isEmpty = it.incomeList.isEmpty(),
                false,
                false,
                it.incomeList
            )
        }, {
            teacherIncomeListState.value =  ListDataUiState(false, it.errorMsg, false, listData = arrayListOf())
        })
    }
}
