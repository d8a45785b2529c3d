// Stand-in for the Tencent TUIKit: message builders.
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageInfoUtil {
    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = new MessageInfo();
        info.setExtra(text);
        info.setSelf(true);
        info.setMsgTime(System.currentTimeMillis() / 1000);
        return info;
    }
}
