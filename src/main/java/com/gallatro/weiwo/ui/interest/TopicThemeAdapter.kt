/*
 * Binds each TopicFeeds item into a LayoutInterestViewBinding row with a name, avatar, text,
 * comment count, relative time and an optional cover picture. Which name and whether the avatar
 * shows depend on comparing userId with the feed's uid. The time label comes from
 * TopicUtils.formatTimes. Tapping a row serializes the whole feed with Gson and navigates to the
 * topic detail destination under the key "topicDetailJson".
 */
package com.gallatro.weiwo.ui.interest

import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ixnovik.http.model.TopicFeeds
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.jetpackbaselibrary.ext.navigateAction
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.view.stickyrv.binding.BaseBindingAdapter
import com.gallatro.weiwo.app.view.stickyrv.binding.BaseBindingHolder
import com.gallatro.weiwo.databinding.LayoutInterestViewBinding
import com.google.gson.Gson

class TopicThemeAdapter : BaseBindingAdapter<TopicFeeds, LayoutInterestViewBinding> {


    /**
     * Both constructors start it empty, so the owner must set it before rows bind for any feed to
     * take the own-author layout below.
     */
    var userId: String
    private var onItemClickListener: TopicListItemClickListener? = null
    constructor() : super(R.layout.layout_interest_view){
        this.userId = ""
    }


    constructor(data: List<TopicFeeds>?) : super(R.layout.layout_interest_view, data){
        this.userId = ""
    }

    override fun bindView(
        holder: BaseBindingHolder<*, *>,
        topicFeed: TopicFeeds,
        binding: LayoutInterestViewBinding,
        position: Int
    ) {
        // If userVO is null the name is blank, the avatar falls back to the placeholder and the
        // count shows "0"; the text is the feed's own either way.
        topicFeed.userVO?.apply {
            // A feed posted by userId shows its theme's name and hides the avatar. Any other feed
            // shows the author's nickname with the avatar visible.
            if (userId == topicFeed.uid) {
                if (topicFeed.theme != null) {
                    binding.tvPublishName.text = topicFeed.theme!!.name
                }else{
                    binding.tvPublishName.text = ""
                }
                binding.tvPublishIcon.visibility = View.GONE
            } else {
                binding.tvPublishName.text = topicFeed.userVO.nickName ?: ""
                binding.tvPublishIcon.visibility = View.VISIBLE
            }
            binding.tvUsername.text = topicFeed.text ?: ""
            binding.tvMessage.text = topicFeed.commentCount.toString()
            // The avatar is still loaded in the own-author case, even though the view is GONE.
            Glide.with(binding.tvPublishIcon.context)
                .load(topicFeed.userVO.avatarUrl)
                .placeholder(R.drawable.head_male)
                .transform(CenterCrop(), RoundedCorners(200))
                .into(binding.tvPublishIcon)
        } ?: kotlin.run {
            binding.tvPublishName.text = ""
            binding.tvUsername.text = topicFeed.text ?: ""
            // Clearing the Glide request first stops a load started for a recycled row from
            // landing on top of the placeholder set next.
            Glide.with(binding.tvPublishIcon.context).clear(binding.tvPublishIcon)
            binding.tvPublishIcon.setImageResource(R.drawable.head_male)
            binding.tvMessage.text = "0"
        }
        binding.tvPublishTime.text = TopicUtils.formatTimes(topicFeed.createTime)

        // Only the first image is shown as the cover, while tvTotalPic counts all of them: three
        // images give "+3".
        if (topicFeed.images != null && topicFeed.images.isNotEmpty()) {
            binding.senseRl.visibility = View.VISIBLE
            Glide.with(binding.ivSense.context)
                .load(topicFeed.images.get(0).imgUrl)
                .transform(
                    CenterCrop(),
                    RoundedCorners(12)
                )
                .into(binding.ivSense)
            binding.tvTotalPic.text = "+${topicFeed.images.size}"
        } else {
            // The cover block is hidden explicitly so that a recycled row that had images does not
            // keep showing them.
            binding.senseRl.visibility = View.GONE
        }

        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                //topic
                var bundle:Bundle = Bundle()
                // The feed is converted to JSON when the row is tapped, so the detail screen
                // receives the feed's fields as they are at that moment.
                bundle.putString("topicDetailJson", Gson().toJson(topicFeed))
                binding.root.nav().navigateAction(R.id.action_navigation_topicDetail, bundle)
            }

        })
    }

    fun setOnItemClickListener(onItemClickListener: TopicListItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

}
