// Stand-in for the map SDK's AMapNavi: plans a straight route from the device's last fix (Android's LocationManager)
// through the way points to the end, then drives along it at 40 km/h, one step a second on the main looper, calling the
// listeners (location, progress, spoken texts, arrival). Each leg is one step with one link; traffic is unknown (0).
// In GPS navigation (type 1) a device fix newer than the start puts the car there, at the fix's speed: a fix more than
// 50 m off the route plans the route again from it (onReCalculateRouteForYaw).
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.location.DeviceLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.enums.AMapNaviOnlineCarHailingType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {
    /** Route could not be planned: no device fix to start from, or no end point. */
    private static final int ERROR_NO_START_OR_END = 2;
    static final List<AMapNaviView> VIEWS = new CopyOnWriteArrayList<>();
    private static final double SPEED_KMH = 40;
    private static final long STEP_MS = 1000;
    private static AMapNavi instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable step = this::step;
    private AMapNaviPath path;
    private int routeId;
    private double[] along;
    private double travelled;
    private int naviType;
    private long startWall, startUptime, lastFix;
    private boolean useInnerVoice;
    private AMapNaviOnlineCarHailingType carHailingType;

    private AMapNavi(Context context) {
        this.context = context;
        handler.post(() -> {
            for (AMapNaviListener l : listeners) l.onInitNaviSuccess();
        });
    }

    /** One instance per application (a new application, as in each Robolectric test, gets a fresh one). */
    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AMapNavi(context.getApplicationContext());
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    /**
     * The flag is stored but never read in this stub, so nothing is spoken; in the SDK, true makes
     * it read the navigation texts aloud with its own voice.
     */
    public void setUseInnerVoice(boolean useInnerVoice) {
        this.useInnerVoice = useInnerVoice;
    }

    /** Folds the route preferences into one strategy number, one bit each. */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost, boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0) | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    public void setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType type) {
        carHailingType = type;
    }

    /**
     * The strategy argument is ignored in this stub, whereas the SDK chooses the route by it.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        stopNavi();
        Location here = DeviceLocation.newest(context, true);
        if (here == null || to == null || to.isEmpty()) {
            path = null;
            handler.post(() -> {
                for (AMapNaviListener l : listeners) {
                    l.onCalculateRouteFailure(ERROR_NO_START_OR_END);
                    l.onCalculateRouteFailure(new AMapCalcRouteResult());
                }
            });
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        if (wayPoints != null) points.addAll(wayPoints);
        points.add(to.get(to.size() - 1));
        plan(new NaviLatLng(here.getLatitude(), here.getLongitude()), points);
        final int id = ++routeId;
        handler.post(() -> {
            for (AMapNaviListener l : listeners) {
                l.onCalculateRouteSuccess(new int[]{id});
                l.onCalculateRouteSuccess(new AMapCalcRouteResult());
            }
        });
        return true;
    }

    public AMapNaviPath getNaviPath() {
        return path;
    }

    /** Starts driving the planned route; type 1 is GPS navigation, 2 emulated (which also ends with onEndEmulatorNavi). */
    public boolean startNavi(final int type) {
        if (path == null) {
            return false;
        }
        handler.removeCallbacks(step);
        naviType = type;
        travelled = 0;
        startWall = System.currentTimeMillis();
        startUptime = SystemClock.uptimeMillis();
        final String text = String.format("开始导航，全程%.1f公里", path.getAllLength() / 1000.0);
        handler.post(() -> {
            for (AMapNaviListener l : listeners) {
                l.onStartNavi(type);
                l.onGetNavigationText(1, text);
                l.onGetNavigationText(text);
            }
        });
        handler.postDelayed(step, STEP_MS);
        return true;
    }

    public void stopNavi() {
        handler.removeCallbacks(step);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        synchronized (AMapNavi.class) {
            if (instance == this) instance = null;
        }
    }

    /** One status per link (leg) of the route that lies in [startPos, startPos + distance] metres (distance 0: to the end). */
    public List<AMapTrafficStatus> getTrafficStatuses(int startPos, int distance) {
        List<AMapTrafficStatus> out = new ArrayList<>();
        if (path == null) {
            return out;
        }
        double total = along[along.length - 1];
        double from = Math.max(0, Math.min(startPos, total)), end = distance > 0 ? from + distance : total;
        for (int i = 1; i < along.length; i++) {
            if (along[i] >= from && along[i - 1] <= end) out.add(new AMapTrafficStatus(0));
        }
        return out;
    }

    private void plan(NaviLatLng from, List<NaviLatLng> rest) {
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from);
        points.addAll(rest);
        along = new double[points.size()];
        for (int i = 1; i < points.size(); i++) along[i] = along[i - 1] + metres(points.get(i - 1), points.get(i));
        path = new AMapNaviPath(points, (int) Math.round(along[along.length - 1]));
        for (AMapNaviView v : VIEWS) v.showRoute(points);
    }

    /** Metres from the point to the nearest leg of the route (flat projection around the point). */
    private double offRoute(NaviLatLng p) {
        double best = Double.MAX_VALUE, k = Math.cos(Math.toRadians(p.getLatitude()));
        List<NaviLatLng> c = path.getCoordList();
        for (int i = 1; i < c.size(); i++) {
            double ax = (c.get(i - 1).getLongitude() - p.getLongitude()) * k, ay = c.get(i - 1).getLatitude() - p.getLatitude();
            double bx = (c.get(i).getLongitude() - p.getLongitude()) * k, by = c.get(i).getLatitude() - p.getLatitude();
            double dx = bx - ax, dy = by - ay, len = dx * dx + dy * dy;
            double t = len == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / len));
            best = Math.min(best, Math.hypot(ax + t * dx, ay + t * dy) * 111_195);
        }
        return best;
    }

    /** GPS navigation: the car is at the device's fix. */
    private void follow(Location fix) {
        NaviLatLng here = new NaviLatLng(fix.getLatitude(), fix.getLongitude());
        List<NaviLatLng> c = path.getCoordList();
        if (fix.getTime() != lastFix && offRoute(here) > 50) {
            plan(here, new ArrayList<>(c.subList(1, c.size())));
            for (AMapNaviListener l : listeners) l.onReCalculateRouteForYaw();
        }
        lastFix = fix.getTime();
        int left = (int) Math.round(metres(here, c.get(c.size() - 1)));
        AMapNaviLocation location = new AMapNaviLocation(here, fix.getSpeed() * 3.6f, startWall + SystemClock.uptimeMillis() - startUptime);
        for (AMapNaviView v : VIEWS) v.showCar(here);
        for (AMapNaviListener l : listeners) {
            l.onLocationChange(location);
            l.onNaviInfoUpdate(new NaviInfo(Math.min(left, path.getAllLength()), 0, 0, 0));
        }
        handler.postDelayed(step, STEP_MS);
    }

    private static double metres(NaviLatLng a, NaviLatLng b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
    }

    private void step() {
        Location fix = DeviceLocation.newest(context, true);
        if (naviType == 1 && fix != null && fix.getTime() > startWall) {
            follow(fix);
            return;
        }
        double total = along[along.length - 1];
        travelled = Math.min(total, travelled + SPEED_KMH / 3.6 * STEP_MS / 1000.0);
        int leg = 1;
        while (leg < along.length - 1 && along[leg] < travelled) leg++;
        double legLength = along[leg] - along[leg - 1];
        double f = legLength > 0 ? (travelled - along[leg - 1]) / legLength : 1;
        NaviLatLng a = path.getCoordList().get(leg - 1), b = path.getCoordList().get(leg);
        NaviLatLng here = new NaviLatLng(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * f, a.getLongitude() + (b.getLongitude() - a.getLongitude()) * f);
        boolean arrived = travelled >= total;
        AMapNaviLocation location = new AMapNaviLocation(here, arrived ? 0 : (float) SPEED_KMH, startWall + SystemClock.uptimeMillis() - startUptime);
        NaviInfo info = new NaviInfo((int) Math.round(total - travelled), leg - 1, 0, 0);
        for (AMapNaviView v : VIEWS) v.showCar(here);
        for (AMapNaviListener l : listeners) {
            l.onLocationChange(location);
            l.onNaviInfoUpdate(info);
        }
        if (!arrived) {
            handler.postDelayed(step, STEP_MS);
            return;
        }
        String text = "到达目的地附近，本次导航结束";
        for (AMapNaviListener l : listeners) {
            l.onGetNavigationText(1, text);
            l.onGetNavigationText(text);
            l.onArriveDestination();
            if (naviType == 2) l.onEndEmulatorNavi();
        }
    }
}
