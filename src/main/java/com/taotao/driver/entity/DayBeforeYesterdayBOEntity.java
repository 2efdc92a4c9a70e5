/*
 * Holds the day-before-yesterday summary: order count, total order amount, close rate and online
 * time. String getters replace null with a default.
 */
package com.taotao.driver.entity;

/**
 * 前天的统计数据实体类
 */
public class DayBeforeYesterdayBOEntity {

    private int orderCount;
    private String totalOrderAmount;
    private String closeRate;
    private String onlineTime;

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getTotalOrderAmount() {
        return totalOrderAmount == null ? "" : totalOrderAmount;
    }

    public void setTotalOrderAmount(String totalOrderAmount) {
        this.totalOrderAmount = totalOrderAmount;
    }

    public String getCloseRate() {
        return closeRate == null ? "" : closeRate;
    }

    public void setCloseRate(String closeRate) {
        this.closeRate = closeRate;
    }

    /**
     * Unlike the other getters, an unset online time gives "0" rather than "", so it can be shown
     * or parsed as zero.
     */
    public String getOnlineTime() {
        return onlineTime == null ? "0" : onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }
}
