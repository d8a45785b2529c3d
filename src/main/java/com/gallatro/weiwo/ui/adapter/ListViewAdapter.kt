/*
 * Binds each UserInfo row of a list into a LayoutWillItemBinding card showing name, age, gender,
 * constellation, a rounded avatar, up to two recommendation labels, the first product's price and
 * online status. Row clicks branch on CacheUtil.isClientExpert: when set, they open ChatActivity
 * for the user's ucode, otherwise they navigate to user detail with uid and sku. When
 * mAppViewModel.user is set, the same flag decides which panels show and overrides visibility set
 * earlier. The greeting button sends the cached greeting as a text message, or leads to greeting
 * setup when none exists.
 */
package com.gallatro.weiwo.ui.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.jetpackbaselibrary.ext.navigateAction
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.App
import com.gallatro.weiwo.app.mAppViewModel
import com.gallatro.weiwo.app.view.stickyrv.binding.BaseBindingAdapter
import com.gallatro.weiwo.app.view.stickyrv.binding.BaseBindingHolder
import com.gallatro.weiwo.databinding.LayoutWillItemBinding
import com.gallatro.weiwo.ui.chat.ChatActivity
import com.gallatro.weiwo.ui.model.UserInfo
import com.gallatro.weiwo.utils.CacheUtil
import com.gallatro.weiwo.utils.StyleUtils
import com.gallatro.weiwo.utils.ToastUtil
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil

class ListViewAdapter :
    BaseBindingAdapter<UserInfo, LayoutWillItemBinding>(R.layout.layout_will_item) {
    /**
     * Runs for each bound row; since row views are reused, every text, listener and visibility is
     * set again here so nothing leaks from the previous user.
     */
    override fun bindView(
        holder: BaseBindingHolder<*, *>,
        userInfo: UserInfo,
        binding: LayoutWillItemBinding,
        position: Int
    ) {
        binding.tvUsername.text = userInfo.nickName ?: ""
        binding.tvAge2.text = "${userInfo.age}岁"
        val sex = userInfo.gender
        // Only 1 and 2 map to a gender; any other value, null included, shows unknown.
        if (sex == 1) {
            binding.tvGender.text = "男"
        } else if (sex == 2) {
            binding.tvGender.text = "女"
        } else {
            binding.tvGender.text = "未知"
        }
        binding.tvXingzuo.text = userInfo.constellation ?: ""

        Glide.with(binding.root.context)
            .load(userInfo.avatarUrl)
            .placeholder(StyleUtils.defaultHead(sex))
            .transform(CenterCrop(), RoundedCorners(200))
            .into(binding.ivCover)

        //标签LIST
        var labels: List<String>? = null
        val labelTemp = userInfo.recommend
        if (null != labelTemp) {
            // recommend is comma-separated, so "a,b,c" yields three labels; an empty string yields
            // one empty label.
            labels = labelTemp.split(",")
        }
        // Cleared first because a reused row still holds the previous user's label views.
        binding.llLables.removeAllViews()
        if (null != labels && labels.size > 0) {
            for (i in labels.indices) {
                // Every index is visited, but only indices 0 and 1 inflate a label.
                if (i < 2) {//最多展示两个
                    val labelText = labels[i]
                    val view = View.inflate(binding.root.context, R.layout.layout_label_textview, null)
                    val tvFirstLabel: TextView = view.findViewById(R.id.tv_lable)
                    tvFirstLabel.setText(labelText)
                    binding.llLables.addView(view)
                }
            }

        }
        //商品相关判断
        var sku = ""
        // 操作商品
        if (userInfo.productArray.isNotEmpty()) {
            binding.priceRl.visibility = View.VISIBLE
            binding.tvPrice2.text = userInfo.productArray[0].payVirtualCurrency// price
            // Kept for the click listener below; stays empty when there are no products or the sku
            // is null.
            sku = userInfo.productArray[0].sku ?: ""
        } else {
            binding.priceRl.visibility = View.GONE

        }
        //刷新用户在线状态
        binding.ivUserStatus.visibility = View.VISIBLE
        val onlineStatus = userInfo.onlineStatus
        // Only status 1 counts as online; null or any other value shows offline.
        if (null == onlineStatus || onlineStatus != 1) {
            binding.ivUserStatus.setImageResource(R.drawable.ic_user_offline)
        } else {
            binding.ivUserStatus.setImageResource(R.drawable.ic_user_online)
        }
        // Replaced on every bind, so the lambda captures this row's userInfo and sku.
        binding.rootView.setOnClickListener {

            if (CacheUtil.isClientExpert) {
                val info = ChatInfo()
                info.type = 1
                info.id = userInfo.ucode
                info.chatName = userInfo.nickName
                // The activity is started from the application context, which requires the
                // NEW_TASK flag.
                val intent = Intent(App.app, ChatActivity::class.java)
                intent.putExtra("chatInfo", info)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)//NEW TASK
                App.app.startActivity(intent)
            } else {
                val bundle = Bundle()
                bundle.putLong("uid", userInfo.uid)
                bundle.putString("sku", sku)

                binding.rootView.nav().navigateAction(
                    R.id.action_navigation_user_detail,
                    bundle
                )
            }
        }
        //专家端操作板块
        binding.tvStartTime.text = ""
        // With no user loaded this block is skipped, so btnZhaoshou and tvStartTime keep their
        // layout or previous visibility.
        if (null != mAppViewModel.user) {
            if (CacheUtil.isClientExpert) {
                binding.btnZhaoshou.visibility = View.VISIBLE
                binding.llLables.visibility = View.GONE
                binding.priceRl.visibility = View.GONE
                binding.tvStartTime.visibility = View.VISIBLE
                binding.ivUserStatus.visibility = View.GONE
            } else {
                binding.btnZhaoshou.visibility = View.GONE
                binding.llLables.visibility = View.VISIBLE
                // Repeats the product check above so the non-expert view restores the price row.
                binding.priceRl.visibility = if (userInfo.productArray.isNotEmpty()) View.VISIBLE else View.GONE
                binding.tvStartTime.visibility = View.GONE
                binding.ivUserStatus.visibility = View.VISIBLE

            }
        }
        binding.btnZhaoshou.setOnClickListener {

            val sayHiBean = CacheUtil.newestSayHi
            if (null != sayHiBean) {

                val info = MessageInfoUtil.buildTextMessage(sayHiBean.greeting)
                val info2 = ChatInfo()
                info2.type = 1
                info2.id = userInfo.ucode
                info2.chatName = userInfo.nickName
                // The current chat info is set before sending so the message goes to this row's
                // user.
                C2CChatManagerKit.getInstance().setCurrentChatInfo(info2)
                C2CChatManagerKit.getInstance().sendMessage(info, false, object : IUIKitCallBack {
                    override fun onSuccess(data: Any?) {
                        ToastUtil.showToast(binding.rootView.context, "招手已成功发送")


                    }

                    override fun onError(module: String, errCode: Int, errMsg: String) {
                        // The error message from the messaging callback is shown as is.
                        ToastUtil.showToast(binding.rootView.context, errMsg)
                    }
                })
            } else {
                ToastUtil.showToast(binding.rootView.context, "您还未设置打招呼用语,请设置!")
                // With no greeting cached, the user is sent to the greeting settings screen
                // instead.
                binding.rootView.nav().navigateAction(R.id.action_navigation_sayHiSetting)
            }

        }

    }
}
