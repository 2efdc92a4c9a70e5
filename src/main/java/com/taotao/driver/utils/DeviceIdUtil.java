/*
 * Reads two device identifiers: the hardware address of the interface named wlan0, and the system
 * Android id. Each returns "" rather than null.
 */
package com.taotao.driver.utils;

import android.content.Context;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device identifiers.
 */
public class DeviceIdUtil {

    /**
     * The MAC address of the WLAN interface as "aa:bb:cc:dd:ee:ff", or "" when there is none.
     */
    public static String getWifiMac() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 counts, in any letter case; every other interface
                // is skipped.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    // If wlan0 has no hardware address, the result is "" and no other interface is
                    // tried.
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Each byte is formatted as two unsigned hex digits, so the byte -86 gives
                    // "aa".
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // Any failure, such as an error listing interfaces, falls through to "".
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The system's Android id of this device.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
