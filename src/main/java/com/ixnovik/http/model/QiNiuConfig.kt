/*
 * Holds the image, video and voice tokens plus an expire_time string, all empty by default.
 */
package com.ixnovik.http.model

class QiNiuConfig {
    var image_token: String = ""
    var video_token: String = ""
    var expire_time: String = ""
    var voice_token: String = ""
}
