/*
 * Wraps a mutable list of UserInfo entries, empty unless one is passed in.
 */
package com.gallatro.weiwo.ui.model

class PageInfoBody(var userList: MutableList<UserInfo> = arrayListOf())
