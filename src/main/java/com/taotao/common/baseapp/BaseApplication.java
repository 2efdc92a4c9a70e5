/*
 * Stores the running application in a static field during onCreate, so getAppContext can return it
 * anywhere; calls made before onCreate get null.
 */
package com.taotao.common.baseapp;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    public static Context getAppContext() {
        return baseApplication;
    }
}
