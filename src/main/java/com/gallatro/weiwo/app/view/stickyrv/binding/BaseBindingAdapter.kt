/*
 * Keeps its own copy of the rows, inflates a binding per row, and hands each row's binding and
 * item to the subclass's bindView, then flushes the bindings so the row is drawn with its data at
 * once. setNewData replaces the copy and both addData forms insert into it, and each change
 * redraws the whole list.
 */
package com.gallatro.weiwo.app.view.stickyrv.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter whose rows are the data-binding layout [layoutId]; subclasses fill a row in
 * [bindView].
 */
abstract class BaseBindingAdapter<T, B : ViewDataBinding>(private val layoutId: Int, data: List<T>? = null) :
    RecyclerView.Adapter<BaseBindingHolder<T, B>>() {

    var data: MutableList<T> = ArrayList(data ?: emptyList())

    abstract fun bindView(holder: BaseBindingHolder<*, *>, bean: T, binding: B, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder<T, B> =
        BaseBindingHolder(DataBindingUtil.inflate<B>(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: BaseBindingHolder<T, B>, position: Int) {
        bindView(holder, data[position], holder.binding, position)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = data.size

    fun setNewData(list: List<T>?) {
        data = ArrayList(list ?: emptyList())
        notifyDataSetChanged()
    }

    fun addData(list: List<T>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(position: Int, item: T?) {
        // A null item is dropped, with no change and no redraw.
        item ?: return
        data.add(position, item)
        notifyDataSetChanged()
    }
}
