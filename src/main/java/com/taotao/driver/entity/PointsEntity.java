/*
 * Plain data holder for one recorded track point: accuracy, direction, height, locate time,
 * location and speed, all kept as strings exactly as received. TrackListEntity keeps a list of
 * these. Getters return fields as stored, so any of them may be null, and callers must null-check
 * and parse numbers themselves.
 */
package com.taotao.driver.entity;

public class PointsEntity {

    public String accuracy;
    public String direction;
    public String height;
    /**
     * No format or time zone is enforced on locatetime; it is stored and returned unchanged.
     */
    public String locatetime;
    public String location;
    public String speed;

    public String getAccuracy() {
        return accuracy;
    }

    public String getDirection() {
        return direction;
    }

    public String getHeight() {
        return height;
    }

    public String getLocatetime() {
        return locatetime;
    }

    public String getLocation() {
        return location;
    }

    public String getSpeed() {
        return speed;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setLocatetime(String locatetime) {
        this.locatetime = locatetime;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
