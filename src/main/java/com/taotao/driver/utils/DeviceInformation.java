/*
 * Collects the app version, the OS release, the phone brand and model, and the network type for
 * one context. Each value is read fresh on every call.
 */
package com.taotao.driver.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.taotao.driver.BuildConfig;

/**
 * Device facts sent as request headers and shown on screens.
 */
public class DeviceInformation {
    private final Context context;

    private DeviceInformation(Context context) {
        this.context = context;
    }

    public static DeviceInformation get(Context context) {
        // Each call makes a new object that holds the given context.
        return new DeviceInformation(context);
    }

    public String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // If the package lookup fails, the version name fixed at build time is used.
            return BuildConfig.VERSION_NAME;
        }
    }

    public String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getPhoneBrandModel() {
        return Build.BRAND + " " + Build.MODEL;
    }

    public String getNetworkState() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "NONE";
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as "MOBILE".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }
}
