// Stand-in for the map SDK's AMapNaviPath: the calculated route (its points and length in metres).
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviPath {
    private final List<NaviLatLng> coords;
    private final int allLength;

    public AMapNaviPath(List<NaviLatLng> coords, int allLength) {
        this.coords = coords;
        this.allLength = allLength;
    }

    public List<NaviLatLng> getCoordList() {
        return coords;
    }

    public int getAllLength() {
        return allLength;
    }
}
