/*
 * Holds a list of orders with a total count. Each ListBean entry is one order with its id, type,
 * create and apply times, on and down addresses with coordinates, passenger distance, mobile and
 * product type. String getters on the nested class turn null into "", and getList turns a null
 * list into an empty one, so readers can iterate without null checks.
 */
package com.taotao.driver.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表实体类
 */
public class ChooseBillEntity {

    /**
     * total is stored apart from list. Nothing here ties it to the list size, so it can differ
     * from getList().size().
     */
    private int total;

    /**
     * list is public, so direct reads can still see null even though getList never returns null.
     */
    public List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        // When list is null, a fresh ArrayList is returned on each call and not stored, so items
        // added to it are lost. For example, getList().add(x) followed by getList().size() still
        // gives 0.
        return list == null ? new ArrayList<>() : list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested class, so entries can be created without an enclosing ChooseBillEntity
     * instance.
     */
    public static class ListBean {

        private String orderId;
        /**
         * type and productType are ints, so an absent value reads 0 rather than null.
         */
        private int type;
        private String orderCreateTime;
        private String applyTime;
        private String onAddress;
        /**
         * Coordinates are kept as strings and returned as "" when unset, so callers must parse
         * them and handle the empty case.
         */
        private String onLat;
        private String onLgt;
        private String downAddress;
        private String downLat;
        private String downLgt;
        private String passengerDistance;
        private String mobile;
        private int productType;

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile() {
            return mobile == null ? "" : mobile;
        }

        public void setPassengerDistance(String passengerDistance) {
            this.passengerDistance = passengerDistance;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setOrderCreateTime(String orderCreateTime) {
            this.orderCreateTime = orderCreateTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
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

        public void setDownAddress(String downAddress) {
            this.downAddress = downAddress;
        }

        public void setDownLat(String downLat) {
            this.downLat = downLat;
        }

        public void setDownLgt(String downLgt) {
            this.downLgt = downLgt;
        }

        public String getPassengerDistance() {
            return passengerDistance == null ? "" : passengerDistance;
        }

        public String getOrderId() {
            return orderId == null ? "" : orderId;
        }

        public int getType() {
            return type;
        }

        public String getOrderCreateTime() {
            return orderCreateTime == null ? "" : orderCreateTime;
        }

        public String getApplyTime() {
            return applyTime == null ? "" : applyTime;
        }

        public String getOnAddress() {
            return onAddress == null ? "" : onAddress;
        }

        public String getOnLat() {
            return onLat == null ? "" : onLat;
        }

        public String getOnLgt() {
            return onLgt == null ? "" : onLgt;
        }

        public String getDownAddress() {
            return downAddress == null ? "" : downAddress;
        }

        public String getDownLat() {
            return downLat == null ? "" : downLat;
        }

        public String getDownLgt() {
            return downLgt == null ? "" : downLgt;
        }
    }
}
