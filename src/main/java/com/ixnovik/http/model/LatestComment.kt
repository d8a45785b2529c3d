package com.ixnovik.http.model

import com.gallatro.weiwo.ui.model.UserInfo

class LatestComment {
    /**
     * commentCount Int 评论数
     * createTime Long 创建时间
     * id String 评论ID
     * likeCount Int 点赞数
     * liked Int 是否点赞
     * status Int 状态
     * type Int 评论类型
     * uid String 评论者用户id
     */
    var commentCount: Int = 0
    var createTime: Long = 0
    var likeCount: Int = 0
    /**
     * An Int flag here, while CommentLike.liked is a Boolean.
     */
    var liked: Int = 0
    var status: Int = 0
    var type: Int = 0
    var id: String = ""
    var feedId: String = ""
    var uid: String = ""
    /**
     * Defaults to an empty UserInfo, so member fields read without null checks.
     */
    var member: UserInfo = UserInfo()
    var repliedMember: String = ""
    var content: String = ""
    var imgUrl: String = ""
    var repliedUid: String = ""
}
