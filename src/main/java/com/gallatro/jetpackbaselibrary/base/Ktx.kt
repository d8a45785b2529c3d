package com.gallatro.jetpackbaselibrary.base

import android.app.Application

/**
 * Reads Ktx.app once, on first access; later reassignments are not seen.
 */
@PublishedApi
internal val appContext: Application by lazy { Ktx.app }
