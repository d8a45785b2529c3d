// Stand-in for the Xiaomi push SDK: registerPush only records the app id and key.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MiPushClient {
    /** What the app asked for, in order. */
    public static final List<String> CALLS = new ArrayList<>();

    public static void registerPush(Context context, String appId, String appKey) {
        CALLS.add("registerPush " + appId + " " + appKey);
    }
}
