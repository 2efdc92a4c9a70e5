// Stand-in for the map SDK's AMapNaviCross: a junction close-up picture; none are reported; only the callback type is needed.
package com.amap.api.navi.model;

public class AMapNaviCross {
}
