/*
 * Callbacks from CommentsAdapter rows: a like toggle carrying the target state, and a long press.
 */
package com.gallatro.weiwo.ui.interest

import com.ixnovik.http.model.LatestComment

interface LikeClickListener {
    fun onLikeClick(index: Int, comment: LatestComment, tag: Boolean)
    fun onItemLongClick(position: Int)


}
