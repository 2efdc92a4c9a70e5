/*
 * Holds one member's id, mobile number and carpool state, plus an isSelect flag. Getters return
 * the fields as is, so unset strings come back as null.
 */
package com.taotao.driver.entity;

public class CustomerNewEntity {
    public String carpoolMemberState;
    public String carpoolMemberStateName;
    public String id;
    public String mobile;
    public boolean isSelect;

    /**
     * The state code and its display name are separate strings, and setting one does not update
     * the other.
     */
    public String getCarpoolMemberState() {
        return carpoolMemberState;
    }

    public String getCarpoolMemberStateName() {
        return carpoolMemberStateName;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * The flag defaults to false, so a new entry starts unselected until setSelect(true) is
     * called.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setCarpoolMemberState(String carpoolMemberState) {
        this.carpoolMemberState = carpoolMemberState;
    }

    public void setCarpoolMemberStateName(String carpoolMemberStateName) {
        this.carpoolMemberStateName = carpoolMemberStateName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
