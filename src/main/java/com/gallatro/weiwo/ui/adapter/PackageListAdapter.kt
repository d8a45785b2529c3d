/*
 * Shows a list of ProductArray packages in a RecyclerView, with each row showing a title, content
 * and virtual-currency price, and tracks one highlighted row. setData replaces the list and
 * redraws it. Tapping a row records its position, passes the product to the registered
 * PackageOnItemClickListener, then redraws every row so the highlight moves.
 */
package com.gallatro.weiwo.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gallatro.weiwo.R
import com.gallatro.weiwo.ui.model.ProductArray

class PackageListAdapter(context: Context) :
    RecyclerView.Adapter<PackageListAdapter.MyViewHolder>() {
    /**
     * Replaced whole by setData; getItemCount and onBindViewHolder read it, so an empty list shows
     * no rows.
     */
    var dataList: List<ProductArray> = ArrayList()
    private var onItemClickListener: PackageOnItemClickListener? = null

    //设置选中位置
    private var selectedPosition = 0
    var context: Context = context

    var selectView: View? = null

    fun setData(dataList: List<ProductArray>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.layout_package_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val product = dataList[position]
        // Row 0 starts highlighted because selectedPosition begins at 0. Both branches set the
        // background and text colors, so a recycled view never keeps the previous row's style.
        holder.itemView.isSelected = selectedPosition == position
        if (this.selectedPosition == position) {
            holder.itemView.setBackgroundResource(R.drawable.shape_item_card_selected)
            holder.tv_title?.setTextColor(Color.parseColor("#ffffff"))
            holder.tv_desc?.setTextColor(Color.parseColor("#ffffff"))
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_item_card_normal)
            holder.tv_title?.setTextColor(Color.parseColor("#000000"))
            holder.tv_desc?.setTextColor(Color.parseColor("#999999"))
        }
        selectView = holder.itemView
        holder.tv_title?.text = product.productCombo.title
        holder.tv_desc?.text = product.productCombo.content
        // The price is shown as the plain toString of payVirtualCurrency, with no formatting.
        holder.tv_goldCoin?.text = product.payVirtualCurrency.toString()
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                selectedPosition = position
                onItemClickListener?.onItemClick(product)
                // A full refresh is needed because the row that was highlighted before must also
                // be rebound to its normal style.
                notifyDataSetChanged()
            }
        })
    }

    fun setOnItemClickListener(onItemClickListener: PackageOnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_title: TextView? = null
        var tv_desc: TextView? = null
        var tv_goldCoin: TextView? = null

        /**
         * Looks up the three text views once per holder, so binding does not search the layout
         * again.
         */
        init {
            tv_title = itemView.findViewById(R.id.title_tv)
            tv_goldCoin = itemView.findViewById(R.id.tv_goldCoin)
            tv_desc = itemView.findViewById(R.id.desc_tv)
        }
    }
}
