// Stand-in for the map SDK's LBSTraceClient: "processes" a track by returning the given points as map points, with the
// length in metres and the waiting time in seconds (time spent between points less than 1 m apart), on the main looper.
package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {
    public static final int TYPE_AMAP = 1;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LBSTraceClient(Context context) {
    }

    public void queryProcessedTrace(final int lineID, List<TraceLocation> locations, int type, final TraceListener listener) {
        final List<TraceLocation> points = new ArrayList<>(locations);
        handler.post(() -> {
            if (points.isEmpty()) {
                listener.onRequestFailed(lineID, "轨迹点为空");
                return;
            }
            List<LatLng> line = new ArrayList<>();
            double distance = 0;
            long waitMs = 0;
            for (int i = 0; i < points.size(); i++) {
                line.add(new LatLng(points.get(i).getLatitude(), points.get(i).getLongitude()));
                if (i > 0) {
                    float d = AMapUtils.calculateLineDistance(line.get(i - 1), line.get(i));
                    distance += d;
                    if (d < 1) waitMs += Math.max(0, points.get(i).getTime() - points.get(i - 1).getTime());
                }
            }
            listener.onTraceProcessing(lineID, 0, line);
            listener.onFinished(lineID, line, (int) Math.round(distance), (int) (waitMs / 1000));
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
