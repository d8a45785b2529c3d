/*
 * Shows a list of MBTIInfo items, each row with its type name and description, plus an arrow when
 * the item is free or a lock when it is not. setData replaces the whole list and redraws every
 * row. onBindViewHolder fills a recycled row and sets its click handler. A click on a free row
 * navigates to the chat destination with a Bundle. A click on any other row calls the listener set
 * through setOnItemClickListener with false, or does nothing if none is set.
 */
package com.gallatro.weiwo.ui.well

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnovik.http.model.MBTIInfo
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.jetpackbaselibrary.ext.navigateAction
import com.gallatro.weiwo.R
import com.gallatro.weiwo.ui.adapter.ScaleListOnItemClickListener

class MBTIListAdapter(var context: Context): RecyclerView.Adapter<MBTIListAdapter.MyViewHolder>() {

    var dataList: MutableList<MBTIInfo> = mutableListOf()
    private var onItemClickListener: ScaleListOnItemClickListener? = null

    fun setData(dataList: MutableList<MBTIInfo>) {
        // Keeps the caller's list object itself, so later changes the caller makes to it appear
        // only after another notify call.
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_mbti_view, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val mbtiInfo = dataList[position]
        holder.mbtiTitle_tv?.text = mbtiInfo.typeName
        holder.mbtiDes_tv?.text = mbtiInfo.describe
        // Both images are set in each branch because rows are recycled; setting only one would
        // keep the previous item's visibility.
        if (mbtiInfo.isFree) { // 免费
            holder.mbtiArrow_img?.visibility = View.VISIBLE
            holder.mbtiLock_img?.visibility = View.GONE
        } else { // 需要付费
            holder.mbtiArrow_img?.visibility = View.GONE
            holder.mbtiLock_img?.visibility = View.VISIBLE
        }

        // A new listener is set on every bind, so a recycled row always acts on the item it
        // currently shows.
        holder.itemView.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                if (mbtiInfo.isFree) { // 免费
                    val bundle = Bundle()
                    // The item id travels under the key dimensionalityId and the name under
                    // typeName.
                    bundle.putString("dimensionalityId", mbtiInfo.id)
                    bundle.putString("typeName", mbtiInfo.typeName)
                    v?.nav()?.navigateAction(R.id.action_navigation_MBTIChatFragment, bundle)
                } else { // 需要付费
                    if (onItemClickListener != null) {
                        onItemClickListener?.onItemClick(false)
                    }
                }
            }
        })
    }

    fun setOnItemClickListener(onItemClickListener: ScaleListOnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The fields are nullable, so if the layout lacks an id, binding skips that view.
         */
        var mbtiTitle_tv: TextView? = itemView.findViewById(R.id.mbtiTitle_tv)
        var mbtiDes_tv: TextView? = itemView.findViewById(R.id.mbtiDes_tv)
        var mbtiArrow_img: ImageView? = itemView.findViewById(R.id.mbtiArrow_img)
        var mbtiLock_img: ImageView? = itemView.findViewById(R.id.mbtiLock_img)
    }
}
