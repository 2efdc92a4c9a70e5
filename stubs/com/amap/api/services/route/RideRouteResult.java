// Stand-in for the map SDK's RideRouteResult: the app plans no cycling routes; only the callback type is needed.
package com.amap.api.services.route;

public class RideRouteResult {
}
