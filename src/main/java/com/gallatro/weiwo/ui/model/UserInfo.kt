package com.gallatro.weiwo.ui.model

/**
 * A user as the lists, the expert detail and the chat read it. productAttrArray holds the
 * expert's option rows ("方式", "时长"), each a name with its attrArray.
 */
class UserInfo {
    var uid = 0L
    var ucode: String? = ""
    var nickName: String? = ""
    var age = 0
    var gender = 0
    var constellation: String? = ""
    var avatarUrl: String? = ""
    var recommend: String? = ""
    var introduction: String? = ""
    var favorableRate: String? = ""
    var onlineStatus: Int? = 0
    var productArray: MutableList<ProductArray> = ArrayList()
    var productAttrArray: MutableList<ProductArray>? = ArrayList()

    // The chat's order bar state for this user.
    var orderState = 0
    var payVirtualCurrency = ""
    var productAttrValue = ""
}
