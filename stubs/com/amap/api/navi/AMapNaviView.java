// Stand-in for the map SDK's AMapNaviView: a FrameLayout around a MapView; while created it shows AMapNavi's route as a
// polyline and the car as a marker the camera follows.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.NaviLatLng;

import java.util.List;

public class AMapNaviView extends FrameLayout {
    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapNaviViewListener listener;
    private int naviMode;
    private Polyline route;
    private Marker car;

    public AMapNaviView(Context context) {
        this(context, null);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AMap getMap() {
        return mapView.getMap();
    }

    public void onCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        AMapNavi.VIEWS.add(this);
        handler.post(() -> {
            if (listener != null) listener.onNaviViewLoaded();
        });
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onDestroy() {
        AMapNavi.VIEWS.remove(this);
        handler.removeCallbacksAndMessages(null);
        mapView.onDestroy();
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    /**
     * Only the screen-on flag is applied here, while the SDK's view also takes its other display
     * settings from the options.
     */
    public void setViewOptions(AMapNaviViewOptions options) {
        setKeepScreenOn(options.screenAlwaysBright);
    }

    /**
     * The mode is only stored and nothing reads it, whereas the SDK's view uses it to turn the map
     * car-up or north-up.
     */
    public void setNaviMode(int mode) {
        naviMode = mode;
    }

    public void setOnMapLoadedListener(AMap.OnMapLoadedListener listener) {
        getMap().setOnMapLoadedListener(listener);
    }

    void showRoute(List<NaviLatLng> points) {
        if (route != null) route.remove();
        PolylineOptions line = new PolylineOptions();
        for (NaviLatLng p : points) line.add(new LatLng(p.getLatitude(), p.getLongitude()));
        route = getMap().addPolyline(line);
    }

    void showCar(NaviLatLng p) {
        if (car != null) car.remove();
        LatLng at = new LatLng(p.getLatitude(), p.getLongitude());
        car = getMap().addMarker(new MarkerOptions().position(at));
        getMap().moveCamera(CameraUpdateFactory.changeLatLng(at));
    }
}
