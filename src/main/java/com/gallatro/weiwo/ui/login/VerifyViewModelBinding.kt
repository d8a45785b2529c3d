/*
 * Declares an empty ViewModel on BaseViewModel with no state or methods of its own.
 */
package com.gallatro.weiwo.ui.login

import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel

class VerifyViewModelBinding : BaseViewModel() {

}
