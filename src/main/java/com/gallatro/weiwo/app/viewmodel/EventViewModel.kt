package com.gallatro.weiwo.app.viewmodel

import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.jetpackbaselibrary.livedata.event.EventLiveData

/**
 * Cross-screen events; each field is a Boolean EventLiveData that senders post to.
 */
class EventViewModel : BaseViewModel() {

    //分享成功事件
    val shareArticleEvent = EventLiveData<Boolean>()



    val todoEvent = EventLiveData<Boolean>()

}
