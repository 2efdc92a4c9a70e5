// Stand-in for the map SDK's AMapNaviRouteNotifyData: a road notice on the route (its type); the stand-in reports none.
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {
    private int notifyType;

    public int getNotifyType() {
        return notifyType;
    }
}
