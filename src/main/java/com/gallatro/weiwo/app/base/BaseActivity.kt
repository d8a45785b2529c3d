package com.gallatro.weiwo.app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * Activity with a data-binding layout and a view model of the type given as VM.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun dismissLoading() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        mViewModel = ViewModelProvider(this)[viewModelClass(this)]
        initView(savedInstanceState)
        createObserver()
    }
}

/** The class of the first type argument (the view model) of the generic base class. */
@Suppress("UNCHECKED_CAST")
internal fun <VM> viewModelClass(owner: Any): Class<VM> =
    (owner.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
