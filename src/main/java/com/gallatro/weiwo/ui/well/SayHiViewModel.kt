/*
 * Fetches, saves and updates greetings through WoApiImpl, turning each call's outcome into a UI
 * state posted to one of three LiveData fields. Each method builds a parameter map and passes the
 * API call to request with a success lambda and an error lambda. Both lambdas write to the same
 * field, so observers see either outcome in one place. Fetching fills a list state, while save and
 * update each fill their own single-item state.
 */
package com.gallatro.weiwo.ui.well

import androidx.lifecycle.MutableLiveData
import com.ixnovik.http.WoApiImpl
import com.ixnovik.http.model.SayHi
import com.ixnovik.http.model.SayHiBody
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.jetpackbaselibrary.ext.request
import com.gallatro.jetpackbaselibrary.net.AppException
import com.gallatro.weiwo.app.model.state.ListDataUiState
import com.gallatro.weiwo.app.model.state.UpdateUiState

class SayHiViewModel : BaseViewModel() {
    var sayHiBodyState = MutableLiveData<ListDataUiState<SayHi>>()
    var sayHiBodySaveState = MutableLiveData<UpdateUiState<SayHi>>()
    var sayHiBodyUpdateState = MutableLiveData<UpdateUiState<SayHi>>()
    fun getGreeting() {
        // The map stays empty, so the fetch sends no parameters.
        val map = mutableMapOf<String, Any>()
        request({
            WoApiImpl.getGreeting(map)
        }, {
            // isRefresh and hasMore are always true here, whatever the list size. isEmpty and
            // isFirstEmpty both follow the list, so zero items sets both to true.
            val result =
                ListDataUiState(
                    isSuccess = true,
                    isRefresh = true,
                    isEmpty = it.list.isEmpty(),
                    hasMore = true,
                    isFirstEmpty = it.list.isEmpty(),
                    listData = it.list
                )
            sayHiBodyState.value = result
        }, {
            // On failure listData is an empty ArrayList rather than null, and errMessage carries
            // the exception's errorMsg.
            val result =
                ListDataUiState<SayHi>(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = true,
                    listData = arrayListOf()
                )
            sayHiBodyState.value = result
        })
    }

    fun saveGreeting(type: Int, greeting: String) {
        // The keys "type" and "greeting" become the request's parameters.
        val map = mutableMapOf<String, Any>("type" to type, "greeting" to greeting)
        request({
            WoApiImpl.saveGreeting(map)
        }, {
            val result =
                UpdateUiState(
                    isSuccess = true,
                    data = it,
                    errMessage = ""
                )
            sayHiBodySaveState.value = result
        }, {
            // On failure data is a default SayHi rather than null.
            val result =
                UpdateUiState<SayHi>(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    data = SayHi()
                )
            sayHiBodySaveState.value = result
        })
    }

    fun updateGreeting(id: Int, type: Int, greeting: String) {
        // This carries the same fields as saving, plus "id" to pick the entry that is edited.
        val map = mutableMapOf<String, Any>("id" to id, "type" to type, "greeting" to greeting)
        request({
            WoApiImpl.updateGreeting(map)
        }, {
            val result =
                UpdateUiState(
                    isSuccess = true,
                    data = it,
                    errMessage = ""
                )
            sayHiBodyUpdateState.value = result
        }, {
            val result =
                UpdateUiState<SayHi>(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    data = SayHi()
                )
            // Update results go to a field separate from save results, so the two outcomes are
            // observed apart.
            sayHiBodyUpdateState.value = result
        })
    }


}
