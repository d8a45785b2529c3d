package com.gallatro.jetpackbaselibrary.ext

import androidx.lifecycle.viewModelScope
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.jetpackbaselibrary.net.AppException
import com.gallatro.jetpackbaselibrary.state.LoginLoseEvent
import com.ixnovik.http.ApiResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/** The server's code for a lost session. */
const val LOGIN_LOSE_CODE = 20

/**
 * Runs [block] (a suspend call) and hands its data to [success], or an [AppException] to
 * [error], on the main thread. A lost session is also posted as a [LoginLoseEvent].
 */
fun <T> BaseViewModel.request(
    block: suspend () -> ApiResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job {
    return viewModelScope.launch {
        // Retrofit's suspend calls run off the main thread themselves; the block itself starts on main.
        val result = runCatching { block() }
        val response = result.getOrElse {
            error(AppException(-1, it.message ?: "网络异常", it.toString()))
            return@launch
        }
        if (response.isSuccess()) {
            success(response.data)
        } else {
            if (response.code == LOGIN_LOSE_CODE) {
                EventBus.getDefault().post(LoginLoseEvent(response.code, response.getResponseMsg()))
            }
            error(AppException(response.code, response.getResponseMsg()))
        }
    }
}
