// Stand-in for the Tencent TUIKit: device helpers (the app's own version name from the package manager).
package com.tencent.qcloud.tim.uikit.component.video.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceUtil {
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
