package com.taotao.driver.utils.maputils;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving path on the map: one line from the start through every step's points to the
 * end, a marker at the start and the end, and (when node icons are on) a marker at the start of
 * each step. The path carries no traffic data, so the line has one colour whether or not the
 * colourful line is asked for.
 */
public class DrivingRouteOverlay {
    private static final int LINE_COLOR = Color.parseColor("#537EDC");
    private static final float LINE_WIDTH = 18f;

    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLng startPoint;
    private final LatLng endPoint;
    private final List<LatLonPoint> throughPointList;
    private boolean nodeIconVisible = true;
    private boolean isColorfulline = true;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPointList) {
        this.aMap = amap;
        this.drivePath = path;
        this.startPoint = AMapUtil.convertToLatLng(start);
        this.endPoint = AMapUtil.convertToLatLng(end);
        this.throughPointList = throughPointList;
    }

    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    public void setIsColorfulline(boolean iscolorfulline) {
        this.isColorfulline = iscolorfulline;
    }

    public void addToMap() {
        List<LatLng> points = new ArrayList<>();
        points.add(startPoint);
        if (drivePath != null && drivePath.getSteps() != null) {
            for (DriveStep step : drivePath.getSteps()) {
                List<LatLonPoint> line = step.getPolyline();
                if (line == null || line.isEmpty()) {
                    continue;
                }
                if (nodeIconVisible) {
                    markers.add(aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(line.get(0)))));
                }
                for (LatLonPoint p : line) {
                    points.add(AMapUtil.convertToLatLng(p));
                }
            }
        }
        points.add(endPoint);
        polylines.add(aMap.addPolyline(new PolylineOptions().addAll(points).width(LINE_WIDTH).color(LINE_COLOR)));
        markers.add(aMap.addMarker(new MarkerOptions().position(startPoint)));
        markers.add(aMap.addMarker(new MarkerOptions().position(endPoint)));
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
    }

    /**
     * Moves the camera so the start, the end, the through points and the whole line fit.
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(startPoint);
        builder.include(endPoint);
        if (throughPointList != null) {
            for (LatLonPoint p : throughPointList) {
                builder.include(AMapUtil.convertToLatLng(p));
            }
        }
        for (Polyline polyline : polylines) {
            for (LatLng p : polyline.getPoints()) {
                builder.include(p);
            }
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }
}
