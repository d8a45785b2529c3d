package com.ixnovik.http.model

class TopicAllComment {
    /**
     * root_comments array(Object) 评论列表
     * total_count Int 总评论数
     */
    var total_count: Int = 0
    var root_comments: ArrayList<LatestComment> = arrayListOf()

}
