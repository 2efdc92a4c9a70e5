/*
 * Hosts a map view inside a navigation view and drives a native rendering engine through the
 * native methods declared here. onCreate builds the map, its custom renderer, the gesture
 * detector, the car-lock handler and the observer, then calls nativeInit. When the map finishes
 * loading, onMapLoaded pushes widget, line and style settings to native code, applies the view
 * options, notifies listeners and finally activates against the manager held by EyrieControl. The
 * map's show mode is derived from two shared flags, car lock and route overview, and every change
 * funnels through updateMapShowMode. Day or night is chosen from the options and applied as map
 * type 3 or 4. Touches release the car lock, and with auto-lock enabled a delayed handler message
 * restores it.
 */
package com.autonavi.amap.navicore.eyrie;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CustomRenderer;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MyTrafficStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.INavi;
import com.amap.api.navi.MyNaviViewListener;
import com.amap.api.navi.core.view.a_2;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.amap.api.navi.view.statusbar.StatusBarTimeBroadcastReceiver;
import com.autonavi.ae.maps.CoreMapViewPadding;
import com.autonavi.ae.maps.CoreRouteDashedLineColor;
import com.autonavi.ae.maps.CoreRouteGreyColor;
import com.autonavi.ae.maps.CoreRouteTrafficStatusColor;

import f.b.a.a.a.b7;
import f.b.a.a.a.d7;
import f.b.a.a.a.e4;
import f.b.a.a.a.f7;
import f.b.a.a.a.j9;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class AMapNaviCoreEyrieView extends a_2 {
    /**
     * Message code handled by CarLockHandler; setCarLock sends and removes the literal 1 rather
     * than this constant. The WIDGET_TYPE values below match the first argument the layout methods
     * pass to setWidgetFrame.
     */
    public static final int EVENT_LOCK_CAR = 1;
    public static final String TAG = "AMapNaviCoreEyrieView";
    public static final int WIDGET_TYPE_CROSS = 3;
    public static final int WIDGET_TYPE_LANE = 2;
    public static final int WIDGET_TYPE_SPEED = 4;
    public static final int WIDGET_TYPE_TMC = 1;

    public AMap aMap;
    public INavi mAMapNavi;
    public Activity mActivity;
    public CarLockHandler mEventHandler;
    public AMapNaviCoreEyrieObserver mEyrieObserver;
    public GestureDetector mGestureDetector;
    public TextureMapView mapView;
    public StatusBarTimeBroadcastReceiver mTimeChangeReceiver;

    /**
     * A default instance lets checkViewOptions run before any setViewOptions call; setViewOptions
     * replaces it but ignores null.
     */
    public AMapNaviViewOptions mAMapNaviViewOptions = new AMapNaviViewOptions();
    public Context mContext;
    /**
     * Notified on navi mode, show mode, map type, camera and load events; addAMapNaviViewListener
     * rejects null and duplicates.
     */
    public List<AMapNaviViewListener> viewListenerList = new ArrayList();

    /**
     * Starts at -1, which no computed mode (1, 2 or 3) equals, so the first updateMapShowMode call
     * always reaches native code and listeners.
     */
    public int currentShowMode = -1;
    /**
     * Only 0 or 1 are ever stored, because setNaviMode ignores other values.
     */
    public int currentNaviMode = 0;
    public boolean mIsCarLock = true;
    public boolean mIsRouteOverviewNow = false;
    /**
     * Guards onActivate and onDeactivate against double calls and gates the per-frame native work
     * in onDrawFrame.
     */
    public boolean mIsActivated = false;
    public boolean mIsNight = false;
    /**
     * Screen anchor ratios; setCustomizedLockCenter overwrites them, setMapViewPadding sends them
     * as projection ratios and resetLaneInfoLocation centers the lane widget on mAnchorX.
     */
    public float mAnchorX = 0.5f;
    public float mAnchorY = 0.6666667f;
    /**
     * Set by onArrivedEnd and cleared by onNaviStart.
     */
    public boolean isArrivedEnd = false;

    /**
     * Forwards only long press, double tap and confirmed single tap coordinates to native code;
     * every callback returns false, so the detector never reports an event as consumed.
     */
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public final void onLongPress(MotionEvent motionEvent) {
            AMapNaviCoreEyrieView.this.onLongPress(motionEvent.getX(), motionEvent.getY());
        }

        @Override
        public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
            return false;
        }

        @Override
        public final void onShowPress(MotionEvent motionEvent) {
        }

        @Override
        public final boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
            return false;
        }

        @Override
        public final boolean onDoubleTap(MotionEvent motionEvent) {
            AMapNaviCoreEyrieView.this.onDoubleClick(motionEvent.getX(), motionEvent.getY());
            return false;
        }

        @Override
        public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            AMapNaviCoreEyrieView.this.onClick(motionEvent.getX(), motionEvent.getY());
            return false;
        }
    }

    /**
     * Holds the view weakly, so a pending delayed message does not keep it reachable; once the
     * view is collected the message does nothing.
     */
    public static final class CarLockHandler extends Handler {
        public WeakReference<AMapNaviCoreEyrieView> viewRef;

        public CarLockHandler(AMapNaviCoreEyrieView view) {
            this.viewRef = new WeakReference(view);
        }

        @Override
        public final void handleMessage(Message message) {
            // Any Throwable from setCarLock is printed and swallowed, so a failure cannot escape
            // to the looper.
            try {
                AMapNaviCoreEyrieView view = this.viewRef.get();
                if (view != null) {
                    if (message.what == 1) {
                        view.setCarLock(true);
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Called last in onCreate, after the map, listeners, handler and observer exist.
     */
    private native void nativeInit();

    /**
     * Receives the manager's native pointer and the map's native controller, in that order, from
     * onActivate.
     */
    public native void activate(long j, long j2);

    public native int addRouteOverlay(EyrieRouteOverlayModel eyrieRouteOverlayModel);

    public native void beginAnimationTask(long j);

    public native void deactivate();

    public native void endAnimationTask(long j);

    public native void nativeDestroy();

    public native void onClick(float f, float f2);

    public native void onDoubleClick(float f, float f2);

    public native void onLongPress(float f, float f2);

    public native void onMotionFinish();

    public native void onMotionStart();

    /**
     * The third argument is the touch type code that onTouch computes.
     */
    public native void onTouchEvent(float f, float f2, int i);

    public native void performTasksAfterFrameRendering();

    public native void performTasksBeforeFrameRendering();

    public native void removeRouteOverlay(int i);

    public native void setBackground();

    public native void setCameraDegree(float f);

    public native void setCarCompassRadius(int i);

    public native void setCustomRouteImage(int i, byte[] bArr, int i2, float f, float f2);

    public native void setDashedLineColor(List<CoreRouteDashedLineColor> list);

    public native void setDashedLineWidth(float f);

    public native void setForeground();

    public native void setLineWidth(float f);

    public native void setRouteGreyColor(List<CoreRouteGreyColor> list);

    public native void setRouteStatusColor(List<CoreRouteTrafficStatusColor> list);

    public native void setScreenScale(float f);

    public native void setShowCamera(boolean z);

    public native void setShowCar(boolean z);

    public native void setShowGreyAfterPass(boolean z);

    public native void setShowRoute(boolean z);

    public native void setShowRouteAnnotation(boolean z, boolean z2, boolean z3);

    public native void setShowTrafficLights(boolean z);

    public native void setShowTurnArrow(boolean z);

    public native void setShowVectorline(boolean z);

    public native void setTMCRouteStatusColor(long j, long j2, long j3, long j4, long j5);

    public native void setTMCStyle(long j, int i, int i2, int i3, int i4, int i5, int i6);

    public native void setTurnArrowColor(int i);

    public native void setTurnArrowIs3DAndWidth(boolean z, float f);

    public native void setTurnArrowSideColor(int i);

    public native void setVectorlineColor(int i);

    public native void setVectorlineWidth(int i);

    public native void setWidgetCrossEffective(boolean z);

    /**
     * Takes the widget type code first, then the four values computed by layoutTMC,
     * resetLaneInfoLocation, layoutIntersectionView and layoutSpeed.
     */
    public native void setWidgetFrame(int i, int i2, int i3, int i4, int i5);

    public native void setWidgetLaneEffective(boolean z);

    public native void setWidgetSpeedEffective(boolean z);

    public native void setWidgetTMCEffective(boolean z);

    public native void switchAutoZoomMapLevel(boolean z);

    public native void switchShowBackupRoute(boolean z);

    public native void switchShowMode(int i);

    public native void switchTMCBarShowWholeTravel(boolean z);

    public native void switchTrackingMode(int i);

    public native void testAll();

    public native void updateGPSSignalStrength(boolean z);

    public native void updateMapViewIsNight(boolean z);

    public native void updateMapViewPadding(CoreMapViewPadding coreMapViewPadding);

    public native void updateMapViewScreenAnchor(float f, float f2);

    /**
     * Each constructor keeps the context; it is used later for sizing through d7.a, the display
     * density, the time receiver and EyrieControl.
     */
    public AMapNaviCoreEyrieView(Context context) {
        super(context);
        this.mContext = context;
    }

    public AMapNaviCoreEyrieView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
    }

    public AMapNaviCoreEyrieView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.mContext = context;
    }

    /**
     * Registers this view for load, camera, touch, marker and polyline events; onMapLoaded is what
     * starts native creation and activation, so this must run before the map finishes loading.
     */
    private void initListener() {
        this.aMap.setOnMapLoadedListener(this);
        this.aMap.setOnCameraChangeListener(this);
        this.aMap.setOnMapTouchListener(this);
        this.aMap.setOnMarkerClickListener(this);
        this.aMap.setOnPolylineClickListener(this);
    }

    /**
     * Unlocks first, then enters overview. Starting from mode 1, listeners see mode 3 and then
     * mode 2. If auto-lock is on, the delayed relock later calls setCarLock(true), which clears
     * overview again and returns to mode 1.
     */
    @Override
    public void displayOverview() {
        setCarLock(false);
        setIsRouteOverviewNow(true);
    }

    @Override
    public void recoverLockMode() {
        setCarLock(true);
    }

    /**
     * Values other than 0 or 1, or the mode already in effect, are ignored. A change forces the
     * car lock, then maps navi mode 0 to tracking mode 1 and navi mode 1 to tracking mode 0 before
     * telling listeners.
     */
    @Override
    public void setNaviMode(int i) {
        if (i == 1 || i == 0) {
            if (i != this.currentNaviMode) {
                this.currentNaviMode = i;
                setCarLock(true);
                if (this.currentNaviMode == 0) {
                    switchTrackingMode(1);
                } else {
                    switchTrackingMode(0);
                }
                for (AMapNaviViewListener onNaviMapMode : this.viewListenerList) {
                    onNaviMapMode.onNaviMapMode(this.currentNaviMode);
                }
            }
        }
    }

    @Override
    public int getNaviMode() {
        return this.currentNaviMode;
    }

    /**
     * The native engine draws its own widgets through setWidgetFrame, so a supplied view is set to
     * View.GONE and the boolean is ignored.
     */
    @Override
    public void setZoomInIntersectionView(ZoomInIntersectionView zoomInIntersectionView, boolean z) {
        if (zoomInIntersectionView != null) {
            zoomInIntersectionView.setVisibility(8);
        }
    }

    @Override
    public void setNaviSpeed(TextView textView) {
        // Uses View.INVISIBLE rather than GONE, so the text view still takes up its layout space.
        if (textView != null) {
            textView.setVisibility(4);
        }
    }

    @Override
    public void setTrafficProgressBar(TrafficProgressBar trafficProgressBar, boolean z) {
        if (trafficProgressBar != null) {
            trafficProgressBar.setVisibility(8);
        }
    }

    @Override
    public void setDriveWayView(DriveWayView driveWayView, boolean z) {
        if (driveWayView != null) {
            driveWayView.setVisibility(8);
        }
    }

    /**
     * The doubles are narrowed to float and stored before being sent, so a later setMapViewPadding
     * or resetLaneInfoLocation uses the new anchor; padding sent earlier is not resent.
     */
    @Override
    public void setCustomizedLockCenter(double d, double d2) {
        this.mAnchorX = (float) d;
        this.mAnchorY = (float) d2;
        updateMapViewScreenAnchor((float) d, (float) d2);
    }

    /**
     * Rect edges are copied as-is, so right and bottom are used as padding amounts, not
     * coordinates; a null rect throws.
     */
    @Override
    public void setMapViewPadding(Rect rect) {
        CoreMapViewPadding coreMapViewPadding = new CoreMapViewPadding();
        coreMapViewPadding.paddingLeft = rect.left;
        coreMapViewPadding.paddingTop = rect.top;
        coreMapViewPadding.paddingRight = rect.right;
        coreMapViewPadding.paddingBottom = rect.bottom;
        coreMapViewPadding.widthProjectRatio = this.mAnchorX;
        coreMapViewPadding.heightProjectRatio = this.mAnchorY;
        updateMapViewPadding(coreMapViewPadding);
    }

    @Override
    public void addAMapNaviViewListener(AMapNaviViewListener aMapNaviViewListener) {
        if (aMapNaviViewListener != null && !this.viewListenerList.contains(aMapNaviViewListener)) {
            this.viewListenerList.add(aMapNaviViewListener);
        }
    }

    /**
     * Encodes the bitmap as PNG, where the quality value 100 has no effect because PNG is
     * lossless; a null bitmap throws.
     */
    public byte[] getBitmapData(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Re-pushes every option-driven flag to native code. The backup route is shown only when both
     * auto-draw-route and draw-backup-overlay are set. The final updateDayNightMode uses
     * mTimeChangeReceiver, so this needs onCreate to have run.
     */
    @Override
    public void checkViewOptions() {
        switchAutoZoomMapLevel(this.mAMapNaviViewOptions.isAutoChangeZoom());
        setShowCamera(this.mAMapNaviViewOptions.isCameraBubbleShow());
        setShowTurnArrow(this.mAMapNaviViewOptions.isNaviArrowVisible());
        setShowGreyAfterPass(this.mAMapNaviViewOptions.isAfterRouteAutoGray());
        setShowVectorline(this.mAMapNaviViewOptions.isLeaderLineEnabled());
        setShowRoute(this.mAMapNaviViewOptions.isAutoDrawRoute());
        switchShowBackupRoute(this.mAMapNaviViewOptions.isAutoDrawRoute() && this.mAMapNaviViewOptions.isDrawBackUpOverlay());
        updateDayNightMode();
    }

    /**
     * Recomputes the show mode only when the overview flag actually changes.
     */
    private void setIsRouteOverviewNow(boolean z) {
        if (this.mIsRouteOverviewNow != z) {
            this.mIsRouteOverviewNow = z;
            updateMapShowMode(this.mIsCarLock, z);
        }
    }

    /**
     * Overview takes precedence over lock: lock true and overview true gives 2, lock true alone
     * gives 1, and neither gives 3. Native code and listeners are told only on a change.
     */
    private void updateMapShowMode(boolean z, boolean z2) {
        // show mode: 2 = route overview, 1 = car locked, 3 = free
        int i = z2 ? 2 : z ? 1 : 3;
        if (this.currentShowMode != i) {
            this.currentShowMode = i;
            switchShowMode(this.currentShowMode);
            for (AMapNaviViewListener onNaviViewShowMode : this.viewListenerList) {
                onNaviViewShowMode.onNaviViewShowMode(i);
            }
        }
    }

    @Override
    public void updateGPSStrength(boolean z) {
        updateGPSSignalStrength(z);
    }

    /**
     * Order of precedence: a forced night option picks type 3; with auto night off it picks type
     * 4; otherwise b7.a() chooses between 3 and 4. mIsNight is then read back from the map's
     * actual type, and native code and listeners hear about it only when it flips.
     */
    public void checkDayAndNight() {
        Throwable th;
        try {
            if (this.mAMapNaviViewOptions.isNaviNight()) {
                if (this.aMap.getMapType() != 3) {
                    this.aMap.setMapType(3);
                }
            } else if (!this.mAMapNaviViewOptions.isAutoNaviViewNightMode()) {
                if (this.aMap.getMapType() != 4) {
                    this.aMap.setMapType(4);
                }
            } else if (b7.a()) {
                if (this.aMap.getMapType() != 3) {
                    this.aMap.setMapType(3);
                }
            } else if (this.aMap.getMapType() != 4) {
                this.aMap.setMapType(4);
            }
            boolean z = this.aMap.getMapType() == 3;
            if (this.mIsNight != z) {
                this.mIsNight = z;
                updateMapViewIsNight(this.mIsNight);
                for (AMapNaviViewListener onMapTypeChanged : this.viewListenerList) {
                    onMapTypeChanged.onMapTypeChanged(this.aMap.getMapType());
                }
            }
        } catch (Throwable th2) {
            // Any failure, including from setMapType, is passed to d7.a and logged through j9.c
            // instead of being thrown.
            th = th2;
            d7.a(th);
            j9.c(th, TAG, "checkDayAndNight");
        }
    }

    /**
     * Adds or removes this view as a time-change callback to match the auto night option, then
     * rechecks at once; onUpdate rechecks through checkDayAndNight as well.
     */
    @Override
    public void updateDayNightMode() {
        if (this.mAMapNaviViewOptions.isAutoNaviViewNightMode()) {
            this.mTimeChangeReceiver.addOnTimeChangeCallBack(this.mContext, this);
        } else {
            this.mTimeChangeReceiver.removeOnTimeChangeCallBack(this.mContext, this);
        }
        checkDayAndNight();
    }

    /**
     * Positions widget type 4 at a fixed 60 by 60 size through d7.a, choosing the two offsets from
     * four cases of z and z2. For example, with both true the first offset is i / 2 plus d7.a(14)
     * and the second is d7.a(33).
     */
    @Override
    public void layoutSpeed(boolean z, boolean z2, int i) {
        int a = d7.a(this.mContext, 60);
        int a2 = d7.a(this.mContext, 60);
        int a3;
        int a4;
        if (z) {
            if (z2) {
                a4 = (i / 2) + d7.a(this.mContext, 14);
                a3 = d7.a(this.mContext, 33);
            } else {
                a4 = d7.a(this.mContext, 11);
                a3 = d7.a(this.mContext, 66);
            }
        } else if (z2) {
            a4 = d7.a(this.mContext, 194);
            a3 = d7.a(this.mContext, 33);
        } else {
            a4 = d7.a(this.mContext, 11);
            a3 = d7.a(this.mContext, 140);
        }
        setWidgetFrame(4, a4, a3, a, a2);
    }

    /**
     * Widget type 1 is placed at i minus its width minus d7.a(15). Its last value is i2 minus a
     * margin of d7.a(154) when z is set and d7.a(350) otherwise.
     */
    @Override
    public void layoutTMC(boolean z, int i, int i2) {
        int a = d7.a(this.mContext, 13);
        int a2;
        if (z) {
            a2 = d7.a(this.mContext, 154);
            setWidgetFrame(1, (i - a) - d7.a(this.mContext, 15), d7.a(this.mContext, 33), a, i2 - a2);
            return;
        }
        a2 = d7.a(this.mContext, 350);
        setWidgetFrame(1, (i - a) - d7.a(this.mContext, 15), d7.a(this.mContext, 140), a, i2 - a2);
    }

    /**
     * Widget type 3: when z is set it spans i / 2 plus d7.a(5) by i2 minus d7.a(81). Otherwise it
     * spans i minus d7.a(5) by 40% of i2, truncated, so i2 of 1000 gives 400.
     */
    @Override
    public void layoutIntersectionView(boolean z, int i, int i2) {
        int a;
        int a2;
        if (z) {
            a = (i / 2) + d7.a(this.mContext, 5);
            a2 = i2 - d7.a(this.mContext, 81);
            setWidgetFrame(3, d7.a(this.mContext, 3), d7.a(this.mContext, 81), a, a2);
            return;
        }
        a = i - d7.a(this.mContext, 5);
        a2 = (int) (((double) i2) * 0.4d);
        setWidgetFrame(3, d7.a(this.mContext, 3), d7.a(this.mContext, 51), a, a2);
    }

    /**
     * Runs from onMapLoaded before activation. The speed widget is enabled only when the navi type
     * is 1, and a leader line color of -1 is not sent, which leaves the native color as it was. It
     * ends in the foreground state.
     */
    public void nativeCreate() {
        setWidgetTMCEffective(true);
        setWidgetLaneEffective(true);
        setWidgetCrossEffective(this.mAMapNaviViewOptions.isEyrieCrossDisplay());
        setWidgetSpeedEffective(1 == this.mAMapNavi.getNaviType());
        setShowCar(true);
        setShowTrafficLights(true);
        setShowRouteAnnotation(true, true, true);
        setLineWidth((float) d7.a(this.mContext, 24));
        setCameraDegree(this.mAMapNaviViewOptions.getTilt());
        // Gives the native side the display density so it can scale its own drawing.
        setScreenScale(this.mContext.getResources().getDisplayMetrics().density);
        setCarCompassRadius(48);
        setVectorlineWidth(2);
        int leaderLineColor = this.mAMapNaviViewOptions.getLeaderLineColor();
        if (leaderLineColor != -1) {
            setVectorlineColor(leaderLineColor);
        }
        setTMCRouteStatusColor(4278227455L, 4278237727L, 4294949376L, 4294122784L, 4289202443L);
        setTMCStyle(4291940817L, 3, 35, 35, 3, 31, 19);
        setForeground();
    }

    /**
     * Order matters here. f7.a runs first and is paired with f7.c in onDestroy. The renderer is
     * installed before mapView.onCreate, and listeners, the time receiver, the handler and the
     * observer are all in place before nativeInit.
     */
    @Override
    public void onCreate(Bundle bundle) {
        f7.a(this.mContext);
        this.mAMapNavi = AMapNavi.getInstance(this.mContext);
        this.mapView = new TextureMapView(this.mContext.getApplicationContext());
        addView(this.mapView);
        this.aMap = this.mapView.getMap();
        this.aMap.setCustomRenderer(new CustomRenderer() {
            @Override
            public final void onSurfaceCreated(GL10 gl10, EGLConfig eGLConfig) {
            }

            @Override
            public final void onSurfaceChanged(GL10 gl10, int i, int i2) {
            }

            // Native pre-frame work runs only while activated. Throwables are printed and
            // swallowed so that a failure does not propagate out of onDrawFrame.
            @Override
            public final void onDrawFrame(GL10 gl10) {
                try {
                    synchronized (AMapNaviCoreEyrieView.this) {
                        if (AMapNaviCoreEyrieView.this.mIsActivated) {
                            AMapNaviCoreEyrieView.this.performTasksBeforeFrameRendering();
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }

            @Override
            public final void OnMapReferencechanged() {
            }
        });
        this.mapView.onCreate(bundle);
        MyTrafficStyle myTrafficStyle = new MyTrafficStyle();
        // Traffic colors are parsed from #AARRGGBB strings, so each one carries its own alpha.
        myTrafficStyle.setRatio(0.7f);
        myTrafficStyle.setSmoothColor(Color.parseColor("#CC80CD65"));
        myTrafficStyle.setCongestedColor(Color.parseColor("#F2CB7257"));
        myTrafficStyle.setSlowColor(Color.parseColor("#F2D5C247"));
        myTrafficStyle.setSeriousCongestedColor(Color.parseColor("#CCA52A2A"));
        this.aMap.setMyTrafficStyle(myTrafficStyle);
        this.aMap.getUiSettings().setZoomControlsEnabled(false);
        this.aMap.setNaviLabelEnable(true, 10, 0);
        initListener();
        this.mTimeChangeReceiver = StatusBarTimeBroadcastReceiver.getInstance();
        this.mEventHandler = new CarLockHandler(this);
        // The observer keeps a back reference to this view; its manager is attached only in
        // onActivate and detached in onDeactivate.
        this.mEyrieObserver = new e4(this.mContext);
        this.mEyrieObserver.setEyrieView(this);
        this.mGestureDetector = new GestureDetector(this.mContext, new GestureListener());
        nativeInit();
    }

    /**
     * Deactivation comes first, so the view leaves EyrieControl and the native side is deactivated
     * before nativeDestroy. The map view is then destroyed and removed. The time callback removal
     * is null-checked because the receiver is created only in onCreate.
     */
    @Override
    public void onDestroy() {
        onDeactivate();
        this.mEventHandler.removeMessages(1);
        nativeDestroy();
        this.mapView.onDestroy();
        removeAllViews();
        f7.c();
        if (this.mTimeChangeReceiver != null) {
            this.mTimeChangeReceiver.removeOnTimeChangeCallBack(this.mContext, this);
        }
    }

    /**
     * onPause and onResume only toggle the native background and foreground state; the map view's
     * own pause and resume are not called here.
     */
    @Override
    public void onPause() {
        setBackground();
    }

    @Override
    public void onResume() {
        setForeground();
    }

    /**
     * Failures while saving state are printed and logged through j9.c, never rethrown.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        try {
            super.onSaveInstanceState(bundle);
        } catch (Throwable th) {
            th.printStackTrace();
            j9.c(th, TAG, "onSaveInstanceState");
        }
    }

    /**
     * Does nothing unless activated. The flag is cleared first, so onDrawFrame stops calling
     * native code before the view is removed, deactivated and the manager is detached from the
     * observer.
     */
    public void onDeactivate() {
        if (this.mIsActivated) {
            synchronized (this) {
                this.mIsActivated = false;
            }
            EyrieControl.getInstance(this.mContext).removeEyrieView(this);
            deactivate();
            this.mEyrieObserver.setEyrieManager(null);
        }
    }

    /**
     * Native setup and options are applied, navigation info is refreshed and listeners are told
     * the view is loaded, all before onActivate attaches the native manager.
     */
    @Override
    public void onMapLoaded() {
        nativeCreate();
        checkViewOptions();
        if (this.mAMapNavi != null) {
            this.mAMapNavi.refreshNaviInfo();
        }
        for (AMapNaviViewListener onNaviViewLoaded : this.viewListenerList) {
            onNaviViewLoaded.onNaviViewLoaded();
        }
        onActivate();
    }

    /**
     * Camera changes reach only listeners that are MyNaviViewListener instances; other listeners
     * are skipped.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        for (AMapNaviViewListener aMapNaviViewListener : this.viewListenerList) {
            if (aMapNaviViewListener instanceof MyNaviViewListener) {
                ((MyNaviViewListener) aMapNaviViewListener).onCameraChange(cameraPosition);
            }
        }
    }

    /**
     * Every touch, including each move, clears overview and lock, so with auto-lock on the delayed
     * relock is rescheduled and counts from the last touch. Actions map down 0 to 0, up 1 to 1 and
     * cancel 3 to 3; move (2) and pointer actions, whose value includes the pointer index, become
     * 5.
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        // native touch type: down 0, up 1, cancel 3, anything else 5
        int i = 5;
        setIsRouteOverviewNow(false);
        setCarLock(false);
        if (motionEvent.getAction() == 0) {
            i = 0;
        } else if (1 == motionEvent.getAction()) {
            i = 1;
        } else if (3 == motionEvent.getAction()) {
            i = 3;
        }
        onTouchEvent(motionEvent.getX(), motionEvent.getY(), i);
        // The gesture detector sees the event after native code does, so click, double click and
        // long press follow the raw touch.
        this.mGestureDetector.onTouchEvent(motionEvent);
    }

    /**
     * The mode is recomputed with the current overview flag first; locking then clears overview,
     * so from overview (mode 2) locking ends in mode 1. Unlocking with auto-lock replaces any
     * pending relock with one after getLockMapDelayed milliseconds. Locking does not cancel a
     * pending relock, so it still fires later and calls setCarLock(true) again.
     */
    @Override
    public void setCarLock(boolean z) {
        this.mIsCarLock = z;
        updateMapShowMode(this.mIsCarLock, this.mIsRouteOverviewNow);
        if (z) {
            setIsRouteOverviewNow(false);
        } else if (this.mAMapNaviViewOptions.isAutoLockCar()) {
            this.mEventHandler.removeMessages(1);
            this.mEventHandler.sendEmptyMessageDelayed(1, this.mAMapNaviViewOptions.getLockMapDelayed());
        }
    }

    /**
     * Turns off guidance overlays on arrival; onNaviStart restores them from the options, forcing
     * traffic lights and annotations back on.
     */
    @Override
    public void onArrivedEnd() {
        this.isArrivedEnd = true;
        setShowVectorline(false);
        setShowTurnArrow(false);
        setShowCamera(false);
        setShowTrafficLights(false);
        setShowRouteAnnotation(false, false, false);
    }

    @Override
    public void onNaviStart() {
        this.isArrivedEnd = false;
        setShowVectorline(this.mAMapNaviViewOptions.isLeaderLineEnabled());
        setShowTurnArrow(this.mAMapNaviViewOptions.isNaviArrowVisible());
        setShowCamera(this.mAMapNaviViewOptions.isCameraBubbleShow());
        setShowTrafficLights(true);
        setShowRouteAnnotation(true, true, true);
        setWidgetSpeedEffective(1 == this.mAMapNavi.getNaviType());
    }

    /**
     * Registers with the EyrieControl tied to the context, hands its manager to the observer, and
     * activates native code with both native handles. mIsActivated is set last, so onDrawFrame
     * starts pre-frame work only after activation is complete.
     */
    public void onActivate() {
        if (!this.mIsActivated) {
            EyrieControl instance = EyrieControl.getInstance(this.mContext);
            instance.addEyrieView(this);
            AMapNaviCoreEyrieManager eyrieManager = instance.getEyrieManager();
            this.mEyrieObserver.setEyrieManager(eyrieManager);
            activate(eyrieManager.getNativePtr(), this.aMap.getNativeMapController());
            synchronized (this) {
                this.mIsActivated = true;
            }
        }
    }

    @Override
    public void setViewOptions(AMapNaviViewOptions aMapNaviViewOptions) {
        if (aMapNaviViewOptions != null) {
            this.mAMapNaviViewOptions = aMapNaviViewOptions;
            checkViewOptions();
        }
    }

    @Override
    public AMapNaviViewOptions getViewOptions() {
        return this.mAMapNaviViewOptions;
    }

    /**
     * The listener is stored on the observer, not on this view.
     */
    @Override
    public void setNaviViewChangeListener(a_2.a_3 naviViewChangeListener) {
        this.mEyrieObserver.setEyrieViewChangeListener(naviViewChangeListener);
    }

    @Override
    public AMap getMap() {
        return this.aMap;
    }

    @Override
    public void onUpdate() {
        checkDayAndNight();
    }

    /**
     * Reads the map view's size, which is 0 before it has been laid out.
     */
    public int getMapWidth() {
        return this.mapView.getWidth();
    }

    public int getMapHeight() {
        return this.mapView.getHeight();
    }

    @Override
    public boolean isRouteOverviewNow() {
        return this.mIsRouteOverviewNow;
    }

    public boolean isCarLocked() {
        return this.mIsCarLock;
    }

    @Override
    public boolean isArrivedEnd() {
        return this.isArrivedEnd;
    }

    public boolean isEyrieActivated() {
        return this.mIsActivated;
    }

    /**
     * Widget type 2 is sized by d7.a(196) and d7.a(51). With z2 it is centered on mAnchorX: with
     * anchor 0.5 and i of 1080 its first value is 540 minus half the width. With z it is centered
     * on i, and i2 / 10 is integer-divided before times 4, so i2 of 1917 gives 764.
     */
    @Override
    public void resetLaneInfoLocation(boolean z, boolean z2, int i, int i2) {
        int a = d7.a(this.mContext, 196);
        int a2 = d7.a(this.mContext, 51);
        int a3;
        if (z2) {
            a3 = (int) ((this.mAnchorX * ((float) i)) - ((float) (a / 2)));
            setWidgetFrame(2, a3, d7.a(this.mContext, 33), a, a2);
        } else if (z) {
            a3 = d7.a(this.mContext, 43);
            int i3 = i2 / 10;
            setWidgetFrame(2, (i - a) / 2, (a3 + (i3 * 4)) - a2, a, a2);
        } else {
            a3 = d7.a(this.mContext, 140);
            setWidgetFrame(2, (i - a) / 2, a3, a, a2);
        }
    }

    @Override
    public void updateAutoChangeZoom() {
        // Sends only the auto-zoom option, unlike checkViewOptions, which re-sends all of them.
        switchAutoZoomMapLevel(this.mAMapNaviViewOptions.isAutoChangeZoom());
    }
}
