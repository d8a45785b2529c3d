/*
 * Finds the NavController of a fragment or view, as extensions and Java-named functions, and
 * navigates behind a guard that drops calls too soon after the last accepted one.
 */
package com.gallatro.jetpackbaselibrary.ext

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

fun View.nav(): NavController = Navigation.findNavController(this)

@JvmName("navView")
fun nav(view: View): NavController = Navigation.findNavController(view)

@JvmName("navFragment")
fun nav(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

/**
 * One timestamp for the whole process, shared by every NavController.
 */
private var lastNavTime = 0L

/**
 * Navigates unless another navigation happened within [interval] ms (guards double taps).
 */
fun NavController.navigateAction(resId: Int, bundle: Bundle? = null, interval: Long = 500) {
    val now = System.currentTimeMillis()
    // With interval 500, a call 300 ms after an accepted one returns without navigating or moving
    // the timestamp.
    if (now - lastNavTime < interval) return
    lastNavTime = now
    navigate(resId, bundle)
}

@JvmName("navigateActionOf")
fun navigateAction(navController: NavController, resId: Int, bundle: Bundle? = null) =
    navController.navigateAction(resId, bundle)
