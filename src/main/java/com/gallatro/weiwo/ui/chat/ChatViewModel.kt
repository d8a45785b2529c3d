/*
 * Turns chat-screen actions into API calls and publishes each outcome as an UpdateUiState on a
 * LiveData that the screen observes. Every action method builds a parameter map and passes request
 * three lambdas: the call, a success callback and a failure callback. Whichever callback runs
 * writes one state object, and its isSuccess flag tells the two paths apart. Most actions have
 * their own LiveData, but the two doing-order lookups share doingOrderState and both report
 * methods share reportState, so the call that finishes last decides what the observer sees. The
 * callbacks assign .value, LiveData's main-thread setter, so they depend on request delivering its
 * results on the main thread.
 */
package com.gallatro.weiwo.ui.chat

import androidx.lifecycle.MutableLiveData
import com.ixnovik.http.WoApiImpl
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.jetpackbaselibrary.ext.request
import com.gallatro.weiwo.app.model.state.UpdateUiState
import com.gallatro.weiwo.ui.model.UserDoingOrder
import com.gallatro.weiwo.ui.model.UserInfo

/**
 * Declares no state of its own besides the LiveData fields below. Each public method starts one
 * request and returns at once, and its outcome arrives later through the matching field. Observers
 * attach to the instance each field holds, so keep that reference unchanged once something
 * observes it.
 */
class ChatViewModel : BaseViewModel() {
    /**
     * Written by both userDoingOrder and teacherDoingOrder. A failure stores an empty
     * UserDoingOrder rather than null, so observers must check isSuccess rather than test for
     * null. A null payload can only come from a successful call.
     */
    var doingOrderState: MutableLiveData<UpdateUiState<UserDoingOrder?>> = MutableLiveData()
    /**
     * Written only by ucodeDetail. As with doingOrderState, a failure carries an empty UserInfo,
     * so the isSuccess flag, not the payload, signals failure.
     */
    var userDetail: MutableLiveData<UpdateUiState<UserInfo?>> = MutableLiveData()
    /**
     * On success this holds the order id taken from the server's reply, and on failure an empty
     * string. pay takes an order id such as this one.
     */
    var takeOrderResultState: MutableLiveData<UpdateUiState<String>> = MutableLiveData()
    /**
     * Unlike the other String states, a failure here puts the numeric error code, as text, into
     * showSuccess, so observers can branch on that code.
     */
    var payState: MutableLiveData<UpdateUiState<String>> = MutableLiveData()
    var teacherAcceptOrder: MutableLiveData<UpdateUiState<String>> = MutableLiveData()
    var teacherServiceDone: MutableLiveData<UpdateUiState<String>> = MutableLiveData()
    var teacherStartService: MutableLiveData<UpdateUiState<String>> = MutableLiveData()
    var teacherCancelOrders: MutableLiveData<UpdateUiState<String>> = MutableLiveData()
    var teacherConfirmOrder: MutableLiveData<UpdateUiState<String>> = MutableLiveData()
    var userSaveEvaluation: MutableLiveData<UpdateUiState<String>> = MutableLiveData()
    var userConfirmDone: MutableLiveData<UpdateUiState<String>> = MutableLiveData()
    /**
     * Shared by report and report2, which publish the same success text.
     */
    var reportState: MutableLiveData<UpdateUiState<String>> = MutableLiveData()
    /**
     * Never carries the server's reply: both outcomes leave showSuccess empty.
     */
    var aiChatState: MutableLiveData<UpdateUiState<String>> = MutableLiveData()
    /**
     * Asks for the order currently open with the given teacher, sending uid under teacherUid. When
     * this and teacherDoingOrder are both in flight, the observer of doingOrderState cannot tell
     * which one answered.
     */
    fun userDoingOrder(uid: String) {
        val map: MutableMap<String, Any> = mutableMapOf("teacherUid" to uid)
        request(
            {
                WoApiImpl.userDoingOrder(map)
            },
            {
                // The reply is passed through as is, even if null, because the state type allows
                // UserDoingOrder?.
                val state = UpdateUiState<UserDoingOrder?>(
                    isSuccess = true,
                    showSuccess = it,
                    errorMsg = ""
                )
                doingOrderState.value = state
            }, {
                val state = UpdateUiState<UserDoingOrder?>(
                    isSuccess = false,
                    showSuccess = UserDoingOrder(),
                    errorMsg = it.errorMsg
                )
                doingOrderState.value = state
            }
        )
    }
    /**
     * Mirrors userDoingOrder from the teacher's side. The same kind of id is sent under clientUid,
     * and the reply lands in the shared doingOrderState.
     */
    fun teacherDoingOrder(uid: String) {
        val map: MutableMap<String, Any> = mutableMapOf("clientUid" to uid)
        request(
            {
                WoApiImpl.teacherDoingOrder(map)
            },
            {
                val state = UpdateUiState<UserDoingOrder?>(
                    isSuccess = true,
                    showSuccess = it,
                    errorMsg = ""
                )
                doingOrderState.value = state
            }, {
                val state = UpdateUiState<UserDoingOrder?>(
                    isSuccess = false,
                    showSuccess = UserDoingOrder(),
                    errorMsg = it.errorMsg
                )
                doingOrderState.value = state
            }
        )
    }

    /**
     * Fetches a user's profile by ucode into userDetail, with the same empty-object failure
     * payload as the doing-order lookups.
     */
    fun ucodeDetail(ucode: String) {
        val map: MutableMap<String, Any> = mutableMapOf("ucode" to ucode)
        request(
            {
                WoApiImpl.ucodeDetail(map)
            },
            {
                val state = UpdateUiState<UserInfo?>(
                    isSuccess = true,
                    showSuccess = it,
                    errorMsg = ""
                )
                userDetail.value = state
            }, {
                val state = UpdateUiState<UserInfo?>(
                    isSuccess = false,
                    showSuccess = UserInfo(),
                    errorMsg = it.errorMsg
                )
                userDetail.value = state
            }
        )
    }
    /**
     * Here uid is a Long, while userDoingOrder sends teacherUid as a String. The map holds Any, so
     * either type fits. Example: takeOrder(42, "a") sends {teacherUid=42, sku=a}.
     */
    fun takeOrder(uid: Long, sku: String) {
        val map: MutableMap<String, Any> = mutableMapOf("teacherUid" to uid, "sku" to sku)
        request(
            {
                WoApiImpl.takeOrder(map)
            },
            {
                // Only orderId is kept from the reply, and the rest of the response is dropped.
                val state = UpdateUiState(
                    isSuccess = true,
                    showSuccess = it.orderId,
                    errorMsg = ""
                )
                takeOrderResultState.value = state
            }, {
                val state = UpdateUiState(
                    isSuccess = false,
                    showSuccess = "",
                    errorMsg = it.errorMsg
                )
                takeOrderResultState.value = state
            }
        )
    }
    /**
     * The success state echoes the caller's orderId rather than anything from the response.
     */
    fun pay(orderId: String) {
        val map: MutableMap<String, Any> = mutableMapOf("orderId" to orderId)
        request(
            {
                WoApiImpl.pay(map)
            },
            {
                val state = UpdateUiState(
                    isSuccess = true,
                    showSuccess = orderId,
                    errorMsg = ""
                )
                payState.value = state
            }, {
                // Example: a failure with errCode 1001 publishes showSuccess "1001" together with
                // its errorMsg.
                val state = UpdateUiState(
                    isSuccess = false,
                    showSuccess = it.errCode.toString(),
                    errorMsg = it.errorMsg
                )
                payState.value = state
            }
        )
    }
    /**
     * This and the three teacher actions after it share one shape. Each sends orderId and, on
     * either outcome, echoes that orderId in showSuccess, so the observer knows which order the
     * result concerns. Only isSuccess and errorMsg tell success from failure.
     */
    fun teacherAcceptOrder(orderId: String) {
        val map: MutableMap<String, Any> = mutableMapOf("orderId" to orderId)
        request(
            {
                WoApiImpl.teacherAcceptOrder(map)
            },
            {
                val state = UpdateUiState(
                    isSuccess = true,
                    showSuccess = orderId,
                    errorMsg = ""
                )
                teacherAcceptOrder.value = state
            }, {
                val state = UpdateUiState(
                    isSuccess = false,
                    showSuccess = orderId,
                    errorMsg = it.errorMsg
                )
                teacherAcceptOrder.value = state
            }
        )
    }
    /**
     * Same pattern as teacherAcceptOrder, publishing to teacherServiceDone.
     */
    fun teacherServiceDone(orderId: String) {
        val map: MutableMap<String, Any> = mutableMapOf("orderId" to orderId)
        request(
            {
                WoApiImpl.teacherServiceDone(map)
            },
            {
                val state = UpdateUiState(
                    isSuccess = true,
                    showSuccess = orderId,
                    errorMsg = ""
                )
                teacherServiceDone.value = state
            }, {
                val state = UpdateUiState(
                    isSuccess = false,
                    showSuccess = orderId,
                    errorMsg = it.errorMsg
                )
                teacherServiceDone.value = state
            }
        )
    }

    /**
     * Same pattern as teacherAcceptOrder, publishing to teacherStartService.
     */
    fun teacherStartService(orderId: String) {
        val map: MutableMap<String, Any> = mutableMapOf("orderId" to orderId)
        request(
            {
                WoApiImpl.teacherStartService(map)
            },
            {
                val state = UpdateUiState(
                    isSuccess = true,
                    showSuccess = orderId,
                    errorMsg = ""
                )
                teacherStartService.value = state
            }, {
                val state = UpdateUiState(
                    isSuccess = false,
                    showSuccess = orderId,
                    errorMsg = it.errorMsg
                )
                teacherStartService.value = state
            }
        )
    }

    /**
     * Same pattern as teacherAcceptOrder, publishing to teacherConfirmOrder.
     */
    fun teacherConfirmOrder(orderId: String) {
        val map: MutableMap<String, Any> = mutableMapOf("orderId" to orderId)
        request(
            {
                WoApiImpl.teacherConfirmOrder(map)
            },
            {
                val state = UpdateUiState(
                    isSuccess = true,
                    showSuccess = orderId,
                    errorMsg = ""
                )
                teacherConfirmOrder.value = state
            }, {
                val state = UpdateUiState(
                    isSuccess = false,
                    showSuccess = orderId,
                    errorMsg = it.errorMsg
                )
                teacherConfirmOrder.value = state
            }
        )
    }
    /**
     * Sends the four evaluation fields unchanged, each under its own name. Success publishes the
     * fixed text 保存成功 ("saved successfully") instead of any server data, and failure leaves
     * showSuccess empty.
     */
    fun userSaveEvaluation(orderId: String, evaluateType: Int, evaluateLabel: String, evaluateInfo: String) {
        val map: MutableMap<String, Any> = mutableMapOf(
            "orderId" to orderId, "evaluateType" to evaluateType, "evaluateLabel" to evaluateLabel, "evaluateInfo" to evaluateInfo
        )
        request(
            {
                WoApiImpl.userSaveEvaluation(map)
            },
            {
                val state = UpdateUiState(
                    isSuccess = true,
                    showSuccess = "保存成功",
                    errorMsg = ""
                )
                userSaveEvaluation.value = state
            }, {
                val state = UpdateUiState(
                    isSuccess = false,
                    showSuccess = "",
                    errorMsg = it.errorMsg
                )
                userSaveEvaluation.value = state
            }
        )
    }
    /**
     * Success publishes the fixed text 确认完成 ("confirmed complete"), and failure leaves showSuccess
     * empty with the server's errorMsg.
     */
    fun userConfirmDone(orderId: String) {
        val map: MutableMap<String, Any> = mutableMapOf("orderId" to orderId)
        request(
            {
                WoApiImpl.userConfirmDone(map)
            },
            {
                val state = UpdateUiState(
                    isSuccess = true,
                    showSuccess = "确认完成",
                    errorMsg = ""
                )
                userConfirmDone.value = state
            }, {
                val state = UpdateUiState(
                    isSuccess = false,
                    showSuccess = "",
                    errorMsg = it.errorMsg
                )
                userConfirmDone.value = state
            }
        )
    }
    /**
     * Reports a user, sending target_uid under the key target_uid. Success publishes a fixed
     * thank-you message (举报成功，感谢你的反馈, "report submitted, thanks for your feedback").
     */
    fun report(target_uid: String, type: String) {
        val map: MutableMap<String, Any> = mutableMapOf("type" to type, "target_uid" to target_uid)
        request(
            {
                WoApiImpl.report(map)
            },
            {
                val state = UpdateUiState(
                    isSuccess = true,
                    showSuccess = "举报成功，感谢你的反馈",
                    errorMsg = ""
                )
                reportState.value = state
            }, {
                val state = UpdateUiState(
                    isSuccess = false,
                    showSuccess = "",
                    errorMsg = it.errorMsg
                )
                reportState.value = state
            }
        )
    }

    /**
     * Sends the dialog text and reports only whether the call succeeded. The success callback
     * ignores whatever WoApiImpl.aiChat returns.
     */
    fun aiChat(dialog: String) {
        val map: MutableMap<String, Any> = mutableMapOf("dialog" to dialog)
        request(
            {
                WoApiImpl.aiChat(map)
            },
            {
                val state = UpdateUiState(
                    isSuccess = true,
                    showSuccess = "",
                    errorMsg = ""
                )
                aiChatState.value = state
            }, {
                val state = UpdateUiState(
                    isSuccess = false,
                    showSuccess = "",
                    errorMsg = it.errorMsg
                )
                aiChatState.value = state
            }
        )
    }
    /**
     * Calls the same report endpoint as report, but the argument named target_uid is sent under
     * feed_id. For example, report2("77", "1") sends {type=1, feed_id=77}. It writes the same
     * reportState with the same message, so an observer cannot tell which of the two methods
     * produced a result.
     */
    fun report2(target_uid: String, type: String) {
        val map: MutableMap<String, Any> = mutableMapOf("type" to type, "feed_id" to target_uid)
        request(
            {
                WoApiImpl.report(map)
            },
            {
                val state = UpdateUiState(
                    isSuccess = true,
                    showSuccess = "举报成功，感谢你的反馈",
                    errorMsg = ""
                )
                reportState.value = state
            }, {
                val state = UpdateUiState(
                    isSuccess = false,
                    showSuccess = "",
                    errorMsg = it.errorMsg
                )
                reportState.value = state
            }
        )
    }
}
