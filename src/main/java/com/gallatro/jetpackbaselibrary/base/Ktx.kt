package com.gallatro.jetpackbaselibrary.base

import android.app.Application

/**
 * Reads Ktx.app once, on first access; later reassignments are not seen.
 */
@PublishedApi
internal val appContext: Application by lazy { Ktx.app }

/**
 * Holds the Application for the library; the app sets it once at start.
 */
object Ktx {
    lateinit var app: Application
        private set

    fun setApp(application: Application) {
        app = application
    }
}
