/*
 * Runs the phone-number login flow: it requests an SMS code, then logs in with the mobile number
 * and captcha, and posts each outcome as an UpdateUiState through LiveData. Both requests send the
 * same device description from getClientInfo as one JSON string. Only a successful login posts to
 * loginDataState. Failures from either call post to verifyState, so its observers see login errors
 * too.
 */
package com.gallatro.weiwo.ui.login

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.ixnovik.http.WoApiImpl
import com.gallatro.jetpackbaselibrary.base.appContext
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.jetpackbaselibrary.ext.request
import com.gallatro.weiwo.app.model.state.UpdateUiState
import com.gallatro.weiwo.ui.model.UserBody

import org.json.JSONObject

class VerifyViewModel : BaseViewModel() {

    var verifyState = MutableLiveData<UpdateUiState<String>>()

    var loginDataState = MutableLiveData<UpdateUiState<UserBody>>()


    /**
     * Built fresh on each call from current device and screen values plus fixed channel, version,
     * platform and language fields, and sent as a string under client_info.
     */
    fun getClientInfo():String{
        val jsonObject = JSONObject()
        jsonObject.put("system",DeviceUtils.getSDKVersionName())
        jsonObject.put("pixel_ratio",ScreenUtils.getScreenDensity())
        jsonObject.put("channel","well")
        jsonObject.put("version","1.0")
        jsonObject.put("platform","Android")
        jsonObject.put("screen_height",ScreenUtils.getAppScreenHeight())
        jsonObject.put("appPackage",appContext.packageName)
        jsonObject.put("lang","zh-cn")
        jsonObject.put("screen_width",ScreenUtils.getAppScreenWidth())
        jsonObject.put("model",DeviceUtils.getModel())
        return jsonObject.toString()
    }
    /**
     * 获取手机号验证码
     */
    fun getVerifyWithPhone(mobile: String){
        val map = mutableMapOf<String, Any>(
            "mobile" to mobile,
            "type" to "login",
            "app_type" to 1,
            "client_info" to getClientInfo()
        )
        // The first lambda makes the API call, the second handles success and the third handles
        // failure, whose errorMsg becomes the message.
        request({        WoApiImpl.getVerifyWithPhone(map)
            },{
                verifyState.value = UpdateUiState(
                    isSuccess = true,
                    data = "获取验证码成功",
                    message = "获取验证码成功"
                )},
            {
                verifyState.value = UpdateUiState(
                    isSuccess = false,
                    data = "",
                    message = it.errorMsg
                )})
    }

    /**
     * 登录
     */
    fun login(mobile: String,captcha: String){
        val map = mutableMapOf<String, Any>(
            "mobile" to mobile,
            "captcha" to captcha,
            "app_type" to 1,
            "client_info" to getClientInfo()
        )
        request({        WoApiImpl.login(map)
        },{
            loginDataState.value = UpdateUiState(
                isSuccess = true,
                data = it,
                message = "登录成功"
            )},
            {
                // A failed login reports through verifyState with empty data, not through
                // loginDataState.
                verifyState.value = UpdateUiState(
                    isSuccess = false,
                    data = "",
                    message = it.errorMsg
                )})
    }




}
