/*
 * Groups an order, its customer, its bill and an AmapParamsEntity into one object. Getters return
 * each part unchanged, so callers must check each for null before reaching into it.
 */
package com.taotao.driver.entity;

public class RunningBillEntity {
    private OrderEntity order;
    private CustomerNewEntity customer;
    private OrderBillEntity orderBill;
    private AmapParamsEntity amapParams;

    public AmapParamsEntity getAmapParams() {
        return amapParams;
    }

    public void setAmapParams(AmapParamsEntity amapParams) {
        this.amapParams = amapParams;
    }

    public OrderEntity getOrder() {
        return order;
    }

    public void setOrder(OrderEntity order) {
        this.order = order;
    }

    public CustomerNewEntity getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerNewEntity customer) {
        this.customer = customer;
    }

    public OrderBillEntity getOrderBill() {
        return orderBill;
    }

    public void setOrderBill(OrderBillEntity orderBill) {
        this.orderBill = orderBill;
    }
}
