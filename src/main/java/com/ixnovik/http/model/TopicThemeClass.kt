/*
 * Holds one page of topic themes, with its total, paging fields and records.
 */
package com.ixnovik.http.model

class TopicThemeClass {
    var total: Int = 0
    var has_more: String = ""
    var page:Int = 1
    var records: MutableList<TopicThemeRecord> = mutableListOf()
}
