// Stand-in for the map SDK's AMapNaviCameraInfo: a road camera ahead; none are reported; only the callback type is needed.
package com.amap.api.navi.model;

public class AMapNaviCameraInfo {
}
