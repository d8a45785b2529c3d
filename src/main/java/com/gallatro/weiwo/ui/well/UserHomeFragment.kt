/*
 * Runs the client home screen as four tabs whose containers are swapped by visibility, not by
 * navigation. The home tab's ViewPager2 has one page per teacher type: it starts with the local
 * "all" entry and grows once when the server's list arrives. The other tabs attach their child
 * fragment or fetch the profile when visited. An EventBus subscription keeps the unread badge
 * current, and LiveData drive the teacher types, the topic writer and the profile header.
 */
package com.gallatro.weiwo.ui.well

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.jetpackbaselibrary.ext.navigateAction
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.databinding.FragmentUserHomeBinding
import com.gallatro.weiwo.ui.chat.ChatFragment
import com.gallatro.weiwo.ui.interest.TeacherTypeUserFragment
import com.gallatro.weiwo.ui.interest.TopicFragment
import com.gallatro.weiwo.ui.interest.TopicViewModel
import com.gallatro.weiwo.ui.interest.WriteTopicActivity
import com.gallatro.weiwo.ui.model.TeacherType
import com.gallatro.weiwo.ui.wallet.MyWalletActivity
import com.gallatro.weiwo.utils.CacheUtil
import com.gallatro.weiwo.utils.StyleUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.message.MessageCountEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The client's home: tabs 首页 (experts by teacher type, links to consulting and the tests), 吐槽
 * (own topics and publishing), 消息 (the conversations, with the unread count) and 我的
 * (own profile, orders, wallet).
 */
class UserHomeFragment : BaseFragment<UserHomeViewModel, FragmentUserHomeBinding>() {

    /**
     * viewModels() scopes each of these to this fragment, so they outlive view recreation but not
     * the fragment.
     */
    private val userHomeViewModel: UserHomeViewModel by viewModels()
    private val wellViewModel: WellViewModel by viewModels()
    private val topicViewModel: TopicViewModel by viewModels()

    /** Page 0 lists every expert (type 0); the server's teacher types follow. */
    private val types = arrayListOf(TeacherType(0, "", "全部"))

    override fun layoutId() = R.layout.fragment_user_home

    override fun initView(savedInstanceState: Bundle?) {
        // The list order is the tab index that showTab uses: 0 home, 1 topics, 2 messages, 3 me.
        val tabs = listOf(mDatabind.rlUserHome, mDatabind.rlUserTucao, mDatabind.rlUserMsg, mDatabind.rlUserMe)
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { showTab(index) } }

        val pager = requireView().findViewById<ViewPager2>(R.id.home_viewpager)
        pager.adapter = object : FragmentStateAdapter(this) {
            // The page count follows types, so it is 1 until the server's teacher types are added.
            override fun getItemCount() = types.size
            override fun createFragment(position: Int): Fragment =
                TeacherTypeUserFragment.newInstance(types[position].teacherType)
        }
        // Tab titles read types by position, so they stay in step with the pages.
        TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.home_tab), pager) { tab, position ->
            tab.text = types[position].name
        }.attach()
        requireView().findViewById<View>(R.id.tv_home_zixun).setOnClickListener {
            nav().navigateAction(R.id.action_navigation_userZiXunFragment)
        }

        requireView().findViewById<View>(R.id.tv_home_test).setOnClickListener { nav().navigateAction(R.id.navigation_mbti) }
        // Publishing opens the write screen on the first of the server's topic themes.
        mDatabind.rlPublishTopic.setOnClickListener { topicViewModel.topicTheme() }
        mDatabind.ivSettings.setOnClickListener { nav().navigateAction(R.id.action_navigation_systemSetFragment) }
        mDatabind.chatOrderLl.setOnClickListener { nav().navigateAction(R.id.action_navigation_order_list) }
        mDatabind.chatWalletLl.setOnClickListener {
            startActivity(Intent(requireContext(), MyWalletActivity::class.java))
        }
        mDatabind.chatMeLl.setOnClickListener { nav().navigateAction(R.id.action_navigation_user_meFragment) }
        // Each new view starts on the home tab, whatever tab was shown before.
        showTab(0)
        // initView runs again on each new view; register only once.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Seeds the badge from the current unread total instead of waiting for the first event.
        onMessageCountEvent(MessageCountEvent(ConversationManagerKit.getInstance().unreadTotal))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCountEvent(messageEvent: MessageCountEvent) {
        mDatabind.tvUserHomeMsgCount.text = messageEvent.count.toString()
        mDatabind.tvUserHomeMsgCount.visibility = if (messageEvent.count > 0) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration lasts across view recreation and ends only when the fragment itself is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // A size of 1 means only the local entry is present, so teacher types are requested until
        // a non-empty list arrives.
        if (types.size == 1) wellViewModel.topicTeacherType()
    }

    /**
     * Shows the chosen container and colours its title, hides and greys the other three, then does
     * that tab's first-visit or per-visit work.
     */
    private fun showTab(index: Int) {
        val containers = listOf(mDatabind.rlHomeContainer, mDatabind.rlTucaoContainer, mDatabind.rlChatContainer, mDatabind.rlMeContainer)
        val titles = listOf(mDatabind.tvUserHome, mDatabind.tvUserTucao, mDatabind.tvUserMsg, mDatabind.tvUserMe)
        containers.forEachIndexed { i, v -> v.visibility = if (i == index) View.VISIBLE else View.GONE }
        titles.forEachIndexed { i, v -> v.setTextColor(Color.parseColor(if (i == index) "#52CCA4" else "#222222")) }
        // Child fragments are looked up before adding, so each one is added once and later visits
        // only change visibility.
        if (index == 2 && childFragmentManager.findFragmentById(R.id.user_home_chat) == null) {
            childFragmentManager.beginTransaction().add(R.id.user_home_chat, ChatFragment()).commit()
        }
        if (index == 1 && childFragmentManager.findFragmentById(R.id.user_home_topics) == null) {
            // Without a cached user nothing is added, and the check repeats on the next visit to
            // tab 1.
            CacheUtil.getUser()?.user?.let {
                childFragmentManager.beginTransaction().add(R.id.user_home_topics, TopicFragment.newInstance(1, it.uid.toString())).commit()
            }
        }
        if (index == 3) {
            // The profile header is requested again on every visit to the me tab.
            CacheUtil.getUser()?.user?.let { userHomeViewModel.getTeacherInfo(it.uid) }
        }
    }

    override fun createObserver() {
        super.createObserver()
        wellViewModel.teacherTypeList.observe(viewLifecycleOwner) {
            // Requiring size 1 stops a redelivered list from being appended a second time when the
            // view is recreated.
            if (it.isSuccess && it.listData.isNotEmpty() && types.size == 1) {
                types.addAll(it.listData)
                requireView().findViewById<ViewPager2>(R.id.home_viewpager).adapter?.notifyDataSetChanged()
            }
        }
        topicViewModel.topicThemeLiveList.observe(viewLifecycleOwner) {
            // An empty theme list opens nothing; otherwise the writer gets the first theme's name
            // and id.
            val theme = it.listData.firstOrNull() ?: return@observe
            startActivity(Intent(requireContext(), WriteTopicActivity::class.java)
                .putExtra("topicClassName", theme.name).putExtra("topicThemeId", theme.id))
        }
        userHomeViewModel.userDetailState.observe(viewLifecycleOwner) {
            val user = it.data
            // Failures and missing data leave the previous header as it is.
            if (!it.isSuccess || user == null) return@observe
            mDatabind.tvUsername.text = user.nickName
            // Gender 1 and 2 each get their own label; any other value gets a third.
            mDatabind.tvGender.text = when (user.gender) {
                1 -> "男"
                2 -> "女"
                else -> "未知"
            }
            mDatabind.tvAge2.text = "${user.age}岁"
            mDatabind.tvXingzuo.text = user.constellation
            // While the picture loads, the gender's default head is shown; the picture is cropped
            // to fill and rounded with a 200-pixel radius.
            Glide.with(requireActivity()).load(user.avatarUrl)
                .placeholder(StyleUtils.defaultHead(user.gender))
                .transform(CenterCrop(), RoundedCorners(200))
                .into(mDatabind.tvUserlogo)
        }
    }
}
