// Stand-in for the map SDK's AimLessModeStat: cruise-mode statistics; cruise mode is not used; only the callback type is needed.
package com.amap.api.navi.model;

public class AimLessModeStat {
}
