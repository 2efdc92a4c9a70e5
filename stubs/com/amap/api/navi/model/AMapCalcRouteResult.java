// Stand-in for the map SDK's AMapCalcRouteResult: the outcome of a route calculation (success or failure is told by which callback gets it); only the callback type is needed.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
}
