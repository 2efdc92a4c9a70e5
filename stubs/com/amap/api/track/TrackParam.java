// Stand-in for the map SDK's TrackParam: names a track service (sid) and terminal (tid).
package com.amap.api.track;

public class TrackParam {
    final long sid;
    final long tid;

    public TrackParam(long sid, long tid) {
        this.sid = sid;
        this.tid = tid;
    }
}
