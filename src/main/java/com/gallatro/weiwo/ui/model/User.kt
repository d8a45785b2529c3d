/*
 * Holds a user's identity, profile fields and owned ProductInfo list.
 */
package com.gallatro.weiwo.ui.model

class User {
    var uid = 0L
    var username = ""
    var nickName = ""
    var avatarUrl = ""
    var avatarId = ""
    var age = 0
    var role = 0
    var status = 0
    /**
     * Gender defaults to 1, while the other Int fields start at 0.
     */
    var gender = 1
    var constellation = ""
    var profession = ""
    var recommend = ""
    var ucode = ""
    var birthday = ""
    var mobile = ""
    var productArray: MutableList<ProductInfo> = arrayListOf()
}
