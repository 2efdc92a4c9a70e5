// Stand-in for the map SDK's AMapTrafficStatus: the traffic on a stretch of the route (0 unknown, 1 clear, 2 slow,
// 3 jammed, 4 badly jammed). The stand-in has no traffic data, so every stretch is 0.
package com.amap.api.navi.model;

public class AMapTrafficStatus {
    private final int status;

    public AMapTrafficStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
