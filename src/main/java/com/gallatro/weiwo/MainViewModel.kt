package com.gallatro.weiwo

import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel

//主页ViewModel
class MainViewModel : BaseViewModel() {

}
