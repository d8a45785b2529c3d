// Stand-in for the Tencent TUIKit: the chat input (text field + send button) built in code. Send puts the text
// into the local store through C2CChatManagerKit, then tells the IChatSendMessageListener.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatSendMessageListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * Only a text field and a send button, whereas the kit's InputLayout also offers voice input, an
 * emoji panel and a more-actions panel.
 */
public class InputLayout extends LinearLayout {
    /** Group-chat hooks. The stand-in has one-to-one chats only, so it never calls them. */
    public interface onStartActivityListener {
        void onStartGroupMemberSelectActivity();

        boolean handleStartGroupLiveActivity();
    }

    private final EditText input;
    private final Button send;
    private IChatSendMessageListener sendMessageListener;
    private onStartActivityListener startActivityListener;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        input = new EditText(context);
        input.setHint("输入消息");
        send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(send);
    }

    private void sendText() {
        final String text = input.getText().toString();
        if (text.trim().isEmpty()) return;
        C2CChatManagerKit.getInstance().sendMessage(MessageInfoUtil.buildTextMessage(text), false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                input.setText("");
                if (sendMessageListener != null) sendMessageListener.onSendMessage(text);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void setiChatSendMessageListener(IChatSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void setStartActivityListener(onStartActivityListener listener) {
        startActivityListener = listener;
    }

    /** Adds the picked member names to the text ("@" mentions). */
    public void updateInputText(String names, String ids) {
        if (names != null && !names.isEmpty()) input.append(names + " ");
    }

    public EditText getInputText() {
        return input;
    }

    public Button getSendButton() {
        return send;
    }
}
