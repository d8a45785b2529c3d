/*
 * Wraps one page of TeacherType records, with total and paging fields.
 */
package com.gallatro.weiwo.ui.model

class TeacherTypeClass {
    var total = 0
    var has_more = ""
    /**
     * Page numbering starts at 1, not 0.
     */
    var page = 1
    var records: MutableList<TeacherType> = mutableListOf()
}
