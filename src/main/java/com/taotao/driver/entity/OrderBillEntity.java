/*
 * Holds a bill's amount, payment and pay state as strings; the accessors pass values through
 * unchanged, so unset fields read as null and amounts must be parsed by the caller.
 */
package com.taotao.driver.entity;

public class OrderBillEntity {

    public String amount;
    public String payment;
    public String payState;

    public String getAmount() {
        return amount;
    }

    public String getPayState() {
        return payState;
    }

    public String getPayment() {
        return payment;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }
}
