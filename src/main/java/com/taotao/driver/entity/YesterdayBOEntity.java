/*
 * Holds the previous day's order count, total order amount, close rate and online time for
 * display. Amount and rate give "" when unset, and online time gives "0".
 */
package com.taotao.driver.entity;

public class YesterdayBOEntity {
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

    public String getOnlineTime() {
        // Unlike the other getters this falls back to "0", so code that parses or shows it as a
        // number still gets a number when nothing was set.
        return onlineTime == null ? "0" : onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }
}
