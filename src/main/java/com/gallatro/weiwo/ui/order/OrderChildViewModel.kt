/*
 * Holds order screen state for both the user side and the teacher side, turning each WoApiImpl
 * order call into a value on a MutableLiveData field. Every method follows the same path: it puts
 * its arguments into a map under fixed keys and hands the API call to request, with one lambda for
 * success and one for failure. Each lambda replaces the field's value with an UpdateUiState or
 * ListDataUiState whose success flag tells observers which branch ran. Because the lambdas assign
 * value, not postValue, LiveData requires them to run on the main thread.
 */
package com.gallatro.weiwo.ui.order

import androidx.lifecycle.MutableLiveData
import com.ixnovik.http.WoApiImpl
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.jetpackbaselibrary.ext.request
import com.gallatro.weiwo.app.model.state.ListDataUiState
import com.gallatro.weiwo.app.model.state.UpdateUiState
import com.gallatro.weiwo.ui.model.Order

/**
 * The detail and list fields are shared by the user and teacher calls, so whichever response
 * arrives last is what observers see.
 */
class OrderChildViewModel : BaseViewModel() {
    /**
     * 订单详情
     */
    var userOrderDetail = MutableLiveData<UpdateUiState<Order>>()

    /**
     * 订单列表
     */
    var userOrderList = MutableLiveData<ListDataUiState<Order>>()

    /**
     * 用户取消订单
     */
    var userCancelConfirm = MutableLiveData<UpdateUiState<String>>()

    /**
     * 用户确认完成
     */
    var userConfirmDone = MutableLiveData<UpdateUiState<String>>()

    /**
     * 用户保存评价
     */
    var userSaveEvaluation = MutableLiveData<UpdateUiState<String>>()

    /**
     * 提交支付
     */
    var payState = MutableLiveData<UpdateUiState<String>>()

    /**
     * 老师接单
     */
    var teacherAcceptOrder = MutableLiveData<UpdateUiState<String>>()

    /**
     * 老师取消订单
     */
    var teacherCancelOrders = MutableLiveData<UpdateUiState<String>>()

    /**
     * 老师确认订单
     */
    var teacherConfirmOrder = MutableLiveData<UpdateUiState<String>>()

    /**
     * 老师服务结束
     */
    var teacherServiceDone = MutableLiveData<UpdateUiState<String>>()

    /**
     * 老师开始服务
     */
    var teacherStartService = MutableLiveData<UpdateUiState<String>>()


    /**
     * Sends the id under the key "orderId". On failure it still emits an empty Order() rather than
     * null, so observers must check success before reading the data.
     */
    fun getUserOrderDetail(orderId: String) {
        val map = mutableMapOf<String, Any>()
        map["orderId"] = orderId

        request({ WoApiImpl.getUserOrderDetail(map) }, {
            userOrderDetail.value = UpdateUiState(success = true, data = it, message = "")
        }, {
            userOrderDetail.value = UpdateUiState(success = false, data = Order(), message = it.errorMsg)
        })
    }

    /**
     * Sends status as an Int under "status". isRefresh is always true, so each result replaces the
     * whole list and no page is appended.
     */
    fun getUserOrderList(status: Int) {
        val map = mutableMapOf<String, Any>()
        map["status"] = status

        request({ WoApiImpl.getUserOrderList(map) }, {
            // Both empty flags follow orderList: zero orders gives success = true with isEmpty =
            // true, which a screen can show as an empty state.
            userOrderList.value = ListDataUiState(
                success = true,
                isRefresh = true,
                isEmpty = it.orderList.isEmpty(),
                isFirstEmpty = it.orderList.isEmpty(),
                listData = it.orderList
            )
        }, {
            // A failed call also reports an empty list with both empty flags set, so only success
            // separates an error from a genuinely empty result.
            userOrderList.value = ListDataUiState(
                success = false,
                isRefresh = true,
                isEmpty = true,
                isFirstEmpty = true,
                listData = arrayListOf()
            )
        })
    }

    /**
     * On success, data holds a fixed text and message is blank. On failure, data is blank and
     * message carries errorMsg, so the observer should show message only when success is false.
     */
    fun userCancelConfirm(orderId: String) {
        val map = mutableMapOf<String, Any>()
        map["orderId"] = orderId

        request({ WoApiImpl.userCancelConfirm(map) }, {
            userCancelConfirm.value = UpdateUiState(success = true, data = "\u53d6\u6d88\u6210\u529f", message = "")
        }, {
            userCancelConfirm.value = UpdateUiState(success = false, data = "", message = it.errorMsg)
        })
    }

    /**
     * Uses the same reporting pattern as userCancelConfirm, with its own fixed success text.
     */
    fun userConfirmDone(orderId: String) {
        val map = mutableMapOf<String, Any>()
        map["orderId"] = orderId

        request({ WoApiImpl.userConfirmDone(map) }, {
            userConfirmDone.value = UpdateUiState(success = true, data = "\u786e\u8ba4\u5b8c\u6210", message = "")
        }, {
            userConfirmDone.value = UpdateUiState(success = false, data = "", message = it.errorMsg)
        })
    }

    /**
     * All four arguments go into one map under their own names, and evaluateType stays an Int. On
     * success, data holds a fixed text.
     */
    fun userSaveEvaluation(
        orderId: String,
        evaluateType: Int,
        evaluateLabel: String,
        evaluateInfo: String
    ) {
        val map = mutableMapOf<String, Any>()
        map["orderId"] = orderId
        map["evaluateType"] = evaluateType
        map["evaluateLabel"] = evaluateLabel
        map["evaluateInfo"] = evaluateInfo

        request({ WoApiImpl.userSaveEvaluation(map) }, {
            userSaveEvaluation.value = UpdateUiState(success = true, data = "\u4fdd\u5b58\u6210\u529f", message = "")
        }, {
            userSaveEvaluation.value = UpdateUiState(success = false, data = "", message = it.errorMsg)
        })
    }

    /**
     * On success, data is the orderId that was paid, so the observer knows which order to continue
     * with.
     */
    fun pay(orderId: String) {
        val map = mutableMapOf<String, Any>()
        map["orderId"] = orderId

        request({ WoApiImpl.pay(map) }, {
            payState.value = UpdateUiState(success = true, data = orderId, message = "")
        }, {
            // 失败时 data 携带错误码
            payState.value = UpdateUiState(success = false, data = it.errCode.toString(), message = it.errorMsg)
        })
    }

    /**
     * Writes to userOrderDetail just as getUserOrderDetail does, so one detail screen can observe
     * either side's result.
     */
    fun getTeacherOrderDetail(orderId: String) {
        val map = mutableMapOf<String, Any>()
        map["orderId"] = orderId

        request({ WoApiImpl.getTeacherOrderDetail(map) }, {
            userOrderDetail.value = UpdateUiState(success = true, data = it, message = "")
        }, {
            userOrderDetail.value = UpdateUiState(success = false, data = Order(), message = it.errorMsg)
        })
    }

    /**
     * Mirrors getUserOrderList but calls the teacher endpoint. Its results and failures land in
     * the same userOrderList field.
     */
    fun getTeacherOrderList(status: Int) {
        val map = mutableMapOf<String, Any>()
        map["status"] = status

        request({ WoApiImpl.getTeacherOrderList(map) }, {
            userOrderList.value = ListDataUiState(
                success = true,
                isRefresh = true,
                isEmpty = it.orderList.isEmpty(),
                isFirstEmpty = it.orderList.isEmpty(),
                listData = it.orderList
            )
        }, {
            userOrderList.value = ListDataUiState(
                success = false,
                isRefresh = true,
                isEmpty = true,
                isFirstEmpty = true,
                listData = arrayListOf()
            )
        })
    }

    /**
     * In this call and the four teacher actions after it, data is the orderId on both success and
     * failure. An observer can therefore match the outcome to a row even when several orders are
     * shown.
     */
    fun teacherAcceptOrder(orderId: String) {
        val map = mutableMapOf<String, Any>()
        map["orderId"] = orderId

        request({ WoApiImpl.teacherAcceptOrder(map) }, {
            teacherAcceptOrder.value = UpdateUiState(success = true, data = orderId, message = "")
        }, {
            teacherAcceptOrder.value = UpdateUiState(success = false, data = orderId, message = it.errorMsg)
        })
    }

    /**
     * Uses the same pattern, with the result in teacherCancelOrders.
     */
    fun teacherCancelOrders(orderId: String) {
        val map = mutableMapOf<String, Any>()
        map["orderId"] = orderId

        request({ WoApiImpl.teacherCancelOrders(map) }, {
            teacherCancelOrders.value = UpdateUiState(success = true, data = orderId, message = "")
        }, {
            teacherCancelOrders.value = UpdateUiState(success = false, data = orderId, message = it.errorMsg)
        })
    }

    /**
     * Uses the same pattern, with the result in teacherConfirmOrder.
     */
    fun teacherConfirmOrder(orderId: String) {
        val map = mutableMapOf<String, Any>()
        map["orderId"] = orderId

        request({ WoApiImpl.teacherConfirmOrder(map) }, {
            teacherConfirmOrder.value = UpdateUiState(success = true, data = orderId, message = "")
        }, {
            teacherConfirmOrder.value = UpdateUiState(success = false, data = orderId, message = it.errorMsg)
        })
    }

    /**
     * Uses the same pattern, with the result in teacherServiceDone.
     */
    fun teacherServiceDone(orderId: String) {
        val map = mutableMapOf<String, Any>()
        map["orderId"] = orderId

        request({ WoApiImpl.teacherServiceDone(map) }, {
            teacherServiceDone.value = UpdateUiState(success = true, data = orderId, message = "")
        }, {
            teacherServiceDone.value = UpdateUiState(success = false, data = orderId, message = it.errorMsg)
        })
    }

    /**
     * Uses the same pattern, with the result in teacherStartService. Each action has its own
     * field, so observing one never fires for another.
     */
    fun teacherStartService(orderId: String) {
        val map = mutableMapOf<String, Any>()
        map["orderId"] = orderId

        request({ WoApiImpl.teacherStartService(map) }, {
            teacherStartService.value = UpdateUiState(success = true, data = orderId, message = "")
        }, {
            teacherStartService.value = UpdateUiState(success = false, data = orderId, message = it.errorMsg)
        })
    }
}
