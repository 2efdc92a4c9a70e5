/*
 * Holds a line's start and end areas, start and end times and its two ids as strings; all
 * accessors pass values through, so unset fields are null.
 */
package com.taotao.driver.entity;

public class LineInfoEntity {
    public String endArea;
    /**
     * The times are strings and are never parsed here, so comparing or sorting them is left to
     * callers and works only if the format sorts lexically.
     */
    public String endTime;
    public String lineInfoId;
    public String lineInfoTimeId;
    public String startArea;
    public String startTime;

    public String getEndArea() {
        return endArea;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLineInfoId() {
        return lineInfoId;
    }

    public String getLineInfoTimeId() {
        return lineInfoTimeId;
    }

    public String getStartArea() {
        return startArea;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndArea(String endArea) {
        this.endArea = endArea;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLineInfoId(String lineInfoId) {
        this.lineInfoId = lineInfoId;
    }

    public void setLineInfoTimeId(String lineInfoTimeId) {
        this.lineInfoTimeId = lineInfoTimeId;
    }

    public void setStartArea(String startArea) {
        this.startArea = startArea;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
