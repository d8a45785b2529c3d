// Stand-in for the Tencent TUIKit: one conversation of the local message store (peer id, title, messages, unread).
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationInfo {
    private final String id;
    private String title;
    private int unRead;
    private long order;
    private final List<MessageInfo> messages = new ArrayList<>();

    public ConversationInfo(String id, String title) {
        this.id = id;
        this.title = title;
    }

    /** The peer's user id. */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    /** Rises with each new message; the list shows the highest first. */
    public long getOrder() {
        return order;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    public List<MessageInfo> getMessages() {
        return messages;
    }

    public MessageInfo getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
