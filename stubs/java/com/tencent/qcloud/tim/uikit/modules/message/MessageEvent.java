// Stand-in for the Tencent TUIKit fork: EventBus event posted when an incoming message tells that the order changed.
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageEvent {
    private final boolean message;

    public MessageEvent(boolean message) {
        this.message = message;
    }

    public boolean getMessage() {
        return message;
    }
}
