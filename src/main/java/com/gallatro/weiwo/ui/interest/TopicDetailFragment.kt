/*
 * Shows one topic post passed in as a JSON argument: its text, author, pictures and inline hot
 * comments, plus a paged list of all comments that can be liked, unliked, deleted and added to.
 * initView first calls checkData, and binds views and wires click handlers only when the parsed
 * topic has a themeId. The handlers call topicViewModel, mViewModel and orderViewModel, and the
 * answers come back through the LiveData observers registered in createObserver, which update the
 * adapter, the hot comment views and the loadsir state. The like and unlike observers rely on
 * mTappedComment, mTappedHotComment and checkedTextView having been set by the tap that started
 * the request.
 */
package com.gallatro.weiwo.ui.interest

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ixnovik.http.model.LatestComment
import com.ixnovik.http.model.TopicFeeds
import com.ixnovik.http.model.UploadImageModel
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.jetpackbaselibrary.ext.navigateAction
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.loadServiceInit
import com.gallatro.weiwo.app.expand.showEmpty
import com.gallatro.weiwo.app.expand.showError
import com.gallatro.weiwo.app.view.ErrorCallback
import com.gallatro.weiwo.databinding.FragmentTopicsDetailBinding
import com.gallatro.weiwo.dialog.DialogUtils
import com.gallatro.weiwo.dialog.OnChooseListener
import com.gallatro.weiwo.ui.chat.ChatViewModel
import com.gallatro.weiwo.utils.CacheUtil
import com.gallatro.weiwo.utils.StyleUtils
import com.gallatro.weiwo.utils.ToastUtil
import com.google.gson.Gson
import com.kingja.loadsir.core.LoadService
import me.jingbin.library.decoration.GridSpaceItemDecoration

class TopicDetailFragment : BaseFragment<TopicViewModel, FragmentTopicsDetailBinding>() {

    /**
     * Assigned in initView after checkData passes; the comment observers use it without a check,
     * so it must be assigned before they run.
     */
    private lateinit var loadsir: LoadService<Any>
    private var mCommentsAdapter: CommentsAdapter? = null
    private var picAdapter: TopicPicAdapter? = null
    /**
     * Raw argument string, used only as the input to Gson in checkData.
     */
    private var topicDetailJson: String? = ""
    /**
     * Null until checkData succeeds; most handlers below dereference it with !!, so they depend on
     * checkData having returned true.
     */
    private var topicDetail: TopicFeeds? = null
    /**
     * Set by each report choice to a value from 0 to 4 and sent to the report call as a string.
     */
    var reportType = 0
    /**
     * Latest list row whose like icon was tapped; the like and unlike observers find the row to
     * change by matching this id.
     */
    private var mTappedComment: LatestComment? = null
    /**
     * Hot comment model whose like text was tapped, set together with checkedTextView so the
     * observers update the same model and view.
     */
    private var mTappedHotComment: LatestComment? = null
    private var checkedTextView: TextView? = null
    private var liked = false
    /**
     * Scoped to this fragment by viewModels(), so it lives as long as the fragment; it sends the
     * comment, feed and delete requests and holds the state the observers read.
     */
    private val topicViewModel: TopicViewModel by viewModels()
    private var mPictureChooseUtils: PictureChooseUtils = PictureChooseUtils()
    /**
     * Used in this file only for the report requests and their reportState answer.
     */
    private val orderViewModel: ChatViewModel by viewModels()

    /**
     * Returns true only when the argument parses to a topic whose themeId is set; otherwise it
     * clears topicDetail, navigates up and returns false.
     */
    private fun checkData(): Boolean {
        topicDetailJson = arguments?.getString("topicDetailJson")
        // Gson returns null for a null or empty string, so a missing argument leaves topicDetail
        // null. In that case the fragment navigates up, and neither its views nor the comments
        // load are set up.
        topicDetail = Gson().fromJson(topicDetailJson, TopicFeeds::class.java)
        // Clearing topicDetail here lets lazyLoadData return early through its elvis check instead
        // of sending a request.
        if (topicDetail == null || topicDetail!!.themeId == null) {
            topicDetail = null
            nav().navigateUp()
            return false
        }
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (!checkData()) return
        mDatabind.ivBack.setOnClickListener {
            TopicUtils.hideKeyboard(mDatabind.rlInput)
            nav().navigateUp()
        }
        requireView().findViewById<TextView>(R.id.tv_topicContent)?.text = topicDetail?.text
        requireView().findViewById<TextView>(R.id.tv_username).text = topicDetail?.userVO?.nickName
        // createTime is forced with !!, so a topic without a creation time throws here.
        requireView().findViewById<TextView>(R.id.tv_publish_time).text =
            TopicUtils.formatTimes(topicDetail?.createTime!!)

        // CenterCrop then a 200 px corner radius; for any avatar view up to 400 px wide the radius
        // reaches half the side, so the picture shows as a circle.
        Glide.with(requireView().findViewById<ImageView>(R.id.iv_uer_logo).context)
            .load(topicDetail?.userVO?.avatarUrl).placeholder(R.drawable.head_male)
            .transform(
                CenterCrop(),
                RoundedCorners(
                    200
                )
            ).into(requireView().findViewById<ImageView>(R.id.iv_uer_logo))

        // Sends a new comment; the result arrives through addCommentState, while the keyboard is
        // hidden and the input cleared right after the request, not after success.
        requireView().findViewById<TextView>(R.id.tv_send)?.setOnClickListener {
            val content =
                requireView().findViewById<EditText>(R.id.tv_input)?.text.toString()
            // Only length is checked, so a comment of spaces is sent; a null topic id throws at
            // the !!.
            if (content.isNotEmpty() && topicDetail?.id?.isNotEmpty()!!) {
                topicViewModel.writeComment(content, topicDetail?.id!!)
                TopicUtils.hideKeyboard(requireView().findViewById(R.id.tv_send))
                requireView().findViewById<EditText>(R.id.tv_input)?.setText("")
            }
        }

        // Opens the author's user page with ucode and uid; the tap does nothing when the topic has
        // no userVO.
        requireView().findViewById<ImageView>(R.id.iv_uer_logo)?.setOnClickListener {
            if (topicDetail?.userVO != null) {
                val bundle = Bundle()
                bundle.putString("ucode", topicDetail?.userVO?.ucode)
                bundle.putString("uid", topicDetail?.uid)
                nav().navigateAction(
                    R.id.action_navigation_GeneralUserPagerFragment,
                    bundle
                )
            }
        }

        picAdapter = TopicPicAdapter(requireContext(), false)
        mDatabind.rvWritePic.adapter = picAdapter
        // A span count of 1 gives one picture per row, with 20 spacing between items.
        mDatabind.rvWritePic.layoutManager = GridLayoutManager(requireContext(), 1)
        mDatabind.rvWritePic.addItemDecoration(GridSpaceItemDecoration(20))

        // Each URL is wrapped in an UploadImageModel with only netUrl set; when imgUrls is null
        // the picture list stays empty.
        if (topicDetail?.imgUrls != null) {
            val imgList = ArrayList<UploadImageModel>()
            for (imgUrl in topicDetail?.imgUrls!!) {
                val model = UploadImageModel()
                model.netUrl = imgUrl
                imgList.add(model)
            }
            picAdapter?.setData(imgList)
        }
        // commentCount must not be null; a count of 3 shows "3", while 0 or less shows the fixed
        // label text instead.
        if (topicDetail?.commentCount!! > 0) {
            requireView().findViewById<TextView>(R.id.tv_comment_count)?.text =
                topicDetail?.commentCount.toString()
        } else {
            requireView().findViewById<TextView>(R.id.tv_comment_count)?.text = "评论"
        }
        // Hot comments are built from the topic itself, before and apart from the paged list
        // below.
        addHotCommentLayout()

        mCommentsAdapter = CommentsAdapter()
        mDatabind.commentsRv.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.commentsRv.adapter = mCommentsAdapter
        // loadsir wraps the comment list; it is set before the first comments answer.
        loadsir = loadServiceInit(mDatabind.commentsRv) { topicViewModel.list_6sub_comments(true, topicDetail?.id!!, "") }
        // The third like/unlike argument is 0 for list rows and 1 for hot comments (see
        // addComment). mTappedComment holds only the latest tapped row, so the observer updates that
        // row only.
        mCommentsAdapter?.setOnLikeClickListener(object : LikeClickListener {
            override fun onLikeClick(position: Int, comment: LatestComment, tag: Boolean) {
                mTappedComment = comment
                if (tag) {
                    mViewModel.like(comment.id, comment.feedId, 0)
                } else {
                    mViewModel.unlike(comment.id, comment.feedId, 0)
                }
            }

            // The row is removed from the adapter before the server answers; deleteCommentState
            // only shows a toast, so a failed delete still leaves the row hidden on screen.
            override fun onItemLongClick(position: Int) {
                val comment = getCommentObject(position)
                if (comment != null) {
                    mCommentsAdapter?.del(position)
                    topicViewModel.deleteComment(comment.id)
                }
            }
        })
        mDatabind.commentsRv.isLoadMoreEnabled = true
        // Asks for the next page with false and the id of the last loaded comment as the cursor;
        // with 10 rows loaded, the id at position 9 is sent.
        mDatabind.commentsRv.setOnLoadMoreListener {
            topicViewModel.list_6sub_comments(
                false,
                topicDetail?.id!!,
                getCommentObject(mCommentsAdapter?.data!!.size - 1).id
            )
            // Load-more is marked complete as soon as the request is sent, not when its answer is
            // observed.
            mDatabind.commentsRv.loadMoreComplete()
        }
        mDatabind.ivMore.setOnClickListener {
            // A missing cached user gives the string "null" here, which is compared with the topic
            // uid to decide whether the owner menu is shown.
            val uid = CacheUtil.getUser()?.user?.uid.toString()
            mPictureChooseUtils.openChooseDialog2(
                this,
                uid == topicDetail?.uid!!,
                object : OnChooseSelectedListener {
                    override fun onChoose(isOwner: Boolean) {
                        // The owner path deletes the whole feed; deleteFeedState then toasts and
                        // leaves the screen on success.
                        if (isOwner) {
                            topicViewModel.deleteFeed(topicDetail?.id!!)
                        } else {
                            // Each choice sets reportType before calling; values 1, 4 and 0 go
                            // through report2, values 2 and 3 through report.
                            DialogUtils.showChooseDialog(
                                requireContext(),
                                object : OnChooseListener {
                                    override fun onQiZha() {
                                        reportType = 1
                                        orderViewModel.report2(
                                            topicDetail?.id!!,
                                            reportType.toString()
                                        )
                                    }

                                    override fun onSeQin() {
                                        reportType = 2
                                        orderViewModel.report(
                                            topicDetail?.id!!,
                                            reportType.toString()
                                        )
                                    }

                                    override fun onWeiFa() {
                                        reportType = 3
                                        orderViewModel.report(
                                            topicDetail?.id!!,
                                            reportType.toString()
                                        )
                                    }

                                    override fun onQiTa() {
                                        reportType = 4
                                        orderViewModel.report2(
                                            topicDetail?.id!!,
                                            reportType.toString()
                                        )
                                    }

                                    override fun onSaoRao() {
                                        reportType = 0
                                        orderViewModel.report2(
                                            topicDetail?.id!!,
                                            reportType.toString()
                                        )
                                    }

                                    // Cancel only closes the choice dialog and sends nothing.
                                    override fun onClickCancel() {
                                    }
                                })
                        }
                    }
                }
            )
        }

        mDatabind.nsContent.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val scrollBounds = Rect()
            mDatabind.nsContent.getHitRect(scrollBounds)
            //判断某控件是否可见
            mDatabind.tvAllComment.getLocalVisibleRect(scrollBounds)
        }
    }

    /**
     * Sends the first page request with true and an empty cursor; the loadsir retry set in
     * initView sends the same request.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        topicViewModel.list_6sub_comments(true, topicDetail?.id ?: return, "")
    }

    /**
     * latestComments is forced with !!, so a null list throws; an empty list hides the hot comment
     * container.
     */
    private fun addHotCommentLayout() {
        if (topicDetail?.latestComments?.isNotEmpty()!!) {
            mDatabind.hotCommentLL.visibility = View.VISIBLE
            for (comment in topicDetail?.latestComments!!) {
                addComment(comment)
            }
        } else {
            mDatabind.hotCommentLL.visibility = View.GONE
        }
    }

    /**
     * Inflates one row per hot comment and appends it to hotCommentLL; nothing clears the
     * container first, so each call adds another row.
     */
    private fun addComment(comment: LatestComment) {
        val view = View.inflate(
            getActivity() as Context,
            R.layout.layout_interest_detail_comment, null
        )
        val tv_comment = view.findViewById<TextView>(R.id.tv_comment)
        val tv_user_name = view.findViewById<TextView>(R.id.tv_user_name)
        val tv_comment_time = view.findViewById<TextView>(R.id.tv_comment_time)
        val tv_like = view.findViewById<TextView>(R.id.tv_like)

        val iv_userLogo = view.findViewById<ImageView>(R.id.iv_userLogo)
        // Without a member the name is blank, no avatar is loaded and the avatar tap below does
        // nothing.
        if (comment.member != null) {
            tv_user_name.text =
                if (comment.member.nickName?.isNotEmpty()!!) comment.member.nickName else ""
            Glide.with(requireActivity()).load(comment.member.avatarUrl)
                .placeholder(StyleUtils.defaultHead(comment.member.gender))
                .transform(
                    CenterCrop(),
                    RoundedCorners(
                        200
                    )
                ).into(iv_userLogo)
        } else {
            tv_user_name.text = ""
        }
        iv_userLogo.setOnClickListener {
            if (comment.member != null) {
                val bundle = Bundle()
                bundle.putString("ucode", comment.member.ucode)
                bundle.putString("uid", comment.uid)
                nav().navigateAction(
                    R.id.action_navigation_GeneralUserPagerFragment,
                    bundle
                )
            }
        }
        tv_comment_time.text = TopicUtils.formatTimes(comment.createTime)
        tv_comment.text = if (comment.content.isNotEmpty()) comment.content else ""
        // Only the count is set here; the like icon on this view changes only through likeIcon
        // after a like or unlike answer.
        tv_like.text = "${comment.likeCount}"
        // liked above 0 sends unlike, otherwise like; the third argument 1 tells the observer to
        // update this hot comment view rather than the list.
        tv_like.setOnClickListener {
            mTappedHotComment = comment
            checkedTextView = it as TextView
            if (mTappedHotComment?.liked!! > 0) {
                mViewModel.unlike(comment.id, comment.feedId, 1)
            } else {
                mViewModel.like(comment.id, comment.feedId, 1)
            }
        }
        requireView().findViewById<LinearLayout>(R.id.hotCommentLL)?.addView(view)
    }


    /**
     * Every observer is bound to viewLifecycleOwner, so none of them fire after the fragment's
     * view is destroyed.
     */
    override fun createObserver() {

        // isFirstEmpty shows the empty page; a refresh replaces the adapter data and a later page
        // appends to it.
        topicViewModel.latestCommentList.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                if (resultState.isFirstEmpty) {
                    loadsir.showEmpty()
                } else {
                    if (resultState.isRefresh) {
                        mDatabind.allCommentLL.visibility = View.VISIBLE
                        mCommentsAdapter?.setNewData(resultState.listData)
                        loadsir.showSuccess()

                    } else {
                        mDatabind.allCommentLL.visibility = View.VISIBLE
                        mCommentsAdapter?.addData(resultState.listData)
                        loadsir.showSuccess()
                        mDatabind.commentsRv.loadMoreComplete()
                        // A later page with no rows marks the list as finished, so load-more stops
                        // asking.
                        if (resultState.listData.isEmpty()) {// 表示没有更多数据了
                            mDatabind.commentsRv.loadMoreEnd()
                        }
                    }
                }
            } else {
                // Past the first page (the list already holds comments), a failure only stops
                // load-more and keeps the loaded comments. On the first page it replaces the
                // content with the error view.
                if (mCommentsAdapter?.data?.isNotEmpty() == true) {
                    mDatabind.commentsRv.loadMoreEnd()
                } else {
                    // 第一页加载失败，展示错误页面
                    loadsir.showCallback(ErrorCallback::class.java)
                    loadsir.showError(resultState.errMessage)
                }
            }
        })


        topicViewModel.addCommentState.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                mDatabind.allCommentLL.visibility = View.VISIBLE
                // The new comment goes to the top of the list at position 0.
                mCommentsAdapter?.addData(0, resultState.data?.comment)
                loadsir.showSuccess() // the list shows over the empty page once it has a comment

                // Scrolls to the list header plus the picture list height plus 100; with the
                // header at 800 and pictures 600 high, it scrolls to 1500.
                mDatabind.nsContent.scrollTo(
                    0,
                    mDatabind.tvAllComment.top + mDatabind.rvWritePic.measuredHeight + 100
                )
            }
        })

        // 点赞
        topicViewModel.likeState.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                liked = resultState.data?.liked!!
                // An entry_type of 1 means the tap came from a hot comment view, which is updated
                // through mTappedHotComment and checkedTextView. Any other value means a list row,
                // which is found by matching mTappedComment id against the adapter data and then
                // redrawn as a whole.
                if (resultState.data != null && resultState.data.entry_type == 1) {
                    // The count is raised locally instead of taken from the answer, so 4 likes
                    // show as 5.
                    mTappedHotComment?.liked = 1
                    mTappedHotComment?.let { it.likeCount = it.likeCount + 1 }
                    checkedTextView?.text = mTappedHotComment?.likeCount.toString()
                    likeIcon(checkedTextView!!, mTappedHotComment?.liked!! > 0)
                } else {
                    // Only the row whose id matches mTappedComment changes; the whole list is then
                    // redrawn.
                    for (comment in mCommentsAdapter?.data!!) {
                        if (mTappedComment?.id == comment?.id) {
                            comment?.liked = 1
                            comment?.likeCount = comment?.likeCount!! + 1
                        }
                    }
                    mCommentsAdapter?.notifyDataSetChanged()
                }
            }
        })

        // 取消点赞
        topicViewModel.unlikeState.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                liked = resultState.data?.liked!!
                if (resultState.data != null && resultState.data.entry_type == 1) {
                    // The local count drops by one and is held at zero: 0 becomes -1 and then is
                    // set back to 0.
                    mTappedHotComment?.liked = 0
                    mTappedHotComment?.let { it.likeCount = it.likeCount - 1 }
                    if (mTappedHotComment?.likeCount!! < 0) {
                        mTappedHotComment?.likeCount = 0
                    }
                    checkedTextView?.text = mTappedHotComment?.likeCount.toString()
                    likeIcon(checkedTextView!!, mTappedHotComment?.liked!! > 0)
                } else {
                    for (comment in mCommentsAdapter?.data!!) {
                        if (mTappedComment?.id == comment?.id) {
                            comment?.liked = 0
                            // This happens only for the row matching mTappedComment, and the count
                            // never goes below zero.
                            comment?.likeCount = comment?.likeCount!! - 1
                            if ((comment.likeCount ?: 0) < 0) {
                                comment.likeCount = 0
                            }
                        }
                    }
                    mCommentsAdapter?.notifyDataSetChanged()
                }
            }
        })

        // Success shows the returned data as text; failure shows the error message.
        orderViewModel.reportState.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                ToastUtil.showToast(requireContext(), resultState.data.toString())
            } else {
                ToastUtil.showToast(requireContext(), resultState.errorMsg)
            }
        })

        topicViewModel.deleteFeedState.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                ToastUtil.showToast(requireContext(), "帖子已删除")
                nav().navigateUp()
            } else {
                ToastUtil.showToast(requireContext(), resultState.errorMsg)
            }
        })

        // Only a toast; the row was already removed from the adapter by the long-press handler.
        topicViewModel.deleteCommentState.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                ToastUtil.showToast(requireContext(), "评论已删除")
            } else {
                ToastUtil.showToast(requireContext(), resultState.errorMsg)
            }
        })
    }

    /**
     * Puts the checked or unchecked like drawable in the top slot at its intrinsic size and clears
     * the start, end and bottom slots.
     */
    fun likeIcon(tv_like: TextView, checked: Boolean) {
        if (checked) {
            tv_like.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, R.drawable.ic_like_check, 0, 0
            )
        } else {
            tv_like.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, R.drawable.ic_like_uncheck, 0, 0
            )
        }
    }

    /**
     * Forces the adapter row with !!; callers must pass a position inside the adapter data.
     */
    private fun getCommentObject(position: Int): LatestComment {
        return mCommentsAdapter?.data?.get(position)!!
    }

    override fun layoutId() = R.layout.fragment_topics_detail

}
