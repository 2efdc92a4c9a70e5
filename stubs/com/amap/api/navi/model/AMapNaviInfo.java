// Stand-in for the map SDK's AMapNaviInfo: an older navigation-info record; none are reported; only the callback type is needed.
package com.amap.api.navi.model;

public class AMapNaviInfo {
}
