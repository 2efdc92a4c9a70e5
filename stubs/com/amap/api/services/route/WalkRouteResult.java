// Stand-in for the map SDK's WalkRouteResult: the app plans no walking routes; only the callback type is needed.
package com.amap.api.services.route;

public class WalkRouteResult {
}
