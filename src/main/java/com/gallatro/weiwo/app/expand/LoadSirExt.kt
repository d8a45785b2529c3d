/*
 * Wraps a view in LoadSir load states and switches it between success, loading, empty and error,
 * each state drawn by one of the app's callbacks; every function also has a Java-named plain form
 * that delegates to the extension.
 */
package com.gallatro.weiwo.app.expand

import android.view.View
import android.widget.TextView
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.view.EmptyCallback
import com.gallatro.weiwo.app.view.ErrorCallback
import com.gallatro.weiwo.app.view.LoadingCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/** Wraps the view in load states; a tap on the error or empty state runs [callback]. */
fun View.loadServiceInit(callback: () -> Unit): LoadService<Any> = loadServiceInit(this, callback)

@JvmName("loadServiceInitOf")
fun loadServiceInit(view: View, callback: () -> Unit): LoadService<Any> {
    val loadsir = LoadSir.getDefault().register(view) { callback.invoke() }
    // A newly registered view starts in its own content rather than in a state layout.
    loadsir.showSuccess()
    return loadsir
}

fun LoadService<*>.showLoading() = showCallback(LoadingCallback::class.java)

@JvmName("showLoadingOf")
fun showLoading(loadService: LoadService<*>) = loadService.showLoading()

fun LoadService<*>.showEmpty() = showCallback(EmptyCallback::class.java)

@JvmName("showEmptyOf")
fun showEmpty(loadService: LoadService<*>) = loadService.showEmpty()

/** Shows the error state with [message] (the layout's text when empty). */
fun LoadService<*>.showError(message: String = "") {
    if (message.isNotEmpty()) {
        // Runs on the error state's view to put the message into tv_error, before showCallback
        // below shows that state.
        setCallBack(ErrorCallback::class.java) { _, view ->
            view.findViewById<TextView>(R.id.tv_error)?.text = message
        }
    }
    showCallback(ErrorCallback::class.java)
}

@JvmName("showErrorOf")
fun showError(loadService: LoadService<*>, message: String = "") = loadService.showError(message)
