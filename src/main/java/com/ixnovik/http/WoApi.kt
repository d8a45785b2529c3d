/*
 * Declares one backend's HTTP endpoints as a Retrofit service interface. Every call is a POST
 * whose whole payload is a caller-built okhttp3 RequestBody, and every reply is decoded into
 * ApiResponse wrapping a model type. Callers build and encode the body themselves, so no field
 * names or content type are fixed here. The converter set on the Retrofit instance decides how
 * reply JSON becomes each model. All methods are suspend functions with no shared state, so each
 * call runs independently inside a coroutine.
 */
package com.ixnovik.http

import com.ixnovik.http.model.AnswerResultBody
import com.ixnovik.http.model.CommentLike
import com.ixnovik.http.model.GenNickName
import com.ixnovik.http.model.InCome
import com.ixnovik.http.model.InComeBody
import com.ixnovik.http.model.MBTICheckPay
import com.ixnovik.http.model.MBTIBody
import com.ixnovik.http.model.PublicTopicResult
import com.ixnovik.http.model.QiNiuConfig
import com.ixnovik.http.model.QuestionBody
import com.ixnovik.http.model.SayHi
import com.ixnovik.http.model.SayHiBody
import com.ixnovik.http.model.TopicAllComment
import com.ixnovik.http.model.TopicFeedsClass
import com.ixnovik.http.model.TopicThemeClass
import com.ixnovik.http.model.WriteComment
import com.gallatro.weiwo.ui.model.Order
import com.gallatro.weiwo.ui.model.OrderListBody
import com.gallatro.weiwo.ui.model.OrderStateResult
import com.gallatro.weiwo.ui.model.PageInfoBody
import com.gallatro.weiwo.ui.model.PayCheck
import com.gallatro.weiwo.ui.model.PayOrderBody
import com.gallatro.weiwo.ui.model.ReChargeBody
import com.gallatro.weiwo.ui.model.TeacherTypeClass
import com.gallatro.weiwo.ui.model.TransBody
import com.gallatro.weiwo.ui.model.User
import com.gallatro.weiwo.ui.model.UserBalanceBody
import com.gallatro.weiwo.ui.model.UserBody
import com.gallatro.weiwo.ui.model.UserDoingOrder
import com.gallatro.weiwo.ui.model.UserInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime from these annotations. The methods are suspend
 * functions returning the decoded type rather than Response, so a non-2xx status is raised as
 * retrofit2.HttpException and a transport failure as an IOException, and callers need to handle
 * both around each call.
 */
interface WoApi {

    /**
     * Paths written with a leading slash resolve against the host root of the base URL. Those
     * without one, such as the feeds paths below, are appended to the base URL's own path; with a
     * base URL that has no path, the two forms reach the same address.
     */
    @POST("/api/mobile/captcha")
    suspend fun getVerifyWithPhone(@Body params: RequestBody): ApiResponse<Any>

    @POST("/api/login")
    suspend fun login(@Body params: RequestBody): ApiResponse<UserBody>

    @POST("/api/logout")
    suspend fun logout(@Body params: RequestBody): ApiResponse<Any>

    /**
     * feeds and feeds_recommend both decode into TopicFeedsClass, so either list can be handled by
     * the same parsing and display code.
     */
    @POST("ace/feeds/feeds")
    suspend fun feeds(@Body params: RequestBody): ApiResponse<TopicFeedsClass>

    @POST("ace/feeds/feeds_recommend_v115")
    suspend fun feeds_recommend(@Body params: RequestBody): ApiResponse<TopicFeedsClass>

    @POST("ace/comments/list_6sub_comments")
    suspend fun list_6sub_comments(@Body params: RequestBody): ApiResponse<TopicAllComment>

    @POST("ace/user/basic/getPageInfo/teacherType")
    suspend fun getTeacherTypeUserList(@Body params: RequestBody): ApiResponse<PageInfoBody>

    @POST("/ace/user/basic/detail")
    suspend fun getUserInfo(@Body params: RequestBody): ApiResponse<User>

    /**
     * The user and teacher variants of order list and detail use separate paths but return the
     * same OrderListBody and Order types, so the role changes only which endpoint is called, not
     * how the reply is read.
     */
    @POST("/ace/user/order/list")
    suspend fun getUserOrderList(@Body params: RequestBody): ApiResponse<OrderListBody>

    @POST("/ace/user/teacher/order/list")
    suspend fun getTeacherOrderList(@Body params: RequestBody): ApiResponse<OrderListBody>

    @POST("/ace/user/order/detail")
    suspend fun getUserOrderDetail(@Body params: RequestBody): ApiResponse<Order>

    @POST("/ace/user/teacher/order/detail")
    suspend fun getTeacherOrderDetail(@Body params: RequestBody): ApiResponse<Order>

    /**
     * takeOrder returns a typed OrderStateResult. The order actions just below it return
     * ApiResponse<Any>, so for those the caller gets no typed payload and can rely only on what
     * ApiResponse itself carries.
     */
    @POST("/ace/user/order/confirm")
    suspend fun takeOrder(@Body params: RequestBody): ApiResponse<OrderStateResult>

    @POST("/ace/user/order/cancelOrders")
    suspend fun teacherCancelOrders(@Body params: RequestBody): ApiResponse<Any>

    @POST("/ace/user/order/pay")
    suspend fun pay(@Body params: RequestBody): ApiResponse<Any>

    @POST("/ace/user/order/confirmdone")
    suspend fun userConfirmDone(@Body params: RequestBody): ApiResponse<Any>

    @POST("/api/user/counsel/question")
    suspend fun question(@Body params: RequestBody): ApiResponse<QuestionBody>

    @POST("/api/user/counsel/answer")
    suspend fun answer(@Body params: RequestBody): ApiResponse<AnswerResultBody>

    @POST("/api/user/counsel/dimensionality")
    suspend fun dimensionality(@Body params: RequestBody): ApiResponse<MBTIBody>

    /**
     * The pay call returns no typed payload; typed data for this quiz purchase comes only from the
     * check call below, which decodes into MBTICheckPay.
     */
    @POST("ace/user/account/saclequiz/pay")
    suspend fun payScaleList(@Body params: RequestBody): ApiResponse<Any>

    @POST("ace/user/account/saclequiz/able")
    suspend fun checkPayScaleList(@Body params: RequestBody): ApiResponse<MBTICheckPay>

    /**
     * scaleList decodes into MBTIBody, the same model as dimensionality above, so a change to that
     * class affects both replies.
     */
    @POST("/ace/app/scalequiz/list")
    suspend fun scaleList(@Body params: RequestBody): ApiResponse<MBTIBody>

    @POST("/ace/user/teacher/getGreeting")
    suspend fun getGreeting(@Body params: RequestBody): ApiResponse<SayHiBody>

    @POST("/ace/user/teacher/saveGreeting")
    suspend fun saveGreeting(@Body params: RequestBody): ApiResponse<SayHi>

    @POST("/ace/user/teacher/updateGreeting")
    suspend fun updateGreeting(@Body params: RequestBody): ApiResponse<SayHi>

    /**
     * getPageInfo and the four user-list calls after it share PageInfoBody with
     * getTeacherTypeUserList above, so one paging model serves every user list here.
     */
    @POST("/ace/user/basic/getPageInfo")
    suspend fun getPageInfo(@Body params: RequestBody): ApiResponse<PageInfoBody>

    @POST("/ace/user/getServicedUser")
    suspend fun getServicedUser(@Body params: RequestBody): ApiResponse<PageInfoBody>

    @POST("/ace/user/getCarRecommendUser")
    suspend fun getCarRecommendUser(@Body params: RequestBody): ApiResponse<PageInfoBody>

    @POST("/ace/user/getNewLoginUser")
    suspend fun getNewLoginUser(@Body params: RequestBody): ApiResponse<PageInfoBody>

    @POST("/ace/user/getRichUser")
    suspend fun getRichUser(@Body params: RequestBody): ApiResponse<PageInfoBody>

    /**
     * getTeacherInfo and ucodeDetail both return UserInfo, while getUserInfo above returns User,
     * so these two kinds of detail are parsed into different models.
     */
    @POST("/ace/user/basic/teacher/detail")
    suspend fun getTeacherInfo(@Body params: RequestBody): ApiResponse<UserInfo>

    @POST("/ace/user/ucode/detail")
    suspend fun ucodeDetail(@Body params: RequestBody): ApiResponse<UserInfo>

    /**
     * teacherDoingOrder and userDoingOrder decode into the same UserDoingOrder model.
     */
    @POST("/ace/user/teacher/order/doing")
    suspend fun teacherDoingOrder(@Body params: RequestBody): ApiResponse<UserDoingOrder>

    @POST("/ace/user/order/doing")
    suspend fun userDoingOrder(@Body params: RequestBody): ApiResponse<UserDoingOrder>

    @POST("/ace/user/order/serviceDone")
    suspend fun teacherServiceDone(@Body params: RequestBody): ApiResponse<Any>

    @POST("/ace/user/order/teacherConfirm")
    suspend fun teacherConfirmOrder(@Body params: RequestBody): ApiResponse<Any>

    @POST("/ace/user/order/orders")
    suspend fun teacherAcceptOrder(@Body params: RequestBody): ApiResponse<Any>

    @POST("/ace/user/order/service")
    suspend fun teacherStartService(@Body params: RequestBody): ApiResponse<Any>

    @POST("/ace/user/order/cancelConfirm")
    suspend fun userCancelConfirm(@Body params: RequestBody): ApiResponse<Any>

    @POST("/ace/user/order/saveEvaluation")
    suspend fun userSaveEvaluation(@Body params: RequestBody): ApiResponse<Any>

    @POST("/ace/user/account/balance")
    suspend fun userBalance(@Body params: RequestBody): ApiResponse<UserBalanceBody>

    @POST("/ace/user/account/trans/list")
    suspend fun userTransList(@Body params: RequestBody): ApiResponse<TransBody>

    /**
     * Each recharge step has its own model: ReChargeBody here, PayOrderBody for the order call and
     * PayCheck for the check call.
     */
    @POST("/api/pay/recharge/product")
    suspend fun userReCharge(@Body params: RequestBody): ApiResponse<ReChargeBody>

    @POST("/api/pay/order")
    suspend fun userReChargeOrderPay(@Body params: RequestBody): ApiResponse<PayOrderBody>

    @POST("/api/pay/check")
    suspend fun userPayCheck(@Body params: RequestBody): ApiResponse<PayCheck>

    @POST("/api/commons/feedback")
    suspend fun feedback(@Body params: RequestBody): ApiResponse<Any>

    @POST("/api/report_spam")
    suspend fun report(@Body params: RequestBody): ApiResponse<Any>

    @POST("/api/qiniu_token")
    suspend fun getQiNiuConfig(@Body params: RequestBody): ApiResponse<QiNiuConfig>

    @POST("/ace/user/account/teacher/income")
    suspend fun teacherIncome(@Body params: RequestBody): ApiResponse<InCome>

    @POST("/ace/user/account/teacher/incomelist")
    suspend fun teacherIncomeList(@Body params: RequestBody): ApiResponse<InComeBody>

    @POST("ace/feeds/publish")
    suspend fun feed_publish(@Body params: RequestBody): ApiResponse<PublicTopicResult>

    @POST("/api/nick_name/generate")
    suspend fun generateNickName(@Body params: RequestBody): ApiResponse<GenNickName>

    /**
     * updateUser decodes into GenNickName, the same model as generateNickName, so that class must
     * fit both replies.
     */
    @POST("/ace/user/basic/teacher/upate")
    suspend fun updateUser(@Body params: RequestBody): ApiResponse<GenNickName>

    /**
     * The companion object holds only the URL constant, readable as WoApi.WW_URL without an
     * instance. Declaring methods after it does not change how Retrofit treats them.
     */
    companion object {
        // The value has no path and no trailing slash. If it is passed to Retrofit's baseUrl, it
        // is accepted because a bare host already stands for the root path "/".
        const val WW_URL = "https://api.service.example"


    }


    @POST("ace/comments/add")
    suspend fun writeComment(@Body params: RequestBody): ApiResponse<WriteComment>

    /**
     * like, unlike, deleteComment and deleteFeed all decode into CommentLike, so that one model
     * must fit each of those replies.
     */
    @POST("api/comments/like")
    suspend fun like(@Body params: RequestBody): ApiResponse<CommentLike>

    /**
     * list_TeacherType returns TeacherTypeClass, a different model from the PageInfoBody page that
     * getTeacherTypeUserList returns.
     */
    @POST("ace/user/basic/getTeacherType")
    suspend fun list_TeacherType(@Body params: RequestBody): ApiResponse<TeacherTypeClass>

    @POST("ace/feeds/list_theme")
    suspend fun list_theme(@Body params: RequestBody): ApiResponse<TopicThemeClass>

    @POST("api/comments/unlike")
    suspend fun unlike(@Body params: RequestBody): ApiResponse<CommentLike>

    @POST("api/comments/delete")
    suspend fun deleteComment(@Body params: RequestBody): ApiResponse<CommentLike>

    @POST("ace/feeds/delete")
    suspend fun deleteFeed(@Body params: RequestBody): ApiResponse<CommentLike>

    /**
     * switchRole returns ApiResponse<Any>, so any data in its reply is left untyped for the caller
     * to interpret.
     */
    @POST("/ace/user/judge/switchRole")
    suspend fun switchRole(@Body params: RequestBody): ApiResponse<Any>

    /**
     * The return type is a decoded object rather than a stream, so aiChat resumes only once the
     * full response body has arrived and been converted.
     */
    @POST("/ace/ai/chat/dialog")
    suspend fun aiChat(@Body params: RequestBody): ApiResponse<Any>
}
