package com.gallatro.weiwo.utils

import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager

/** Setting that points Qiniu uploads at another upload host (e.g. http://127.0.0.1:8080); Qiniu's own zones when unset. */
const val QINIU_URL_PROPERTY = "weiwo.qiniu.url"

/** Qiniu's UploadManager, posting its form uploads to the host the setting names when it is set. */
fun qiniuUploadManager(): UploadManager {
    val url = System.getProperty(QINIU_URL_PROPERTY) ?: return UploadManager()
    val host = url.substringAfter("://").trimEnd('/')
    return UploadManager(Configuration.Builder().zone(FixedZone(arrayOf(host))).useHttps(url.startsWith("https")).build())
}
