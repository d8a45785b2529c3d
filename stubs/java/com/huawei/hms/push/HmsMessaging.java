// Stand-in for Huawei HMS Push: turnOnPush only records the request; its task never completes (no HMS here).
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class HmsMessaging {
    /** What the app asked for, in order. */
    public static final List<String> CALLS = new ArrayList<>();
    private static final HmsMessaging INSTANCE = new HmsMessaging();

    public static HmsMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public Task<Void> turnOnPush() {
        CALLS.add("turnOnPush");
        return new Task<>();
    }
}
