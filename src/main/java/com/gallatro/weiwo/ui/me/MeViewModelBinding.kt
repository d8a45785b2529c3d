/*
 * An empty view model with no state or requests of its own.
 */
package com.gallatro.weiwo.ui.me

import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel

class MeViewModelBinding: BaseViewModel(){

}
