// Stand-in for the map SDK's AMapNaviOnlineCarHailingType: which leg of a ride-hailing trip is navigated.
package com.amap.api.navi.enums;

public enum AMapNaviOnlineCarHailingType {
    PICKUP, TRANSPORT
}
