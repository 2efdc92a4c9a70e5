/*
 * Carries one car's fee settings (base price, mile fee, time-last fee, long-distance fee and
 * minimum long distance) alongside its city, mode id, number, model, brand, color, seats, belong
 * value and power type, all as strings. Setters store values as given, and every getter maps null
 * to an empty string. Callers therefore get "" instead of null, but must still parse the fee
 * fields before any arithmetic.
 */
package com.taotao.driver.entity;

/**
 * 车辆信息实体类
 */
public class CarInfoEntity {

    /**
     * Fee values stay as text. An empty string from a getter can mean the value was never set or
     * was set to "", since the getters do not distinguish the two.
     */
    private String timeLastFee;
    private String longDistanceFee;
    private String minLongDistance;
    private String cityNo;
    private String carModeId;
    private String carNumber;
    private String carModel;
    private String carBrand;
    private String color;
    /**
     * Seats is a string too, so a count must be parsed.
     */
    private String seats;
    private String belong;
    private String powerType;
    private String basePrice;
    private String mileFee;

    @Override
    public String toString() {
        // Prints the raw fields under the label CarInfoBean, so an unset field appears as null
        // here while its getter would return "".
        return "CarInfoBean{" +
                "timeLastFee='" + timeLastFee + '\'' +
                ", longDistanceFee='" + longDistanceFee + '\'' +
                ", minLongDistance='" + minLongDistance + '\'' +
                ", cityNo='" + cityNo + '\'' +
                ", carModeId='" + carModeId + '\'' +
                ", carNumber='" + carNumber + '\'' +
                ", carModel='" + carModel + '\'' +
                ", carBrand='" + carBrand + '\'' +
                ", color='" + color + '\'' +
                ", seats='" + seats + '\'' +
                ", belong='" + belong + '\'' +
                ", powerType='" + powerType + '\'' +
                ", basePrice='" + basePrice + '\'' +
                ", mileFee='" + mileFee + '\'' +
                '}';
    }

    public void setTimeLastFee(String timeLastFee) {
        this.timeLastFee = timeLastFee;
    }

    public void setLongDistanceFee(String longDistanceFee) {
        this.longDistanceFee = longDistanceFee;
    }

    public void setMinLongDistance(String minLongDistance) {
        this.minLongDistance = minLongDistance;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public void setCarModeId(String carModeId) {
        this.carModeId = carModeId;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public void setMileFee(String mileFee) {
        this.mileFee = mileFee;
    }

    /**
     * Each getter below follows the same rule: the stored value if set, otherwise "".
     */
    public String getTimeLastFee() {
        return timeLastFee == null ? "" : timeLastFee;
    }

    public String getLongDistanceFee() {
        return longDistanceFee == null ? "" : longDistanceFee;
    }

    public String getMinLongDistance() {
        return minLongDistance == null ? "" : minLongDistance;
    }

    public String getCityNo() {
        return cityNo == null ? "" : cityNo;
    }

    public String getCarModeId() {
        return carModeId == null ? "" : carModeId;
    }

    public String getCarNumber() {
        return carNumber == null ? "" : carNumber;
    }

    public String getCarModel() {
        return carModel == null ? "" : carModel;
    }

    public String getCarBrand() {
        return carBrand == null ? "" : carBrand;
    }

    public String getColor() {
        return color == null ? "" : color;
    }

    public String getSeats() {
        return seats == null ? "" : seats;
    }

    public String getBelong() {
        return belong == null ? "" : belong;
    }

    public String getPowerType() {
        return powerType == null ? "" : powerType;
    }

    /**
     * Example: with basePrice never set this returns "", and parsing "" as a number throws
     * NumberFormatException. A caller using it numerically needs to handle the empty case.
     */
    public String getBasePrice() {
        return basePrice == null ? "" : basePrice;
    }

    public String getMileFee() {
        return mileFee == null ? "" : mileFee;
    }
}
