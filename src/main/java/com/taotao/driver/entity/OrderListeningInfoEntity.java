/*
 * Holds the settings for order listening: a mode code and a start/end time window given as
 * formatted strings. The time getters turn both null and "" into "", so callers get a non-null
 * string.
 */
package com.taotao.driver.entity;

import android.text.TextUtils;

public class OrderListeningInfoEntity {
    private int type;//0-推送，默认； 1-轮询
    private String startTime;//预约开始用车时间；  格式：yyyy-MM-dd HH:mm:ss
    private String endTime;//预约结束用车时间；  格式：yyyy-MM-dd HH:mm:ss

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStartTime() {
        // TextUtils.isEmpty treats null and "" alike, so either case returns "".
        return !TextUtils.isEmpty(startTime) ? startTime : "";
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return !TextUtils.isEmpty(endTime) ? endTime : "";
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
