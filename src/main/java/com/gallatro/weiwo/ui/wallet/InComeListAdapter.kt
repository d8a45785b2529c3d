/*
 * Shows InCome records as layout_income_view rows in a RecyclerView. Each row shows the
 * changeVirtualCurrency amount with 钻石, a fixed 收入 label and the incomeTime. It then shows up to
 * the first two product attributes as name:value text. setData swaps the list reference and calls
 * notifyDataSetChanged to redraw every row.
 */
package com.gallatro.weiwo.ui.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnovik.http.model.InCome
import com.gallatro.weiwo.R

/**
 *@描述 收入明细adapter
 */
class InComeListAdapter(context: Context) :
    RecyclerView.Adapter<InComeListAdapter.MyViewHolder>() {
    var context: Context = context

    var dataList: MutableList<InCome> = ArrayList()

    /**
     * Replaces the list reference and refreshes the adapter.
     */
    fun setData(dataList: MutableList<InCome>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.layout_income_view,
            parent, false
        )
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // For example, an amount of 30 is shown as "30钻石".
        holder.tv_goldCoin?.text = dataList[position].changeVirtualCurrency.toString() + "钻石"
        holder.payType_tv?.text = "收入"
        holder.payDate_tv?.text = dataList[position].incomeTime.toString()
        // A recycled row keeps no attributes of the one it showed before.
        holder.payType2_tv?.text = ""
        holder.payTime_tv?.text = ""
        // When productInfo is null, both attribute fields stay empty. When productInfo is present
        // but attrArray is null, binding throws NullPointerException.
        if (dataList[position].productInfo != null) {
            var attrArray = dataList[position].productInfo!!.attrArray
                    ?: throw NullPointerException()
            if (attrArray.isNotEmpty()) {
                holder.payType2_tv?.text = "${attrArray[0].name}:${attrArray[0].value}"
                // Attributes after the second are not shown; for example, [color:red, size:L,
                // extra:x] shows "color:red" and "size:L".
                if (attrArray.size > 1) {
                    holder.payTime_tv?.text = "${attrArray[1].name}:${attrArray[1].value}"
                }
            }
        }
    }

    /**
     * The five text views are found once per inflated row and reused on every bind; each one is
     * null if the layout lacks that id.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_goldCoin: TextView? = itemView.findViewById(R.id.tv_goldCoin)
        var payType_tv: TextView? = itemView.findViewById(R.id.payType_tv)
        var payDate_tv: TextView? = itemView.findViewById(R.id.payDate_tv)
        var payType2_tv: TextView? = itemView.findViewById(R.id.payType2_tv)
        var payTime_tv: TextView? = itemView.findViewById(R.id.payTime_tv)
    }

    var onItemClickListener: OnReChargeItemClickListener? = null
}
