// Stand-in for the Umeng common SDK: analytics is not available here, so configuration calls
// are only recorded (in `calls`, in order).
package com.umeng.commonsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UMConfigure {
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public static void preInit(Context context, String appKey, String channel) {
        calls.add("preInit " + appKey + " " + channel);
    }

    public static void setLogEnabled(boolean enabled) {
        calls.add("setLogEnabled " + enabled);
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        calls.add("init " + deviceType + " " + pushSecret);
    }
}
