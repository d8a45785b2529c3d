/*
 * Wraps a UserProfile, which has no default and must be passed.
 */
package com.gallatro.weiwo.ui.model

data class UserExtend(var profile: UserProfile)
