/*
 * Plain data holder for one pending order, kept entirely as strings: timing, distance, status and
 * type values plus pick-up and drop-off coordinates and addresses. Values go in through setters
 * and come out through getters. Every getter except getProductType turns a null field into the
 * empty string, so callers can show or compare values without null checks. Nothing is parsed or
 * validated, so distance and coordinates stay in whatever text form they were given.
 */
package com.taotao.driver.entity;

public class DialogWaitBillEntity {
    private String applyTime;
    private String distance;
    private String state;
    private String id;
    private String orderType;
    private String productType;

    /**
     * Unlike the other getters in this class, this one returns the field as stored, so it can
     * return null when no product type was set.
     */
    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyTime() {
        // Null becomes "". An unset value and an explicitly empty one therefore look the same to
        // callers.
        return applyTime == null ? "" : applyTime;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance == null ? "" : distance;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * These fields sit between the methods but behave like the others: they are plain strings with
     * null-to-empty getters.
     */
    private String claimEndTime;
    private String dispatchTime;

    public void setClaimEndTime(String claimEndTime) {
        this.claimEndTime = claimEndTime;
    }

    public void setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOnLgt(String onLgt) {
        this.onLgt = onLgt;
    }

    public void setOnLat(String onLat) {
        this.onLat = onLat;
    }

    public void setOnAddress(String onAddress) {
        this.onAddress = onAddress;
    }

    public void setDownLgt(String downLgt) {
        this.downLgt = downLgt;
    }

    public void setDownLat(String downLat) {
        this.downLat = downLat;
    }

    public void setDownAddress(String downAddress) {
        this.downAddress = downAddress;
    }

    /**
     * Coordinates are held as text, not numbers. Any caller doing map or distance math must parse
     * them and handle "" from the getters when a value is missing.
     */
    private String onLgt;
    private String onLat;
    private String onAddress;
    private String downLgt;
    private String downLat;
    private String downAddress;

    public String getState() {
        return state == null ? "" : state;
    }

    public String getClaimEndTime() {
        return claimEndTime == null ? "" : claimEndTime;
    }

    public String getDispatchTime() {
        return dispatchTime == null ? "" : dispatchTime;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getOrderType() {
        return orderType == null ? "" : orderType;
    }

    public String getOnLgt() {
        return onLgt == null ? "" : onLgt;
    }

    public String getOnLat() {
        return onLat == null ? "" : onLat;
    }

    public String getOnAddress() {
        return onAddress == null ? "" : onAddress;
    }

    public String getDownLgt() {
        return downLgt == null ? "" : downLgt;
    }

    public String getDownLat() {
        return downLat == null ? "" : downLat;
    }

    public String getDownAddress() {
        return downAddress == null ? "" : downAddress;
    }
}
