/*
 * One entry in a trip history list: order id, creation time, boarding and drop-off addresses, plus
 * int codes for state, pay state, product type and type. TravelListEntity holds a list of these.
 * The int codes are not interpreted here; their meaning lies with whoever reads them.
 */
package com.taotao.driver.entity;

public class TravelEntity {

    /**
     * Int fields default to 0 when never set, so a 0 cannot be told apart from a missing value.
     */
    public int state;
    public int payState;
    public int productType;
    /**
     * String fields have no null fallback, unlike those in WaitBillEntity, so check for null
     * before displaying them.
     */
    public String orderId;
    public String orderCreateTime;
    public int type;
    public String onAddress;
    public String downAddress;

    public String getDownAddress() {
        return downAddress;
    }

    public String getOnAddress() {
        return onAddress;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPayState() {
        return payState;
    }

    public int getProductType() {
        return productType;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public void setDownAddress(String downAddress) {
        this.downAddress = downAddress;
    }

    public void setOnAddress(String onAddress) {
        this.onAddress = onAddress;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }
}
