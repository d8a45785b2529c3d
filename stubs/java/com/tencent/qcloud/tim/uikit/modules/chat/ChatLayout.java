// Stand-in for the Tencent TUIKit fork: the chat screen built in code (title bar, order bar, message list,
// input). Shows the signed-in user's messages with the chat's peer from the local store; the order bar is drawn
// from setUserOrder(...) and its button calls the TakeOrderListener by the order state, offering only the
// signed-in side's action (client or expert, as the app's CacheUtil has it).
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gallatro.weiwo.ui.model.UserInfo;
import com.gallatro.weiwo.utils.CacheUtil;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatUIListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

public class ChatLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final LinearLayout orderBar;
    private final TextView orderText;
    private final Button orderButton;
    private final ScrollView scroll;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private final Runnable storeListener = this::refresh;
    private ChatInfo chatInfo;
    private IChatUIListener uiListener;
    private TakeOrderListener takeOrderListener;
    private int orderState = -1;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        orderBar = new LinearLayout(context);
        orderBar.setGravity(Gravity.CENTER_VERTICAL);
        orderBar.setVisibility(GONE);
        orderText = new TextView(context);
        orderButton = new Button(context);
        orderButton.setOnClickListener(v -> onOrderButton());
        TextView refresh = new TextView(context);
        refresh.setText("刷新");
        refresh.setPadding(16, 0, 16, 0);
        refresh.setOnClickListener(v -> { if (uiListener != null) uiListener.onTaskClick(); });
        TextView report = new TextView(context);
        report.setText("举报");
        report.setPadding(16, 0, 16, 0);
        report.setOnClickListener(v -> { if (uiListener != null) uiListener.onRightIconClick(); });
        orderBar.addView(orderText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        orderBar.addView(orderButton);
        orderBar.addView(refresh);
        orderBar.addView(report);
        addView(orderBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        scroll = new ScrollView(context);
        messageLayout = new MessageLayout(context);
        scroll.addView(messageLayout);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void initDefault() {
        ConversationManagerKit.getInstance().addChangeListener(storeListener);
        refresh();
    }

    /** Opens the conversation with chatInfo.getId(): title, send target, messages marked read. */
    public void setChatInfo(ChatInfo info) {
        if (info == null) return;
        chatInfo = info;
        titleBar.setTitle(info.getChatName() != null ? info.getChatName() : info.getId());
        C2CChatManagerKit.getInstance().setCurrentChatInfo(info);
        // Unread counts are cleared only in the local store here, whereas TUIKit marks the C2C
        // messages read through the IM SDK.
        ConversationManagerKit.getInstance().setOpenConversation(info.getId());
        refresh();
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public void exitChat() {
        ConversationManagerKit.getInstance().removeChangeListener(storeListener);
        if (chatInfo != null) ConversationManagerKit.getInstance().closeConversation(chatInfo.getId());
        if (C2CChatManagerKit.getInstance().getCurrentChatInfo() == chatInfo) C2CChatManagerKit.getInstance().setCurrentChatInfo(null);
    }

    public void setiChatUIListener(IChatUIListener listener) {
        uiListener = listener;
    }

    public void setTakeOrderListener(TakeOrderListener listener) {
        takeOrderListener = listener;
    }

    /** Draws the order bar: peer name, order state, price and attribute, and the button of that state. */
    public void setUserOrder(UserInfo userInfo) {
        String ucode = userInfo == null ? null : userInfo.getUcode();
        if (userInfo == null || (ucode != null && ucode.contains("administrator"))) {
            // No orders with the AI assistant's administrator account.
            orderBar.setVisibility(GONE);
            return;
        }
        orderState = userInfo.getOrderState();
        StringBuilder text = new StringBuilder();
        if (userInfo.getNickName() != null) text.append(userInfo.getNickName()).append("  ");
        text.append(stateText(orderState));
        if (orderState != 0) {
            String price = userInfo.getPayVirtualCurrency();
            String attr = userInfo.getProductAttrValue();
            if (price != null && !price.equals("null")) text.append("  ").append(price).append("兔币");
            if (attr != null && !attr.equals("null")) text.append("  ").append(attr);
        }
        orderText.setText(text);
        String label = buttonText(orderState, CacheUtil.INSTANCE.isClientExpert());
        orderButton.setText(label);
        orderButton.setVisibility(label == null ? GONE : VISIBLE);
        orderBar.setVisibility(VISIBLE);
    }

    public int getOrderState() {
        return orderState;
    }

    private static String stateText(int state) {
        switch (state) {
            case 0: return "未下单";
            case 1: return "待支付";
            case 2: return "待接单";
            case 3: return "待服务";
            case 4: return "陪伴中";
            case 5:
            case 6: return "待确认";
            case 7: return "已完成";
            case 8: return "取消支付";
            case 9: return "取消接单";
            default: return "订单";
        }
    }

    /** The action of this state for the signed-in side, or null when it is the other side's turn. */
    private static String buttonText(int state, boolean expert) {
        if (expert) {
            switch (state) {
                case 2: return "接单";
                case 3: return "开始服务";
                case 4: return "结束服务";
                default: return null;
            }
        }
        switch (state) {
            case 0: return "下单";
            case 1: return "支付";
            case 5:
            case 6: return "确认完成";
            case 7:
            case 8:
            case 9: return "评价";
            default: return null;
        }
    }

    /** Same state to action mapping as the app's order lists (OrderChildFragment.onOkClick). */
    private void onOrderButton() {
        TakeOrderListener l = takeOrderListener;
        if (l == null) return;
        switch (orderState) {
            case 0: l.takeOrder(); break;
            case 1: l.pay(); break;
            case 2: l.acceptOrder(); break;
            case 3: l.startService(); break;
            case 4: l.endService(); break;
            case 5:
            case 6: l.userConfirm(); break;
            case 7:
            case 8:
            case 9: l.writeComment(); break;
            default: break;
        }
    }

    private void refresh() {
        if (chatInfo == null) return;
        // In this stub the messages come from ConversationManagerKit's in-memory store, whereas
        // TUIKit's ChatLayout loads chat history through the IM SDK.
        messageLayout.setData(ConversationManagerKit.getInstance().getMessages(chatInfo.getId()));
        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ConversationManagerKit.getInstance().addChangeListener(storeListener);
        if (chatInfo != null) ConversationManagerKit.getInstance().setOpenConversation(chatInfo.getId());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ConversationManagerKit.getInstance().removeChangeListener(storeListener);
        if (chatInfo != null) ConversationManagerKit.getInstance().closeConversation(chatInfo.getId());
    }
}
