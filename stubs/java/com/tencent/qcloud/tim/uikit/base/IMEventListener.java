// Stand-in for the Tencent TUIKit: listener told of each message that arrives for the signed-in user.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class IMEventListener {
    public void onNewMessage(V2TIMMessage msg) {
    }
}
