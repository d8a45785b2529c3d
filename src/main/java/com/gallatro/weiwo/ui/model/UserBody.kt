/*
 * Bundles session and secret strings with an optional User, null by default.
 */
package com.gallatro.weiwo.ui.model

data class UserBody(var session: String = "YOUR_SESSION",
                    var secret: String = "YOUR_SECRET",
                    var user: User? = null)
