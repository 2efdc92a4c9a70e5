/*
 * Groups an order, its customer and its bill into one object. Each getter returns its part
 * unchanged, so any of the three may be null if it was never set.
 */
package com.taotao.driver.entity;

public class ReserveBillEntity {

    private OrderEntity order;
    private CustomerNewEntity customer;
    private OrderBillEntity orderBill;

    public void setOrderBill(OrderBillEntity orderBill) {
        this.orderBill = orderBill;
    }

    public OrderBillEntity getOrderBill() {
        return orderBill;
    }

    public void setOrder(OrderEntity order) {
        this.order = order;
    }

    public void setCustomer(CustomerNewEntity customer) {
        this.customer = customer;
    }

    public OrderEntity getOrder() {
        return order;
    }

    public CustomerNewEntity getCustomer() {
        return customer;
    }
}
