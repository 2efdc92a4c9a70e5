// Stand-in for the map SDK's AMapNaviLocation: the car's position during navigation, its speed in km/h and time in ms.
package com.amap.api.navi.model;

public class AMapNaviLocation {
    private final NaviLatLng coord;
    private final float speed;
    private final long time;

    public AMapNaviLocation(NaviLatLng coord, float speedKmh, long time) {
        this.coord = coord;
        this.speed = speedKmh;
        this.time = time;
    }

    public NaviLatLng getCoord() {
        return coord;
    }

    public float getSpeed() {
        return speed;
    }

    public long getTime() {
        return time;
    }
}
