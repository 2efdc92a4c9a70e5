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

    public String getTid() {
        return tid;
    }

    public String getTrid() {
        return trid;
    }
}
