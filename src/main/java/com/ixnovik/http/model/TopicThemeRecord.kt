/*
 * Describes one topic theme: its creator, text, counts, ordering, type, timestamps, banner and
 * icon fields, and image paths. Every field has a default, so an absent value reads as zero or an
 * empty string.
 */
package com.ixnovik.http.model

class TopicThemeRecord {
    var id: String = ""
    var name: String = ""
    var creatorId: String = ""//用户id
    var description: String = ""
    var feedCount: Int = 0
    var position: Int = 0
    var type: Int = 0
    var createTime: String = ""//创建日期
    var updateTime: String = ""
    var bannerId: String = ""
    var iconId: Int = 0
    var bannerPath: String = ""
    var creatorAvatarUrl: String = ""
    var creatorName: String = ""
    var iconPath: String = ""
    var picFeedCount: Int = 0
    var isrecommend: Int = 0
    var imgPathWhite: String = ""
    var imgPathColor: String = ""
}
