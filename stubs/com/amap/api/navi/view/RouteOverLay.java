// Stand-in for the map SDK's RouteOverLay: AppApplication.closeMarket (never called) names this type by reflection; no member is needed.
package com.amap.api.navi.view;

public class RouteOverLay {
}
