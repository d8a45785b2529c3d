package com.gallatro.jetpackbaselibrary.net

/**
 * An error of a request: the server's code and message, or a local failure (code -1).
 */
class AppException(val errCode: Int, val errorMsg: String, val errorLog: String? = null) : Exception(errorMsg)
