// Stand-in for the navigation engine's TrafficFacilityInfo: a road facility ahead; no facilities are reported, only the type is needed.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
