/*
 * Shows a RecyclerView of feed images where type 0 items render an add tile and every other type
 * renders a picture with a delete button. setData keeps the caller's list by reference and redraws
 * every row. The delete button removes from that same list, so the caller's list changes too.
 * Tapping the add tile opens the picture chooser for the given fragment, and the adapter never
 * adds items itself.
 */
package com.gallatro.weiwo.ui.me

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gallatro.weiwo.R
import com.gallatro.weiwo.ui.interest.PictureChooseUtils

class FeedImageListAdapter(
    var context: Activity,
    var fragment: Fragment,
    var mPictureChooseUtils: PictureChooseUtils
) :
    RecyclerView.Adapter<FeedImageListAdapter.BaseViewHolder>() {

    var dataList: MutableList<FeedViewType> = mutableListOf()


    fun setData(dataList: MutableList<FeedViewType>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    /**
     * The item's type is the view type: 0 inflates the add layout and any other value inflates the
     * image layout.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.view_add_image, parent, false)
                return MyAddViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.view_show_image, parent, false
                )
                return MyViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Uses the same type test as onCreateViewHolder, so each cast matches the holder made for
        // that view type.
        if (dataList[position].type == 0) {
            (holder as MyAddViewHolder).itemView.setOnClickListener(View.OnClickListener {
                //打开图片选择器
                mPictureChooseUtils.openChooseDialog(fragment)
            })
        } else {
            holder as MyViewHolder
            // The image is center-cropped, then its corners are rounded with a radius of 20
            // pixels.
            Glide.with(context)
                .load(dataList[position].url)
                .transform(
                    CenterCrop(), RoundedCorners(20)
                )
                .into(holder.iv_feedImg!!)
            // The listener keeps the position from bind time, and notifyDataSetChanged rebinds
            // every row so the listeners get the new positions after a removal.
            holder.iv_delete?.setOnClickListener {
                dataList.removeAt(position)
                notifyDataSetChanged()
            }

        }
    }

    /**
     * A null itemView fails the non-null assertion and throws.
     */
    open class BaseViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    class MyViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var iv_feedImg: ImageView? = null
        var iv_delete: ImageView? = null

        init {
            iv_feedImg = itemView.findViewById(R.id.iv_feedImg)
            iv_delete = itemView.findViewById(R.id.iv_delete)
        }
    }

    class MyAddViewHolder(itemView: View) : BaseViewHolder(itemView)
}
