/*
 * Each level has getters only, so a key, value or items list that was never filled is returned as
 * null.
 */
package com.taotao.driver.entity;

import java.util.List;

/**
 * One fee line of a bill with up to two levels of sub-lines; keys are labels, values amounts as
 * text.
 */
public class ChargeFeesEntity {
    private String key;
    private String value;
    private List<ItemsBeanX> items;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public List<ItemsBeanX> getItems() {
        return items;
    }

    /**
     * Second level: a sub-line with its own label, amount and optional sub-lines.
     */
    public static class ItemsBeanX {
        private String key;
        private String value;
        private List<ItemsBean> items;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Third and last level: a label and an amount with no further items.
         */
        public static class ItemsBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
