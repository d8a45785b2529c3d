/*
 * Shows TransInfo transactions in a RecyclerView, one layout_balance_view row each. setData
 * replaces the whole list and calls notifyDataSetChanged, so callers pass the complete list each
 * time. onBindViewHolder maps transType to a type label and a detail label, fills in the time, and
 * shows the credit followed by 兔币.
 */
package com.gallatro.weiwo.ui.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.weiwo.R
import com.gallatro.weiwo.ui.model.TransInfo

/**
 *@描述 余额adapter
 */
class BalanceListAdapter(context: Context) :
    RecyclerView.Adapter<BalanceListAdapter.MyViewHolder>() {
    var context: Context = context

    var dataList: List<TransInfo> = ArrayList()

    fun setData(dataList: List<TransInfo>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.layout_balance_view,
            parent, false
        )
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        var info = dataList[position]

        // Only the values 1 (充值), 2 (消费) and 3 (退款) set the two labels; any other value leaves the
        // text the recycled row already held.
        when (info.transType) {
            1 -> {
                holder.payType_tv?.text = "充值"
                holder.tv_goldCoin?.text = "充值明细"
            }
            2 -> {
                holder.payType_tv?.text = "消费"
                holder.tv_goldCoin?.text = "消费明细"
            }
            3 -> {
                holder.payType_tv?.text = "退款"
                holder.tv_goldCoin?.text = "退款明细"
            }
        }
        // A null transTime throws here because of the non-null assertion; an empty string clears
        // the date field.
        if (info.transTime!!.isNotEmpty()) {
            holder.payDate_tv?.text = info.transTime
        } else {
            holder.payDate_tv?.text = ""
        }

        // For example, a credit of 50 is shown as "50兔币".
        holder.payCredit_tv?.text = info.credit.toString() + "兔币"

    }

    /**
     * The four text views are looked up once per inflated row; each one is null if the layout has
     * no view with that id.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var payType_tv: TextView? = itemView.findViewById(R.id.payType_tv)
        var tv_goldCoin: TextView? = itemView.findViewById(R.id.tv_goldCoin)
        var payDate_tv: TextView? = itemView.findViewById(R.id.payDate_tv)
        var payCredit_tv: TextView? = itemView.findViewById(R.id.payCredit_tv)
    }
}
