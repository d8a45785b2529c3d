// Stand-in for the OPPO/Heytap push SDK: every call only records; push is supported on OPPO-family brands only
// (Build.BRAND), and the register callback is never called.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.ArrayList;
import java.util.List;

public class HeytapPushManager {
    /** What the app asked for, in order. */
    public static final List<String> CALLS = new ArrayList<>();

    public static void init(Context context, boolean debug) {
        CALLS.add("init " + debug);
    }

    public static boolean isSupportPush() {
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        return brand.equals("oppo") || brand.equals("oneplus") || brand.equals("realme");
    }

    public static void requestNotificationPermission() {
        CALLS.add("requestNotificationPermission");
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        CALLS.add("register " + appKey + " " + appSecret);
    }
}
