/*
 * Holds one image's local URL, network URL and id, each defaulting to empty.
 */
package com.ixnovik.http.model

class UploadImageModel {
    var localUrl: String=""
    var netUrl: String=""
    var imageId: String=""
}
