// Stand-in for the Tencent TUIKit fork: the conversations screen built in code (title bar, AI-assistant entry that
// posts MessageAiEvent, and the signed-in user's conversations from the local store; each load posts the unread total).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageAiEvent;

import org.greenrobot.eventbus.EventBus;

public class ConversationLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final ConversationListLayout conversationList;
    private final Runnable storeListener = this::showConversations;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        titleBar.setTitle("会话");
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView ai = new TextView(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        ai.setPadding(pad, pad, pad, pad);
        ai.setText("AI助手");
        ai.setOnClickListener(v -> EventBus.getDefault().post(new MessageAiEvent()));
        addView(ai);
        ScrollView scroll = new ScrollView(context);
        conversationList = new ConversationListLayout(context);
        scroll.addView(conversationList);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void initDefault() {
        ConversationManagerKit.getInstance().addChangeListener(storeListener);
        loadConversation();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    public void loadConversation() {
        showConversations();
        ConversationManagerKit.getInstance().postUnreadTotal();
    }

    /** Redraws the list on a change of the store; the store posts the unread total itself when it changed. */
    private void showConversations() {
        conversationList.setData(ConversationManagerKit.getInstance().getConversations());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ConversationManagerKit.getInstance().addChangeListener(storeListener);
        loadConversation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ConversationManagerKit.getInstance().removeChangeListener(storeListener);
    }
}
