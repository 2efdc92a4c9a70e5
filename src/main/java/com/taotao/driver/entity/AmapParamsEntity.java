package com.taotao.driver.entity;

/**
 * Track-service ids of a running order: service, terminal and track, each a number in text.
 */
public class AmapParamsEntity {
    private String sid;
    private String tid;
    private String trid;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTrid() {
        return trid;
    }

    public void setTrid(String trid) {
        this.trid = trid;
    }
}
