/*
 * Binds each LatestComment to a comment row: author name and avatar, relative time, text, like
 * count and a like icon. Taps on the like label and long presses on the row go to one
 * LikeClickListener, along with the row position captured at bind time. A tap on the avatar opens
 * the user page with the author's ucode and uid. del removes an item and rebinds the whole list,
 * so the captured positions stay current.
 */
package com.gallatro.weiwo.ui.interest

import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ixnovik.http.model.LatestComment
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.jetpackbaselibrary.ext.navigateAction
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.view.stickyrv.binding.BaseBindingAdapter
import com.gallatro.weiwo.app.view.stickyrv.binding.BaseBindingHolder
import com.gallatro.weiwo.databinding.LayoutInterestDetailCommentBinding
import com.gallatro.weiwo.utils.StyleUtils
import android.widget.TextView

class CommentsAdapter : BaseBindingAdapter<LatestComment, LayoutInterestDetailCommentBinding> {
    /**
     * This is the only receiver for like taps and long presses; while it is null, both gestures do
     * nothing.
     */
    private var onItemClickListener: LikeClickListener? = null

    constructor() : super(R.layout.layout_interest_detail_comment)
    constructor(data: MutableList<LatestComment>?) : super(
        R.layout.layout_interest_detail_comment,
        data
    )

    override fun bindView(
        holder: BaseBindingHolder<*, *>,
        comment: LatestComment,
        binding: LayoutInterestDetailCommentBinding,
        position: Int
    ) {
        comment.member?.let {
            // The elvis operator binds before the comparison, so a null nickname and an empty one
            // both show an empty name.
            binding.tvUsername.text = if (it.nickName?.length ?: 0 > 0) it.nickName else ""
            binding.ivUserLogo.apply {
                // The avatar is center-cropped, then rounded with a 200 pixel corner radius, and
                // the gender-based default head shows until loading ends.
                Glide.with(rootView)
                    .load(it.avatarUrl)
                    .placeholder(StyleUtils.defaultHead(it.gender!!))
                    .transform(CenterCrop(), RoundedCorners(200))
                    .into(binding.ivUserLogo)
            }
        }
        binding.tvCommentTime.text = TopicUtils.formatTimes(comment.createTime)
        binding.tvComment.text = if (comment.content.length > 0) comment.content else ""
        binding.tvLike.text = "${comment.likeCount}"
        likeIcon(binding.tvLike, comment.liked > 0)
        binding.tvLike.setOnClickListener {
            // The flag passed is the wanted new state: a comment with liked 1 sends false to
            // unlike, and one with liked 0 sends true.
            if (comment.liked > 0) onItemClickListener?.onLikeClick(position, comment, false)
            else onItemClickListener?.onLikeClick(position, comment, true)
        }
        binding.ivUserLogo.setOnClickListener {
            val bundle = Bundle()
            // GeneralUserPagerFragment reads these same keys in initTab.
            bundle.putString("ucode", comment.member?.ucode)
            bundle.putString("uid", comment.uid)
            binding.ivUserLogo.nav().navigateAction(
                R.id.action_navigation_GeneralUserPagerFragment,
                bundle
            )
        }
        binding.root.setOnLongClickListener {
            onItemClickListener?.onItemLongClick(position)
            // Returning false reports the long press as not consumed.
            false
        }
    }

    fun setOnLikeClickListener(onItemClickListener: LikeClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun likeIcon(tv_like: TextView, checked: Boolean) {
        if (checked) {
            tv_like.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_like_check,
                0,
                0
            );
        } else {
            tv_like.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_like_uncheck,
                0,
                0
            );
        }
    }

    /**
     * i must be in 0 until the list size, or removeAt throws. The full refresh rebinds every row,
     * so the positions captured by the listeners shift to match the removal.
     */
    fun del(i: Int) {
        data?.removeAt(i)
        notifyDataSetChanged()
    }
}
