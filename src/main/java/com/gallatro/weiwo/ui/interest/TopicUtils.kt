/*
 * Stateless helpers for the topic screens. Two of them show or hide the soft keyboard for a view.
 * The other two turn a millisecond timestamp into a relative-time label. formatTimes gets the
 * weekday from getWeek, then steps up through seconds, minutes, hours and days. At 30 days or more
 * it switches to a yyyy-MM-dd date from TimeUtils.
 */
package com.gallatro.weiwo.ui.interest

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.blankj.utilcode.util.TimeUtils

import java.util.Calendar
import java.util.Date

object TopicUtils {

    /**
     * The window token ties the request to the view's window, so the view has to be attached for
     * this to hide anything.
     */
    fun hideKeyboard(view: View) {
        val imm = view.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        val imm = view.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard normally opens only if the view can take input focus.
        imm.showSoftInput(view, 0)
    }

    /**
     * Relative time followed by the weekday. For example, 90 s ago gives seconds=90 and minutes=1,
     * so "1分钟前 星期X". Anything under 60 s returns "刚刚" with no weekday.
     */
    fun formatTimes(times:Long):String{
        val week = getWeek(times)
        // A timestamp in the future gives a negative diff, which is below 60 s and so also returns
        // the "just now" label.
        val diff: Long = System.currentTimeMillis() - times
        val seconds: Long = diff / 1000
        if (seconds < 60) {
            return "刚刚"
        }
        // Integer division truncates: 3599 s gives 59 minutes, and 3600 s moves on to 1 hour.
        val minutes = seconds / 60
        if (minutes < 60) {
            return minutes.toString() + "分钟前 " +week
        }
        val hours = minutes / 60
        if (hours < 24) {
            return hours.toString() + "小时前 "+week
        }
        val days = hours / 24
        if (days < 30) {
            return days.toString() + "天前 "+week
        }
        // Reached at 30 days and above. For example, 45 days old prints the calendar date plus the
        // weekday.
        var timesStr = TimeUtils.millis2String(times, "yyyy-MM-dd")
        val months = days / 30
        if (months < 12) {
            return timesStr+" "+week
        }
        return timesStr+" "+week
    }

    /**
     * Calendar.getInstance uses the device's default time zone, so a timestamp near midnight can
     * map to different weekdays on different devices.
     */
    fun getWeek(time: Long): String {
        val cal = Calendar.getInstance()
        cal.time = Date(time)
        var  week = "星期六"
        when (cal.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> week = "星期一"
            Calendar.TUESDAY -> week  = "星期二"
            Calendar.WEDNESDAY -> week  = "星期三"
            Calendar.THURSDAY -> week  = "星期四"
            Calendar.FRIDAY -> week  = "星期五"
            Calendar.SATURDAY -> week  = "星期六"
            Calendar.SUNDAY -> week  = "星期日"
        }
        return week
    }

}
