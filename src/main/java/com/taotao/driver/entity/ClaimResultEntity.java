/*
 * Holds two figures from a claim result, today's reject count and today's accept rate, both as
 * strings; each getter returns "" instead of null.
 */
package com.taotao.driver.entity;

/**
 * 抢单结果
 */
public class ClaimResultEntity {

    private String todayRejectNum;      //今日拒单数
    private String todayAcceptRate;     //今日接单率

    public String getTodayRejectNum() {
        return todayRejectNum == null ? "" : todayRejectNum;
    }

    public void setTodayRejectNum(String todayRejectNum) {
        this.todayRejectNum = todayRejectNum;
    }

    public String getTodayAcceptRate() {
        return todayAcceptRate == null ? "" : todayAcceptRate;
    }

    public void setTodayAcceptRate(String todayAcceptRate) {
        this.todayAcceptRate = todayAcceptRate;
    }
}
