/*
 * Data holder for one item with an id, title and score.
 */
package com.gallatro.weiwo.ui.well

data class MBTIChatModel(
    var id: String = "",
    var title: String = "",
    var dimensionalityId: String = "",
    var isQuestion: Boolean =true,
    var score: String = "",
)
