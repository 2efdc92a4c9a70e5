/*
 * Binds navigation options, on-screen widgets and AMap events to the inherited core navigation
 * view. checkViewOptions and nativeCreate read AMapNaviViewOptions and push widget flags, custom
 * route images and route colors into the core. Camera callbacks keep the compass and zoom buttons
 * in step with the map, then pass each event to the one host listener stored for that event type.
 * Widget setters keep a primary and a secondary instance of each control, and clicks on them
 * toggle traffic, reset bearing or switch overview. lockZoom and lockTilt follow the options
 * values through applyZoomAndTilt, which runs on map load and on every lock setter.
 */
package com.amap.api.navi.core.view;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.DirectionView;
import com.amap.api.navi.view.OverviewButtonView;
import com.amap.api.navi.view.TrafficBarView;
import com.amap.api.navi.view.TrafficButtonView;
import com.amap.api.navi.view.ZoomButtonView;
import com.autonavi.ae.maps.CoreRouteDashedLineColor;
import com.autonavi.ae.maps.CoreRouteGreyColor;
import com.autonavi.ae.maps.CoreRouteTrafficStatusColor;
import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieView;

import navicore.util.DensityUtil;

import java.util.List;

/**
 * Each widget kind has a primary and a secondary slot; only the slots filled through the setters
 * below are ever updated or listened to.
 */
public final class EyrieNaviView extends AMapNaviCoreEyrieView {
    public AMap.OnCameraChangeListener cameraChangeListener;
    public DirectionView directionViewPrimary;
    public DirectionView directionViewSecondary;
    /**
     * Last tilt pushed to the camera by applyZoomAndTilt; it always follows the options tilt once
     * that method has run.
     */
    public int lockTilt;
    /**
     * Last zoom read from the options; applyZoomAndTilt only records it and moves no camera.
     */
    public int lockZoom;
    public AMap.OnMapLoadedListener mapLoadedListener;
    public AMap.OnMapTouchListener mapTouchListener;
    public AMap.OnMarkerClickListener markerClickListener;
    public OverviewButtonView overviewButtonPrimary;
    public OverviewButtonView overviewButtonSecondary;
    public AMap.OnPolylineClickListener polylineClickListener;
    /**
     * The three annotation flags are cached so onNaviStart can apply them again when navigation
     * begins.
     */
    public boolean showEndAnnotation;
    public boolean showStartAnnotation;
    public boolean showWayAnnotation;
    public TrafficButtonView trafficButtonPrimary;
    public TrafficButtonView trafficButtonSecondary;
    /**
     * Cached so onNaviStart can apply the traffic-light setting again.
     */
    public boolean trafficLightsVisible;
    public ZoomButtonView zoomButtonPrimary;
    public ZoomButtonView zoomButtonSecondary;

    protected EyrieNaviView() {
        // Passes a null context to the core view; mContext and the widgets come from elsewhere
        // before any layout or orientation call.
        super(null);
    }

    /**
     * Reads the map's live traffic layer, not the options flag, so a direct change on the map
     * shows here as well.
     */
    public final boolean isTrafficLine() {
        return this.aMap.isTrafficEnabled();
    }

    /**
     * After the core is created, sends the traffic-route arrow bitmap to custom image slot 5.
     * checkViewOptions fills slots 0 to 4 and 6.
     */
    public final void nativeCreate() {
        super.nativeCreate();
        RouteOverlayOptions routeOverlayOption = this.mAMapNaviViewOptions.getRouteOverlayOptions();
        if (routeOverlayOption != null) {
            Bitmap arrowOnTrafficRoute = routeOverlayOption.getArrowOnTrafficRoute();
            if (arrowOnTrafficRoute != null) {
                byte[] bitmapData = getBitmapData(arrowOnTrafficRoute);
                setCustomRouteImage(5, bitmapData, bitmapData.length, arrowOnTrafficRoute.getWidth(), arrowOnTrafficRoute.getHeight());
            }
        }
    }

    /**
     * Copies zoom and tilt from the options into the lock fields. Only a tilt change reaches the
     * camera through setCameraDegree. Example: lockTilt 30 and options tilt 45 set lockTilt to 45
     * and call setCameraDegree(45), while equal values do nothing.
     */
    private void applyZoomAndTilt() {
        try {
            if (this.mAMapNaviViewOptions.getZoom() != this.lockZoom) {
                this.lockZoom = this.mAMapNaviViewOptions.getZoom();
            }
            if (this.mAMapNaviViewOptions.getTilt() != this.lockTilt) {
                this.lockTilt = this.mAMapNaviViewOptions.getTilt();
                setCameraDegree(this.lockTilt);
            }
        } catch (Throwable th) {
            DensityUtil.reportException(th);
        }
    }

    /**
     * Each core widget works only when the layout is visible and its own feature flag is on. The
     * speed widget instead needs navi type 1. Custom images are pushed by slot: start 0, end 1,
     * way 2, car 3, four corners 4, monitor 6.
     */
    public final void checkViewOptions() {
        boolean z = true;
        super.checkViewOptions();
        boolean z2 = this.mAMapNaviViewOptions.isLayoutVisible() && this.mAMapNaviViewOptions.isLaneInfoShow();
        setWidgetLaneEffective(z2);
        z2 = this.mAMapNaviViewOptions.isLayoutVisible() && this.mAMapNaviViewOptions.isEyrieCrossDisplay();
        setWidgetCrossEffective(z2);
        z2 = this.mAMapNaviViewOptions.isLayoutVisible() && 1 == this.mAMapNavi.getNaviType();
        setWidgetSpeedEffective(z2);
        z2 = this.mAMapNaviViewOptions.isLayoutVisible() && this.mAMapNaviViewOptions.isTrafficBarEnabled();
        setWidgetTMCEffective(z2);
        Bitmap startMarker = this.mAMapNaviViewOptions.getStartMarker();
        // A null bitmap skips its slot, so the image set before for that slot stays in place.
        if (startMarker != null) {
            byte[] bitmapData = getBitmapData(startMarker);
            setCustomRouteImage(0, bitmapData, bitmapData.length, startMarker.getWidth(), startMarker.getHeight());
        }
        Bitmap endMarker = this.mAMapNaviViewOptions.getEndMarker();
        if (endMarker != null) {
            byte[] bitmapData2 = getBitmapData(endMarker);
            setCustomRouteImage(1, bitmapData2, bitmapData2.length, endMarker.getWidth(), endMarker.getHeight());
        }
        Bitmap wayMarker = this.mAMapNaviViewOptions.getWayMarker();
        if (wayMarker != null) {
            byte[] bitmapData2 = getBitmapData(wayMarker);
            setCustomRouteImage(2, bitmapData2, bitmapData2.length, wayMarker.getWidth(), wayMarker.getHeight());
        }
        Bitmap carBitmap = this.mAMapNaviViewOptions.getCarBitmap();
        if (carBitmap != null) {
            byte[] bitmapData2 = getBitmapData(carBitmap);
            setCustomRouteImage(3, bitmapData2, bitmapData2.length, carBitmap.getWidth(), carBitmap.getHeight());
        }
        Bitmap fourCornersBitmap = this.mAMapNaviViewOptions.getFourCornersBitmap();
        if (fourCornersBitmap != null) {
            byte[] bitmapData2 = getBitmapData(fourCornersBitmap);
            setCustomRouteImage(4, bitmapData2, bitmapData2.length, fourCornersBitmap.getWidth(), fourCornersBitmap.getHeight());
        }
        Bitmap monitorMarker = this.mAMapNaviViewOptions.getMonitorMarker();
        if (monitorMarker != null) {
            byte[] bitmapData2 = getBitmapData(monitorMarker);
            setCustomRouteImage(6, bitmapData2, bitmapData2.length, monitorMarker.getWidth(), monitorMarker.getHeight());
        }
        RouteOverlayOptions routeOverlayOption = this.mAMapNaviViewOptions.getRouteOverlayOptions();
        if (routeOverlayOption != null) {
            setTurnArrowColor(routeOverlayOption.getArrowColor());
            setTurnArrowSideColor(routeOverlayOption.getArrowSideColor());
            // The turn-arrow width is fixed at 80 and is not read from the options.
            setTurnArrowIs3DAndWidth(routeOverlayOption.isTurnArrowIs3D(), 80.0f);
            // The camera is shown only when the options' bubble flag and the overlay's camera flag
            // are both true; otherwise z becomes false.
            if (!(this.mAMapNaviViewOptions.isCameraBubbleShow() && routeOverlayOption.isShowCameOnRoute())) {
                z = false;
            }
            setShowCamera(z);
            // A width of zero or less leaves the core's current line width unchanged.
            if (routeOverlayOption.getLineWidth() > 0.0f) {
                setLineWidth(routeOverlayOption.getLineWidth());
            }
            List<CoreRouteDashedLineColor> dashedLineColor = routeOverlayOption.getDashedLineColor();
            // Null or empty color lists are skipped, so the core keeps its current colors for that
            // layer.
            if (!(dashedLineColor == null || dashedLineColor.isEmpty())) {
                setDashedLineColor(dashedLineColor);
            }
            List<CoreRouteGreyColor> routeGreyColor = routeOverlayOption.getRouteGreyColor();
            if (!(routeGreyColor == null || routeGreyColor.isEmpty())) {
                setRouteGreyColor(routeGreyColor);
            }
            List<CoreRouteTrafficStatusColor> routeStatusColor = routeOverlayOption.getRouteStatusColor();
            if (routeStatusColor != null && !routeStatusColor.isEmpty()) {
                setRouteStatusColor(routeStatusColor);
            }
        }
    }

    public final int getLockTilt() {
        return this.lockTilt;
    }

    public final int getLockZoom() {
        return this.lockZoom;
    }

    /**
     * Finds the activity lazily and keeps it in mMActivity for later calls. Landscape means the
     * requested orientation is 0, Android's landscape value, or the configuration orientation is
     * 2, its landscape value. If no activity is found, the context's configuration decides. Any
     * exception is printed and the method returns false.
     */
    public final boolean isOrientationLandscape() {
        try {
            if (this.mActivity == null) {
                this.mActivity = DensityUtil.findActivity(this.mContext);
            }
            if (this.mActivity != null && (this.mActivity.getRequestedOrientation() == 0 || this.mActivity.getResources().getConfiguration().orientation == 2)) {
                return true;
            }
            if (this.mContext != null && this.mContext.getResources().getConfiguration().orientation == 2) {
                return true;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return false;
    }

    public final boolean isRouteOverviewNow() {
        return this.mIsRouteOverviewNow;
    }

    /**
     * Sizes core widget 3 only when eyrie cross display is on. z selects landscape, and i and i2
     * give the width and height. A Rect from the options takes priority over the computed frame.
     */
    public final void layoutIntersectionView(boolean z, int i, int i2) {
        if (this.mAMapNaviViewOptions.isEyrieCrossDisplay()) {
            if (z) {
                if (this.mAMapNaviViewOptions.getEyrieCrossLandscape() != null) {
                    Rect eyrieCrossLandscape = this.mAMapNaviViewOptions.getEyrieCrossLandscape();
                    setWidgetFrame(3, eyrieCrossLandscape.left, eyrieCrossLandscape.top, eyrieCrossLandscape.right, eyrieCrossLandscape.bottom);
                    return;
                }
                // Reduces to i2 = getHeight(), so in landscape the view's own height replaces the
                // height passed in.
                i2 -= i2 - getHeight();
                int a = DensityUtil.dpToPx(this.mContext, 3);
                int a2 = DensityUtil.dpToPx(this.mContext, 86);
                // The right edge is half the width plus 4dp. With i=1920, a height of 1080 and
                // dpToPx returning its dp argument unchanged, the frame runs from (3,86) to
                // (964,990).
                int a3 = DensityUtil.dpToPx(this.mContext, 4) + (i / 2);
                i2 -= DensityUtil.dpToPx(this.mContext, 90);
                setWidgetFrame(3, a, a2, a3, i2);
            } else if (this.mAMapNaviViewOptions.getEyrieCrossVertical() != null) {
                Rect eyrieCrossVertical = this.mAMapNaviViewOptions.getEyrieCrossVertical();
                setWidgetFrame(3, eyrieCrossVertical.left, eyrieCrossVertical.top, eyrieCrossVertical.right, eyrieCrossVertical.bottom);
            } else {
                // In portrait the frame spans the width less 5dp and 40% of the height. With
                // i=1080, i2=1920 and dpToPx returning its argument unchanged, it runs from (3,51)
                // to (1075,768).
                setWidgetFrame(3, DensityUtil.dpToPx(this.mContext, 3), DensityUtil.dpToPx(this.mContext, 51), i - DensityUtil.dpToPx(this.mContext, 5), (int) (((double) i2) * 0.4));
            }
        }
    }

    public final void onCameraChange(CameraPosition cameraPosition) {
        super.onCameraChange(cameraPosition);
        if (this.directionViewPrimary != null) {
            // The compass turns opposite to the map bearing; a bearing of 90 gives a rotation of
            // 270.
            this.directionViewPrimary.setRotate(360.0f - cameraPosition.bearing);
        }
        if (this.directionViewSecondary != null) {
            this.directionViewSecondary.setRotate(360.0f - cameraPosition.bearing);
        }
        if (this.zoomButtonSecondary != null) {
            // Exact float compare: zoom 20 disables only zoom-in and zoom 3 disables only
            // zoom-out. Any other zoom enables both, so leaving a limit turns the disabled button
            // back on.
            if (cameraPosition.zoom == 20.0f) {
                this.zoomButtonSecondary.getZoomInBtn().setEnabled(false);
            } else if (cameraPosition.zoom == 3.0f) {
                this.zoomButtonSecondary.getZoomOutBtn().setEnabled(false);
            } else {
                this.zoomButtonSecondary.getZoomInBtn().setEnabled(true);
                this.zoomButtonSecondary.getZoomOutBtn().setEnabled(true);
            }
        }
        if (this.zoomButtonPrimary != null) {
            if (cameraPosition.zoom == 20.0f) {
                this.zoomButtonPrimary.getZoomInBtn().setEnabled(false);
            } else if (cameraPosition.zoom == 3.0f) {
                this.zoomButtonPrimary.getZoomOutBtn().setEnabled(false);
            } else {
                this.zoomButtonPrimary.getZoomInBtn().setEnabled(true);
                this.zoomButtonPrimary.getZoomOutBtn().setEnabled(true);
            }
        }
        // The host listener is called after the core and the widgets have updated.
        if (this.cameraChangeListener != null) {
            this.cameraChangeListener.onCameraChange(cameraPosition);
        }
    }

    public final void onCameraChangeFinish(CameraPosition cameraPosition) {
        super.onCameraChangeFinish(cameraPosition);
        if (this.cameraChangeListener != null) {
            this.cameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }

    public final void onClick(View view) {
        // Toggles traffic from the map's current layer state; setTrafficLine then updates the
        // options, the map and both buttons.
        if (view == this.trafficButtonPrimary || view == this.trafficButtonSecondary) {
            try {
                boolean z;
                if (this.aMap.isTrafficEnabled()) {
                    z = false;
                } else {
                    z = true;
                }
                setTrafficLine(z);
            } catch (Throwable th) {
                DensityUtil.reportException(th);
            }
        } else if (view == this.directionViewPrimary) {
            try {
                this.aMap.animateCamera(CameraUpdateFactory.changeBearing(0.0f));
                setCarLock(false);
            } catch (Throwable th2) {
                DensityUtil.reportException(th2);
            }
        } else if (view == this.overviewButtonPrimary || view == this.overviewButtonSecondary) {
            // Toggles between overview and lock mode, then notifies every registered view listener
            // whichever way it went.
            if (this.mIsRouteOverviewNow) {
                recoverLockMode();
            } else {
                displayOverview();
            }
            for (AMapNaviViewListener aMapNaviViewListener : this.viewListenerList) {
                aMapNaviViewListener.onScanViewButtonClick();
            }
        }
    }

    /**
     * Holds one listener, and each call replaces the one before; the other listener setters below
     * work the same way.
     */
    public final void setOnCameraChangeListener(AMap.OnCameraChangeListener onCameraChangeListener) {
        this.cameraChangeListener = onCameraChangeListener;
    }

    public final void onMapLoaded() {
        super.onMapLoaded();
        // Zoom and tilt are applied once the map has loaded, so the lock tilt reaches the camera
        // before the host hears of the load.
        applyZoomAndTilt();
        if (this.mapLoadedListener != null) {
            this.mapLoadedListener.onMapLoaded();
        }
    }

    public final void setOnMapLoadedListener(AMap.OnMapLoadedListener onMapLoadedListener) {
        this.mapLoadedListener = onMapLoadedListener;
    }

    public final void setOnMapTouchListener(AMap.OnMapTouchListener onMapTouchListener) {
        this.mapTouchListener = onMapTouchListener;
    }

    /**
     * The host listener's return value is ignored, and false is always returned, so AMap keeps its
     * own marker handling.
     */
    public final boolean onMarkerClick(Marker marker) {
        if (this.markerClickListener != null) {
            this.markerClickListener.onMarkerClick(marker);
        }
        return false;
    }

    public final void setOnMarkerClickListener(AMap.OnMarkerClickListener onMarkerClickListener) {
        this.markerClickListener = onMarkerClickListener;
    }

    public final void onNaviStart() {
        super.onNaviStart();
        RouteOverlayOptions routeOverlayOption = this.mAMapNaviViewOptions.getRouteOverlayOptions();
        // Unlike checkViewOptions, a missing RouteOverlayOptions counts as allowing the camera
        // here, so only the bubble flag decides.
        boolean z = this.mAMapNaviViewOptions.isCameraBubbleShow() && (routeOverlayOption == null || routeOverlayOption.isShowCameOnRoute());
        setShowCamera(z);
        // Applies again the traffic-light and annotation choices cached by their setters before
        // navigation started.
        setShowTrafficLights(this.trafficLightsVisible);
        setShowRouteAnnotation(this.showStartAnnotation, this.showEndAnnotation, this.showWayAnnotation);
    }

    public final void onPolylineClick(Polyline polyline) {
        if (this.polylineClickListener != null) {
            this.polylineClickListener.onPolylineClick(polyline);
        }
    }

    public final void setOnPolylineClickListener(AMap.OnPolylineClickListener onPolylineClickListener) {
        this.polylineClickListener = onPolylineClickListener;
    }

    public final void onTouch(MotionEvent motionEvent) {
        super.onTouch(motionEvent);
        if (this.mapTouchListener != null) {
            this.mapTouchListener.onTouch(motionEvent);
        }
    }

    public final void setCarOverlayVisible(boolean z) {
        setShowCar(z);
    }

    /**
     * Null is ignored. Only the primary compass gets this view as its click listener; the
     * secondary only follows the bearing in onCameraChange.
     */
    public final void setDirectionView(DirectionView directionView, boolean z) {
        if (directionView != null) {
            try {
                if (z) {
                    this.directionViewPrimary = directionView;
                    this.directionViewPrimary.setOnClickListener(this);
                } else {
                    this.directionViewSecondary = directionView;
                }
            } catch (Throwable th) {
                DensityUtil.reportException(th);
            }
        }
    }

    /**
     * Writes the new tilt into the options first, so applyZoomAndTilt sees it differ from lockTilt
     * and moves the camera. Passing the current value does nothing.
     */
    public final void setLockTilt(int i) {
        if (i != this.lockTilt) {
            if (this.mAMapNaviViewOptions != null) {
                this.mAMapNaviViewOptions.setTilt(i);
            }
            applyZoomAndTilt();
        }
    }

    /**
     * Same flow as setLockTilt, but the new zoom is only recorded and not sent to the camera.
     */
    public final void setLockZoom(int i) {
        if (i != this.lockZoom) {
            if (this.mAMapNaviViewOptions != null) {
                this.mAMapNaviViewOptions.setZoom(i);
            }
            applyZoomAndTilt();
        }
    }

    /**
     * Both overview slots get this view as the click listener; a later call replaces the button
     * held in that slot.
     */
    public final void setOverviewButtonView(OverviewButtonView overviewButtonView, boolean z) {
        if (overviewButtonView != null) {
            try {
                overviewButtonView.setOnClickListener(this);
                if (z) {
                    this.overviewButtonPrimary = overviewButtonView;
                } else {
                    this.overviewButtonSecondary = overviewButtonView;
                }
            } catch (Throwable th) {
                DensityUtil.reportException(th);
            }
        }
    }

    /**
     * Caches the flags for onNaviStart and applies them at once.
     */
    public final void setRouteMarkerVisible(boolean z, boolean z2, boolean z3) {
        this.showStartAnnotation = z;
        this.showEndAnnotation = z2;
        this.showWayAnnotation = z3;
        setShowRouteAnnotation(z, z2, z3);
    }

    /**
     * Records the choice as the options' auto-draw flag and shows or hides the route in the core.
     */
    public final void setRouteOverlayVisible(boolean z) {
        if (this.mAMapNaviViewOptions != null) {
            this.mAMapNaviViewOptions.setAutoDrawRoute(z);
        }
        setShowRoute(z);
    }

    /**
     * Both traffic slots get this view as the click listener; onClick then toggles the traffic
     * layer.
     */
    public final void setTrafficButtonView(TrafficButtonView trafficButtonView, boolean z) {
        if (trafficButtonView != null) {
            try {
                trafficButtonView.setOnClickListener(this);
                if (z) {
                    this.trafficButtonPrimary = trafficButtonView;
                } else {
                    this.trafficButtonSecondary = trafficButtonView;
                }
            } catch (Throwable th) {
                DensityUtil.reportException(th);
            }
        }
    }

    public final void setTrafficLightsVisible(boolean z) {
        this.trafficLightsVisible = z;
        setShowTrafficLights(z);
    }

    /**
     * Keeps three places in step: the options flag, the map's traffic layer and the open state of
     * both traffic buttons.
     */
    public final void setTrafficLine(boolean z) {
        if (this.mAMapNaviViewOptions != null) {
            this.mAMapNaviViewOptions.setTrafficLine(z);
        }
        this.aMap.setTrafficEnabled(z);
        if (this.trafficButtonPrimary != null) {
            this.trafficButtonPrimary.setIsTrafficOpen(z);
        }
        if (this.trafficButtonSecondary != null) {
            this.trafficButtonSecondary.setIsTrafficOpen(z);
        }
    }

    public final void setLazyTrafficBarView(TrafficBarView trafficBarView) {
    }

    /**
     * The inner zoom buttons get their own listeners that call zoomIn or zoomOut, so these clicks
     * never reach onClick.
     */
    public final void setZoomButtonView(ZoomButtonView zoomButtonView, boolean z) {
        if (zoomButtonView != null) {
            try {
                zoomButtonView.getZoomInBtn().setOnClickListener(new OnClickListener() {
                    public final void onClick(View view) {
                        EyrieNaviView.this.zoomIn();
                    }
                });
                zoomButtonView.getZoomOutBtn().setOnClickListener(new OnClickListener() {
                    public final void onClick(View view) {
                        EyrieNaviView.this.zoomOut();
                    }
                });
                if (z) {
                    this.zoomButtonPrimary = zoomButtonView;
                } else {
                    this.zoomButtonSecondary = zoomButtonView;
                }
            } catch (Throwable th) {
                DensityUtil.reportException(th);
            }
        }
    }

    /**
     * Releases the car lock, then animates one zoom level in. Failures are reported and not
     * thrown.
     */
    public final void zoomIn() {
        try {
            setCarLock(false);
            this.aMap.animateCamera(CameraUpdateFactory.zoomIn());
        } catch (Throwable th) {
            DensityUtil.reportException(th);
        }
    }

    /**
     * Releases the car lock, then animates one zoom level out. Failures are reported and not
     * thrown.
     */
    public final void zoomOut() {
        try {
            setCarLock(false);
            this.aMap.animateCamera(CameraUpdateFactory.zoomOut());
        } catch (Throwable th) {
            DensityUtil.reportException(th);
        }
    }
}
