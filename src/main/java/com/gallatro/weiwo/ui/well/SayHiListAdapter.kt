/*
 * Shows a list of SayHi greetings, one row per item, each inflated from layout_sayhi_item with an
 * avatar and a text. setData swaps in the whole list and redraws every row. getItemCount and
 * onBindViewHolder both read that same list.
 */
package com.gallatro.weiwo.ui.well

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ixnovik.http.model.SayHi
import com.gallatro.weiwo.R
import com.gallatro.weiwo.utils.CacheUtil
import com.gallatro.weiwo.utils.StyleUtils

import java.util.ArrayList

class SayHiListAdapter(var context: Context) : RecyclerView.Adapter<SayHiListAdapter.MyViewHolder>() {

    var dataList: List<SayHi> = ArrayList()

    /**
     * Stores the caller's list reference as is, then rebinds every row; there is no per-item
     * diffing.
     */
    fun setData(dataList: List<SayHi>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_sayhi_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val sayHi = dataList[position]

        holder.iv_head?.visibility = View.VISIBLE

        // The avatar URL and the placeholder both come from CacheUtil's current user, not from the
        // SayHi item, so every row shows the same picture. RoundedCorners(200) is applied after
        // CenterCrop.
        Glide.with(context).load(
            CacheUtil.getUser()?.user?.avatarUrl
        )
            .placeholder(StyleUtils.defaultHead( CacheUtil.getUser()?.user?.gender!!))
            .transform(CenterCrop(), RoundedCorners(200))
            .into(holder.iv_head!!)
        // An empty greeting falls back to the same fixed text the fragment uses for its sample
        // items and its card.
        holder.tv_sayHiContent?.text = if(sayHi.greeting.isNotEmpty()) sayHi.greeting else "举个例子你就明白了"
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_head: ImageView? = itemView.findViewById(R.id.iv_head)
        var tv_sayHiContent: TextView? = itemView.findViewById(R.id.tv_sayHiContent)
    }

}
