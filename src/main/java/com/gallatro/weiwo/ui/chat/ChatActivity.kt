package com.gallatro.weiwo.ui.chat

import android.os.Bundle
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseActivity
import com.gallatro.weiwo.databinding.ActivityChatBinding

/**
 * Hosts ChatMsgFragment for one conversation. The "chatInfo" extra it is started with (a ChatInfo) is
 * handed to the fragment as its "chatInfo" argument.
 */
class ChatActivity : BaseActivity<BaseViewModel, ActivityChatBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_chat
    }

    override fun initView(savedInstanceState: Bundle?) {
        val fragment = ChatMsgFragment()
        fragment.arguments = Bundle().apply { putSerializable("chatInfo", intent.getSerializableExtra("chatInfo")) }
        supportFragmentManager.beginTransaction().replace(R.id.chat_container, fragment).commit()
    }
}
