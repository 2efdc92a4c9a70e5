/*
 * Holds a coordinate pair as doubles, set through the constructor, and prints it as latitude then
 * longitude.
 */
package com.taotao.driver.entity;

public class GpsEntity {
    public double wgLat;//纬度
    public double wgLon;//经度

    public GpsEntity(double wgLat, double wgLon) {
        setWgLat(wgLat);
        setWgLon(wgLon);
    }

    public double getWgLat() {
        return wgLat;
    }

    public double getWgLon() {
        return wgLon;
    }

    public void setWgLat(double wgLat) {
        this.wgLat = wgLat;
    }

    public void setWgLon(double wgLon) {
        this.wgLon = wgLon;
    }

    @Override
    public String toString() {
        // For wgLat 30.5 and wgLon 114.25 this gives "30.5,114.25", with no space after the comma.
        return wgLat + "," + wgLon;
    }
}
