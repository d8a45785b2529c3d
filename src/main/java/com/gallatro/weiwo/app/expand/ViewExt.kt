/*
 * Sets up the main screen's widgets: a three-page pager of fragments, a bottom navigation bar that
 * passes the chosen item id to a caller's action, long-press blocking on chosen bar items, and the
 * title and back button of a toolbar.
 */
package com.gallatro.weiwo.app.expand

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gallatro.weiwo.R
import com.gallatro.weiwo.ui.chat.ChatFragment
import com.gallatro.weiwo.ui.me.MeFragment
import com.gallatro.weiwo.ui.well.WellFragment
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx

/**
 * The expert's main pages: 0 the home lists, 1 the conversations, 2 "me".
 */
fun ViewPager2.init(fragment: Fragment, isUserInputEnabled: Boolean = false): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    // With a limit of 3 and only three pages, every page stays created once reached, so switching
    // tabs does not rebuild them.
    offscreenPageLimit = 3
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount() = 3

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> WellFragment()
            1 -> ChatFragment()
            else -> MeFragment()
        }
    }
    return this
}

fun BottomNavigationViewEx.init(navigationItemSelectedAction: (Int) -> Unit): BottomNavigationViewEx {
    enableAnimation(false)
    enableShiftingMode(false)
    enableItemShiftingMode(false)
    setOnNavigationItemSelectedListener {
        navigationItemSelectedAction.invoke(it.itemId)
        // Returning true marks the item selected in the bar.
        true
    }
    return this
}

/** Long presses on these items do nothing (no tooltip). */
fun BottomNavigationViewEx.interceptLongClick(vararg ids: Int) {
    ids.forEach { id -> findViewById<View>(id)?.setOnLongClickListener { true } }
}

/** Title and back button of the shared toolbar layout; the receiver is the toolbar. */
fun View.init(toolbar: View, titleStr: String, onBack: () -> Unit) = init(this, toolbar, titleStr, onBack)

@JvmName("initToolbar")
fun init(view: View, toolbar: View, titleStr: String, onBack: () -> Unit) {
    // A missing tv_title or iv_back in the toolbar is skipped without error.
    toolbar.findViewById<TextView>(R.id.tv_title)?.text = titleStr
    toolbar.findViewById<View>(R.id.iv_back)?.setOnClickListener { onBack() }
}
