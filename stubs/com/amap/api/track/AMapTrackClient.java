// Stand-in for the map SDK's AMapTrackClient: records whether the track service runs (for which sid/tid), the track id,
// and whether points are gathered; answers on the main looper. Codes: start 2005 (2006 when already running with the
// same sid/tid), gather start 2010 (2009 when already gathering, 2011 when the service or track id is missing),
// gather stop 2013, service stop 2014.
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapTrackClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TrackParam running;
    private long trackId;
    private boolean gathering;
    private int gatherSeconds, packSeconds, cacheSize, locationMode;

    public AMapTrackClient(Context context) {
    }

    public void setInterval(int gatherIntervalSeconds, int packIntervalSeconds) {
        gatherSeconds = gatherIntervalSeconds;
        packSeconds = packIntervalSeconds;
    }

    public void setCacheSize(int cacheSizeMb) {
        cacheSize = cacheSizeMb;
    }

    public void setLocationMode(int mode) {
        locationMode = mode;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public void startTrack(TrackParam param, final OnTrackLifecycleListener listener) {
        final boolean same = running != null && running.sid == param.sid && running.tid == param.tid;
        running = param;
        handler.post(() -> listener.onStartTrackCallback(same ? 2006 : 2005, same ? "track service already started" : "track service started"));
    }

    public void stopTrack(TrackParam param, final OnTrackLifecycleListener listener) {
        running = null;
        gathering = false;
        handler.post(() -> listener.onStopTrackCallback(2014, "track service stopped"));
    }

    public void startGather(final OnTrackLifecycleListener listener) {
        final int code = running == null || trackId == 0 ? 2011 : gathering ? 2009 : 2010;
        gathering |= code == 2010;
        handler.post(() -> listener.onStartGatherCallback(code, code == 2011 ? "track service or track id missing" : "gathering"));
    }

    public void stopGather(final OnTrackLifecycleListener listener) {
        gathering = false;
        handler.post(() -> listener.onStopGatherCallback(2013, "gathering stopped"));
    }
}
