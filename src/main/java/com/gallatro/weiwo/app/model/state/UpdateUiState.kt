package com.gallatro.weiwo.app.model.state

/**
 * Result of one request for the UI. Callers name the same three values in several ways
 * (success/isSuccess, data/response/showSuccess, message/errMessage/errorMsg/msg); they are read as
 * isSuccess, data and errorMsg.
 */
class UpdateUiState<T>(
    isSuccess: Boolean = false,
    data: T? = null,
    message: String = "",
    success: Boolean? = null,
    errMessage: String? = null,
    errorMsg: String? = null,
    response: T? = null,
    showSuccess: T? = null,
    msg: String? = null
) {
    val isSuccess: Boolean = success ?: isSuccess
    val data: T? = data ?: response ?: showSuccess
    val errorMsg: String = errorMsg ?: errMessage ?: msg ?: message
}
