package com.taotao.driver.entity;

/**
 * One reason a driver may give for cancelling an order.
 */
public class CancleReasonEntity {
    private String name;

    public String getName() {
        return name;
    }
}
