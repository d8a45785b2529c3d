// Stand-in for the Meizu push SDK: register only records the app id and key.
package com.meizu.cloud.pushsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PushManager {
    /** What the app asked for, in order. */
    public static final List<String> CALLS = new ArrayList<>();

    public static void register(Context context, String appId, String appKey) {
        CALLS.add("register " + appId + " " + appKey);
    }
}
