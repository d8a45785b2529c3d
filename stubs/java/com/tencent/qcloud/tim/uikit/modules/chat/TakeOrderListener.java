// Stand-in for the Tencent TUIKit fork: actions of the chat's order bar.
package com.tencent.qcloud.tim.uikit.modules.chat;

public interface TakeOrderListener {
    void takeOrder();

    void pay();

    void acceptOrder();

    void startService();

    void endService();

    void userConfirm();

    void writeComment();
}
