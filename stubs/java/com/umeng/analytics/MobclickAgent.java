// Stand-in for Umeng analytics (MobclickAgent): events are only recorded (in `calls`, in order).
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MobclickAgent {
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public static void onProfileSignOff() {
        calls.add("onProfileSignOff");
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        calls.add("onEventObject " + eventId + " " + (map == null ? "{}" : new TreeMap<>(map)));
    }
}
