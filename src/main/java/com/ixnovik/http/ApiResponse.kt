package com.ixnovik.http

/**
 * The server's envelope: code 0 is success, any other code comes with a message.
 */
class ApiResponse<T>(val code: Int = 0, val msg: String? = "", val data: T) {

    fun isSuccess() = code == 0

    fun getResponseMsg() = msg ?: ""
}
