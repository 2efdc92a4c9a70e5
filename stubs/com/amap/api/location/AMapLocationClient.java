// Stand-in for the map SDK's AMapLocationClient: after startLocation it hands the device's newest fix (Android's
// LocationManager) to the listener on the main looper, once or every 2 s until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final long INTERVAL_MS = 2000;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable deliver = this::deliver;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        if (!started) {
            return;
        }
        boolean once = option.isOnceLocation();
        started = !once;
        // In this stub a missing permission or a missing provider also ends as error 1, because
        // DeviceLocation turns both into a null fix. The SDK gives such failures error codes of
        // their own.
        Location fix = DeviceLocation.newest(context, option.isGpsFirst());
        AMapLocationListener l = listener;
        if (l != null) {
            l.onLocationChanged(fix != null ? new AMapLocation(fix) : new AMapLocation(1, "no location fix available"));
        }
        if (started) {
            handler.postDelayed(deliver, INTERVAL_MS);
        }
    }
}
