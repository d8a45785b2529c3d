/*
 * Holds app-wide observable state: the current user and event streams for switching the UI,
 * changing the app color and setting animations.
 */
package com.gallatro.weiwo.app.viewmodel

import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.jetpackbaselibrary.livedata.event.EventLiveData
import com.gallatro.weiwo.ui.model.UserBody
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class AppViewModel : BaseViewModel() {

    /**
     * Null values are allowed, so observers can receive a null user.
     */
    var user = UnPeekLiveData.Builder<UserBody>()
        .setAllowNullValue(true)
        .create()

    //界面控制
    var changeUiByClient = EventLiveData<Boolean>()
    //切换颜色
    var appColor = EventLiveData<Int>()
    //设置动画
    var appAnimation = EventLiveData<Int>()
}
