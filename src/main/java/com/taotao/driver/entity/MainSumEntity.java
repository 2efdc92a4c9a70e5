/*
 * Carries four summary figures as strings: order count, total order amount, close rate and online
 * time. Getters turn null into "". The class implements Android's Parcelable so an instance can be
 * passed between components. writeToParcel and the Parcel constructor must handle the fields in
 * the same order.
 */
package com.taotao.driver.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MainSumEntity implements Parcelable {
    private String orderCount;
    private String totalOrderAmount;
    private String closeRate;

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setTotalOrderAmount(String totalOrderAmount) {
        this.totalOrderAmount = totalOrderAmount;
    }

    public void setCloseRate(String closeRate) {
        this.closeRate = closeRate;
    }

    public String getOrderCount() {
        return orderCount == null ? "" : orderCount;
    }

    public String getTotalOrderAmount() {
        return totalOrderAmount == null ? "" : totalOrderAmount;
    }

    public String getCloseRate() {
        return closeRate == null ? "" : closeRate;
    }

    public String getOnlineTime() {
        return onlineTime == null ? "" : onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    /**
     * Declared after its accessors, but it is written and read last in the parcel like the other
     * fields.
     */
    private String onlineTime;

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is orderCount, totalOrderAmount, closeRate, onlineTime. The Parcel
        // constructor reads in that same order. A new field must be added at the same position in
        // both, or values will land in the wrong fields.
        dest.writeString(this.orderCount);
        dest.writeString(this.totalOrderAmount);
        dest.writeString(this.closeRate);
        dest.writeString(this.onlineTime);
    }

    public MainSumEntity() {
    }

    protected MainSumEntity(Parcel in) {
        this.orderCount = in.readString();
        this.totalOrderAmount = in.readString();
        this.closeRate = in.readString();
        this.onlineTime = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays when unparcelling. It
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<MainSumEntity> CREATOR = new Creator<MainSumEntity>() {
        @Override
        public MainSumEntity createFromParcel(Parcel source) {
            return new MainSumEntity(source);
        }

        @Override
        public MainSumEntity[] newArray(int size) {
            return new MainSumEntity[size];
        }
    };
}
