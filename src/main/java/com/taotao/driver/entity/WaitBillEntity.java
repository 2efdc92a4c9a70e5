/*
 * Holds one waiting ride order as plain string fields: pickup and drop-off address with
 * coordinates, times, passenger distance, plus an int product type and a route time period.
 * Setters store values unchanged, and the String getters turn a null field into an empty string so
 * callers can show or compare them without null checks.
 */
package com.taotao.driver.entity;

public class WaitBillEntity {
    private String orderId;
    private String type;
    private String orderCreateTime;
    private String applyTime;
    private String onAddress;
    private String onLgt;
    private String onLat;
    private String downAddress;
    private String downLgt;
    private String downLat;
    private String passengerDistance;
    /**
     * There is no setter for this field in the class, so getProductType returns 0 unless a value
     * is assigned another way.
     */
    private int productType;
    /**
     * Has a getter but no setter here; getRoutTimePeriod gives "" while it is unset.
     */
    private String routTimePeriod;

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so an unset field prints as
        // null here while its getter gives "". The label says WaitBillBean, and productType and
        // routTimePeriod are not printed.
        return "WaitBillBean{" +
                "orderId='" + orderId + '\'' +
                ", type='" + type + '\'' +
                ", orderCreateTime='" + orderCreateTime + '\'' +
                ", applyTime='" + applyTime + '\'' +
                ", onAddress='" + onAddress + '\'' +
                ", onLgt='" + onLgt + '\'' +
                ", onLat='" + onLat + '\'' +
                ", downAddress='" + downAddress + '\'' +
                ", downLgt='" + downLgt + '\'' +
                ", downLat='" + downLat + '\'' +
                ", passengerDistance='" + passengerDistance + '\'' +
                '}';
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setOnAddress(String onAddress) {
        this.onAddress = onAddress;
    }

    /**
     * Coordinates are kept as text; a caller that parses them as numbers must handle the "" that
     * the getters return for an unset value.
     */
    public void setOnLgt(String onLgt) {
        this.onLgt = onLgt;
    }

    public void setOnLat(String onLat) {
        this.onLat = onLat;
    }

    public void setDownAddress(String downAddress) {
        this.downAddress = downAddress;
    }

    public void setDownLgt(String downLgt) {
        this.downLgt = downLgt;
    }

    public void setDownLat(String downLat) {
        this.downLat = downLat;
    }

    public void setPassengerDistance(String passengerDistance) {
        this.passengerDistance = passengerDistance;
    }

    /**
     * Every String getter in this class follows this pattern: null becomes "", and any other
     * value, including an empty one, is returned as stored.
     */
    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getOrderCreateTime() {
        return orderCreateTime == null ? "" : orderCreateTime;
    }

    public String getApplyTime() {
        return applyTime == null ? "" : applyTime;
    }

    public String getOnAddress() {
        return onAddress == null ? "" : onAddress;
    }

    public String getOnLgt() {
        return onLgt == null ? "" : onLgt;
    }

    public String getOnLat() {
        return onLat == null ? "" : onLat;
    }

    public String getDownAddress() {
        return downAddress == null ? "" : downAddress;
    }

    public String getDownLgt() {
        return downLgt == null ? "" : downLgt;
    }

    public String getDownLat() {
        return downLat == null ? "" : downLat;
    }

    public String getPassengerDistance() {
        return passengerDistance == null ? "" : passengerDistance;
    }

    public int getProductType() {
        return productType;
    }

    public String getRoutTimePeriod() {
        return routTimePeriod == null ? "" : routTimePeriod;
    }
}
