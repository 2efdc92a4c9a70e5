// Stand-in for the map SDK's AimLessModeCongestionInfo: cruise-mode congestion; cruise mode is not used; only the callback type is needed.
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
