/*
 * Declares an empty BaseViewModel subclass with no state or methods.
 */
package com.gallatro.weiwo.ui.well

import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel

class UserInfoViewModelBinding : BaseViewModel()
