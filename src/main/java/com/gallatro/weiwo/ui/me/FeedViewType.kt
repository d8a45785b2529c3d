/*
 * One feed grid entry: type 0, the default, marks the add tile, and any other type shows the image
 * at url.
 */
package com.gallatro.weiwo.ui.me

data class FeedViewType(var url:String?=null,var type :Int = 0)
