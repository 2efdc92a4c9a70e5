// Stand-in for the map SDK's AMapLocationClientOption: how a location client works (once or every 2 s, GPS first or newest fix).
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    /**
     * This stub stores mode, cacheEnable, needAddress and onceLocationLatest but never reads them.
     * In the SDK they change how positioning works, and needAddress adds an address to each fix.
     */
    private boolean onceLocation, gpsFirst, cacheEnable = true, needAddress = true, onceLocationLatest;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        cacheEnable = enable;
        return this;
    }

    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        onceLocationLatest = latest;
        return this;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }

    boolean isGpsFirst() {
        return gpsFirst;
    }
}
