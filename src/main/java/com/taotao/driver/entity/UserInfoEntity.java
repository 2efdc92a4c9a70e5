/*
 * Pairs a token with a DriverInfoEntity. getToken turns null into "", while getDriverInfo can
 * return null.
 */
package com.taotao.driver.entity;

public class UserInfoEntity {
    private String token;
    private DriverInfoEntity driverInfo;

    public String getToken() {
        return token == null ? "" : token;
    }

    public DriverInfoEntity getDriverInfo() {
        return driverInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDriverInfo(DriverInfoEntity driverInfo) {
        this.driverInfo = driverInfo;
    }

    /**
     * This is the only constructor, so the class has no no-argument constructor. Token and info
     * are stored as given, with no null checks.
     */
    public UserInfoEntity(String token, DriverInfoEntity info) {
        this.token = token;
        this.driverInfo = info;
    }

}
