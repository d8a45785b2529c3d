/*
 * Holds a user's profile: follow and block counts, flags and age details.
 */
package com.gallatro.weiwo.ui.model

/**
 * themeTypeList has no default, so every constructor call must pass it; because it is an Array,
 * the generated equals and hashCode use its identity, not its contents.
 */
data class UserProfile (var uid: Long = 0, var age: Int = 0, var gender: Int = 0, var follow: Int = 0,
                        var followCount: Int = 0, var followedCount: Int = 0, var themeTypeList: Array<String>,
                        var black: Int = 0, var blackMe: Int = 0, var feedStatus:Int = 0, var ageSection: String = "",
                        var stampCount: Int = 0, var userThemeCount: Int = 0)
