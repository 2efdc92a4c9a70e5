// Stand-in for the map SDK's AMapServiceAreaInfo: a service area ahead; none are reported; only the callback type is needed.
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
