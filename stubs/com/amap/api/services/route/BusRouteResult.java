// Stand-in for the map SDK's BusRouteResult: the app plans no bus routes; only the callback type is needed.
package com.amap.api.services.route;

public class BusRouteResult {
}
