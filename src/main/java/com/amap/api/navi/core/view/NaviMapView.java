/*
 * Declares a FrameLayout-based navigation map view. It takes AMap camera, load, touch, marker and
 * polyline callbacks, view clicks and status-bar time updates, and it offers setters for
 * navigation widgets, camera lock values, overlay visibility and listeners. Every method body here
 * is empty or returns a fixed value, so a value passed to a setter is not kept and a getter gives
 * the same result whatever was called before. The constructors only forward to FrameLayout.
 */
package com.amap.api.navi.core.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.view.DirectionView;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.OverviewButtonView;
import com.amap.api.navi.view.TrafficBarView;
import com.amap.api.navi.view.TrafficButtonView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomButtonView;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.amap.api.navi.view.statusbar.StatusBarTimeBroadcastReceiver;

/**
 * Receives map events from AMap, clicks from child views and time ticks from
 * StatusBarTimeBroadcastReceiver, all through the interfaces it implements.
 */
public class NaviMapView extends FrameLayout implements View.OnClickListener, AMap.OnCameraChangeListener, AMap.OnMapLoadedListener, AMap.OnMapTouchListener, AMap.OnMarkerClickListener, AMap.OnPolylineClickListener, StatusBarTimeBroadcastReceiver.OnTimeChangeCallBack {
    /**
     * Mode id with value 0; getNaviMode returns this same value.
     */
    public static final int CAR_UP_MODE = 0;
    /**
     * Default fraction pair used with DEFAULT_Y; the landscape variants below only change the x
     * part.
     */
    public static final double DEFAULT_X = 0.5d;
    public static final double DEFAULT_X_LANDSCAPE = 0.65d;
    public static final double DEFAULT_X_LANDSCAPE_CROSS = 0.75d;
    /**
     * Equal to two thirds as a double; no landscape variant exists for y.
     */
    public static final double DEFAULT_Y = 0.6666666666666666d;
    /**
     * Mode id with value 1; getShowMode returns this same number.
     */
    public static final int NORTH_UP_MODE = 1;

    public NaviMapView(Context context) {
        super(context);
    }

    public NaviMapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NaviMapView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public void onCameraChange(CameraPosition cameraPosition) {
    }

    public void onCameraChangeFinish(CameraPosition cameraPosition) {
    }

    public void onClick(View view) {
    }

    public void onMapLoaded() {
    }

    /**
     * Returning false tells AMap the click was not consumed, so the map keeps its own marker click
     * handling.
     */
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    public void onPolylineClick(Polyline polyline) {
    }

    public void onTouch(MotionEvent motionEvent) {
    }

    /**
     * Callback from StatusBarTimeBroadcastReceiver when the status-bar time changes.
     */
    @Override
    public void onUpdate() {
    }

    public void addAMapNaviViewListener(AMapNaviViewListener aMapNaviViewListener) {
    }

    public void checkViewOptions() {
    }

    public void displayOverview() {
    }

    public int getLockTilt() {
        return 0;
    }

    public int getLockZoom() {
        return 0;
    }

    /**
     * Always returns null here, so a caller must check for null before using the map.
     */
    public AMap getMap() {
        return null;
    }

    public int getNaviMode() {
        return 0;
    }

    public AMapNaviViewOptions getViewOptions() {
        return null;
    }

    public void hideLaneInfo() {
    }

    /**
     * Always false, so no caller sees an arrived state through this method.
     */
    public boolean isArrivedEnd() {
        return false;
    }

    public boolean isOrientationLandscape() {
        return false;
    }

    public boolean isRouteOverviewNow() {
        return false;
    }

    public boolean isTrafficLine() {
        return false;
    }

    public void layoutIntersectionView(boolean z, int i, int i2) {
    }

    public void layoutSpeed(boolean z, boolean z2, int i) {
    }

    public void layoutTMC(boolean z, int i, int i2) {
    }

    public void onArrivedEnd() {
    }

    public void onCreate(Bundle bundle) {
    }

    public void onDestroy() {
    }

    public void onNaviStart() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle bundle) {
    }

    public void recoverLockMode() {
    }

    public void resetLaneInfoLocation(boolean z, boolean z2, int i, int i2) {
    }

    public void setCarLock(boolean z) {
    }

    public void setCarOverlayVisible(boolean z) {
    }

    public void setCustomizedLockCenter(double d, double d2) {
    }

    public void setDirectionView(DirectionView directionView, boolean z) {
    }

    public void setDriveWayView(DriveWayView driveWayView, boolean z) {
    }

    public void setLazyTrafficBarView(TrafficBarView trafficBarView) {
    }

    public void setLockTilt(int i) {
    }

    public void setLockZoom(int i) {
    }

    public void setMapViewPadding(Rect rect) {
    }

    public void setNaviMode(int i) {
    }

    public void setNaviSpeed(TextView textView) {
    }

    public void setNaviViewChangeListener(NaviViewChangeListener naviViewChangeListener) {
    }

    public void setOnCameraChangeListener(AMap.OnCameraChangeListener onCameraChangeListener) {
    }

    public void setOnMapLoadedListener(AMap.OnMapLoadedListener onMapLoadedListener) {
    }

    public void setOnMapTouchListener(AMap.OnMapTouchListener onMapTouchListener) {
    }

    public void setOnMarkerClickListener(AMap.OnMarkerClickListener onMarkerClickListener) {
    }

    public void setOnPolylineClickListener(AMap.OnPolylineClickListener onPolylineClickListener) {
    }

    public void setOverviewButtonView(OverviewButtonView overviewButtonView, boolean z) {
    }

    public void setRouteMarkerVisible(boolean z, boolean z2, boolean z3) {
    }

    public void setRouteOverlayVisible(boolean z) {
    }

    public void setShowMode(int i) {
    }

    public void setSpeed(String str) {
    }

    public void setSpeedViewVisibility(int i) {
    }

    public void setTrafficButtonView(TrafficButtonView trafficButtonView, boolean z) {
    }

    public void setTrafficLightsVisible(boolean z) {
    }

    public void setTrafficLine(boolean z) {
    }

    public void setTrafficProgressBar(TrafficProgressBar trafficProgressBar, boolean z) {
    }

    public void setViewOptions(AMapNaviViewOptions aMapNaviViewOptions) {
    }

    public void setZoomButtonView(ZoomButtonView zoomButtonView, boolean z) {
    }

    public void setZoomInIntersectionView(ZoomInIntersectionView zoomInIntersectionView, boolean z) {
    }

    public void showArrowOnRoute(boolean z) {
    }

    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
    }

    public void showModeCross(AMapModelCross aMapModelCross) {
    }

    public void updateAutoChangeZoom() {
    }

    public void updateDayNightMode() {
    }

    public void updateGPSStrength(boolean z) {
    }

    public void zoomIn() {
    }

    public void zoomOut() {
    }

    /**
     * Always returns 1, whatever was passed to setShowMode.
     */
    public int getShowMode() {
        return 1;
    }

    /**
     * Callback contract for a host that needs to follow car-lock and map-state changes;
     * setNaviViewChangeListener accepts one but does not keep it.
     */
    public interface NaviViewChangeListener {
        /**
         * The flag is true while the car-lock panel is showing.
         */
        void onCarLockChanged(boolean isCarLockPanelShowing);
        /**
         * Reports whether the map has left navigation mode, together with the current zoom level.
         */
        void onMapStateChanged(boolean isOutNaviMode, float zoom);
    }
}
