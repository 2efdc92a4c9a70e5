/*
 * Holds a wallet balance, a total count and a list of ListBean entries, each with an operation
 * time, type, withdrawal status, amount and account. Amounts stay strings, and the String getters
 * give "" for null so the fields can be displayed directly.
 */
package com.taotao.driver.entity;

import java.util.ArrayList;
import java.util.List;

public class WalletEntity {

    private String amount;
    private int total;
    /**
     * Public, so code that reads the field directly skips the null guard in getList.
     */
    public List<ListBean> list;
    /**
     * One wallet record; its getters use the same null-to-"" rule as the outer class.
     */
    public static class ListBean {
        private String optTime;
        private String type;
        private String drawingStatus;//提现状态
        private String amount;
        private String account;

        public void setType(String type) {
            this.type = type;
        }

        public void setDrawingStatus(String drawingStatus) {
            this.drawingStatus = drawingStatus;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setOptTime(String optTime) {
            this.optTime = optTime;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public String getDrawingStatus() {
            return drawingStatus == null ? "" : drawingStatus;
        }

        public String getAmount() {
            return amount == null ? "" : amount;
        }

        public String getOptTime() {
            return optTime == null ? "" : optTime;
        }

        public String getAccount() {
            return account == null ? "" : account;
        }
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
    public String getAmount() {
        return amount == null ? "" : amount;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        // When list is null a new empty ArrayList is returned but not stored, so items added to
        // that result are lost and the next call returns another empty list.
        return list == null ? new ArrayList<>():list;
    }
}
