/*
 * An empty BaseViewModel subclass, used only as WellMoreFragment's view-model type argument.
 */
package com.gallatro.weiwo.ui.well

import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel

class WellViewModelBinding : BaseViewModel() {

}
