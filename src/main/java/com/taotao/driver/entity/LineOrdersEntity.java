/*
 * Describes one passenger order on a line: pickup and drop-off addresses and coordinates, contact
 * numbers, order id, state with its display text, and integer type, pay state and product type.
 * isSelect is a plain flag that defaults to false. No getter supplies defaults, so unset strings
 * are null and unset ints are 0.
 */
package com.taotao.driver.entity;

public class LineOrdersEntity {

    /**
     * downAddress : string
     * downLat : string
     * downLgt : string
     * mobile : string
     * onAddress : string
     * onLat : string
     * onLgt : string
     * orderId : string
     * payState : 0
     * productType : 0
     * relationPhone : string
     */

    public String downAddress;
    public String downLat;
    public String downLgt;
    public String mobile;
    public String onAddress;
    public String onLat;
    public String onLgt;
    public String orderId;
    /**
     * state, stateStr, type and isSelect are not among the keys in the comment above, so that list
     * does not describe them.
     */
    public String state;
    public String stateStr;
    /**
     * type, payState and productType are primitive ints, so an absent value reads as 0 and cannot
     * be told apart from a real 0.
     */
    public int type;
    public int payState;
    public int productType;
    public String relationPhone;
    public boolean isSelect;

    public String getDownAddress() {
        return downAddress;
    }

    public String getDownLat() {
        return downLat;
    }

    public String getDownLgt() {
        return downLgt;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOnAddress() {
        return onAddress;
    }

    public String getOnLat() {
        return onLat;
    }

    public String getOnLgt() {
        return onLgt;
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

    public String getRelationPhone() {
        return relationPhone;
    }

    /**
     * The getter keeps the field's full name while the setter drops the prefix (setSelect), so
     * this method and the field share the name isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setDownAddress(String downAddress) {
        this.downAddress = downAddress;
    }

    public void setDownLat(String downLat) {
        this.downLat = downLat;
    }

    public void setDownLgt(String downLgt) {
        this.downLgt = downLgt;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOnAddress(String onAddress) {
        this.onAddress = onAddress;
    }

    public void setOnLat(String onLat) {
        this.onLat = onLat;
    }

    public void setOnLgt(String onLgt) {
        this.onLgt = onLgt;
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

    public void setRelationPhone(String relationPhone) {
        this.relationPhone = relationPhone;
    }

    public void setSelect(boolean select) {
        // No this. is needed, since the parameter is named select, not isSelect.
        isSelect = select;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
