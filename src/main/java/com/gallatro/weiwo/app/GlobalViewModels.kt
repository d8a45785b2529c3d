package com.gallatro.weiwo.app

import com.gallatro.weiwo.app.viewmodel.AppViewModel
import com.gallatro.weiwo.app.viewmodel.EventViewModel

//全局ViewModel
val mAppViewModel: AppViewModel by lazy { App.appViewModelInstance }

val mEventViewModel: EventViewModel by lazy { App.eventViewModelInstance }
