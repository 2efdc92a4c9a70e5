package com.taotao.driver.entity;

import java.util.List;

/**
 * Reply of the running-order query: the driver's running orders and the point to drive to next.
 */
public class RunningBillListEntity {
    private List<RunningBillEntity> orders;
    private NextPointBean nextPoint;

    public List<RunningBillEntity> getOrders() {
        return orders;
    }

    public NextPointBean getNextPoint() {
        return nextPoint;
    }

    /**
     * The next stop: the order it belongs to, its address and its coordinates as text.
     */
    public static class NextPointBean {
        private String orderId;
        private String address;
        private String lat;
        private String lng;

        public String getOrderId() {
            return orderId;
        }

        public String getAddress() {
            return address;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
