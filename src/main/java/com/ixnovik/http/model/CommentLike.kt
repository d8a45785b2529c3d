/*
 * Holds a liked flag and an entry_type code, which default to false and 0.
 */
package com.ixnovik.http.model

class CommentLike {
    var liked: Boolean = false
    var entry_type: Int = 0
}
