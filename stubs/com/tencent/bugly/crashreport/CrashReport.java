// Stand-in for Bugly (com.tencent.bugly.crashreport.CrashReport): reports nothing; keeps the values it is given.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static class UserStrategy {
        private final Context context;
        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }
    }

    private static String appId;
    private static boolean debug;
    private static UserStrategy strategy;

    /**
     * Only keeps the arguments, while Bugly itself starts catching and uploading crashes here.
     */
    public static void initCrashReport(Context context, String crashReportAppID, boolean isDebug, UserStrategy userStrategy) {
        appId = crashReportAppID;
        debug = isDebug;
        strategy = userStrategy;
    }
}
