// Stand-in for the Tencent IM SDK (V2 API): foreground/background reports; they only record and succeed.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private boolean background;
    private int backgroundUnreadCount;

    public void doForeground(V2TIMCallback callback) {
        background = false;
        if (callback != null) callback.onSuccess();
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        background = true;
        backgroundUnreadCount = unreadCount;
        if (callback != null) callback.onSuccess();
    }

    private V2TIMOfflinePushConfig offlinePushConfig;

    /** Keeps the push token; it only records and succeeds. */
    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        offlinePushConfig = config;
        if (callback != null) callback.onSuccess();
    }

    public V2TIMOfflinePushConfig getOfflinePushConfig() {
        return offlinePushConfig;
    }

    public boolean isBackground() {
        return background;
    }

    public int getBackgroundUnreadCount() {
        return backgroundUnreadCount;
    }
}
