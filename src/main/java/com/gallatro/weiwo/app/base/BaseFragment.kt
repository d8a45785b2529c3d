/*
 * Inflates the subclass's layout into a binding in onCreateView, then in onViewCreated gets the
 * view model and runs the subclass hooks; mViewModel is set only there, so a subclass must not
 * read it earlier.
 */
package com.gallatro.weiwo.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel

/**
 * Fragment with a data-binding layout and a view model of the type given as VM. initView and
 * createObserver run once the view exists; lazyLoadData runs on the first resume.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    private var isFirst = true

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun lazyLoadData() {}

    open fun dismissLoading() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached to the container: the fragment manager adds the returned root itself.
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each view, so a view rebuilt from the back stack calls lazyLoadData again on
        // its next resume.
        isFirst = true
        mViewModel = ViewModelProvider(this)[viewModelClass(this)]
        initView(savedInstanceState)
        createObserver()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }
}
