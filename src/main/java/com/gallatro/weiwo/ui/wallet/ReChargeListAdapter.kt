/*
 * Shows ReCharge options as cards that allow a single choice. onBindViewHolder picks a header
 * image by position, styles each card by its isSelected flag and fills in the price texts. A tap
 * marks only the tapped item as selected, reports it to onItemClickListener and rebinds every row.
 */
package com.gallatro.weiwo.ui.wallet

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.weiwo.R
import com.gallatro.weiwo.ui.model.ReCharge

class ReChargeListAdapter(var context: Context) : RecyclerView.Adapter<ReChargeListAdapter.MyViewHolder>() {


    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    var dataList: List<ReCharge> = ArrayList<ReCharge>()
    var onItemClickListener: OnReChargeItemClickListener? = null
    /**
     * This replaces the list and refreshes the adapter.
     */
    fun setData(dataList: List<ReCharge>) {
        // Only the reference is stored, so later taps change isSelected on the caller's own
        // ReCharge objects.
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReChargeListAdapter.MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_charge_view, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    override fun onBindViewHolder(holder: ReChargeListAdapter.MyViewHolder, position: Int) {

        // Positions 0 to 4 each get their own image, and position 5 and every later one share
        // ic_recharge_bg5.
        when (position) {
            0 -> holder.iv_head?.setImageResource(R.drawable.ic_charge_item_zhan)
            1 -> holder.iv_head?.setImageResource(R.drawable.ic_recharge_bg1)
            2 -> holder.iv_head?.setImageResource(R.drawable.ic_recharge_bg2)
            3 -> holder.iv_head?.setImageResource(R.drawable.ic_recharge_bg3)
            4 -> holder.iv_head?.setImageResource(R.drawable.ic_recharge_bg4)
            5 -> holder.iv_head?.setImageResource(R.drawable.ic_recharge_bg5)
            else -> {
                holder.iv_head?.setImageResource(R.drawable.ic_recharge_bg5)
            }
        }


        // Selection changes only the card background and the price colour; the description colour
        // is the same in both branches.
        if (dataList[position].isSelected) {
            holder.itemView.setBackgroundResource(R.drawable.shape_btn_coner20)
            holder.tv_price?.setTextColor(Color.parseColor("#ffffff"))
            holder.tv_price_Des?.setTextColor(Color.parseColor("#f27c49"))
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_bg)
            holder.tv_price?.setTextColor(Color.parseColor("#1D1F21"))
            holder.tv_price_Des?.setTextColor(Color.parseColor("#f27c49"))
        }

        holder.tv_price?.text = dataList[position].gold.toInt().toString() + "兔币"
        // toInt() drops any fraction, e.g. a price of 30 is shown as ¥30.
        holder.tv_price_Des?.text = "¥${dataList[position].price.toInt()}"




        holder.itemView.tag = 0
        // The loop clears every other item and sets the tapped one, so the listener receives it
        // already marked as selected.
        holder.itemView.setOnClickListener {
            for (index in 0 until dataList.size) {
                if (index == position) {
                    dataList[index].isSelected = true
                } else {
                    dataList[index].isSelected = false
                }
            }
            onItemClickListener?.onItemClick(dataList[position])
            // The whole list is refreshed because the card that was selected before can be any row
            // and must be redrawn as unselected.
            notifyDataSetChanged()
        }

    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These are nullable because findViewById returns null when the layout lacks the id, and
         * the bind code then skips that view.
         */
        var tv_price_Des: TextView? = itemView.findViewById(R.id.tv_price_Des)
        var tv_price: TextView? = itemView.findViewById(R.id.tv_price)
        var iv_head: ImageView? = itemView.findViewById(R.id.iv_head)
    }

}
