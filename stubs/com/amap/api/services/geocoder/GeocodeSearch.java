// Stand-in for the map SDK's GeocodeSearch: reverse geocoding against the stand-in's place table; the answer is returned,
// or comes to the listener on the main looper with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        return new RegeocodeAddress(query.getPoint(), query.radius);
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(() -> {
            RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(query.getPoint(), query.radius));
            if (listener != null) listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
