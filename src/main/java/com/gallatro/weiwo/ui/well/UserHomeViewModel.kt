/*
 * Fetches user list pages, a teacher's profile and an order result through WoApiImpl, and
 * publishes each outcome as a UI-state object in its own LiveData. Each method builds a parameter
 * map and passes it to request with a success and an error callback. Both callbacks write to the
 * same LiveData, so observers get one value per call whether it succeeded or failed. Failure
 * states carry the error message and an empty payload rather than null. pageNo is the only state
 * kept between calls.
 */
package com.gallatro.weiwo.ui.well

import androidx.lifecycle.MutableLiveData
import com.ixnovik.http.WoApiImpl
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.jetpackbaselibrary.ext.request
import com.gallatro.weiwo.app.model.state.ListDataUiState
import com.gallatro.weiwo.app.model.state.UpdateUiState
import com.gallatro.weiwo.ui.model.UserInfo

class UserHomeViewModel : BaseViewModel() {

    var recommendDataState: MutableLiveData<ListDataUiState<UserInfo>> = MutableLiveData()
    var sayDataState: MutableLiveData<ListDataUiState<UserInfo>> = MutableLiveData()
    var userDetailState: MutableLiveData<UpdateUiState<UserInfo>> = MutableLiveData()
    var takeOrderResultState: MutableLiveData<UpdateUiState<String>> = MutableLiveData()


    /**
     * Page number sent by getWillPageInfo; starts at 0, becomes 1 on each refresh, and no other
     * method here changes it.
     */
    var pageNo = 0

    // position 1 posts to recommendDataState, any other value to sayDataState
    fun getWillPageInfo(refresh: Boolean, position: Int) {
        // A refresh restarts from page 1; otherwise the current pageNo is sent as it is.
        if (refresh) {
            pageNo = 1
        }
        val map = mutableMapOf<String, Any>(
            "pageNo" to pageNo,
            "pageSize" to 20,
            "position" to position
        )

        request({ WoApiImpl.getPageInfo(map) }, {
            // isFirstEmpty is set only when a refresh returns no users: refresh=true with an empty
            // userList sets isEmpty and isFirstEmpty, while an empty non-refresh page sets only
            // isEmpty.
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isRefresh = refresh,
                isEmpty = it.userList.isEmpty(),
                hasMore = true,
                isFirstEmpty = refresh && it.userList.isEmpty(),
                listData = it.userList
            )
            if (position == 1) {
                recommendDataState.value = listDataUiState
            } else {
                sayDataState.value = listDataUiState
            }
        }, {
            // The error state still carries an empty list, so observers can read listData without
            // a null check, and it is routed by the same position rule as success.
            val listDataUiState = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = refresh,
                listData = arrayListOf<UserInfo>()
            )
            if (position == 1) {
                recommendDataState.value = listDataUiState
            } else {
                sayDataState.value = listDataUiState
            }
        })
    }

    fun getTeacherInfo(uid: Long) {
        val map = mutableMapOf<String, Any>(
            "teacherUid" to uid
        )

        request({ WoApiImpl.getTeacherInfo(map) }, {
            val uiState = UpdateUiState(
                isSuccess = true,
                data = it,
                message = ""
            )
            userDetailState.value = uiState
        }, {
            // A blank UserInfo stands in for data, so observers must check isSuccess before
            // reading it.
            val uiState = UpdateUiState(
                isSuccess = false,
                message = it.errorMsg,
                data = UserInfo()
            )
            userDetailState.value = uiState
        })
    }

    fun takeOrder(uid: Long, sku: String) {
        val map = mutableMapOf<String, Any>(
            "teacherUid" to uid, "sku" to sku
        )

        request({ WoApiImpl.takeOrder(map) }, {
            // Only the orderId of the response is published; the rest of the reply is dropped.
            val uiState = UpdateUiState(
                isSuccess = true,
                data = it.orderId,
                message = ""
            )
            takeOrderResultState.value = uiState
        }, {
            val uiState = UpdateUiState(
                isSuccess = false,
                message = it.errorMsg,
                data = ""
            )
            takeOrderResultState.value = uiState
        })
    }

}
