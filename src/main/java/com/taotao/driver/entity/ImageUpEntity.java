/*
 * Holds the metadata of one uploaded image: application and business identifiers, an image id and
 * order, two URL fields and X/Y values, all as strings. Every getter returns its field as stored,
 * null included, so callers must check for null themselves. toString prints every field for
 * logging.
 */
package com.taotao.driver.entity;

public class ImageUpEntity {

    /**
     * Field names start with a capital letter, and each getter and setter is named to match the
     * field exactly.
     */
    private String AppID;
    private String BusinessID;
    private String BusinessType;
    private String ImageID;
    private String ImageOrder;
    private String ImageRealURL;
    private String ImageURL;
    private String ImageX;
    private String ImageY;

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String AppID) {
        this.AppID = AppID;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String BusinessID) {
        this.BusinessID = BusinessID;
    }

    public String getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(String BusinessType) {
        this.BusinessType = BusinessType;
    }

    public String getImageID() {
        return ImageID;
    }

    public void setImageID(String ImageID) {
        this.ImageID = ImageID;
    }

    public String getImageRealURL() {
        return ImageRealURL;
    }

    public void setImageRealURL(String ImageRealURL) {
        this.ImageRealURL = ImageRealURL;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String ImageURL) {
        this.ImageURL = ImageURL;
    }

    public String getImageOrder() {
        return ImageOrder;
    }

    public void setImageOrder(String ImageOrder) {
        this.ImageOrder = ImageOrder;
    }

    public String getImageX() {
        return ImageX;
    }

    public void setImageX(String ImageX) {
        this.ImageX = ImageX;
    }

    public String getImageY() {
        return ImageY;
    }

    public void setImageY(String ImageY) {
        this.ImageY = ImageY;
    }

    @Override
    public String toString() {
        // Each field is quoted even when null. For example, with only AppID set to "a", the output
        // begins "ImageUpBean{AppID='a', BusinessID='null', ..." and so on through ImageY. The
        // label is the literal "ImageUpBean".
        return "ImageUpBean{" +
                "AppID='" + AppID + '\'' +
                ", BusinessID='" + BusinessID + '\'' +
                ", BusinessType='" + BusinessType + '\'' +
                ", ImageID='" + ImageID + '\'' +
                ", ImageOrder='" + ImageOrder + '\'' +
                ", ImageRealURL='" + ImageRealURL + '\'' +
                ", ImageURL='" + ImageURL + '\'' +
                ", ImageX='" + ImageX + '\'' +
                ", ImageY='" + ImageY + '\'' +
                '}';
    }
}
