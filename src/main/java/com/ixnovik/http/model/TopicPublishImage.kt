/*
 * Holds one image's size, id and URL; each field defaults to zero or empty.
 */
package com.ixnovik.http.model

class TopicPublishImage {
    var height: Float = 0f
    var width: Float = 0f
    var id: String = ""
    var imgUrl: String = ""
}
