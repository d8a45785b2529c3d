/*
 * Keeps the current user, a login flag, a client type, the latest SayHi and a first-start flag in
 * the MMKV store with ID "app", saving objects as Gson JSON. Clearing writes an empty string, and
 * each getter turns an empty or missing entry into null. setUser also writes the login flag, so
 * the flag follows the last user saved. The properties at the end only call the matching
 * functions.
 */
package com.gallatro.weiwo.utils

import android.text.TextUtils
import com.ixnovik.http.model.SayHi
import com.gallatro.weiwo.ui.model.UserBody
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object CacheUtil {

    /**
     * A missing key and the empty string written by setUser(null) both give null; anything else is
     * parsed as JSON.
     */
    fun getUser(): UserBody? {
        val cache = MMKV.mmkvWithID("app").decodeString("user")
        return if (TextUtils.isEmpty(cache)) {
            null
        } else Gson().fromJson(cache, UserBody::class.java)
    }

    /**
     * A null user becomes an empty string with login false; any other user becomes JSON with login
     * true.
     */
    fun setUser(userResponse: UserBody?) {
        if (userResponse == null) {
            MMKV.mmkvWithID("app").encode("user", "")
            setIsLogin(false)
        } else {
            MMKV.mmkvWithID("app").encode("user", Gson().toJson(userResponse))
            setIsLogin(true)
        }
    }

    fun isLogin(): Boolean {
        return MMKV.mmkvWithID("app").decodeBool("login", false)
    }

    fun setIsLogin(isLogin: Boolean) {
        MMKV.mmkvWithID("app").encode("login", isLogin)
    }

    fun setClientType(clientType: Int) {
        MMKV.mmkvWithID("app").encode("clientType", clientType)
    }

    /**
     * An unset client type reads as 0, so only a stored 1 counts as expert.
     */
    fun isClientExpert(): Boolean {
        return MMKV.mmkvWithID("app").decodeInt("clientType") == 1
    }


    fun setNewestSayHi(sayHi: SayHi?) {
        if (sayHi == null) {
            MMKV.mmkvWithID("app").encode("sayHi", "")
        } else {
            MMKV.mmkvWithID("app").encode("sayHi", Gson().toJson(sayHi))
        }
    }

    fun getNewestSayHi(): SayHi? {
        val cache = MMKV.mmkvWithID("app").decodeString("sayHi")

        return if (TextUtils.isEmpty(cache)) {
            null
        } else Gson().fromJson(cache, SayHi::class.java)
    }

    fun setFirstStart(isFirstStart: Boolean) {
        MMKV.mmkvWithID("app").encode("isFirstStart", isFirstStart)
    }

    fun isFirstStart(): Boolean {
        return MMKV.mmkvWithID("app").decodeBool("isFirstStart", false)
    }

    // Property forms of the functions above, as the callers read and write them.
    val isLogin: Boolean
        /**
         * Each accessor needs its own JVM name because its default name would clash with the
         * function of the same name.
         */
        @JvmName("isLoginProp") get() = isLogin()

    val isClientExpert: Boolean
        @JvmName("isClientExpertProp") get() = isClientExpert()

    var isFirstStart: Boolean
        @JvmName("isFirstStartProp") get() = isFirstStart()
        @JvmName("setFirstStartProp") set(value) = setFirstStart(value)

    var user: UserBody?
        @JvmName("getUserProp") get() = getUser()
        @JvmName("setUserProp") set(value) = setUser(value)

    var newestSayHi: SayHi?
        @JvmName("getNewestSayHiProp") get() = getNewestSayHi()
        @JvmName("setNewestSayHiProp") set(value) = setNewestSayHi(value)
}
