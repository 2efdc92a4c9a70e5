/*
 * Holds a withdrawal account string and an app version string. Both getters return the stored
 * value unchanged, null included.
 */
package com.taotao.driver.entity;

public class UserPayAccountEntity {
    private String drawingAccount;
    private String appVersion;

    public String getDrawingAccount() {
        return drawingAccount;
    }

    public void setDrawingAccount(String drawingAccount) {
        this.drawingAccount = drawingAccount;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
