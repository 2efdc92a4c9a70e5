/*
 * Holds a driver's profile, account and vehicle details as received, mostly as strings. Most
 * getters turn null into "" so views can bind them directly. getCarPowerType and getNeedSetPwd
 * return their fields unchanged, so they can return null. getSex does not hand back its stored
 * value: it converts a numeric code into a display label. Setters store input unchanged with no
 * checks.
 */
package com.taotao.driver.entity;

import android.text.TextUtils;

public class DriverInfoEntity {
    private String id;
    private String name;
    private String sex;
    private String mobile;
    private String cityNo;
    private String avatar;
    private String drivingArchiveNoPage;
    private String carId;
    private String drivingState;
    private String state;
    private String balance;
    private String account;
    private String accountType;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when never set.
     */
    private Boolean needSetPwd;
    private String password;
    private String license;
    private String color;
    private String modelName;
    private String modelId;
    private String carPowerType;

    /**
     * Returns the raw field, which can be null, unlike most getters here.
     */
    public String getCarPowerType() {
        return carPowerType;
    }

    public void setCarPowerType(String carPowerType) {
        this.carPowerType = carPowerType;
    }

    /**
     * Null becomes "". A missing password and an empty one cannot be told apart through this
     * getter.
     */
    public String getPassword() {
        return password == null ? "" : password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    //车牌号码
    public String getLicense() {
        return license == null ? "" : license;
    }

    public String getColor() {
        return color == null ? "" : color;
    }

    public String getModelName() {
        return modelName == null ? "" : modelName;
    }

    public String getModelId() {
        return modelId == null ? "" : modelId;
    }

    /**
     * Can return null. Unboxing the result into a boolean, as in an if condition, throws
     * NullPointerException when the field was never set.
     */
    public Boolean getNeedSetPwd() {
        return needSetPwd;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Maps the stored code to a label: "1" gives 男 and "2" gives 女. Null, "" or any other value
     * such as "3" gives 未知. Calling setSex("1") and then getSex() therefore returns 男, not "1".
     */
    public String getSex() {
        if (sex == null || TextUtils.isEmpty(sex)) {
            return "未知";
        } else if (sex.equals("1")) {
            return "男";
        } else if (sex.equals("2")) {
            return "女";
        }
        return "未知";
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getCityNo() {
        return cityNo == null ? "" : cityNo;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getDrivingArchiveNoPage() {
        return drivingArchiveNoPage == null ? "" : drivingArchiveNoPage;
    }

    public String getCarId() {
        return carId == null ? "" : carId;
    }

    public String getDrivingState() {
        return drivingState == null ? "" : drivingState;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public String getBalance() {
        return balance == null ? "" : balance;
    }

    public String getAccount() {
        return account == null ? "" : account;
    }

    public String getAccountType() {
        return accountType == null ? "" : accountType;
    }

    /**
     * Accepts null, which getNeedSetPwd then returns unchanged.
     */
    public void setNeedSetPwd(Boolean needSetPwd) {
        this.needSetPwd = needSetPwd;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDrivingArchiveNoPage(String drivingArchiveNoPage) {
        this.drivingArchiveNoPage = drivingArchiveNoPage;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setDrivingState(String drivingState) {
        this.drivingState = drivingState;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
