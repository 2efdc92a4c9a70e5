/*
 * Holds car and order counts as strings; the getters return the fields unchanged, so either can be
 * null.
 */
package com.taotao.driver.entity;

public class HotSpotInfoEntity {
    public String carCount;
    public String orderCount;

    public String getCarCount() {
        return carCount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setCarCount(String carCount) {
        this.carCount = carCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }
}
