/*
 * Holds one pricing-policy entry: its id, its parent policy id, a type, and charge and
 * distance-threshold values. Every amount stays a string and is returned unchanged, null included.
 * No price is computed here, so any fare calculation must parse these values and handle null
 * itself.
 */
package com.taotao.driver.entity;

public class PricePolicyDetailEntity {
    private String id;
    private String policyId;//计价类型配置ID
    /**
     * Type code of this pricing entry, stored and returned as given with no validation.
     */
    private String type;
    private String baseCharge;//起步价（元）
    private String distanceCharge;//里程费用
    private String timeCharge;//时长费用
    private String farCharge;//远途费（元/公里）
    private String farChargePoint;//免远途费点（公里）

    public String getId() {
        // Can return null, as can every getter in this class.
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPolicyId() {
        return policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBaseCharge() {
        return baseCharge;
    }

    public void setBaseCharge(String baseCharge) {
        this.baseCharge = baseCharge;
    }

    public String getDistanceCharge() {
        return distanceCharge;
    }

    public void setDistanceCharge(String distanceCharge) {
        this.distanceCharge = distanceCharge;
    }

    public String getTimeCharge() {
        return timeCharge;
    }

    public void setTimeCharge(String timeCharge) {
        this.timeCharge = timeCharge;
    }

    public String getFarCharge() {
        return farCharge;
    }

    public void setFarCharge(String farCharge) {
        this.farCharge = farCharge;
    }

    public String getFarChargePoint() {
        return farChargePoint;
    }

    public void setFarChargePoint(String farChargePoint) {
        this.farChargePoint = farChargePoint;
    }
}
