/*
 * Empty view model that extends BaseViewModel without adding state or behavior.
 */
package com.gallatro.weiwo.ui.order

import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel

class OrderChildViewModelBinding : BaseViewModel() {
}
