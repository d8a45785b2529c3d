/*
 * Wraps one TopicFeeds under feed, which is never null by default.
 */
package com.ixnovik.http.model

class PublicTopicResult {
    var feed: TopicFeeds = TopicFeeds()
}
