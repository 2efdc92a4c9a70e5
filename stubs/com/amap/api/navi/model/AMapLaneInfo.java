// Stand-in for the map SDK's AMapLaneInfo: a lane picture at a junction; none are reported; only the callback type is needed.
package com.amap.api.navi.model;

public class AMapLaneInfo {
}
