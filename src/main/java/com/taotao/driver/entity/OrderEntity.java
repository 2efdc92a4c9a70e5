/*
 * Holds an order's basic data as strings: identifiers, type, state and state name, payment state,
 * apply time, pick-up and drop-off coordinates and addresses, product type and a relation phone.
 * Unlike several other entities here, every getter returns its field unchanged, so any value can
 * be null. Callers must check before calling string methods. ReserveBillEntity and
 * RunningBillEntity each embed one instance.
 */
package com.taotao.driver.entity;

public class OrderEntity {
    private String id;
    private String orderType;
    /**
     * state and stateName are stored separately and never derived from each other, so setting one
     * leaves the other unchanged.
     */
    private String state;
    private String stateName;
    private String payState;
    private String applyTime;
    /**
     * Coordinates are kept as text. Callers must parse them and handle null before using them as
     * numbers.
     */
    private String onLgt;
    private String onLat;
    private String onAddress;
    private String downLgt;
    private String downLat;
    private String downAddress;
    private String productType;
    private String relationPhone;

    public String getRelationPhone() {
        // Can return null, as can every getter in this class.
        return relationPhone;
    }

    public void setRelationPhone(String relationPhone) {
        this.relationPhone = relationPhone;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getOnLgt() {
        return onLgt;
    }

    public void setOnLgt(String onLgt) {
        this.onLgt = onLgt;
    }

    public String getOnLat() {
        return onLat;
    }

    public void setOnLat(String onLat) {
        this.onLat = onLat;
    }

    public String getOnAddress() {
        return onAddress;
    }

    public void setOnAddress(String onAddress) {
        this.onAddress = onAddress;
    }

    public String getDownLgt() {
        return downLgt;
    }

    public void setDownLgt(String downLgt) {
        this.downLgt = downLgt;
    }

    public String getDownLat() {
        return downLat;
    }

    public void setDownLat(String downLat) {
        this.downLat = downLat;
    }

    public String getDownAddress() {
        return downAddress;
    }

    public void setDownAddress(String downAddress) {
        this.downAddress = downAddress;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
