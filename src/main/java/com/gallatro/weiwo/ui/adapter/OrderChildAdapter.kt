/*
 * Fills one order-list row from an Order: buyer name, price, confirm time and two detail lines,
 * then hands the status code to setOrderState, which picks the status text and the single visible
 * action button. That choice depends on the status and on whether CacheUtil reports the client as
 * the expert side. The pay and cancel buttons forward the order id to the listener stored by
 * setOnItemClickListener. A tap on the row opens the order-detail destination with the id and
 * status in a Bundle.
 */
package com.gallatro.weiwo.ui.adapter

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.jetpackbaselibrary.ext.navigateAction
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.view.stickyrv.binding.BaseBindingAdapter
import com.gallatro.weiwo.app.view.stickyrv.binding.BaseBindingHolder
import com.gallatro.weiwo.databinding.LayoutOrderItemBinding
import com.gallatro.weiwo.ui.model.Order
import com.gallatro.weiwo.utils.CacheUtil

class OrderChildAdapter : BaseBindingAdapter<Order, LayoutOrderItemBinding> {

    constructor() : super(R.layout.layout_order_item)
    constructor(data: MutableList<Order>?) : super(R.layout.layout_order_item, data)

    /**
     * The click lambdas read this field when tapped, not when bound, so a listener set after
     * binding still gets clicks. While it is null, button taps do nothing.
     */
    private var onItemClickListener: OrderOnItemClickListener? = null


    override fun bindView(
        holder: BaseBindingHolder<*, *>,
        item: Order,
        binding: LayoutOrderItemBinding,
        position: Int
    ) {
        binding.run {
            tvUsername.text = item.nickName?:""
            tvPrice.text = item.productInfo.payVirtualCurrency.toString()+""
            tvCreateOrderTime.text = item.confirmTime
            // Type 2 orders show the combo title and comboAttr under fixed labels. Every other
            // type takes name:value pairs from the first two attrArray entries instead.
            if (item.productInfo.type == 2) {
                tvChatType.text = String.format("%s:%s", "套餐", item.productInfo.productCombo.title)
                tvDuration.text = String.format("%s:%s", "时长", item.productInfo.productCombo.comboAttr)
            } else {
                val attrArray = item.productInfo.attrArray
                // Both lines are cleared before filling, so a reused row whose order has fewer
                // than two attributes shows blank text rather than a previous item's values.
                tvChatType.text = ""
                tvDuration.text = ""
                // Example: attrArray holding one entry with name "A" and value "B" sets tvChatType
                // to "A:B" and leaves tvDuration empty. A null or empty array leaves both blank.
                if (attrArray != null && attrArray.size > 0) {
                    tvChatType.text =
                        String.format("%s:%s", attrArray[0].name, attrArray[0].value)

                    if (attrArray.size > 1) {
                        tvDuration.text = String.format(
                            "%s:%s",
                            attrArray[1].name,
                           attrArray[1].value
                        )
                    }
                }
            }


                val status: Int = item.status
            // The String that setOrderState returns is ignored here; only its changes to the
            // binding matter.
            setOrderState(binding, status, item.statusDes)

            //加载封面图像
            Glide.with(binding.ivCover.context)
                .load(item.avatarUrl)
                .placeholder(R.drawable.head_male)
                .transform(CenterCrop(), RoundedCorners(200))
                .into(binding.ivCover);





            // One button stands for different actions depending on status and role (pay, accept,
            // start, end, confirm, review). The status captured at bind time is passed along so
            // the listener can tell which action was meant.
            btnPay.setOnClickListener {
                if (null != onItemClickListener) {
                    onItemClickListener?.let{
                        it.onOkClick(item.orderId,status)
                    }

                }
            }

            btnCancelPay.setOnClickListener {
                if (null != onItemClickListener) {
                    onItemClickListener?.let{
                        it.onCancelClick(item.orderId)
                    }

                }
            }

            // The id and status captured at bind time travel under the keys "orderId" and
            // "orderState" to action_navigation_order_detail, using the controller that nav finds
            // from rootView.
            rootView.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("orderId",item.orderId)
                bundle.putInt("orderState",status)
                nav(rootView).navigateAction(R.id.action_navigation_order_detail,bundle)
            }
        }
    }

    /**
     * 这里处理后台返回的状态
     * 因为不同用户判断状态不同
     * 根据身份去判断状态
     * @param binding
     * @param status
     */
    fun setOrderState(binding: LayoutOrderItemBinding, status: Int, statusDes: String): String {
        // The incoming description comes back unchanged for every matched status; only the else
        // branch blanks it.
        var statusDes = statusDes
        // This flag splits the roles. The expert side gets accept, start and end buttons for
        // statuses 2 to 4. The other side gets pay for 1 and confirm or review for 5, 6, 7 and 9.
        val isClientExpert: Boolean = CacheUtil.isClientExpert()
        when (status) {

            //待支付
            1 -> {
                // Every branch sets both button visibilities and tvOrderStatus on each path, so a
                // reused row never keeps a previous order's state.
                binding.btnPay.visibility = View.VISIBLE
                binding.btnCancelPay.visibility = View.GONE

                //客户端为陪玩的情况下边
                if (isClientExpert) {
                    // The expert only sees that the user has not paid yet and gets no action
                    // button.
                    binding.tvOrderStatus.text = "用户待支付"
                    binding.btnPay.visibility = View.GONE
                    binding.btnCancelPay.visibility = View.GONE
                } else {
                    binding.btnPay.visibility = View.VISIBLE
                    binding.btnCancelPay.visibility = View.GONE
                    binding.btnPay.text = "立即支付"
                    binding.tvOrderStatus.text = ""
                }
            }

            //待接单
            2 -> {
                binding.btnPay.visibility = View.GONE
                binding.btnCancelPay.visibility = View.GONE

                if (isClientExpert) {
                    binding.btnPay.visibility = View.VISIBLE
                    binding.btnCancelPay.visibility = View.GONE
                    binding.btnPay.text = "立即接单"
                    binding.tvOrderStatus.text = ""
                } else {
                    binding.btnPay.visibility = View.GONE
                    binding.btnCancelPay.visibility = View.GONE
                    binding.tvOrderStatus.text = "待接单"
                }
            }

            //待服务
            3 -> {
                binding.btnPay.visibility = View.GONE
                binding.btnCancelPay.visibility = View.GONE

                if (isClientExpert) {
                    binding.btnPay.visibility = View.VISIBLE
                    binding.btnCancelPay.visibility = View.GONE
                    binding.btnPay.text = "开始服务"
                    binding.tvOrderStatus.text = ""
                } else {
                    binding.btnPay.visibility = View.GONE
                    binding.btnCancelPay.visibility = View.GONE
                    binding.tvOrderStatus.text = "待服务"
                }
            }

            //陪练中
            4 -> {
                binding.btnPay.visibility = View.GONE
                binding.btnCancelPay.visibility = View.GONE

                if (isClientExpert) {
                    binding.btnPay.visibility = View.VISIBLE
                    binding.btnCancelPay.visibility = View.GONE
                    binding.btnPay.text = "结束服务"
                    binding.tvOrderStatus.text = ""
                } else {
                    binding.btnPay.visibility = View.GONE
                    binding.btnCancelPay.visibility = View.GONE
                    binding.tvOrderStatus.text = "陪伴中"
                }
            }

            //待客户确认
            5, 6 -> {
                // Statuses 5 and 6 get identical handling: the expert sees a waiting label, and
                // the other side gets the confirm button.
                binding.btnPay.visibility = View.GONE
                binding.btnCancelPay.visibility = View.GONE
                if (isClientExpert) {
                    binding.btnPay.visibility = View.GONE
                    binding.btnCancelPay.visibility = View.GONE
                    binding.tvOrderStatus.text = "待用户确认"
                } else {
                    binding.btnPay.visibility = View.VISIBLE
                    binding.btnCancelPay.visibility = View.GONE
                    binding.btnPay.text = "用户确认"
                    binding.tvOrderStatus.text = ""
                }
            }
            //待评价
            7,
            9 -> {
                binding.btnPay.visibility = View.GONE
                binding.btnCancelPay.visibility = View.GONE
                if (isClientExpert) {
                    binding.btnPay.visibility = View.GONE
                    binding.btnCancelPay.visibility = View.GONE
                    binding.tvOrderStatus.text = "待评价"
                } else {
                    binding.btnPay.visibility = View.VISIBLE
                    binding.btnCancelPay.visibility = View.GONE
                    binding.btnPay.text = "评价"
                    binding.tvOrderStatus.text = ""
                }
            }

            else -> {
                // Any unlisted code, for example 8 or 0, lands here and shows "已结束" with both
                // buttons hidden for either role.
                binding.btnPay.visibility = View.GONE
                binding.btnCancelPay.visibility = View.GONE

                if (isClientExpert) {
                    binding.btnPay.visibility = View.GONE
                    binding.btnCancelPay.visibility = View.GONE
                    binding.tvOrderStatus.text = "已结束"
                } else {
                    binding.btnPay.visibility = View.GONE
                    binding.btnCancelPay.visibility = View.GONE
                    // This text is set on a button that stays hidden.
                    binding.btnPay.text = "马上下单"
                    binding.tvOrderStatus.text = "已结束"
                }
                // Only unmatched statuses clear the description, so callers get an empty string
                // for ended orders.
                statusDes = ""
            }
        }
        return statusDes
    }

    /**
     * Passing null detaches the listener, which makes both buttons inert.
     */
    fun setOnItemClickListener(onItemClickListener: OrderOnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

}
