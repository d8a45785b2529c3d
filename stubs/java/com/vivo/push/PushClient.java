// Stand-in for the vivo push SDK: initialize/turnOnPush only record; no vivo push service here, so no
// support, no registration id, and the listener is never called.
package com.vivo.push;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PushClient {
    /** What the app asked for, in order. */
    public static final List<String> CALLS = new ArrayList<>();
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize() {
        CALLS.add("initialize");
    }

    public boolean isSupport() {
        return false;
    }

    public void turnOnPush(IPushActionListener listener) {
        CALLS.add("turnOnPush");
    }

    public String getRegId() {
        return null;
    }
}
