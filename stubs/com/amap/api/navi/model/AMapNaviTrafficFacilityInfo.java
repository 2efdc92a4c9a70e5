// Stand-in for the map SDK's AMapNaviTrafficFacilityInfo: a road facility ahead; none are reported; only the callback type is needed.
package com.amap.api.navi.model;

public class AMapNaviTrafficFacilityInfo {
}
