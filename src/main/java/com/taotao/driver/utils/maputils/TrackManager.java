/*
 * Keeps one shared AMap track client and moves its gathering between trip tracks named by sid, tid
 * and trid. initTrackManagerData stops any old session, clears state and stores the context.
 * startTrack records the ids and starts the track service. The lifecycle listener then begins
 * gathering under the current trid once the service reports a start code. stopGather ends
 * gathering for a matching trid, and stopTrack ends the service.
 */
package com.taotao.driver.utils.maputils;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.taotao.driver.entity.AmapParamsEntity;
import com.taotao.driver.utils.KLog;

/**
 * Drives one AMap track session at a time; sid, tid and trid are all set by startTrack, stopGather
 * clears only trid, and trid non-empty means a session is active.
 */
public class TrackManager {
    private static final String TAG = "TrackManager ";
    /**
     * 鹰眼服务ID
     */
    private String sid;
    /**
     * 终端在轨迹服务中的唯一标识
     */
    private String tid;
    /**
     * 定位信息所在轨迹的唯一标识
     */
    private String trid;
    private Context mContext;
    /**
     * Volatile so the double-checked null test in getTrackManager sees a fully built instance from
     * another thread.
     */
    private static volatile TrackManager mManager;
    /**
     * Built lazily by creatAMapTrackClient and reused across tracks until initTrackManagerData
     * drops it.
     */
    private AMapTrackClient mAMapTrackClient;

    public TrackManager() {
    }

    public static TrackManager getTrackManager() {
        if (mManager == null) {
            synchronized (TrackManager.class) {
                if (mManager == null) {
                    mManager = new TrackManager();
                }
            }
        }
        return mManager;
    }


    /**
     * Must run before the first startTrack, because the client is built from the context stored
     * here. If a previous session still has sid, tid and a client, its track service is stopped
     * first. Then all ids and the client are dropped, so the next start builds a fresh client.
     */
    public void initTrackManagerData(Context context) {
        if (!TextUtils.isEmpty(sid) && !TextUtils.isEmpty(tid)) {
            if (mAMapTrackClient != null) {
                TrackParam trackParam = new TrackParam(Long.parseLong(sid), Long.parseLong(tid));
                mAMapTrackClient.stopTrack(trackParam, new SimpleOnTrackLifecycleListener());
            }
        }
        sid = null;
        tid = null;
        trid = null;
        mAMapTrackClient = null;
        mContext = context;
    }

    public void startTrack(AmapParamsEntity paramsEntity) {
        KLog.d(TAG + "需要上传的 trackId " + paramsEntity.getTrid());
        // With a session active, an equal trid only logs. A different one, for example active "12"
        // and incoming "13", overwrites all three ids and restarts the service on the existing
        // client, so gathering resumes under "13" when the start callback fires.
        if (!TextUtils.isEmpty(trid)) {
            if (TextUtils.equals(paramsEntity.getTrid(), trid)) {
                KLog.d(TAG + "在采集中了 trackId " + paramsEntity.getTrid());
            } else {
                KLog.d(TAG + "采集中 trackId = " + trid + "跟新需要上传的 trackId 不匹配 ,更新trackId 为新的 = " + paramsEntity.getTrid());
                sid = paramsEntity.getSid();
                tid = paramsEntity.getTid();
                trid = paramsEntity.getTrid();
                creatAMapTrackClient();
            }
        } else {
            KLog.d(TAG + "无进行中服务，直接开启");
            sid = paramsEntity.getSid();
            tid = paramsEntity.getTid();
            trid = paramsEntity.getTrid();
            creatAMapTrackClient();
        }
    }

    private void creatAMapTrackClient() {
        // Settings are applied only when the client is created; later calls reuse it as
        // configured.
        if (mAMapTrackClient == null) {
            KLog.d(TAG + "mAMapTrackClient为空，创建一个");
            mAMapTrackClient = new AMapTrackClient(mContext.getApplicationContext());
            // 设置采集与上报间隔
            mAMapTrackClient.setInterval(3, 15);
            // 设置缓存大小
            mAMapTrackClient.setCacheSize(20);
            // 设置定位模式
            mAMapTrackClient.setLocationMode(1);
        }
        // sid and tid must parse as decimal longs, or Long.parseLong throws NumberFormatException.
        // Gathering is not started here; onStartTrackCallback starts it.
        TrackParam trackParam = new TrackParam(Long.parseLong(sid), Long.parseLong(tid));
        mAMapTrackClient.startTrack(trackParam, onTrackListener);
    }

    /**
     * Only stops when the given trid matches the active one, so a stale stop request cannot end a
     * newer session. Only trid is cleared; sid and tid stay so stopTrack can end the track service.
     */
    public void stopGather(AmapParamsEntity paramsEntity) {
        if (!TextUtils.isEmpty(trid)) {
            if (TextUtils.equals(trid, paramsEntity.getTrid())) {
                KLog.d(TAG + "采集停止 trackId " + paramsEntity.getTrid());
                mAMapTrackClient.stopGather(onTrackListener);
                trid = null;
            }
        }
    }

    public void stopTrack() {
        // Does nothing when sid or tid is empty, as after initTrackManagerData or an earlier
        // stopTrack. The client is kept for reuse by the next startTrack.
        if (!TextUtils.isEmpty(sid) && !TextUtils.isEmpty(tid)) {
            TrackParam trackParam = new TrackParam(Long.parseLong(sid), Long.parseLong(tid));
            mAMapTrackClient.stopTrack(trackParam, new SimpleOnTrackLifecycleListener());
            sid = null;
            tid = null;
            trid = null;
            KLog.d(TAG + "服务停止");
        }
    }


    /**
     * Passed to startTrack, startGather and stopGather. The shown stopTrack calls pass a separate
     * plain listener instead.
     */
    private OnTrackLifecycleListener onTrackListener = new SimpleOnTrackLifecycleListener() {
        @Override
        public void onBindServiceCallback(int i, String s) {
            KLog.d(TAG + "onBindServiceCallback, status: " + i + ", msg: " + s);
        }

        @Override
        public void onStartTrackCallback(int i, String s) {
            // Any of these three codes counts as a started service; gathering then begins under
            // the trid stored at the time of the callback, not the one at the start call, and only
            // if one is still set.
            if (i == 2005 ||
                    i == 2006 ||
                    i == 2007) {
                // 成功启动
                KLog.d(TAG + "服务启动成功，继续开启收集上报 trid " + trid);
                if (!TextUtils.isEmpty(trid)) {
                    // The track id is set on the client before gathering starts, so that gathering
                    // runs under it.
                    mAMapTrackClient.setTrackId(Long.parseLong(trid));
                    mAMapTrackClient.startGather(onTrackListener);
                }
            } else {
                KLog.w(TAG + "error onStartTrackCallback, status: " + i + ", msg: " + "");
            }
        }

        @Override
        public void onStopTrackCallback(int i, String s) {
            if (i == 2014) {
                // 成功停止
                KLog.d(TAG + "停止服务成功");
            } else {
                KLog.w(TAG + "error onStopTrackCallback, status: " + i + ", msg: " + s);
            }
        }


        @Override
        public void onStartGatherCallback(int i, String s) {
            // 2009 is also accepted and logged as already running, so a repeated start is not
            // reported as an error.
            if (i == 2010) {
                KLog.d(TAG + "定位采集开启成功");
            } else if (i == 2009) {
                KLog.d(TAG + "定位采集已经开启");
            } else {
                KLog.w(TAG + "error onStartGatherCallback, status: " + i + ", msg: " + s);
            }
        }

        @Override
        public void onStopGatherCallback(int i, String s) {
            if (i == 2013) {
                KLog.d(TAG + "定位采集停止成功");
            } else {
                KLog.w(TAG + "error onStopGatherCallback, status: " + i + ", msg: " + s);
            }
        }

    };
}
