package com.ixnovik.http.model

import com.gallatro.weiwo.ui.model.UserInfo

/**
 * blinkCount Int 围观数
 * commentCount Int 评论数
 * createTime Long 发布时间
 * declareCount Int 宣言数
 * declaredType Int 是否要宣言
 * forwardCount Int 转发数
 * gender Int 性别
 * id String
 * imgIds array(String) 话题图片id集合
 * imgUrls array(String) 动态图片集合
 * isrecommend Int 是否推荐
 * istop Int 是否置顶
 * laughCryCount Int 笑哭的数量
 * latestComments array(Object) 最新评论列表
 * likeCount Int 点赞数
 * liked Int 是否点赞
 * text String 描述
 * themeId String 话题ID
 * theme TopicThemeRecord 话题主题
 * thumbUpCount Int 点赞数
 * title String 标题
 * type Int 动态的类型
 * uid String 用户id
 * vomitingCount Int 笑吐的数量
 */
class TopicFeeds {
    var blinkCount: Int = 0
    var commentCount: Int = 0
    var createTime: Long = 0
    var declareCount: Int = 0
    /**
     * An Int flag, like istop, isrecommend and liked, rather than a Boolean.
     */
    var declaredType: Int = 0
    var forwardCount: Int = 0
    var gender: Int = 0
    var isrecommend: Int = 0
    var istop: Int = 0
    var laughCryCount: Int = 0
    /**
     * likeCount and thumbUpCount are both documented as like counts but are separate fields.
     */
    var likeCount: Int = 0
    var liked: Int = 0
    var thumbUpCount: Int = 0
    var type: Int = 0
    var vomitingCount: Int = 0
    var id: String = ""
    var uid: String = ""
    var title: String = ""
    var text: String = ""
    var imgUrls: ArrayList<String> = arrayListOf()
    var imgIds: ArrayList<String> = arrayListOf()
    var userVO: UserInfo = UserInfo()
    var latestComments: ArrayList<LatestComment> = arrayListOf()
    var theme: TopicThemeRecord = TopicThemeRecord()
    var themeId: String = ""
    /**
     * Separate from imgUrls and imgIds; filling one list leaves the others empty.
     */
    var images: ArrayList<TopicPublishImage> = arrayListOf()

}
