// Stand-in for the map SDK's positioning engine (no SDK class of its own): the device's newest last-known fix from
// Android's LocationManager, GPS or network provider. Shared by the map, location, navigation and track stand-ins.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public final class DeviceLocation {
    private DeviceLocation() {
    }

    /** The newer of the GPS and network fixes (the GPS one whenever present if gpsFirst), or null when there is none. */
    public static Location newest(Context context, boolean gpsFirst) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location gps = last(lm, LocationManager.GPS_PROVIDER);
        Location net = last(lm, LocationManager.NETWORK_PROVIDER);
        if (gps == null || net == null) {
            return gps != null ? gps : net;
        }
        return gpsFirst || gps.getTime() >= net.getTime() ? gps : net;
    }

    private static Location last(LocationManager lm, String provider) {
        try {
            return lm == null ? null : lm.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
