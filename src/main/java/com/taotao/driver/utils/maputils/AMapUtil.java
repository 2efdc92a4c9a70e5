package com.taotao.driver.utils.maputils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.text.DecimalFormat;

/**
 * Map conversions and distance/time texts.
 */
public class AMapUtil {
    private static final DecimalFormat KM_FORMAT = new DecimalFormat("0.0");

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Metres as kilometres with one decimal, e.g. 12345 gives "12.3公里".
     */
    public static String getFriendlyLengthKilometer(int lenMeter) {
        return KM_FORMAT.format(lenMeter / 1000.0) + "公里";
    }

    /**
     * Seconds as whole minutes rounded up, with hours above 60 minutes, e.g. 3900 gives
     * "1小时5分钟".
     */
    public static String getFriendlyTimeMiniate(int second) {
        int minutes = (second + 59) / 60;
        if (minutes >= 60) {
            return minutes / 60 + "小时" + minutes % 60 + "分钟";
        }
        return minutes + "分钟";
    }
}
