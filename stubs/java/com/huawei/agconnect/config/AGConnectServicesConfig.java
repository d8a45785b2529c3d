// Stand-in for Huawei AppGallery Connect config: records the key asked for; no agconnect-services.json is bundled, so no value.
package com.huawei.agconnect.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AGConnectServicesConfig {
    /** What the app asked for, in order. */
    public static final List<String> CALLS = new ArrayList<>();

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        CALLS.add("getString " + path);
        return null;
    }
}
