/*
 * Hosts the Tencent IM UI kit conversation list, with shortcut rows to orders, wallet and profile,
 * and a coin button that flips and then navigates home. It listens on the default EventBus from
 * initView until onDestroy. An unread-count event updates a badge. An AI event sends a fixed
 * greeting to the administrator conversation and, once that send succeeds, asks ChatViewModel to
 * start an AI chat. Tapping a conversation opens ChatActivity for it, and the list is reloaded on
 * every resume.
 */
package com.gallatro.weiwo.ui.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels

import com.blankj.utilcode.util.LogUtils
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.jetpackbaselibrary.ext.navigateAction
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.App
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.databinding.FragmentChatBinding
import com.gallatro.weiwo.ui.wallet.MyWalletActivity
import com.gallatro.weiwo.utils.CacheUtil
import com.gallatro.weiwo.utils.ToastUtil
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageAiEvent
import com.tencent.qcloud.tim.uikit.modules.message.MessageCountEvent
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatFragment : BaseFragment<ChatViewModelBinding, FragmentChatBinding>()
{
    /**
     * Scoped to this fragment; it is used only to pass the greeting text on after a successful
     * send.
     */
    private val orderViewModel: ChatViewModel by viewModels()


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCountEvent(messageEvent: MessageCountEvent)
    {

        LogUtils.d("onMessageCountEvent ->  count = ${messageEvent.count}")
        // A count of zero or below hides the badge instead of showing a number. view is null when
        // the fragment has no view, and the safe calls then drop the event.
        if (messageEvent.count > 0)
        {
            view?.findViewById<TextView>(R.id.tv_msg_count)?.text =
                messageEvent.count.toString()
            view?.findViewById<TextView>(R.id.tv_msg_count)?.visibility = View.VISIBLE
        }
        else
        {
            view?.findViewById<TextView>(R.id.tv_msg_count)?.visibility = View.GONE
        }
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // Unregistering here rather than when the view is destroyed keeps the subscription across
        // view re-creation, which matches the one-time registration in initView.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageAiEvent(messageAiEvent: MessageAiEvent)
    {
        LogUtils.d("onMessageAiEvent -> ")
        // The same text is sent into the conversation and, after a successful send, passed to
        // aiChat.
        val textMessage = "【我来了，我来了，我来了】"
        val info = MessageInfoUtil.buildTextMessage(textMessage)
        // 构建对方的信息
        val chatInfo = ChatInfo().apply {
            // 单聊
            type = 1
            id = "administrator"
            chatName = "ai助手"
        }
        // The current chat is set before sending so that the message goes to this administrator
        // conversation.
        C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo)
        C2CChatManagerKit.getInstance().sendMessage(info, false, object : IUIKitCallBack
        {
            override fun onSuccess(data: Any?)
            {
                // The AI request runs only after the send succeeds. A failed send is shown as a toast.
                orderViewModel.aiChat(textMessage)
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?)
            {
                ToastUtil.showToast(App.app, errMsg)
            }

        })
    }

    override fun layoutId() = R.layout.fragment_chat

    override fun initView(savedInstanceState: Bundle?)
    {

        // initView runs again on each new view; register only once.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        if (CacheUtil.isClientExpert())
        {
            mDatabind.tabSwitchRL.visibility = View.GONE
            mDatabind.topIconLL.visibility = View.GONE
        }
        else
        {
            mDatabind.tabSwitchRL.visibility = View.GONE
            mDatabind.topIconLL.visibility = View.GONE
        }

        // The button shows the home icon while this fragment is displayed; the flip replaces it
        // with the chat icon before leaving.
        requireView().findViewById<ImageView>(R.id.tab_switch)
            .setImageResource(R.drawable.ic_tab_home)
        requireView().findViewById<ImageView>(R.id.tab_switch).setOnClickListener {
            coinAnimation(R.drawable.ic_tab_chat, "home")
        }

        requireView().findViewById<LinearLayout>(R.id.chat_order_ll).setOnClickListener {
            nav().navigateAction(R.id.action_navigation_order_list)
        }
        requireView().findViewById<LinearLayout>(R.id.chat_wallet_ll).setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    MyWalletActivity::class.java
                )
            )
        }
        requireView().findViewById<LinearLayout>(R.id.chat_me_ll).setOnClickListener {
            nav().navigateAction(R.id.action_navigation_user_meFragment)
        }
        // initDefault prepares the layout before its title bar and list listeners are set below.
        requireView().findViewById<ConversationLayout>(R.id.conversation_layout).initDefault()
        requireView().findViewById<ConversationLayout>(R.id.conversation_layout).titleBar.visibility =
            View.GONE
        requireView().findViewById<ConversationLayout>(R.id.conversation_layout).conversationList.setOnItemClickListener(
            object : ConversationListLayout.OnItemClickListener
            {
                override fun onItemClick(
                    view: View?,
                    position: Int,
                    conversationInfo: ConversationInfo?
                )
                {
                    startChatActivity(conversationInfo!!)
                }
            }
        )
        requireView().findViewById<ConversationLayout>(R.id.conversation_layout).conversationList.setOnItemLongClickListener(
            object : ConversationListLayout.OnItemLongClickListener
            {
                override fun OnItemLongClick(
                    view: View?,
                    position: Int,
                    conversationInfo: ConversationInfo?
                )
                {

                }

            }
        )
    }

    override fun onResume()
    {
        super.onResume()
        // Reloading on every resume keeps the list current after returning from ChatActivity or
        // other screens.
        requireView().findViewById<ConversationLayout>(R.id.conversation_layout).loadConversation()
    }

    /**
     * 金币翻转动画切换fragment
     */
    private fun coinAnimation(imageId: Int, coinSide: String)
    {
        // Turns the button 180 degrees about its Y axis over 1200 ms. The new image and the
        // navigation wait for the end action, so the icon changes only after the turn finishes.
        requireView().findViewById<ImageView>(R.id.tab_switch)
            .animate()
            .setDuration(1200)
            .rotationYBy(180f)
            .apply {
                // Taps are blocked while the animation runs and allowed again in the end action,
                // so repeated taps cannot start overlapping flips or navigations.
                requireView().findViewById<ImageView>(R.id.tab_switch).isClickable = false
                withEndAction {
                    requireView().findViewById<ImageView>(R.id.tab_switch)
                        .setImageResource(imageId)
                    requireView().findViewById<ImageView>(R.id.tab_switch).isClickable = true
                    //用nav切换
                    nav().navigateAction(R.id.action_navigation_user_home)
                }

                start()
            }
    }

    private fun startChatActivity(conversationInfo: ConversationInfo)
    {
        val chatInfo = ChatInfo()
        // 单聊
        chatInfo.type = 1
        // Only the id and the title are carried over from the conversation.
        chatInfo.id = conversationInfo.id
        chatInfo.chatName = conversationInfo.title
        // The application context is used here. Starting an activity from a context that is not an
        // activity requires FLAG_ACTIVITY_NEW_TASK, which is added below.
        val intent = Intent(App.app, ChatActivity::class.java)
        // ChatInfo is Serializable, so it is passed by serialization.
        intent.putExtra("chatInfo", chatInfo)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        App.app.startActivity(intent)
    }
}
