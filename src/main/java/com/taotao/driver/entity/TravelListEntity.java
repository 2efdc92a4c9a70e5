/*
 * One page of trip history: a list of TravelEntity and a total kept as a string. The list may be
 * null, unlike in WalletEntity, whose getter substitutes an empty list.
 */
package com.taotao.driver.entity;

import java.util.List;

public class TravelListEntity {

    public String total;
    public List<TravelEntity> list;

    public List<TravelEntity> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public void setList(List<TravelEntity> list) {
        this.list = list;
    }

    public void setTotal(String total) {
        this.total = total;
    }


}
