/*
 * Empty ViewModel subclass that adds nothing beyond BaseViewModel.
 */
package com.gallatro.weiwo.ui.chat

import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel

class ChatViewModelBinding : BaseViewModel()
