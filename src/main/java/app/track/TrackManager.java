/*
 * Keeps one shared AMapTrackClient so that only one track, identified by the sid, tid and trid
 * strings, is gathered at a time. Callers get the instance from getTrackManager() and must call
 * initTrackManagerData with a Context before startTrack, because building the client reads
 * mContext. startTrack stores the ids and asks the client to start the track service. When the
 * listener sees a successful start, it sets the track id and begins gathering. stopGather clears
 * the track id and stopTrack clears all ids, so the next startTrack starts over, and every id is parsed with
 * Long.parseLong, so a non-numeric id throws NumberFormatException.
 */
package app.track;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.taotao.driver.entity.AmapParamsEntity;

import app.common.LogUtils;

/**
 * 高德 轨迹单例管理器
 */
public class TrackManager {
    public static final String TAG = "TrackManager ";
    /**
     * volatile makes the double-checked locking in getTrackManager publish a fully built instance
     * to other threads.
     */
    public volatile static TrackManager mManager;
    public AMapTrackClient mAMapTrackClient;
    public String sid;
    public String tid;
    public String trid;

    public Context mContext;

    /**
     * 轨迹监听器
     */
    public OnTrackLifecycleListener onTrackListener = new TrackListenerAdapter() {
        /***
         * 绑定服务回调
         */
        @Override
        public void onBindServiceCallback(int status, String msg) {
            LogUtils.d("TrackManager onBindServiceCallback, status: " + status + ", msg: " + msg);
        }

        /**
         * 开启轨迹回调
         * @param status 响应码
         * @param msg 消息
         */
        @Override
        public void onStartTrackCallback(int status, String msg) {
            // Only these three codes count as a started service, so gathering always starts after
            // a successful startTrack and never on an error code.
            if (status == 2005 || status == 2006 || status == 2007) {
                // 成功启动，开启采集上报
                LogUtils.d("TrackManager 服务启动成功，继续开启收集上报 trid " + trid);
                // trid is read when the callback runs, not when startTrack was called, so if a
                // newer startTrack has replaced it, the newer id is used.
                mAMapTrackClient.setTrackId(Long.parseLong(trid));
                // Passing this listener routes the gather results to onStartGatherCallback below.
                mAMapTrackClient.startGather(this);
            } else {
                LogUtils.w("TrackManager error onStartTrackCallback, status: " + status + ", msg: " + msg);
            }
        }

        /**
         * 开启采集上报回调
         */
        @Override
        public void onStartGatherCallback(int status, String msg) {
            if (status == 2010) {
                LogUtils.d("TrackManager 定位采集开启成功");
            } else if (status == 2009) {
                LogUtils.d("TrackManager 定位采集已经开启");
            } else {
                LogUtils.w("TrackManager error onStartGatherCallback, status: " + status + ", msg: " + msg);
            }
        }

        /**
         * 停止采集上报回调
         */
        @Override
        public void onStopGatherCallback(int status, String msg) {
            if (status == 2013) {
                LogUtils.d("TrackManager 定位采集停止成功");
            } else {
                LogUtils.w("TrackManager error onStopGatherCallback, status: " + status + ", msg: " + msg);
            }
        }

        /**
         * 停止服务回调
         */
        @Override
        public void onStopTrackCallback(int status, String msg) {
            if (status == 2014) {
                LogUtils.d("TrackManager 停止服务成功");
            } else {
                LogUtils.w("TrackManager error onStopTrackCallback, status: " + status + ", msg: " + msg);
            }
        }
    };

    private void creatAMapTrackClient() {
        if (mAMapTrackClient == null) {
            LogUtils.d("TrackManager mAMapTrackClient为空，创建一个");
            // The client is built only once per initTrackManagerData and uses the application
            // context rather than the one passed in.
            mAMapTrackClient = new AMapTrackClient(mContext.getApplicationContext());
            // 设置采集间隔
            mAMapTrackClient.setInterval(3, 15);
            // 设置缓存大小
            mAMapTrackClient.setCacheSize(20);
            // 设置定位模式
            mAMapTrackClient.setLocationMode(1);
        }
        // This runs on every call, even when the client already exists, so a changed sid or tid
        // starts a new track on the same client.
        TrackParam trackParam = new TrackParam(Long.parseLong(sid),
                Long.parseLong(tid));
        mAMapTrackClient.startTrack(trackParam, onTrackListener);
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
     * 初始化数据
     */
    public void initTrackManagerData(Context mContext) {
        // The old track is stopped only when sid and tid are set and a client exists, and the
        // bare adapter means its result is not logged.
        if (!TextUtils.isEmpty(sid) && !TextUtils.isEmpty(tid)) {
            if (mAMapTrackClient != null) {
                mAMapTrackClient.stopTrack(new TrackParam(Long.parseLong(sid), Long.parseLong(tid)), new TrackListenerAdapter());
            }
        }
        sid = null;
        tid = null;
        trid = null;
        // 数据清空  重新生成 对象
        mAMapTrackClient = null;
        this.mContext = mContext;
    }

    /**
     * 启用采集信息
     */
    public void startTrack(AmapParamsEntity entity) {
        LogUtils.d("TrackManager 需要上传的 trackId " + entity.getTrid());
        // If trid is "7" and the entity also carries "7", this only logs; if it carries "8", the
        // ids are replaced and the track is started again.
        if (!TextUtils.isEmpty(trid)) {
            if (TextUtils.equals(entity.getTrid(), trid)) {
                LogUtils.d("TrackManager 在采集中了 trackId " + entity.getTrid());
            } else {
                LogUtils.d("TrackManager 采集中 trackId = " + trid + "跟新需要上传的 trackId 不匹配 ,更新trackId 为新的 = " + entity.getTrid());
                sid = entity.getSid();
                tid = entity.getTid();
                trid = entity.getTrid();
                creatAMapTrackClient();
            }
        } else {
            LogUtils.d("TrackManager 无进行中服务，直接开启");
            sid = entity.getSid();
            tid = entity.getTid();
            trid = entity.getTrid();
            creatAMapTrackClient();
        }
    }

    /**
     * 停止采集服务
     */
    public void stopGather(AmapParamsEntity entity) {
        if (!TextUtils.isEmpty(trid)) {
            // An entity whose trid differs from the current one is ignored, so this call cannot
            // stop another track's gathering.
            if (TextUtils.equals(trid, entity.getTrid())) {
                LogUtils.d("TrackManager 采集停止 trackId " + entity.getTrid());
                // This stops only the gathering; sid and tid are kept so that a later
                // stopTrack() can still stop the service.
                mAMapTrackClient.stopGather(onTrackListener);
                trid = null;
            }
        }
    }

    /**
     * 强制清空轨迹服务记录
     */
    public void stopTrack() {
        // When sid and tid are set, mAMapTrackClient must be non-null, since it is dereferenced
        // without a check.
        if (!TextUtils.isEmpty(sid) && !TextUtils.isEmpty(tid)) {
            TrackParam param = new TrackParam(Long.parseLong(sid), Long.parseLong(tid));
            mAMapTrackClient.stopTrack(param, new TrackListenerAdapter());
            sid = null;
            tid = null;
            trid = null;
            LogUtils.d("TrackManager 服务停止");
        }
    }

}
