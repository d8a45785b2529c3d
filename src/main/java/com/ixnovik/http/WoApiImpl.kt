/*
 * Builds signed JSON request bodies and forwards them to the same-named methods of the `api`
 * service, one suspend wrapper per endpoint. Every public function passes the caller's map through
 * createJsonRequestBody and returns whatever ApiResponse the matching `api` call produces.
 * createJsonRequestBody first adds the cached user's session when logged in, then signs all
 * parameters with getSign and stores the result under "sig", so the session is covered by the
 * signature. Login state and user are read from CacheUtil at signing time, so the key used depends
 * on whether a user is logged in at that moment.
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
import com.gallatro.weiwo.utils.CacheUtil
import com.gallatro.weiwo.utils.MD5Utils

import java.util.Arrays
import java.util.Collections

import kotlin.text.Charsets

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * Holds no fields of its own; all state it reads comes from CacheUtil, so one shared instance
 * serves every caller.
 */
object WoApiImpl {
    /**
     * Writes "session" and "sig" into the caller's map, so the map passed in is changed after the
     * call. The session is added only when CacheUtil reports a login, a user is cached and its
     * session is non-empty; otherwise the body has no session field. A "sig" already in the map
     * would be included in the signature input and then overwritten.
     */
    private fun createJsonRequestBody(params: MutableMap<String, Any>): RequestBody {

        if (CacheUtil.isLogin()) {
            val user = CacheUtil.getUser()
            if (user != null) {
                if (user.session.isNotEmpty())
                    params["session"] = user.session
            }
        }
        // getSign runs on the map as it stands here, before "sig" is assigned, so the signature
        // covers the session plus every caller parameter.
        params["sig"] = getSign(params)
        //转换body json数据
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject(params).toString())
    }

    //做签名保留
    private fun getSign(params: Map<String, Any?>): String {
        //开始拼接sig参数
        //对params字典的key进行倒序排序
        val keyArr = params.keys.toTypedArray()
        // Sorts the String keys in descending lexicographic order, e.g. code, phone, session
        // become session, phone, code, which fixes the order the values are joined in.
        Arrays.sort(keyArr, Collections.reverseOrder())
        //根据排序结果拼接成字符串
        val sb = StringBuilder()
        // i counts every key, skipped ones included, so it marks the last position of the sorted
        // array.
        var i = 0
        for (key in keyArr) {
            val value = params[key]
            // An empty key or null value contributes nothing, not even the colon separator.
            if (key.isNotEmpty() && value != null) {
                sb.append(value.toString()).append(":")
                // The secret goes only after the value of the last sorted key. Example, logged out
                // with code=1234 and phone=555: the string is "555:1234:" followed by the fixed
                // literal. When logged in, the cached user's secret is appended instead, and
                // nothing is appended if no user is cached or its secret is empty.
                if (i == keyArr.size - 1) {
                    if (CacheUtil.isLogin()){
                        CacheUtil.getUser()?.let {
                            if (it.secret.isNotEmpty())
                                sb.append(it.secret)
                        }
                    }else sb.append("YOUR_SIGN_SECRET")
                }
            }
            i++
        }
        //对拼接好的字符串做MD5
        return MD5Utils.bytesToHex(MD5Utils.digest(sb.toString().toByteArray(Charsets.UTF_8)))
    }

    /**
     * Like every endpoint method below, it wraps params in a signed JSON body and hands it to the
     * same-named api call; it must run in a coroutine because both it and the api call suspend.
     */
    suspend fun getVerifyWithPhone(params: MutableMap<String, Any>): ApiResponse<Any> {
        return api.getVerifyWithPhone(createJsonRequestBody(params))
    }

    /**
     * A caller not yet logged in sends no session field and a signature keyed by the fixed
     * literal. The returned UserBody is not written to CacheUtil here, so later requests switch to
     * the user secret only once CacheUtil reports a login.
     */
    suspend fun login(params: MutableMap<String, Any>): ApiResponse<UserBody> {
        return api.login(createJsonRequestBody(params))
    }

    suspend fun getPageInfo(params: MutableMap<String, Any>): ApiResponse<PageInfoBody> {
        return api.getPageInfo(createJsonRequestBody(params))
    }

    suspend fun getTeacherInfo(params: MutableMap<String, Any>): ApiResponse<UserInfo> {
        return api.getTeacherInfo(createJsonRequestBody(params))
    }

    suspend fun takeOrder(params: MutableMap<String, Any>): ApiResponse<OrderStateResult> {
        return api.takeOrder(createJsonRequestBody(params))
    }

    suspend fun getUserOrderDetail(params: MutableMap<String, Any>): ApiResponse<Order> {
        return api.getUserOrderDetail(createJsonRequestBody(params))
    }

    suspend fun getUserOrderList(params: MutableMap<String, Any>): ApiResponse<OrderListBody> {
        return api.getUserOrderList(createJsonRequestBody(params))
    }

    suspend fun userCancelConfirm(params: MutableMap<String, Any>): ApiResponse<Any> {
        return api.userCancelConfirm(createJsonRequestBody(params))
    }
    suspend fun userSaveEvaluation(params: MutableMap<String, Any>): ApiResponse<Any> {
        return api.userSaveEvaluation(createJsonRequestBody(params))
    }
    suspend fun userConfirmDone(params: MutableMap<String, Any>): ApiResponse<Any> {
        return api.userConfirmDone(createJsonRequestBody(params))
    }
    suspend fun getUserInfo(params: MutableMap<String, Any>): ApiResponse<User> {
        return api.getUserInfo(createJsonRequestBody(params))
    }
    suspend fun switchRole(params: MutableMap<String, Any>): ApiResponse<Any> {
        return api.switchRole(createJsonRequestBody(params))
    }
    /**
     * Returns ApiResponse<Any>, so the caller has to interpret any payload itself.
     */
    suspend fun pay(params: MutableMap<String, Any>): ApiResponse<Any> {
        return api.pay(createJsonRequestBody(params))
    }

    suspend fun getTeacherOrderDetail(params: MutableMap<String, Any>): ApiResponse<Order> {
        return api.getTeacherOrderDetail(createJsonRequestBody(params))
    }

    suspend fun getTeacherOrderList(params: MutableMap<String, Any>): ApiResponse<OrderListBody> {
        return api.getTeacherOrderList(createJsonRequestBody(params))
    }
    suspend fun teacherCancelOrders(params: MutableMap<String, Any>): ApiResponse<Any> {
        return api.teacherCancelOrders(createJsonRequestBody(params))
    }
    suspend fun teacherAcceptOrder(params: MutableMap<String, Any>): ApiResponse<Any> {
        return api.teacherAcceptOrder(createJsonRequestBody(params))
    }
    suspend fun teacherServiceDone(params: MutableMap<String, Any>): ApiResponse<Any> {
        return api.teacherServiceDone(createJsonRequestBody(params))
    }
    suspend fun teacherConfirmOrder(params: MutableMap<String, Any>): ApiResponse<Any> {
        return api.teacherConfirmOrder(createJsonRequestBody(params))
    }
    suspend fun teacherStartService(params: MutableMap<String, Any>): ApiResponse<Any> {
        return api.teacherStartService(createJsonRequestBody(params))
    }

    /**
     * userReCharge, userReChargeOrderPay and userPayCheck are separate requests; this object keeps
     * nothing between them, so the caller must carry any identifiers from one response into the
     * next call's params.
     */
    suspend fun userReCharge(params: MutableMap<String, Any>): ApiResponse<ReChargeBody> {
        return api.userReCharge(createJsonRequestBody(params))
    }
    suspend fun userBalance(params: MutableMap<String, Any>): ApiResponse<UserBalanceBody> {
        return api.userBalance(createJsonRequestBody(params))
    }

    suspend fun userReChargeOrderPay(params: MutableMap<String, Any>): ApiResponse<PayOrderBody> {
        return api.userReChargeOrderPay(createJsonRequestBody(params))
    }
    suspend fun userPayCheck(params: MutableMap<String, Any>): ApiResponse<PayCheck> {
        return api.userPayCheck(createJsonRequestBody(params))
    }
    suspend fun userTransList(params: MutableMap<String, Any>): ApiResponse<TransBody> {
        return api.userTransList(createJsonRequestBody(params))
    }
    suspend fun ucodeDetail(params: MutableMap<String, Any>): ApiResponse<UserInfo> {
        return api.ucodeDetail(createJsonRequestBody(params))
    }

    suspend fun userDoingOrder(params: MutableMap<String, Any>): ApiResponse<UserDoingOrder> {
        return api.userDoingOrder(createJsonRequestBody(params))
    }

    suspend fun teacherDoingOrder(params: MutableMap<String, Any>): ApiResponse<UserDoingOrder> {
        return api.teacherDoingOrder(createJsonRequestBody(params))
    }

    /**
     * saveGreeting and updateGreeting both return SayHi; at this layer they differ only in which
     * api method receives the body.
     */
    suspend fun saveGreeting(params: MutableMap<String, Any>): ApiResponse<SayHi> {
        return api.saveGreeting(createJsonRequestBody(params))
    }

    suspend fun updateGreeting(params: MutableMap<String, Any>): ApiResponse<SayHi> {
        return api.updateGreeting(createJsonRequestBody(params))
    }

    suspend fun getGreeting(params: MutableMap<String, Any>): ApiResponse<SayHiBody> {
        return api.getGreeting(createJsonRequestBody(params))
    }

    suspend fun getNewLoginUser(params: MutableMap<String, Any>): ApiResponse<PageInfoBody> {
        return api.getNewLoginUser(createJsonRequestBody(params))
    }

    suspend fun getRichUser(params: MutableMap<String, Any>): ApiResponse<PageInfoBody> {
        return api.getRichUser(createJsonRequestBody(params))
    }

    suspend fun getServicedUser(params: MutableMap<String, Any>): ApiResponse<PageInfoBody> {
        return api.getServicedUser(createJsonRequestBody(params))
    }

    suspend fun generateNickName(params: MutableMap<String, Any>): ApiResponse<GenNickName> {
        return api.generateNickName(createJsonRequestBody(params))
    }

    /**
     * Typed with GenNickName, the same model generateNickName returns.
     */
    suspend fun updateUser(params: MutableMap<String, Any>): ApiResponse<GenNickName> {
        return api.updateUser(createJsonRequestBody(params))
    }

    /**
     * The QiNiuConfig returned is passed through untouched; the request itself is signed like
     * every other.
     */
    suspend fun getQiNiuConfig(params: MutableMap<String, Any>): ApiResponse<QiNiuConfig> {
        return api.getQiNiuConfig(createJsonRequestBody(params))
    }

    suspend fun teacherIncomeList(params: MutableMap<String, Any>): ApiResponse<InComeBody> {
        return api.teacherIncomeList(createJsonRequestBody(params))
    }

    suspend fun teacherIncome(params: MutableMap<String, Any>): ApiResponse<InCome> {
        return api.teacherIncome(createJsonRequestBody(params))
    }

    /**
     * Signed while still logged in, so it carries the session and uses the user secret; nothing
     * here clears CacheUtil afterward.
     */
    suspend fun logout(params: MutableMap<String, Any>): ApiResponse<Any> {
        return api.logout(createJsonRequestBody(params))
    }

    suspend fun feedback(params: MutableMap<String, Any>): ApiResponse<Any> {
        return api.feedback(createJsonRequestBody(params))
    }


    suspend fun getCarRecommendUser(params: MutableMap<String, Any>): ApiResponse<PageInfoBody> {
        return api.getCarRecommendUser(createJsonRequestBody(params))
    }


    suspend fun report(params: MutableMap<String, Any>): ApiResponse<Any> {
        return api.report(createJsonRequestBody(params))
    }
    suspend fun aiChat(params: MutableMap<String, Any>): ApiResponse<Any> {
        return api.aiChat(createJsonRequestBody(params))
    }

    suspend fun question(params: MutableMap<String, Any>): ApiResponse<QuestionBody> {
        return api.question(createJsonRequestBody(params))
    }
    /**
     * dimensionality and scaleList share MBTIBody as their result type.
     */
    suspend fun dimensionality(params: MutableMap<String, Any>): ApiResponse<MBTIBody> {
        return api.dimensionality(createJsonRequestBody(params))
    }
    suspend fun answer(params: MutableMap<String, Any>): ApiResponse<AnswerResultBody> {
        return api.answer(createJsonRequestBody(params))
    }
    suspend fun checkPayScaleList(params: MutableMap<String, Any>): ApiResponse<MBTICheckPay> {
        return api.checkPayScaleList(createJsonRequestBody(params))
    }
    suspend fun scaleList(params: MutableMap<String, Any>): ApiResponse<MBTIBody> {
        return api.scaleList(createJsonRequestBody(params))
    }
    suspend fun payScaleList(params: MutableMap<String, Any>): ApiResponse<Any> {
        return api.payScaleList(createJsonRequestBody(params))
    }

    /**
     * Underscored names such as list_TeacherType and feeds_recommend match the api method they
     * forward to exactly.
     */
    suspend fun list_TeacherType(params: MutableMap<String, Any>): ApiResponse<TeacherTypeClass> {
        return api.list_TeacherType(createJsonRequestBody(params))
    }
    suspend fun getTeacherTypeUserList(params: MutableMap<String, Any>): ApiResponse<PageInfoBody> {
        return api.getTeacherTypeUserList(createJsonRequestBody(params))
    }
    suspend fun list_theme(params: MutableMap<String, Any>): ApiResponse<TopicThemeClass> {
        return api.list_theme(createJsonRequestBody(params))
    }

    suspend fun feeds(params: MutableMap<String, Any>): ApiResponse<TopicFeedsClass> {
        return api.feeds(createJsonRequestBody(params))
    }

    suspend fun feed_publish(params: MutableMap<String, Any>): ApiResponse<PublicTopicResult> {
        return api.feed_publish(createJsonRequestBody(params))
    }

    suspend fun feeds_recommend(params: MutableMap<String, Any>): ApiResponse<TopicFeedsClass> {
        return api.feeds_recommend(createJsonRequestBody(params))
    }
    suspend fun list_6sub_comments(params: MutableMap<String, Any>): ApiResponse<TopicAllComment> {
        return api.list_6sub_comments(createJsonRequestBody(params))
    }
    suspend fun writeComment(params: MutableMap<String, Any>): ApiResponse<WriteComment> {
        return api.writeComment(createJsonRequestBody(params))
    }
    /**
     * like and unlike share CommentLike as their result, as do deleteFeed and deleteComment below.
     */
    suspend fun like(params: MutableMap<String, Any>): ApiResponse<CommentLike> {
        return api.like(createJsonRequestBody(params))
    }
    suspend fun unlike(params: MutableMap<String, Any>): ApiResponse<CommentLike> {
        return api.unlike(createJsonRequestBody(params))
    }

    suspend fun deleteFeed(params: MutableMap<String, Any>): ApiResponse<CommentLike> {
        return api.deleteFeed(createJsonRequestBody(params))
    }

    /**
     * Like every wrapper here, it gets the session and signature from createJsonRequestBody
     * without any per-endpoint handling.
     */
    suspend fun deleteComment(params: MutableMap<String, Any>): ApiResponse<CommentLike> {
        return api.deleteComment(createJsonRequestBody(params))
    }
}
