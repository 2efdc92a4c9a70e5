package com.taotao.driver.entity;

import java.util.List;

/**
 * Trip monitor settings. Item type "0" is the route-deviation count, type "1" the stay warning in
 * minutes; the first value of an item is its setting.
 */
public class MonitorConfigEntity {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String type;
        private List<String> values;

        public String getType() {
            return type;
        }

        public List<String> getValues() {
            return values;
        }

        @Override
        public String toString() {
            return "ItemsBean{type='" + type + "', values=" + values + "}";
        }
    }
}
