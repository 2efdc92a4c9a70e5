// Stand-in for the map SDK's AoiItem: an area of interest near a reverse-geocoded point (name and centre).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class AoiItem {
    private final String aoiName;
    private final LatLonPoint center;

    AoiItem(String aoiName, LatLonPoint center) {
        this.aoiName = aoiName;
        this.center = center;
    }

    public String getAoiName() {
        return aoiName;
    }

    public LatLonPoint getAoiCenterPoint() {
        return center;
    }
}
