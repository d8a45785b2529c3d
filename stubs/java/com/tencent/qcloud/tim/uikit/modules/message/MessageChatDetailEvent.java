// Stand-in for the Tencent TUIKit fork: EventBus event type (the app subscribes to it; the stand-in never posts it).
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageChatDetailEvent {
}
