/*
 * Binds UploadImageModel entries into layout_topic_pic rows. Each row loads its network URL with
 * Glide when one is set and its local file otherwise. The show flag sets the visibility of every
 * row's delete button, and a tap on that button removes the entry from dataList and redraws the
 * whole list.
 */
package com.gallatro.weiwo.ui.interest

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixnovik.http.model.UploadImageModel
import com.gallatro.weiwo.R
import java.io.File

class TopicPicAdapter(var context: Context, var show: Boolean) :
    RecyclerView.Adapter<TopicPicAdapter.MyViewHolder>(
    ) {
    var dataList: MutableList<UploadImageModel> = arrayListOf()
    /**
     * Keeps the caller's list itself rather than a copy, so deletions made here also change that
     * list.
     */
    fun setData(list: MutableList<UploadImageModel>) {
        this.dataList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_topic_pic, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val mediaModel = dataList[position]
        if (mediaModel.netUrl.isNotEmpty()) {
            Glide.with(holder.itemView).load(mediaModel.netUrl).into(holder.iv_pic!!)
        } else {
            holder.iv_pic?.setImageURI(Uri.fromFile(File(mediaModel.localUrl)));
        }
        // position is captured at bind time; notifyDataSetChanged rebinds every row, so the
        // listeners pick up current positions after each removal.
        holder.iv_delete?.setOnClickListener {
            dataList.removeAt(position)
            notifyDataSetChanged()
        }
        if (show) {
            holder.iv_delete?.visibility = View.VISIBLE
        } else {
            holder.iv_delete?.visibility = View.GONE
        }
    }

    class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var iv_pic: ImageView? = null;
        var iv_delete: ImageView? = null;

        init {
            iv_pic = itemView.findViewById(R.id.iv_pic);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
