// Stand-in for the Tencent TUIKit (modified fork): init/login keep the signed-in user locally; nothing is contacted.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.ArrayList;
import java.util.List;

public class TUIKit {
    private static Context appContext;
    private static int sdkAppId;
    private static TUIKitConfigs configs;
    private static String loginUser;
    private static String faceUrl;
    private static String nickName;
    private static int gender;
    private static final List<IMEventListener> listeners = new ArrayList<>();

    public static void init(Context context, int appId, TUIKitConfigs config) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sdkAppId = appId;
        configs = config;
    }

    /** Logs the given user in to the local message store; an empty user id is refused. */
    public static void login(String userId, String userSig, String face, String nick, IUIKitCallBack callBack) {
        if (TextUtils.isEmpty(userId)) {
            if (callBack != null) callBack.onError("TUIKit", -1, "userId is empty");
            return;
        }
        loginUser = userId;
        faceUrl = face;
        nickName = nick;
        ConversationManagerKit.getInstance().notifyChanged();
        if (callBack != null) callBack.onSuccess(userId);
    }

    public static void setUserInfo(String avatar, String nick, int userGender) {
        if (avatar != null) faceUrl = avatar;
        if (nick != null) nickName = nick;
        gender = userGender;
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** The signed-in user id, or null before login. */
    public static String getLoginUser() {
        return loginUser;
    }

    public static String getNickName() {
        return nickName;
    }

    public static String getFaceUrl() {
        return faceUrl;
    }

    public static int getGender() {
        return gender;
    }

    /** Hands a message that arrived for the signed-in user to every IMEventListener. */
    public static void notifyNewMessage(V2TIMMessage msg) {
        for (IMEventListener l : new ArrayList<>(listeners)) l.onNewMessage(msg);
    }
}
