// Stand-in for the Tencent TUIKit fork: clicks on the chat's order bar (refresh = task, report = right icon).
package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

public interface IChatUIListener {
    default void onLiveClick() {
    }

    default void onTaskClick() {
    }

    default void onRightIconClick() {
    }
}
