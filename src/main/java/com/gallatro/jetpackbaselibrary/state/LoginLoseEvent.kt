package com.gallatro.jetpackbaselibrary.state

/**
 * Posted on EventBus when the server answers that the session is lost (code 20).
 */
class LoginLoseEvent(val errCode: Int, val errorMsg: String)
