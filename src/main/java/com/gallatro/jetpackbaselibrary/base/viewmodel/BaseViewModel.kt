package com.gallatro.jetpackbaselibrary.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Base of every view model; requests are launched from it through the `request` extension.
 */
open class BaseViewModel : ViewModel()
