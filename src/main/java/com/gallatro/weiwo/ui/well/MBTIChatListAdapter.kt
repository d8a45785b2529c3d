/*
 * Shows the chat transcript in a RecyclerView. Question rows and answer rows are each inflated
 * from their own layout, chosen by the isQuestion flag, and both are bound by putting the model's
 * title into tv_Content.
 */
package com.gallatro.weiwo.ui.well

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.weiwo.R

class MBTIChatListAdapter(var context: Context) :
    RecyclerView.Adapter<MBTIChatListAdapter.MyViewHolder>() {
    var dataList = mutableListOf<MBTIChatModel>()

    fun setData(dataList: MutableList<MBTIChatModel>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }
    /**
     * Copies the given rows into the adapter's own list rather than keeping the caller's list,
     * then redraws everything; setData instead keeps the caller's list itself.
     */
    fun addData(model: MutableList<MBTIChatModel>) {
        this.dataList.clear()
        this.dataList.addAll(model)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val data = dataList[position]
        return if (data.isQuestion) {
            0 //问题
        } else {
            1 //答案
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = if (viewType == 1) {
            LayoutInflater.from(context).inflate(R.layout.layout_answer_item, parent, false)
        } else {
            LayoutInflater.from(context)
                .inflate(R.layout.layout_question_item, parent, false)
        }

        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val mbtiChatModel = dataList[position]
        holder.tv_Content?.text = mbtiChatModel.title
    }


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per view holder; if the inflated layout has no such view it is null, and
         * the row is left without text.
         */
        var tv_Content = itemView.findViewById<TextView?>(R.id.tv_Content)
    }

}
