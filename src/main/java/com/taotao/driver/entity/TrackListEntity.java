/*
 * One recorded track: total distance, time, a count, a track id and the list of PointsEntity
 * points. Getters return fields unchanged, so points may be null rather than an empty list.
 */
package com.taotao.driver.entity;

import java.util.List;

public class TrackListEntity {

    /** 路劲总距离*/
    public String distance;
    public String time;
    public List<PointsEntity> points;
    /**
     * DegradedParamsBean declares no fields, so an instance of it holds no data.
     */
    public DegradedParamsBean degradedParams;
    /**
     * counts is a string, and nothing here ties it to points.size().
     */
    public String counts;
    public String trid;

    public String getCounts() {
        return counts;
    }

    public DegradedParamsBean getDegradedParams() {
        return degradedParams;
    }

    public String getDistance() {
        return distance;
    }

    public List<PointsEntity> getPoints() {
        return points;
    }

    public String getTime() {
        return time;
    }

    public String getTrid() {
        return trid;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public void setDegradedParams(DegradedParamsBean degradedParams) {
        this.degradedParams = degradedParams;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setPoints(List<PointsEntity> points) {
        this.points = points;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTrid(String trid) {
        this.trid = trid;
    }

    public static class DegradedParamsBean {
    }
}
