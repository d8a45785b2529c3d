// Stand-in for Huawei HMS instance id: getToken records the request and returns no token (no HMS here).
package com.huawei.hms.aaid;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class HmsInstanceId {
    /** What the app asked for, in order. */
    public static final List<String> CALLS = new ArrayList<>();
    private static final HmsInstanceId INSTANCE = new HmsInstanceId();

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public String getToken(String appId, String scope) {
        CALLS.add("getToken " + appId + " " + scope);
        return null;
    }
}
