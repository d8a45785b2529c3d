/*
 * Pairs a total comment count with one comment, which starts as a new LatestComment.
 */
package com.ixnovik.http.model

class WriteComment {
    var total_count: Int = 0
    var comment: LatestComment = LatestComment()
}
