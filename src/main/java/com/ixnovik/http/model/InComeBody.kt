/*
 * Wraps a mutable list of InCome records that starts empty rather than null.
 */
package com.ixnovik.http.model

class InComeBody {
    var incomeList: ArrayList<InCome> = arrayListOf()
}
