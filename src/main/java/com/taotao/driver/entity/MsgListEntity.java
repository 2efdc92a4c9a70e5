/*
 * Holds a page of MsgEntity items with a total count; getList returns a new empty list, which is
 * not stored, when list is null.
 */
package com.taotao.driver.entity;

import java.util.ArrayList;
import java.util.List;

public class MsgListEntity {
    public List<MsgEntity> list;
    public int total;

    public List<MsgEntity> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<MsgEntity> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
