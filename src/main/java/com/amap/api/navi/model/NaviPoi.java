/*
 * Holds a navigation point of interest, made of a name, an id, a LatLng coordinate and a
 * direction, and carries it through Android Parcels. An instance can be built from raw values,
 * from a map Poi, or from a Parcel through CREATOR. writeToParcel and the Parcel constructor must
 * keep the same field order (name, poiId, coordinate, direction), or read values shift into the
 * wrong fields.
 */
package com.amap.api.navi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;

/**
 * Navi用的POI类
 */
public class NaviPoi implements Parcelable {
    public String name;

    public String poiId;

    public LatLng coordinate;

    /**
     * Default direction; the two non-Parcel constructors never assign it, so their instances keep
     * this value until setDirection is called.
     */
    public float mDirection = 0.1111f;

    /**
     * Android calls this to rebuild instances and arrays when reading a Parcel.
     */
    public static final Creator<NaviPoi> CREATOR = new Creator<NaviPoi>() {
        @Override
        public final NaviPoi createFromParcel(Parcel parcel) {
            return new NaviPoi(parcel);
        }

        @Override
        public final NaviPoi[] newArray(int i) {
            return new NaviPoi[i];
        }
    };

    /**
     * 构造函数
     * @param parcel
     */
    public NaviPoi(Parcel parcel) {
        name = parcel.readString();
        poiId = parcel.readString();
        // LatLng's class loader lets the nested Parcelable be found; a coordinate written as null
        // reads back as null.
        coordinate = (LatLng) parcel.readParcelable(LatLng.class.getClassLoader());
        mDirection = parcel.readFloat();
    }

    /**
     * 获取坐标位置
     * @return 坐标位置
     */
    public LatLng getCoordinate() {
        return coordinate;
    }

    /**
     * Poi方向
     * @return poi方向
     */
    public float getDirection() {
        return mDirection;
    }

    /**
     * 获取POI点的名称
     * @return POI点的名称
     */

    public String getName() {
        return name;
    }

    /**
     * 获取POI点的ID
     * @return POI点的ID
     */
    public String getPoiId() {
        return poiId;
    }

    /**
     * 设置坐标位置
     * @param latlng 坐标位置
     */
    public void setCoordinate(LatLng latlng) {
        coordinate = latlng;
    }

    /**
     * 设置poi方向
     * @param direction
     */
     public void setDirection(float direction) {
        mDirection = direction;
    }

    /**
     * 设置POI点的名称
     * @param name POI点的名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 设置POI点的ID
     * @param poiid POI点的ID
     */
    public void setPoiId(String poiid) {
        poiId = poiid;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeString(name);
        parcel.writeString(poiId);
        // The caller's flags pass through unchanged to the nested LatLng write.
        parcel.writeParcelable(coordinate, flag);
        parcel.writeFloat(mDirection);
    }

    /**
     * 构造函数
     * @param name
     * @param coordinate
     * @param poiId
     */
    public NaviPoi(String name, LatLng coordinate,String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }


    /**
     * 构造函数
     * @param poi
     */
    public NaviPoi(Poi poi){
        // A null poi leaves name, poiId and coordinate null and the direction at its default.
        if (poi != null) {
            this.name = poi.getName();
            this.poiId = poi.getPoiId();
            this.coordinate = poi.getCoordinate();
        }
    }
    @Override
    public int describeContents() {
        return 0;
    }
}
