/*
 * Carries a driver's name, picture, star level, journey and close rate as strings. Setters store
 * values as given, and each getter turns null into an empty string, so readers going through
 * getters never get null back.
 */
package com.taotao.driver.entity;

/**
 * 司机信息实体类
 */
public class CarDriverEntity {

    private String driverName;
    private String driverPic;  //头像
    private String starLevel;   //星级
    private String journey;     //里程
    private String closeRate;   //关单率

    @Override
    public String toString() {
        // Prints the raw fields under the label CarDriverBean, so an unset field shows as null
        // here even though its getter returns an empty string.
        return "CarDriverBean{" +
                "driverName='" + driverName + '\'' +
                ", driverPic='" + driverPic + '\'' +
                ", starLevel='" + starLevel + '\'' +
                ", journey='" + journey + '\'' +
                ", closeRate='" + closeRate + '\'' +
                '}';
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPic(String driverPic) {
        this.driverPic = driverPic;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public void setJourney(String journey) {
        this.journey = journey;
    }

    public void setCloseRate(String closeRate) {
        this.closeRate = closeRate;
    }

    /**
     * Example: after setDriverName(null), this returns "" rather than null.
     */
    public String getDriverName() {
        return driverName == null ? "" : driverName;
    }

    public String getDriverPic() {
        return driverPic == null ? "" : driverPic;
    }

    public String getStarLevel() {
        return starLevel == null ? "" : starLevel;
    }

    public String getJourney() {
        return journey == null ? "" : journey;
    }

    public String getCloseRate() {
        return closeRate == null ? "" : closeRate;
    }
}
