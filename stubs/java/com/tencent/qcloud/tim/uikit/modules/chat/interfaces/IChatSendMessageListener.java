// Stand-in for the Tencent TUIKit fork: told of each text sent from the chat input.
package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

public interface IChatSendMessageListener {
    void onSendMessage(String message);
}
