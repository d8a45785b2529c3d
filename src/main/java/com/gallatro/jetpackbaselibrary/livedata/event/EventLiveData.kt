package com.gallatro.jetpackbaselibrary.livedata.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * A one-shot event: a new observer is not sent the last value.
 */
class EventLiveData<T> : UnPeekLiveData<T>() {

    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) = observe(fragment.viewLifecycleOwner, observer)
}

/** Observes on the fragment's view lifecycle. */
fun <T> LiveData<T>.observeInFragment(fragment: Fragment, observer: Observer<in T>) =
    observe(fragment.viewLifecycleOwner, observer)
