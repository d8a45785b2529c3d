package com.gallatro.weiwo.app.view.stickyrv.binding

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** Holds the data binding of one row. */
class BaseBindingHolder<T, B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
