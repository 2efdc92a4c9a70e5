/*
 * Holds one bill's amount, coupon and activity deductions, payment, pay state, mileage and
 * duration as text, plus a list of charge items and one price policy detail object. It only stores
 * and returns what it is given. Nothing here computes or checks how the amount, deductions and
 * payment relate, and unlike several sibling entities its getters pass null through unchanged.
 */
package com.taotao.driver.entity;

import java.util.List;

/**
 * 账单实体类
 */
public class BillInfoEntity {

    /**
     * These figures are strings, so any sum or comparison needs the caller to parse them first.
     */
    private String amount;
    private String couponDeduction;
    private String activityDeduction;
    private String payment;
    private String payState;
    private String mileage;
    private String duration;
    private List<ChargeFeesEntity> chargeItems;
    private PricePolicyDetailEntity pricePolicyDetail;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCouponDeduction() {
        return couponDeduction;
    }

    public void setCouponDeduction(String couponDeduction) {
        this.couponDeduction = couponDeduction;
    }

    public String getActivityDeduction() {
        return activityDeduction;
    }

    public void setActivityDeduction(String activityDeduction) {
        this.activityDeduction = activityDeduction;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public PricePolicyDetailEntity getPricePolicyDetail() {
        return pricePolicyDetail;
    }

    public void setPricePolicyDetail(PricePolicyDetailEntity pricePolicyDetail) {
        this.pricePolicyDetail = pricePolicyDetail;
    }

    /**
     * The property is exposed as chargeFees while the field is chargeItems, so binding by accessor
     * name and binding by field name see different keys. The stored list itself is returned, not a
     * copy.
     */
    public List<ChargeFeesEntity> getChargeFees() {
        return chargeItems;
    }

    public void setChargeFees(List<ChargeFeesEntity> chargeItems) {
        this.chargeItems = chargeItems;
    }
}
