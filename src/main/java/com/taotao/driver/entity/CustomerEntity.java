/*
 * Holds a user's profile and session data: token, id, name, sex, birth parts, mobile, freeze tag
 * and reason, head picture, identity auth flag, password flag, registration time and liveness-auth
 * activity details. String getters turn null into "", while the int and boolean fields read 0 or
 * false when unset. Being Serializable, an instance can be written out whole with Java
 * serialization, token included.
 */
package com.taotao.driver.entity;

import java.io.Serializable;

/**
 * 用户信息实体类
 */
public class CustomerEntity implements Serializable {

    /**
     * Field names start with a capital letter while setter parameters start lower case, so setters
     * such as setCusToken can assign without this. Renaming a parameter to match its field would
     * turn the assignment into a self-assignment and leave the field unchanged.
     */
    private String CusToken;
    private String CusID;
    private String CusName;
    private String Sex;
    /**
     * BrithYear, BrithMon and BrithDay are three separate strings, with no check that together
     * they form a valid date.
     */
    private String BrithYear;
    private String BrithMon;
    private String BrithDay;
    private String CusMobile;
    private String FrozenReason;
    private String FreezeTag;
    private String CusHead;
    private String IdentityAuthFlag;
    /**
     * An int, so an unset value reads 0.
     */
    private int SercheEvcTime;
    /**
     * Exposed through isHasPwd; an unset value reads false.
     */
    private boolean hasPwd;
    private String WaitStartTime;

    /**
     * No serialVersionUID is declared, so Java derives one from the class's members. Adding,
     * removing or retyping a field changes it, and copies serialized earlier then fail to load.
     */
    private String regTime;//注册时间
    private String dirState;


    private String authActDesc;//活体认证活动的描述
    private boolean hasAuthAct;//是否有活体认证活动

    public String getBrithDay() {
        return BrithDay == null ? "" : BrithDay;
    }

    public void setBrithDay(String brithDay) {
        BrithDay = brithDay;
    }

    public String getBrithMon() {
        return BrithMon == null ? "" : BrithMon;
    }

    public void setBrithMon(String brithMon) {
        BrithMon = brithMon;
    }

    public String getBrithYear() {
        return BrithYear == null ? "" : BrithYear;
    }

    public void setBrithYear(String brithYear) {
        BrithYear = brithYear;
    }

    public String getCusHead() {
        return CusHead == null ? "" : CusHead;
    }

    public void setCusHead(String cusHead) {
        CusHead = cusHead;
    }

    public boolean isHasPwd() {
        return hasPwd;
    }

    public void setHasPwd(boolean hasPwd) {
        this.hasPwd = hasPwd;
    }

    public String getCusID() {
        return CusID == null ? "" : CusID;
    }

    public void setCusID(String cusID) {
        CusID = cusID;
    }

    public String getCusMobile() {
        return CusMobile == null ? "" : CusMobile;
    }

    public void setCusMobile(String cusMobile) {
        CusMobile = cusMobile;
    }

    public String getCusName() {
        return CusName == null ? "" : CusName;
    }

    public void setCusName(String cusName) {
        CusName = cusName;
    }

    public String getCusToken() {
        return CusToken == null ? "" : CusToken;
    }

    public void setCusToken(String cusToken) {
        CusToken = cusToken;
    }

    public String getFreezeTag() {
        return FreezeTag == null ? "" : FreezeTag;
    }

    public void setFreezeTag(String freezeTag) {
        FreezeTag = freezeTag;
    }

    public String getFrozenReason() {
        return FrozenReason == null ? "" : FrozenReason;
    }

    public void setFrozenReason(String frozenReason) {
        FrozenReason = frozenReason;
    }

    public String getIdentityAuthFlag() {
        return IdentityAuthFlag == null ? "" : IdentityAuthFlag;
    }

    public void setIdentityAuthFlag(String identityAuthFlag) {
        IdentityAuthFlag = identityAuthFlag;
    }

    public int getSercheEvcTime() {
        return SercheEvcTime;
    }

    public void setSercheEvcTime(int sercheEvcTime) {
        SercheEvcTime = sercheEvcTime;
    }

    public String getSex() {
        return Sex == null ? "" : Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getWaitStartTime() {
        return WaitStartTime == null ? "" : WaitStartTime;
    }

    public void setWaitStartTime(String waitStartTime) {
        WaitStartTime = waitStartTime;
    }

    public String getRegTime() {
        return regTime == null ? "" : regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getDirState() {
        return dirState == null ? "" : dirState;
    }

    public void setDirState(String dirState) {
        this.dirState = dirState;
    }

    /**
     * Returns false when never set. authActDesc is kept separately and may be "" even when this is
     * true.
     */
    public boolean isHasAuthAct() {
        return hasAuthAct;
    }

    public void setHasAuthAct(boolean hasAuthAct) {
        this.hasAuthAct = hasAuthAct;
    }

    public String getAuthActDesc() {
        return authActDesc == null ? "" : authActDesc;
    }

    public void setAuthActDesc(String authActDesc) {
        this.authActDesc = authActDesc;
    }
}
