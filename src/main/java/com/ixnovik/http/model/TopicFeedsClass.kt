/*
 * Holds one page of topic feeds, with its total, paging fields and records.
 */
package com.ixnovik.http.model

class TopicFeedsClass {
    var total: Int = 0
    var has_more: String = ""
    var min_id: String = ""
    var page:Int = 1
    var records: MutableList<TopicFeeds> = mutableListOf()
}
