/*
 * Holds one teacher category as a numeric type, description and name.
 */
package com.gallatro.weiwo.ui.model

data class TeacherType(var teacherType: Int = 0,
                       var teacherTypeDesc: String = "",
                       var name: String = "")
