/*
 * Keeps the application's display density and copies it onto each screen. setDensity must run
 * first, usually once at start-up. Each later setDefault then overwrites that activity's metrics
 * in place.
 */
package com.taotao.driver.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen density: the application's is kept by setDensity and given to each screen by setDefault.
 */
public class DensityUtil {
    private static float appDensity;
    private static float appScaledDensity;
    private static int appDensityDpi;

    public static void setDensity(Application application) {
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        appDensity = metrics.density;
        appScaledDensity = metrics.scaledDensity;
        appDensityDpi = metrics.densityDpi;
    }

    public static void setDefault(Activity activity) {
        // Before setDensity has run, appDensity is still 0, so the screen keeps its own metrics.
        if (appDensity == 0) return;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        metrics.density = appDensity;
        metrics.scaledDensity = appScaledDensity;
        metrics.densityDpi = appDensityDpi;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 rounds positive values to the nearest pixel: 10dp at density 2.75 gives 27.5
        // + 0.5, which truncates to 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWindowWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The width in pixels of the default display, read into a fresh metrics object.
        return metrics.widthPixels;
    }
}
