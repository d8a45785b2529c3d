/*
 * Lists MBTIInfo entries alongside an integer payType and payPrice, both 0 by default.
 */
package com.ixnovik.http.model

class MBTIItem {
    var payType:Int = 0
    var payPrice:Int = 0
    var sacaleQuizList:List<MBTIInfo> = arrayListOf()
}
