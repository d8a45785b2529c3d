/*
 * Basic person data where every field but startTime is nullable, and among the strings only sex
 * starts non-empty.
 */
package com.gallatro.weiwo.ui.model

data class Person(var id: String?           = "",
                  var name: String?         = "",
                  var age: Int?             = 0,
                  var sex: String?          = "男",
                  var headUrl: String?      = "",
                  var startTime: String     = "")
