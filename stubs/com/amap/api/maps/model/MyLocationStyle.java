// Stand-in for the map SDK's MyLocationStyle: how the "my location" dot is shown; the interval sets how often fixes come.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    private long interval = 2000;
    private BitmapDescriptor icon;
    private int strokeColor, radiusFillColor, type;

    public MyLocationStyle interval(long intervalMs) {
        interval = intervalMs;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }
}
