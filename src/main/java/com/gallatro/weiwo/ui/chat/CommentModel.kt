/*
 * Mutable data holder for an Int value, an Int iconUrl and a String title, each with a default.
 */
package com.gallatro.weiwo.ui.chat

data class CommentModel(
    var value:Int=1,
    var iconUrl:Int=0,
    var title:String=""
)
