// Stand-in for com.umeng.commonsdk.UMConfigure (push SDK set-up): keeps what the app passes in.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    static boolean logEnabled;
    static String appKey;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, int deviceType, String key) {
        appKey = key;
    }
}
