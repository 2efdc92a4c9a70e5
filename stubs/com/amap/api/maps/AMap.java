// Stand-in for the map SDK's AMap: the map's state (markers, polylines, heat-map layers, camera, style, my-location
// settings, listeners). Nothing is drawn; the blue dot's fixes come from Android's LocationManager.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.DeviceLocation;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.HeatMapLayer;
import com.amap.api.maps.model.HeatMapLayerOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();
    }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<HeatMapLayer> heatMapLayers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private CustomMapStyleOptions customMapStyle;
    private String customMapStylePath;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled, trafficEnabled, indoorMap, created, resumed, destroyed;
    private OnMyLocationChangeListener myLocationListener;
    private OnMapLoadedListener loadedListener;
    private OnMapClickListener clickListener;
    private OnCameraChangeListener cameraListener;
    private final Runnable locationTick = new Runnable() {
        @Override
        public void run() {
            Location fix = DeviceLocation.newest(view.getContext(), false);
            if (fix != null && myLocationListener != null) {
                myLocationListener.onMyLocationChange(fix);
            }
            handler.postDelayed(this, myLocationStyle.getInterval());
        }
    };

    AMap(View view) {
        this.view = view;
    }

    void onCreate() {
        created = true;
        if (loadedListener != null) {
            postLoaded();
        }
    }

    void setResumed(boolean resumed) {
        this.resumed = resumed;
        updateLocationTicks();
    }

    void onDestroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    private void postLoaded() {
        final OnMapLoadedListener l = loadedListener;
        handler.post(() -> {
            if (!destroyed && l == loadedListener) l.onMapLoaded();
        });
    }

    private void updateLocationTicks() {
        handler.removeCallbacks(locationTick);
        if (myLocationEnabled && resumed && !destroyed) {
            handler.post(locationTick);
        }
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        customMapStyle = options;
    }

    public void setCustomMapStylePath(String path) {
        customMapStylePath = path;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Removes every marker, polyline and heat-map layer. */
    public void clear() {
        markers.clear();
        polylines.clear();
        heatMapLayers.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(markers, options);
        markers.add(m);
        return m;
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (MarkerOptions o : options) {
            Marker m = addMarker(o);
            added.add(m);
            bounds.include(m.getPosition());
        }
        if (moveToCenter && !added.isEmpty()) {
            moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 0));
        }
        return added;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(polylines, options);
        polylines.add(p);
        return p;
    }

    public HeatMapLayer addHeatMapLayer(HeatMapLayerOptions options) {
        HeatMapLayer layer = new HeatMapLayer(options);
        heatMapLayers.add(layer);
        return layer;
    }

    /** Moves at once (no animation here) and tells the camera listener. */
    public void moveCamera(CameraUpdate update) {
        camera = update.change.apply(camera, view.getWidth(), view.getHeight());
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinish(camera);
        }
    }

    /**
     * The SDK animates the camera over time, but this stub jumps at once, and the camera listener
     * hears both onCameraChange and onCameraChangeFinish before the call returns.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * This stub ignores durationMs and calls onFinish before returning. In the SDK the move takes
     * about that long and onFinish comes when it ends.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public List<HeatMapLayer> getHeatMapLayers() {
        return new ArrayList<>(heatMapLayers);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        updateLocationTicks();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocationTicks();
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void showIndoorMap(boolean show) {
        indoorMap = show;
    }

    /** The map counts as loaded once its view has had onCreate; the listener is then called on the main looper. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
        if (created && listener != null) {
            postLoaded();
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    // Web-Mercator projection with 256-pixel tiles; the camera target sits at the view centre.
    static double mercatorY(double latitude) {
        double s = Math.sin(Math.toRadians(latitude));
        return Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private double worldSize() {
        return 256 * Math.pow(2, camera.zoom);
    }

    private LatLng fromScreen(float x, float y) {
        double lng = camera.target.longitude + (x - view.getWidth() / 2.0) / worldSize() * 360;
        double my = mercatorY(camera.target.latitude) - (y - view.getHeight() / 2.0) / worldSize();
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(my * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(lat, lng, true);
    }

    void pan(float dx, float dy) {
        camera = new CameraPosition(fromScreen(view.getWidth() / 2f + dx, view.getHeight() / 2f + dy), camera.zoom, camera.tilt, camera.bearing);
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
        }
    }

    void touchEnd(boolean dragged, float x, float y) {
        if (dragged) {
            if (cameraListener != null) cameraListener.onCameraChangeFinish(camera);
        } else if (clickListener != null) {
            clickListener.onMapClick(fromScreen(x, y));
        }
    }
}
