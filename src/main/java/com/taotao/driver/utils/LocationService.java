/*
 * A foreground service that takes one high-accuracy AMap fix every 10 seconds and stores it in the
 * user-info MMKV store. When the stored driving state is "0", it also uploads the fix with driver
 * and car details through MainPresenter. Each Timer tick builds a location client, and the
 * listener handles that one result, then stops and destroys the client, so the next tick starts
 * from a new client and option object. onStartCommand owns the Timer, onDestroy stops both the
 * Timer and any live client, and onCreate sets the static instance returned by getInstance.
 */
package com.taotao.driver.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.app.AppApplication;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.presenter.MainPresenter;

import java.util.Timer;
import java.util.TimerTask;

    public class LocationService extends Service {
    public final String TAG = "LocationService";
    private static final String ID = "channel_1";
    private static final String NAME = "陶陶出行";
    /**
     * Set in onCreate, so getInstance returns null before the service has been created.
     */
    private static LocationService mLocationService;
    private AMapLocationClient locationClient = null;
    /**
     * destroyLocation sets this to null, and initLocationOption recreates it on the next tick.
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();

    public static LocationService getInstance() {
        return mLocationService;
    }

    public LocationService() {
    }

    private LatLng last_latlng;

    @Override
    public void onCreate() {
        mLocationService = this;
        // From API 26 a foreground notification needs a channel, hence the two paths. Both paths
        // use notification id 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setForeground();
        } else {
            Notification notification = new Notification();
            // The path before channels existed uses an empty notification marked ongoing and not
            // clearable.
            notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
            startForeground(1, notification);
        }
    }

    private void setForeground() {

        NotificationManager manager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not add a second one, so onCreate can
        // run again without duplicating it.
        NotificationChannel channel = new NotificationChannel(ID, NAME, NotificationManager.IMPORTANCE_HIGH);
        manager.createNotificationChannel(channel);
        Notification notification = new Notification.Builder(this,ID).setContentTitle("陶陶出行").setContentText("陶陶出行正在运行").setSmallIcon(R.mipmap.icon_launcher).setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_launcher)).build();
        startForeground(1, notification);
    }
    private Timer mTimer;

    /**
     * Every start command cancels the Timer of the one before and builds a new one, so onDestroy
     * cancels the only one running.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The task runs on the Timer's own background thread, not the main thread.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The listener and onDestroy release the client on the main thread; holding the
                // lock keeps them from clearing it between its setup and its start.
                synchronized (LocationService.this) {
                    initLocation();
                    locationClient.startLocation();
                }
            }
        };

        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        // The first tick runs at once, then every 10 000 ms at a fixed rate, so ticks that ran
        // late are run back to back to catch up.
        long delay = 0;
//间隔时间毫秒
        long intevalPeriod = 10 * 1000;
// schedules the task to be run in an interval
        mTimer.scheduleAtFixedRate(timerTask, delay, intevalPeriod);
        // START_STICKY asks the system to recreate the service after killing it and to call
        // onStartCommand again, which builds a new Timer.
        return START_STICKY;
    }


    public void onDestroy() {
        // Stops and destroys a client that is still waiting for a result. If the listener has
        // already run, the client is null and this step is skipped.
        if(locationClient!=null){
            locationClient.stopLocation();
            destroyLocation();
        }
        if(mTimer!=null){
            mTimer.cancel();
        }
        super.onDestroy();
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs once per tick, because the option asks for a single fix. On success each value is
     * written into MMKV as a string, with LocationTime in whole seconds, and the fix is then
     * uploaded. An error or a null result is only logged. Either way the client is stopped and
     * destroyed, so the next tick builds a new one.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                KLog.i(TAG, "定位成功");
                MMKVTools.getInstance().getUserInfoMMKV().encode("Latitude", aMapLocation.getLatitude() + "");//获取纬度
                MMKVTools.getInstance().getUserInfoMMKV().encode("Longitude", aMapLocation.getLongitude() + "");//获取经度
                MMKVTools.getInstance().getUserInfoMMKV().encode("Altitude", aMapLocation.getAltitude() + "");//获取海拔
                MMKVTools.getInstance().getUserInfoMMKV().encode("SPEED", aMapLocation.getSpeed() + "");//获取速度
                MMKVTools.getInstance().getUserInfoMMKV().encode("Bearing", aMapLocation.getBearing() + "");//获取方向角
                MMKVTools.getInstance().getUserInfoMMKV().encode("LocationTime", getUnixStamp() + "");
                //定位来源  1 GPS 2 wifi 3 基站
                if (aMapLocation.getLocationType() == 1) {
                    MMKVTools.getInstance().getUserInfoMMKV().encode("LocationType", "1");
                } else if (aMapLocation.getLocationType() == 5) {
                    MMKVTools.getInstance().getUserInfoMMKV().encode("LocationType", "2");
                } else if (aMapLocation.getLocationType() == 6) {
                    MMKVTools.getInstance().getUserInfoMMKV().encode("LocationType", "3");
                } else
                    MMKVTools.getInstance().getUserInfoMMKV().encode("LocationType", "0");
                UpDate(aMapLocation);


            } else if (aMapLocation != null) {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                KLog.e(TAG + "定位失败" + " location Error, ErrCode: "
                        + aMapLocation.getErrorCode() + " errInfo:"
                        + aMapLocation.getErrorInfo());

            } else {
                KLog.e(TAG + "定位失败" + " location is null");
            }
            locationClient.stopLocation();
            destroyLocation();
        }
    };

    /**
     * Reuses the client only if one survived, which it does not after destroyLocation. The option
     * and the listener are applied again on every call. The call runs inside the Timer task's
     * lock.
     */
    private void initLocation() {
//初始化client
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());
        }
//设置定位参数
        initLocationOption();
        locationClient.setLocationOption(locationOption);
// 设置定位监听
        locationClient.setLocationListener(locationListener);
    }


    /**
     * destroyLocation sets the option to null, so it is rebuilt here before each fix.
     */
    private void initLocationOption() {
//初始化AMapLocationClientOption对象
        if (locationOption == null) {
            locationOption = new AMapLocationClientOption();
        }
//设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//关闭定位缓存
        locationOption.setLocationCacheEnable(false);
//设置是否优先返回GPS定位结果，如果30秒内GPS没有返回定位结果则进行网络定位
//注意：只有在高精度模式下的单次定位有效，其他方式无效
        locationOption.setGpsFirst(false);
//设置是否返回地址信息（默认返回地址信息）
        locationOption.setNeedAddress(true);
//设置是否单次定位
        locationOption.setOnceLocation(true);
//设置是否等待设备wifi刷新，如果设置为true,会自动变为单次定位，持续定位时不要使用
        locationOption.setOnceLocationLatest(true);
//最终不等待wifi刷新
        locationOption.setOnceLocationLatest(false);
    }

    /**
     * Seconds since the epoch, truncated: 12 345 ms gives 12.
     */
    public long getUnixStamp() {
        return System.currentTimeMillis() / 1000;
    }


    /**
     * Uploads only when a UserInfo JSON is stored and the driving state is exactly "0". In any
     * other state the upload is skipped, while the MMKV values written by the listener stay in
     * place.
     */
    private void UpDate(final AMapLocation aMapLocation) {
        String json = MMKVTools.getInstance().getUserInfoMMKV().decodeString("UserInfo", "");
        if (!TextUtils.isEmpty(json)&&!TextUtils.isEmpty(CacheInfo.getDrivingState())) {
            if (CacheInfo.getDrivingState().equals("0")) {
                final UserInfoEntity entity = new Gson().fromJson(json, UserInfoEntity.class);
                MainPresenter presenter = new MainPresenter(this);
                BaseParamMap map = new BaseParamMap();
                // Missing ids are sent as empty strings.
                map.putStringParam("driverId", TextUtils.isEmpty(entity.getDriverInfo().getId()) ? "" : entity.getDriverInfo().getId());//司机Id *
                map.putStringParam("carId", TextUtils.isEmpty(entity.getDriverInfo().getCarId()) ? "" : entity.getDriverInfo().getCarId());//车ID
                map.putStringParam("lat", aMapLocation.getLatitude() + "");//服务器pgs
                map.putStringParam("lgt", aMapLocation.getLongitude() + "");//服务器pgs
                //定位来源  1 GPS 2 wifi 3 基站
                if (aMapLocation.getLocationType() == 1) {
                    // Uses the same 1/5/6 to 1/2/3 mapping as the MMKV value, with 0 for any other
                    // type.
                    map.putStringParam("locationtype", "1");
                } else if (aMapLocation.getLocationType() == 5) {
                    map.putStringParam("locationtype", "2");
                } else if (aMapLocation.getLocationType() == 6) {
                    map.putStringParam("locationtype", "3");
                } else
                    map.putStringParam("locationtype", "0");
                map.putStringParam("accuracy", aMapLocation.getAccuracy() + "");//精度
                map.putStringParam("height", aMapLocation.getAltitude() + "");//高度
                map.putStringParam("direction", aMapLocation.getBearing() + "");//方向角
                map.putStringParam("speed", aMapLocation.getSpeed() + "");//速度 m / s
                // deviceTime is in milliseconds, unlike LocationTime in MMKV, which is in seconds.
                map.putStringParam("deviceTime", String.valueOf(System.currentTimeMillis()));//时间戳 *
                // From here on, empty driver fields fall back to fixed default values instead of
                // being sent empty.
                map.putStringParam("cityNo", !TextUtils.isEmpty(entity.getDriverInfo().getCityNo()) ? entity.getDriverInfo().getCityNo() : "4403");//城市级编号 *
                map.putStringParam("modelId", !TextUtils.isEmpty(entity.getDriverInfo().getModelId()) ? entity.getDriverInfo().getModelId() : "4");//网约车证编号 *
                map.putStringParam("modelName", !TextUtils.isEmpty(entity.getDriverInfo().getModelName()) ? entity.getDriverInfo().getModelName() : "1");//车型 *
                map.putStringParam("color", !TextUtils.isEmpty(entity.getDriverInfo().getColor()) ? entity.getDriverInfo().getColor() : "1");//车颜色 *
                map.putStringParam("license", !TextUtils.isEmpty(entity.getDriverInfo().getLicense()) ? entity.getDriverInfo().getLicense() : "123");//车牌号 *
                map.putStringParam("carPowerType", !TextUtils.isEmpty(entity.getDriverInfo().getCarPowerType()) ? entity.getDriverInfo().getCarPowerType() : "0");//0 燃油车 1 新能源车
                // The result only feeds a log line on success. Nothing is resent, and the next
                // tick sends a fresh fix anyway.
                presenter.UpLoc(map.toMap(), new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response, int code) {
                        KLog.i(TAG, "上传经纬度成功" + AppApplication.getInstance().isHaveOrderRuningActivity());

                    }

                    @Override
                    public void onError(String msg, int code) {

                    }
                });
            }
        }
    }
    /**
     * Synchronized on the service, which is the same lock the Timer task holds while it sets up
     * and starts the client. It sets both the client and the option to null so the next tick
     * rebuilds them.
     */
    private synchronized void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;

            locationOption = null;

        }
    }
}
