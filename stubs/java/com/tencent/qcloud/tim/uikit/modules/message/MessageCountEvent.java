// Stand-in for the Tencent TUIKit fork: EventBus event posted when the unread total of the signed-in user changes.
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageCountEvent {
    private final int count;

    public MessageCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
