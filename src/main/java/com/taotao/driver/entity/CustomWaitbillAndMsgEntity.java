/*
 * Pairs one MsgEntity with one WaitBillEntity so that both travel as a single object. The
 * accessors drop the m prefix of the field names and return the fields unchanged, null included.
 */
package com.taotao.driver.entity;

public class CustomWaitbillAndMsgEntity {
    public MsgEntity.ListBean mMsgEntity;
    public WaitBillEntity mWaitBillEntity;

    public MsgEntity.ListBean getMsgEntity() {
        return mMsgEntity;
    }

    public WaitBillEntity getWaitBillEntity() {
        return mWaitBillEntity;
    }

    public void setMsgEntity(MsgEntity.ListBean msgEntity) {
        mMsgEntity = msgEntity;
    }

    public void setWaitBillEntity(WaitBillEntity waitBillEntity) {
        mWaitBillEntity = waitBillEntity;
    }
}
