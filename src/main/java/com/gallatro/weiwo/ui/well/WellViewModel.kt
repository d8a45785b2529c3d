/*
 * Backs several list, detail, order, payment and chat screens by exposing one MutableLiveData
 * holder per result. Each public method builds a fresh parameter map and hands request three
 * lambdas: the WoApiImpl call, a success callback and a failure callback. Both callbacks wrap the
 * outcome in ListDataUiState or UpdateUiState and assign it to a holder, so success and failure
 * arrive on the same holder and observers tell them apart by isSuccess. The paged list methods
 * share the single pageNo counter. Each holder keeps only its latest state, so a newer call
 * replaces the earlier one.
 */
package com.gallatro.weiwo.ui.well

import androidx.lifecycle.MutableLiveData
import com.ixnovik.http.WoApiImpl
import com.ixnovik.http.model.SayHi
import com.ixnovik.http.model.SayHiBody
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.jetpackbaselibrary.ext.request
import com.gallatro.weiwo.app.model.state.ListDataUiState
import com.gallatro.weiwo.app.model.state.UpdateUiState
import com.gallatro.weiwo.ui.model.OrderStateResult
import com.gallatro.weiwo.ui.model.PageInfoBody
import com.gallatro.weiwo.ui.model.TeacherType
import com.gallatro.weiwo.ui.model.TeacherTypeClass
import com.gallatro.weiwo.ui.model.UserInfo

/**
 * Holders are public vars, and observers attach to the MutableLiveData instance present when they
 * subscribe. Assigning a new instance to a field would leave those observers on the old one.
 */
class WellViewModel : BaseViewModel() {
    /**
     * Both getWillPageInfo (when position is 1) and getCarRecommendUser write this holder, so a
     * value here does not show which of the two produced it.
     */
    var recommendDataState: MutableLiveData<ListDataUiState<UserInfo>> = MutableLiveData()
    /**
     * Receives getWillPageInfo results for every position other than 1, for example 0 or 2.
     */
    var sayDataState: MutableLiveData<ListDataUiState<UserInfo>> = MutableLiveData()
    var userDetailState: MutableLiveData<UpdateUiState<UserInfo>> = MutableLiveData()
    var takeOrderResultState: MutableLiveData<UpdateUiState<String>> = MutableLiveData()
    /**
     * Filled only by getGreeting, which always marks its state as a refresh.
     */
    var sayHiBodyState: MutableLiveData<ListDataUiState<SayHi>> = MutableLiveData()


    /**
     * Every paged request in this class shares this counter, and within this class only a refresh
     * writes it (setting it to 1). All list sections therefore read and reset the same value;
     * topicTeacherTypeUserList resets it too but sends the page its caller passes.
     */
    var pageNo: Int = 0
    /**
     * position has two roles: it is sent to the server, and it picks the holder that receives both
     * the success and the failure state.
     */
    fun getWillPageInfo(refresh: Boolean, position: Int) {
        if (refresh) {
            pageNo = 1
        }
        // pageNo is read into the map once at this point, so a refresh made by another method
        // after this line does not change the page this request sends.
        val map: MutableMap<String, Any> = mutableMapOf()
        map["pageNo"] = pageNo
        map["pageSize"] = 20
        map["position"] = position
        // The three lambdas passed to request are the API call, the handler for a parsed
        // PageInfoBody, and the handler for the error object, which carries errorMsg.
        request(
            { WoApiImpl.getPageInfo(map) },
            { page: PageInfoBody ->
                val uiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = refresh,
                    isEmpty = page.userList.isEmpty(),
                    hasMore = true,
                    isFirstEmpty = refresh && page.userList.isEmpty(),
                    listData = page.userList
                )
                // In the state built above, hasMore is always true, and isFirstEmpty needs both
                // refresh and an empty list. For example, refresh=false with no rows gives
                // isEmpty=true but isFirstEmpty=false, which separates "no more rows" from
                // "nothing at all".
                if (position == 1) {
                    recommendDataState.value = uiState
                } else {
                    sayDataState.value = uiState

                }

            },
            {

                // On failure the state holds an empty list and the server's errorMsg. isRefresh is
                // passed through so the screen can tell whether a refresh or a load-more failed,
                // and the other flags keep the constructor's defaults.
                val uiState = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = refresh,
                    listData = arrayListOf<UserInfo>()
                )
                // Routing matches the success branch, so a failed load for position 1 also lands
                // on recommendDataState.
                if (position == 1) {
                    recommendDataState.value = uiState
                } else {
                    sayDataState.value = uiState

                }
            }
        )
    }

    /**
     * Same paging and state rules as getWillPageInfo, but it filters by gender instead of position
     * and always posts to recommendDataState.
     */
    fun getCarRecommendUser(refresh: Boolean, gender: Int) {
        if (refresh) {
            pageNo = 1
        }
        val map: MutableMap<String, Any> = mutableMapOf()
        map["pageNo"] = pageNo
        map["pageSize"] = 20
        map["gender"] = gender
        request(
            { WoApiImpl.getCarRecommendUser(map) },
            { page: PageInfoBody ->
                val uiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = refresh,
                    isEmpty = page.userList.isEmpty(),
                    hasMore = true,
                    isFirstEmpty = refresh && page.userList.isEmpty(),
                    listData = page.userList
                )
                recommendDataState.value = uiState
            },
            {

                val uiState = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = refresh,
                    listData = arrayListOf<UserInfo>()
                )
                recommendDataState.value = uiState
            }
        )
    }

    /**
     * Single-object load with no paging. The teacher's uid is sent under the key teacherUid.
     */
    fun getTeacherInfo(uid: Long) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["teacherUid"] = uid
        request(
            { WoApiImpl.getTeacherInfo(map) },
            { page: UserInfo ->
                val uiState = UpdateUiState(
                    isSuccess = true,
                    response = page,
                    errorMsg = ""
                )
                userDetailState.value = uiState
            },
            {
                // On failure this posts a blank UserInfo() instead of null, so response is never
                // null. Observers must check isSuccess before treating it as real data.
                val uiState = UpdateUiState(
                    isSuccess = false,
                    response = UserInfo(),
                    errorMsg = it.errorMsg
                )
                userDetailState.value = uiState
            }
        )
    }

    /**
     * Sends the teacher uid and the chosen sku, and posts only the orderId from the result.
     */
    fun takeOrder(uid: Long, sku: String) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["teacherUid"] = uid
        map["sku"] = sku
        request(
            { WoApiImpl.takeOrder(map) },
            { page: OrderStateResult ->
                val uiState = UpdateUiState(
                    isSuccess = true,
                    response = page.orderId,
                    errorMsg = ""
                )
                takeOrderResultState.value = uiState
            },
            {
                // On failure response is an empty string, so an observer that reads response
                // without checking isSuccess gets "".
                val uiState = UpdateUiState(
                    isSuccess = false,
                    response = "",
                    errorMsg = it.errorMsg
                )
                takeOrderResultState.value = uiState
            }
        )
    }

    /**
     * Sends an empty parameter map. With no paging, isRefresh is fixed at true and isFirstEmpty
     * simply equals isEmpty.
     */
    fun getGreeting() {
        val map: MutableMap<String, Any> = mutableMapOf()
        request(
            { WoApiImpl.getGreeting(map) },
            { page: SayHiBody ->
                val uiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = true,
                    isEmpty = page.list.isEmpty(),
                    hasMore = true,
                    isFirstEmpty = page.list.isEmpty(),
                    listData = page.list
                )
                sayHiBodyState.value = uiState
            },
            {

                // The failure state uses an empty SayHi list and keeps isRefresh true, matching
                // the success branch.
                val uiState = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = true,
                    listData = arrayListOf<SayHi>()
                )
                sayHiBodyState.value = uiState
            }
        )
    }

    var newLoginUserDataState: MutableLiveData<ListDataUiState<UserInfo>> = MutableLiveData()
    var richUserDataState: MutableLiveData<ListDataUiState<UserInfo>> = MutableLiveData()
    var servicedUserDataState: MutableLiveData<ListDataUiState<UserInfo>> = MutableLiveData()
    /**
     * On success this holds the order id that was sent; on failure it holds the error code as
     * text.
     */
    var payState: MutableLiveData<UpdateUiState<String>> = MutableLiveData()

    /**
     * Follows the same pattern as getCarRecommendUser against a different endpoint. Because pageNo
     * is shared, a refresh here also resets the page that the other list methods send.
     */
    fun getNewLoginUser(refresh: Boolean, gender: Int) {
        if (refresh) {
            pageNo = 1
        }
        val map: MutableMap<String, Any> = mutableMapOf()
        map["pageNo"] = pageNo
        map["pageSize"] = 20
        map["gender"] = gender
        request(
            { WoApiImpl.getNewLoginUser(map) },
            { page: PageInfoBody ->
                val uiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = refresh,
                    isEmpty = page.userList.isEmpty(),
                    hasMore = true,
                    isFirstEmpty = refresh && page.userList.isEmpty(),
                    listData = page.userList
                )

                newLoginUserDataState.value = uiState


            },
            {

                val uiState = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = refresh,
                    listData = arrayListOf<UserInfo>()
                )
                newLoginUserDataState.value = uiState

            }
        )
    }

    /**
     * Same pattern again, posting to richUserDataState. Its refresh likewise resets the shared
     * pageNo.
     */
    fun getRichUser(refresh: Boolean, gender: Int) {
        if (refresh) {
            pageNo = 1
        }
        val map: MutableMap<String, Any> = mutableMapOf()
        map["pageNo"] = pageNo
        map["pageSize"] = 20
        map["gender"] = gender
        request(
            { WoApiImpl.getRichUser(map) },
            { page: PageInfoBody ->
                val uiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = refresh,
                    isEmpty = page.userList.isEmpty(),
                    hasMore = true,
                    isFirstEmpty = refresh && page.userList.isEmpty(),
                    listData = page.userList
                )

                richUserDataState.value = uiState


            },
            {

                val uiState = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = refresh,
                    listData = arrayListOf<UserInfo>()
                )
                richUserDataState.value = uiState

            }
        )
    }

    /**
     * Same pattern again, posting to servicedUserDataState, with the same effect on the shared
     * pageNo.
     */
    fun getServicedUser(refresh: Boolean, gender: Int) {
        if (refresh) {
            pageNo = 1
        }
        val map: MutableMap<String, Any> = mutableMapOf()
        map["pageNo"] = pageNo
        map["pageSize"] = 20
        map["gender"] = gender
        request(
            { WoApiImpl.getServicedUser(map) },
            { page: PageInfoBody ->
                val uiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = refresh,
                    isEmpty = page.userList.isEmpty(),
                    hasMore = true,
                    isFirstEmpty = refresh && page.userList.isEmpty(),
                    listData = page.userList
                )
                servicedUserDataState.value = uiState


            },
            {

                val uiState = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = refresh,
                    listData = arrayListOf<UserInfo>()
                )
                servicedUserDataState.value = uiState

            }
        )
    }

    /**
     * The success lambda ignores the server reply and echoes the orderId argument, so response
     * only confirms which order the call was for.
     */
    fun pay(orderId: String) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["orderId"] = orderId
        request(
            { WoApiImpl.pay(map) },
            {
                val uiState = UpdateUiState(
                    isSuccess = true,
                    response = orderId,
                    errorMsg = ""
                )
                payState.value = uiState

            },
            {
                // response carries the error code as a string, for example errCode 1001 becomes
                // "1001", while the text goes in errorMsg.
                val uiState = UpdateUiState(
                    isSuccess = false,
                    response = it.errCode.toString(),
                    errorMsg = it.errorMsg,
                )
                payState.value = uiState
            }
        )
    }

    var aiChatState: MutableLiveData<UpdateUiState<String>> = MutableLiveData()
    /**
     * On success response is the message that was sent, not a reply from the server. The failure
     * branch follows pay: error code as text plus errorMsg.
     */
    fun aiChat(message: String) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["message"] = message
        request(
            { WoApiImpl.aiChat(map) },
            {
                val uiState = UpdateUiState(
                    isSuccess = true,
                    response = message,
                    errorMsg = ""
                )
                aiChatState.value = uiState

            },
            {
                val uiState = UpdateUiState(
                    isSuccess = false,
                    response = it.errCode.toString(),
                    errorMsg = it.errorMsg,
                )
                aiChatState.value = uiState
            }
        )
    }

    var teacherTypeList: MutableLiveData<ListDataUiState<TeacherType>> = MutableLiveData()
    var teacherTypeUserListDataState: MutableLiveData<ListDataUiState<UserInfo>> =
        MutableLiveData()

    /**
     * Requests a single fixed page using the key "page" (not "pageNo") with size 100, and leaves
     * the shared pageNo alone. Types beyond the first 100 are never requested.
     */
    fun topicTeacherType() {
        val params = mutableMapOf<String, Any>().apply {
            put("page", 1)
            put("pageSize", 100)

        }
        request(
            { WoApiImpl.list_TeacherType(params) },
            { it: TeacherTypeClass ->
                val uiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = true,
                    isEmpty = it.records.isEmpty(),
                    //设置 listData
                    listData = it.records,
                    //是否是空界面（当列表为空并且是刷新时认为是空界面）
                    isFirstEmpty = it.records.isEmpty(),
                )
                teacherTypeList.value = uiState
            },
            {

                // This failure branch forces isEmpty and isFirstEmpty to true and sets no
                // errMessage, so the screen sees an empty state without the server's message.
                val uiState = ListDataUiState(
                    isSuccess = false,
                    isRefresh = true,
                    isEmpty = true,
                    //设置 listData 为空的 ArrayList
                    listData = arrayListOf<TeacherType>(),
                    //是否是空界面
                    isFirstEmpty = true,
                )
                teacherTypeList.value = uiState
            }
        )
    }

    /**
     * A call with refresh=true and page=3 requests page 3 and leaves the shared pageNo at 1.
     */
    fun topicTeacherTypeUserList(refresh: Boolean, page: Int, type: Int) {
        if (refresh) {
            pageNo = 1
        }
        val map: MutableMap<String, Any> = mutableMapOf()
        map["pageNo"] = page
        map["pageSize"] = 20
        map["teacherType"] = type
        request(
            { WoApiImpl.getTeacherTypeUserList(map) },
            { page: PageInfoBody ->
                val uiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = refresh,
                    isEmpty = page.userList.isEmpty(),
                    hasMore = true,
                    isFirstEmpty = refresh && page.userList.isEmpty(),
                    listData = page.userList
                )
                // Inside this lambda, page refers to the PageInfoBody parameter, which shadows the
                // Int argument of the same name.
                teacherTypeUserListDataState.value = uiState


            },
            {

                // On failure the state holds an empty user list and the errorMsg, with isRefresh
                // passed through as in the other paged methods.
                val uiState = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = refresh,
                    listData = arrayListOf<UserInfo>()
                )
                teacherTypeUserListDataState.value = uiState

            }
        )
    }

}
