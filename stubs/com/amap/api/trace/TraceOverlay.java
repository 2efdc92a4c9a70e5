// Stand-in for the map SDK's TraceOverlay: draws a processed track as one polyline on a map, frames it with the camera,
// and keeps its status (1 processing, 2 finished, 3 failed), distance and waiting time.
package com.amap.api.trace;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every point passed to add in one list drawn as a single polyline; remove drops the line
 * but keeps the points, so a later add redraws them all.
 */
public class TraceOverlay {
    private final AMap map;
    private final List<LatLng> points = new ArrayList<>();
    private Polyline line;
    private int traceStatus, distance, waitTime;

    public TraceOverlay(AMap map) {
        this.map = map;
    }

    public void add(List<LatLng> more) {
        points.addAll(more);
        if (line == null) {
            line = map.addPolyline(new PolylineOptions().addAll(points));
        } else {
            line.setPoints(points);
        }
    }

    public void remove() {
        if (line != null) {
            line.remove();
            line = null;
        }
    }

    public void setProperCamera(List<LatLng> latLngs) {
        if (latLngs == null || latLngs.isEmpty()) {
            return;
        }
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        for (LatLng p : latLngs) b.include(p);
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 20));
    }

    public void zoopToSpan() {
        setProperCamera(points);
    }

    public int getTraceStatus() {
        return traceStatus;
    }

    public void setTraceStatus(int traceStatus) {
        this.traceStatus = traceStatus;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }
}
