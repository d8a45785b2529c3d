/*
 * Pairs a user id, kept as a String, with an integer credit.
 */
package com.gallatro.weiwo.ui.model

class UserBalanceBody {
    var uid = ""
    var credit = 0
}
