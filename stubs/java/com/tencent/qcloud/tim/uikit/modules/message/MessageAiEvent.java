// Stand-in for the Tencent TUIKit fork: EventBus event posted when the AI-assistant entry of the conversation list is tapped.
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageAiEvent {
}
