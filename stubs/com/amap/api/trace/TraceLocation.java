// Stand-in for the map SDK's TraceLocation: one recorded track point (position, bearing, speed, time in ms).
package com.amap.api.trace;

public class TraceLocation {
    private double latitude, longitude;
    private float bearing, speed;
    private long time;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTime(long time) {
        this.time = time;
    }

    long getTime() {
        return time;
    }
}
