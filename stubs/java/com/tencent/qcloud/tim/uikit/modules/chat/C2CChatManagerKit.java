// Stand-in for the Tencent TUIKit: sends one-to-one messages into the local message store.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class C2CChatManagerKit {
    private static final C2CChatManagerKit INSTANCE = new C2CChatManagerKit();
    private ChatInfo currentChatInfo;

    public static C2CChatManagerKit getInstance() {
        return INSTANCE;
    }

    public void setCurrentChatInfo(ChatInfo chatInfo) {
        currentChatInfo = chatInfo;
    }

    public ChatInfo getCurrentChatInfo() {
        return currentChatInfo;
    }

    /** Sends to the current chat. A send that passes the checks never fails, so retry has nothing to redo. */
    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack) {
        String error = null;
        if (TUIKit.getLoginUser() == null) error = "not logged in";
        else if (currentChatInfo == null || currentChatInfo.getId() == null || currentChatInfo.getId().isEmpty()) error = "no chat target";
        else if (message == null) error = "no message";
        if (error != null) {
            if (callBack != null) callBack.onError("C2CChatManagerKit", -1, error);
            return;
        }
        ConversationManagerKit.getInstance().send(currentChatInfo, message);
        if (callBack != null) callBack.onSuccess(message);
    }
}
