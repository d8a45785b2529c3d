/*
 * Wraps a mutable list of SayHi entries that starts empty.
 */
package com.ixnovik.http.model

class SayHiBody {
    var list: ArrayList<SayHi> = arrayListOf()
}
