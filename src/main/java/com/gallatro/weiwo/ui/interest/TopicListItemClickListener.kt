/*
 * Callback contract for reacting to a tapped TopicFeeds item.
 */
package com.gallatro.weiwo.ui.interest

import com.ixnovik.http.model.TopicFeeds

interface TopicListItemClickListener {
    fun  onItemClick(item: TopicFeeds)
}
