// Stand-in for the map SDK's AMapModelCross: a 3D junction picture; none are reported; only the callback type is needed.
package com.amap.api.navi.model;

public class AMapModelCross {
}
