/*
 * Holds a trip's recorded track: pick-up and drop-off coordinates, a point count and a track list,
 * with coordinates and count kept as strings. Getters return fields unchanged, null included.
 */
package com.taotao.driver.entity;

public class TrackEntity {
    private String onLgt;//上车经度
    private String onLat;//上车纬度
    private String downLgt;//下车经度
    private String downLat;//下车纬度
    /**
     * This count is stored independently of trackList and never checked against it, so the two can
     * disagree.
     */
    private String pointCounts;//轨迹点数量
    private TrackListEntity trackList;//轨迹列表

    public String getPointCounts() {
        return pointCounts;
    }

    public void setPointCounts(String pointCounts) {
        this.pointCounts = pointCounts;
    }

    public String getDownLat() {
        return downLat;
    }

    public void setDownLat(String downLat) {
        this.downLat = downLat;
    }

    public String getOnLgt() {
        return onLgt;
    }

    public void setOnLgt(String onLgt) {
        this.onLgt = onLgt;
    }

    public TrackListEntity getTrackList() {
        return trackList;
    }

    public void setTrackList(TrackListEntity trackList) {
        this.trackList = trackList;
    }

    public String getDownLgt() {
        return downLgt;
    }

    public void setDownLgt(String downLgt) {
        this.downLgt = downLgt;
    }

    public String getOnLat() {
        return onLat;
    }

    public void setOnLat(String onLat) {
        this.onLat = onLat;
    }
}
