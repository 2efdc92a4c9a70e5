/*
 * Runs the driver's turn-by-turn navigation screen for one order: it fetches the driver's running
 * orders, picks the one whose id came in the Intent, shows its contact and addresses, and routes
 * to the server-supplied next point with the AMap navigation SDK. The order state string, "3" to
 * "6", selects both the submit control's label and which server call a completed submit makes;
 * each successful call reloads the running orders, which moves the state on and recalculates the
 * route, except arrival at the destination, which opens CheckBillActivity. While the state is "6",
 * location and off-route callbacks feed two monitors, abnormal stay and route deviation, whose
 * counters, owning order id and already-alerted flags live in MMKV so they survive a restart of
 * the screen. A Timer refreshes the fare every 60 seconds between onResume and onPause, and a
 * JMessage receiver keeps the unread chat badge current.
 */
package com.taotao.driver.ui.order.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;

import com.amap.api.maps.AMap;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.enums.AMapNaviOnlineCarHailingType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.google.gson.Gson;
import com.taotao.common.commonwidget.CustomAlertDialog;
import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.app.AppApplication;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.entity.MonitorConfigEntity;
import com.taotao.driver.entity.RunningBillEntity;
import com.taotao.driver.entity.RunningBillListEntity;
import com.taotao.driver.presenter.PickCustomerPresenter;
import com.taotao.driver.ui.chat.ChatActivity;
import com.taotao.driver.ui.chat.ChatUtils;
import com.taotao.driver.ui.mapview.CustomReturnCarView;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.DeviceIdUtil;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.KLog;
import com.taotao.driver.utils.MMKVTools;
import com.taotao.driver.utils.maputils.TrackManager;
import com.taotao.driver.utils.tts.ErrorInfo;
import com.taotao.driver.utils.tts.TTSController;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as navigation listener, navigation view listener and submit-control listener at once, so
 * SDK callbacks and button events all arrive on this instance and share its fields.
 */
public class GPSNaviActivity extends BaseActivity<PickCustomerPresenter> implements AMapNaviListener, AMapNaviViewListener, CustomReturnCarView.OnStepSubmitListener {

    /**
     * These view fields are package-private because GPSNaviActivity$$ViewBinder assigns them
     * directly and nulls them again on unbind.
     */
    AMapNaviView mAMapNaviView;
    TextView tvMobile;
    TextView tvOnaddress;
    TextView tvDownaddress;
    ImageView ivCall;
    ImageView ivMsg;
    TextView tvMsgNums;
    RelativeLayout rlMsg;
    CustomReturnCarView crcSubmit;
    TextView tvSpeed;
    /**
     * tvCongestionstate and the numbered tvCongestionstate1 to 13 are on-screen readouts of
     * traffic status, monitor counters and route lengths written by the callbacks below.
     */
    TextView tvCongestionstate;
    TextView tvRoutenotify;
    TextView tvCongestionstate1;
    TextView tvCongestionstate2;
    TextView tvCongestionstate3;
    TextView tvCongestionstate4;
    TextView tvCongestionstate5;
    TextView tvCongestionstate6;
    TextView tvCongestionstate7;
    TextView tvCongestionstate8;
    TextView tvCongestionstate9;
    TextView tvCongestionstate10;
    TextView tvCongestionstate11;
    TextView tvCongestionstate12;
    TextView tvCongestionstate13;

    /**
     * Replaced wholesale by each successful fetch; its size later decides whether tracking stops
     * and what CustomerNums is passed to CheckBillActivity.
     */
    private List<RunningBillEntity> mBillEntities = new ArrayList<>();
    /**
     * Stays null until a fetch returns an order whose id equals orderId, so OnClick and
     * upUnHaveCount check it before use.
     */
    private RunningBillEntity mSelectBillEntitie;
    private String orderId;
    /**
     * Holds the lat and lng strings of the next routing target; setEntitiesData parses them into
     * mEndLatlng.
     */
    private RunningBillListEntity.NextPointBean mNextPointBean;
    /**
     * Null until setEntitiesData runs, so onSubmitReady, onSubmitComplete and initgetPrice check
     * it for empty before comparing.
     */
    private String orderState;
    private CustomAlertDialog.Builder mobileDialog;

    /**
     * Stays null when initmap returns early because a map style path is missing; onDestroy checks
     * it before stopping navigation.
     */
    protected AMapNavi mAMapNavi;
    protected TTSController mTtsManager;
    private TrackManager mTrackManager;
    /**
     * Last fix from onLocationChange; the server requests prefer it and fall back to CacheInfo
     * coordinates only while it is still null.
     */
    protected AMapNaviLocation mLocation = null;
    protected NaviLatLng mStartLatlng = new NaviLatLng(39.825934, 116.342972);
    protected NaviLatLng mEndLatlng = new NaviLatLng(40.084894, 116.603039);
    protected final List<NaviLatLng> sList = new ArrayList<>();
    /**
     * Cleared and given exactly one point, the next target, before each route calculation in
     * setEntitiesData.
     */
    protected final List<NaviLatLng> eList = new ArrayList<>();
    protected List<NaviLatLng> mWayPointList = new ArrayList<>();
    /**
     * Allowed number of yaw reroutes before a deviation alert; 0 switches the deviation monitor
     * off in onReCalculateRouteForYaw.
     */
    private int mPathChangeCount = 0;
    /**
     * Stay threshold in minutes; 0 switches the stay monitor off in onLocationChange.
     */
    private int mStayWarning = 0;
    /**
     * Traffic status of the road ahead, 0 to 4, refreshed in onNaviInfoUpdate; stay timing only
     * runs while it is below 3.
     */
    private int mCongestionState = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for the whole life of the window, independent of the navigation
        // view's own bright-screen option.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The badge starts hidden; upUnHaveCount shows it only once an order is selected and has
        // unread messages.
        tvMsgNums.setVisibility(View.GONE);
        // Paired with unRegisterEventReceiver in onDestroy so message events stop reaching this
        // instance after it is destroyed.
        JMessageClient.registerEventReceiver(this);
        mTrackManager = TrackManager.getTrackManager();
        // The track manager is set up here but only started from getOrdelRuning once the selected
        // order reaches state "6", and stopped in requestArriveEndPonit.
        mTrackManager.initTrackManagerData(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gpsnavi;
    }

    @Override
    public void initmap(Bundle savedInstanceState) {

        // 自定义地图样式未就绪时不初始化导航视图
        if (TextUtils.isEmpty(AppApplication.getInstance().getMapStylePath())
                || TextUtils.isEmpty(AppApplication.getInstance().getMapStyleExtraPath())) {
            // Returning here leaves mAMapNavi and mTtsManager null and the navigation view without
            // its onCreate, so every later navigation step depends on both style paths being set.
            return;
        }

        if (mAMapNaviView != null) {
            mAMapNaviView.onCreate(savedInstanceState);
            mAMapNaviView.setAMapNaviViewListener(this);
            AMap map = mAMapNaviView.getMap();
            // Applies the app's custom map style to the map inside the navigation view; the early
            // return above guarantees its paths are non-empty.
            map.setCustomMapStyle(getCustomMapStyle());

            AMapNaviViewOptions mAMapNaviViewOptions = new AMapNaviViewOptions();
            mAMapNaviViewOptions.setScreenAlwaysBright(true);//保持屏幕常亮
            mAMapNaviView.setViewOptions(mAMapNaviViewOptions);

            mAMapNaviView.setNaviMode(0);

            mTtsManager = TTSController.getInstance(getApplicationContext());
            // The controller is also added as a navigation listener below, so the SDK's voice
            // events reach it once init has run.
            mTtsManager.init();


            // 获得到导航类的实例
            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
            // 添加事件监听器
            mAMapNavi.addAMapNaviListener(this);
            // 添加语音播报监听
            mAMapNavi.addAMapNaviListener(mTtsManager);
            //设置使用内部语音播报
            mAMapNavi.setUseInnerVoice(true);
        }
    }

    @Override
    protected void initView() {
        Bundle mBundle = getIntent().getExtras();
        // Without extras there is no orderId to match, so the screen reports a data error and
        // closes before any view setup.
        if (mBundle == null) {
            new DialogUtil().showToastNormal(GPSNaviActivity.this, "数据错误请重试");
            finish();
            return;
        }
        orderId = mBundle.getString("orderId");
        // Overwrites the "0" default; a missing key gives null, and TextUtils.equals("0", null) is
        // false, so the monitor config below is then skipped and both thresholds stay 0.
        productType = mBundle.getString("productType");

        crcSubmit.setOnStepSubmitListener(this);
        // 获取设备的ID
        DeviceIdUtil.getDeviceId(this);

        // Monitor thresholds are read only for productType "0"; for other types both stay 0, which
        // disables the stay and deviation monitors.
        if (TextUtils.equals("0", productType)) {
            String mMonitorConfigJson = MMKVTools.getInstance().getAPPInfoMMKV().decodeString("monitorConfig", "");
            if (!TextUtils.isEmpty(mMonitorConfigJson)) {
                KLog.d("测试啊 mMonitorConfigJson = " + mMonitorConfigJson);
                MonitorConfigEntity mMonitorConfigEntity = new Gson().fromJson(mMonitorConfigJson, MonitorConfigEntity.class);
                // Each item carries a type and a values list whose first entry is parsed as an
                // int; for example items of type "0" with ["3"] and type "1" with ["10"] give
                // mPathChangeCount 3 and mStayWarning 10, and a non-numeric value throws
                // NumberFormatException.
                for (int i = 0; i < mMonitorConfigEntity.getItems().size(); i++) {
                    MonitorConfigEntity.ItemsBean itemsBean = mMonitorConfigEntity.getItems().get(i);
                    if (TextUtils.equals(itemsBean.getType(), "0")) {
                        // 路线偏离预警配置
                        mPathChangeCount = Integer.parseInt(itemsBean.getValues().get(0));
                    } else if (TextUtils.equals(itemsBean.getType(), "1")) {
                        // 异常停留时间配置
                        mStayWarning = Integer.parseInt(itemsBean.getValues().get(0));
                    }
                }
            } else {
                KLog.d("测试啊 mMonitorConfigJson = null");
                mPathChangeCount = 0;
                mStayWarning = 0;
            }
        }

        KLog.d("测试啊 mPathChangeCount = " + mPathChangeCount);
        KLog.d("测试啊 mStayWarning = " + mStayWarning);
        // 路线偏离缓存的有效累计次数
        tvCongestionstate9.setText("偏航预警是否已预警:" + MMKVTools.getInstance().getAPPInfoMMKV().decodeInt("isPathChangeMonitor", 0));
        tvCongestionstate7.setText("偏航预警有效累计次数:" + MMKVTools.getInstance().getAPPInfoMMKV().decodeInt("PathChangeCountValue", 0));
        // 测试验证
        tvCongestionstate10.setText("停留预警是否已预警:" + MMKVTools.getInstance().getAPPInfoMMKV().decodeInt("isStayWarningMonitor", 0));
        // 缓存中停留最初的时间
        long firstStayWarningTime = MMKVTools.getInstance().getAPPInfoMMKV().decodeLong("StayWarningValue", 0);
        KLog.i("测试啊 当前位置回调 firstStayWarningTime " + firstStayWarningTime);
        if (mLocation != null) {
            if (firstStayWarningTime == 0) {
                firstStayWarningTime = mLocation.getTime();
            }
            // Integer division truncates to whole minutes, for example a fix 330000 ms after the
            // stored start shows 5.
            long mMinNum = (mLocation.getTime() - firstStayWarningTime) / (1000 * 60);
            tvCongestionstate8.setText("停留预警时间有效值(分):" + mMinNum);
        } else {
            tvCongestionstate8.setText("停留预警时间有效值(分):0");
        }
        // The first order fetch waits for the map to load so route calculation has a ready view;
        // clearing isFirstLoad lets onResume do the later refreshes.
        mAMapNaviView.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                getOrdelRuning();
                isFirstLoad = false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
        // On the first resume the map-load listener does the fetch, so only later resumes refresh
        // here, after a 200 ms delay on the main thread.
        if (!isFirstLoad) {
            new Handler().postDelayed(() -> {
                getOrdelRuning();
            }, 200);
        }
        upUnHaveCount();
        // onPause cancels and nulls both the task and the Timer, and a cancelled Timer or
        // TimerTask cannot be scheduled again, so each resume builds fresh ones.
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                public void run() {
                    initgetPrice();
                    //逻辑：查询报价
                }
            };
        }
        if (mTimer == null) {
            mTimer = new Timer();
            // Runs immediately and then every 60000 ms on the Timer's own thread, so initgetPrice
            // starts its request off the main thread.
            mTimer.scheduleAtFixedRate(mTimerTask, 0, 60000);
        }
    }

    @Override
    public PickCustomerPresenter bindPresenter() {
        return new PickCustomerPresenter(this);
    }

    /**
     * True until the map finishes loading; onResume uses it to avoid a second fetch racing the
     * first one.
     */
    private boolean isFirstLoad = true;
    /**
     * Defaults to "0" so the monitor thresholds apply unless the Intent supplies another product
     * type.
     */
    private String productType = "0";
    private TimerTask mTimerTask;
    private Timer mTimer;
    /**
     * Reloads all running orders of the driver and refreshes this screen from the one matching
     * orderId; every successful submit step calls it again so the new state, label and route come
     * from the server.
     */
    private void getOrdelRuning() {
        BaseParamMap mBaseParamMap = new BaseParamMap();
        getPresenter().RuningBillInfo(mBaseParamMap.toMap(), new ResultCallback<RunningBillListEntity>() {
            @Override
            public void onSuccess(RunningBillListEntity runingbillbean, int id) {
                // A response with no orders or no next point means nothing is left to drive to, so
                // the screen closes.
                if (runingbillbean != null && runingbillbean.getOrders() != null && runingbillbean.getOrders().size() > 0
                        && runingbillbean.getNextPoint() != null) {
                    mBillEntities = runingbillbean.getOrders();
                    for (RunningBillEntity entity : mBillEntities) {
                        // When no returned order matches orderId nothing is selected or updated
                        // and the screen stays as it was.
                        if (TextUtils.equals(entity.getOrder().getId(), orderId)) {
                            mSelectBillEntitie = entity;
                            mNextPointBean = runingbillbean.getNextPoint();
                            setEntitiesData();
                            if (TextUtils.equals(entity.getOrder().getState(), "6")) {
                                // In state "6" the fare is fetched at once instead of waiting for
                                // the next timer tick, and track recording starts with the order's
                                // map parameters.
                                initgetPrice();
                                mTrackManager.startTrack(entity.getAmapParams());
                            }
                        }
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onError(String msg, int id) {
                new DialogUtil().showToastNormal(GPSNaviActivity.this, msg);
                // Any fetch failure is shown as a toast and closes the screen, since it cannot
                // know the order's state.
                finish();
            }
        });
    }

    /**
     * Sends the state "3" step with the driver's coordinates and orderId; success reloads the
     * orders so the state and label move on.
     */
    private void goToStartPoint() {
        BaseParamMap mBaseParamMap = new BaseParamMap();
        // The navigation fix is preferred; the cached coordinates are used only until the first
        // onLocationChange has stored one.
        if (mLocation != null) {
            mBaseParamMap.putStringParam("longitude", String.valueOf(mLocation.getCoord().getLongitude()));
            mBaseParamMap.putStringParam("latitude", String.valueOf(mLocation.getCoord().getLatitude()));
        } else {
            // With neither source available no request is sent and the control's label is restored
            // so the driver can retry.
            if (TextUtils.isEmpty(CacheInfo.getLongitude()) || TextUtils.isEmpty(CacheInfo.getLatitude())) {
                new DialogUtil().showToastNormal(GPSNaviActivity.this, "经纬度采集失败，请移动手机位置稍后重试");
                crcSubmit.setText("到达上车地点");
                return;
            }

            mBaseParamMap.putStringParam("longitude", CacheInfo.getLongitude());
            mBaseParamMap.putStringParam("latitude", CacheInfo.getLatitude());
        }
        mBaseParamMap.putStringParam("orderId", orderId);
        getPresenter().goToStartPoint(mBaseParamMap.toMap(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result, int id) {
                getOrdelRuning();
            }

            @Override
            public void onError(String msg, int id) {
                new DialogUtil().showToastNormal(GPSNaviActivity.this, msg);
                // Closes the screen after a delay only when the server says the order no longer
                // exists; other errors just leave the toast.
                dealOrderCancel(msg);
            }
        });
    }


    /**
     * Sends the state "4" step, arrival at the pick-up point, using the same coordinate fallback
     * as goToStartPoint.
     */
    private void requestArriveAtStartPoint() {
        BaseParamMap mBaseParamMap = new BaseParamMap();
        if (mLocation != null) {
            mBaseParamMap.putStringParam("longitude", String.valueOf(mLocation.getCoord().getLongitude()));
            mBaseParamMap.putStringParam("latitude", String.valueOf(mLocation.getCoord().getLatitude()));
        } else {
            if (TextUtils.isEmpty(CacheInfo.getLongitude()) || TextUtils.isEmpty(CacheInfo.getLatitude())) {
                new DialogUtil().showToastNormal(GPSNaviActivity.this, "经纬度采集失败，请移动手机位置稍后重试");
                crcSubmit.setText("到达上车地点");
                return;
            }

            mBaseParamMap.putStringParam("longitude", CacheInfo.getLongitude());
            mBaseParamMap.putStringParam("latitude", CacheInfo.getLatitude());
        }
        mBaseParamMap.putStringParam("orderId", orderId);
        getPresenter().getArriveStartPoint(mBaseParamMap.toMap(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result, int id) {
                getOrdelRuning();
            }

            @Override
            public void onError(String msg, int id) {
                new DialogUtil().showToastNormal(GPSNaviActivity.this, msg);
                dealOrderCancel(msg);
            }
        });

    }

    /**
     * Sends the state "5" step, passenger picked up; on missing coordinates the label is restored
     * to that step's text.
     */
    private void requestCustomer() {
        BaseParamMap mBaseParamMap = new BaseParamMap();
        if (mLocation != null) {
            mBaseParamMap.putStringParam("longitude", String.valueOf(mLocation.getCoord().getLongitude()));
            mBaseParamMap.putStringParam("latitude", String.valueOf(mLocation.getCoord().getLatitude()));
        } else {
            if (TextUtils.isEmpty(CacheInfo.getLongitude()) || TextUtils.isEmpty(CacheInfo.getLatitude())) {
                new DialogUtil().showToastNormal(GPSNaviActivity.this, "经纬度采集失败，请移动手机位置稍后重试");
                crcSubmit.setText("接到乘客");
                return;
            }

            mBaseParamMap.putStringParam("longitude", CacheInfo.getLongitude());
            mBaseParamMap.putStringParam("latitude", CacheInfo.getLatitude());
        }
        mBaseParamMap.putStringParam("orderId", orderId);
        getPresenter().GetCustomer(mBaseParamMap.toMap(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result, int id) {
                getOrdelRuning();
            }

            @Override
            public void onError(String msg, int id) {
                new DialogUtil().showToastNormal(GPSNaviActivity.this, msg);
                dealOrderCancel(msg);
            }
        });
    }

    /**
     * Sends the state "6" step, arrival at the destination; unlike the other steps, success leaves
     * this screen for CheckBillActivity instead of reloading the orders.
     */
    private void requestArriveEndPonit() {
        BaseParamMap mBaseParamMap = new BaseParamMap();
        if (mLocation != null) {
            mBaseParamMap.putStringParam("longitude", String.valueOf(mLocation.getCoord().getLongitude()));
            mBaseParamMap.putStringParam("latitude", String.valueOf(mLocation.getCoord().getLatitude()));
        } else {
            if (TextUtils.isEmpty(CacheInfo.getLongitude()) || TextUtils.isEmpty(CacheInfo.getLatitude())) {
                new DialogUtil().showToastNormal(GPSNaviActivity.this, "经纬度采集失败，请移动手机位置稍后重试");
                crcSubmit.setText("到达目的地");
                return;
            }

            mBaseParamMap.putStringParam("longitude", CacheInfo.getLongitude());
            mBaseParamMap.putStringParam("latitude", CacheInfo.getLatitude());
        }
        mBaseParamMap.putStringParam("orderId", orderId);

        getPresenter().getArriveEndPonit(mBaseParamMap.toMap(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result, int id) {
                // With one order or none left, the trip just finished was the last one, so
                // tracking stops; with two running orders it keeps recording for the other.
                if (mBillEntities != null && mBillEntities.size() <= 1) {
                    //全都完成之后结束
                    mTrackManager.stopTrack();
                }

                Bundle mBundle = new Bundle();
                if (mBillEntities != null && mBillEntities.size() > 0) {
                    // CustomerNums is the number of running orders as of the last fetch, including
                    // the one just finished, and 0 when the list is empty.
                    mBundle.putInt("CustomerNums", mBillEntities.size());
                } else {
                    mBundle.putInt("CustomerNums", 0);
                }
                mBundle.putString("orderId", orderId);
                startActivity(CheckBillActivity.class, mBundle);
                finish();
            }

            @Override
            public void onError(String msg, int id) {
                new DialogUtil().showToastNormal(GPSNaviActivity.this, msg);
                dealOrderCancel(msg);
            }
        });

    }

    // 接口返回订单不存在时，延迟关闭该页面
    private void dealOrderCancel(String result) {
        // Matches only this exact server message; the 500 ms delay lets the caller's toast appear
        // before the screen closes.
        if (TextUtils.equals("订单不存在", result)) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    finish();
                }
            }, 500);
        }
    }


    private void setEntitiesData() {

        // Drives the rest of the screen: the state chosen here sets the label, the car-hailing
        // type in statNavi and the request made by onSubmitComplete.
        orderState = mSelectBillEntitie.getOrder().getState();


        if (orderState.equals("3")) {
            // setInPriceText is called for the pick-up states "3" to "5", while in "6" the price
            // area is left to initgetPrice.
            crcSubmit.setInPriceText();
            crcSubmit.setText("去接他");

        } else if (orderState.equals("4")) {
            crcSubmit.setInPriceText();
            crcSubmit.setText("到达上车地点");

        } else if (orderState.equals("5")) {
            crcSubmit.setInPriceText();
            crcSubmit.setText("接到乘客");

        } else if (orderState.equals("6")) {
            crcSubmit.setText("到达目的地");
        } else {
            // A state outside "3" to "6" means this screen has no step to offer for the order, so
            // it closes.
            finish();
        }


        tvMobile.setText(mSelectBillEntitie.getCustomer().getMobile());
        tvOnaddress.setText(mSelectBillEntitie.getOrder().getOnAddress());
        tvDownaddress.setText(mSelectBillEntitie.getOrder().getDownAddress());
        eList.clear();
        // NaviLatLng takes latitude then longitude; both strings are parsed with
        // Double.parseDouble, which throws on null or non-numeric input.
        mEndLatlng = new NaviLatLng(Double.parseDouble(mNextPointBean.getLat()), Double.parseDouble(mNextPointBean.getLng()));
        eList.add(mEndLatlng);
        // eList now holds only the next point, so each fetch replaces the destination before the
        // route is recalculated.
        statNavi();
    }

    private void statNavi() {
        KLog.i(" 开始导航");
        // If strategyConvert throws, strategy stays 0 and the route is still calculated with it.
        int strategy = 0;
        try {
            //最后一个参数为true时代表多路径，否则代表单路径
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // States "3" to "5" route the driver to the passenger, "6" routes the passenger to the
        // destination; the SDK is told which kind of car-hailing trip this is.
        if (orderState.equals("3") || orderState.equals("4") || orderState.equals("5")) {
            mAMapNavi.setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType.PICKUP);
        }

        if (orderState.equals("6")) {
            mAMapNavi.setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType.TRANSPORT);
        }
        // No start list is passed, so the route begins at the device's current position; a
        // successful result reaches onCalculateRouteSuccess(int[]), which starts navigation.
        mAMapNavi.calculateDriveRoute(eList, mWayPointList, strategy);
    }

    /**
     * Requests the current fare only in states "6" and "7"; it runs both from the Timer thread and
     * after a fetch, and does nothing before orderState is set.
     */
    private void initgetPrice() {
        if (!TextUtils.isEmpty(orderState)) {
            if (orderState.equals("6") || orderState.equals("7")) {
                BaseParamMap mBaseParamMap = new BaseParamMap();
                mBaseParamMap.putStringParam("orderId", orderId);
                getPresenter().initgetPrice(mBaseParamMap.toMap(), new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String result, int id) {
                        // crcSubmit is checked because the callback can arrive after unbind has
                        // nulled the view fields.
                        if (crcSubmit != null) {
                            if (!TextUtils.isEmpty(result)) {
                                // A non-empty result is shown as the price; an empty result or an
                                // error falls back to setInPriceText.
                                crcSubmit.setPriceText(result);
                            } else {
                                crcSubmit.setInPriceText();
                            }
                        }
                    }

                    @Override
                    public void onError(String msg, int id) {
                        if (crcSubmit != null) {
                            crcSubmit.setInPriceText();
                        }
                    }
                });
            }
        }
    }

    public void OnClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_call) {
            // The call option needs a selected order with a relation phone; otherwise the driver
            // is told to use chat instead.
            if (mSelectBillEntitie != null && !TextUtils.isEmpty(mSelectBillEntitie.getOrder().getRelationPhone())) {
                // The builder is kept across clicks; on later clicks create().dismiss() runs
                // before the message and buttons are set again.
                if (mobileDialog == null) {
                    mobileDialog = new CustomAlertDialog.Builder(this);
                } else {
                    mobileDialog.create().dismiss();
                }
                mobileDialog.setMessage(mSelectBillEntitie.getOrder().getRelationPhone());
                mobileDialog.setNegativeButton("取消", (di, i1) -> {
                    di.dismiss();
                });
                mobileDialog.setPositiveButton("呼叫", (di, i1) -> {
                    // ACTION_DIAL only opens the dialer with the number filled in, so the driver
                    // still confirms the call there.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mSelectBillEntitie.getOrder().getRelationPhone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    di.dismiss();
                });
                mobileDialog.create().show();
            } else {
                new DialogUtil().showToastNormal(GPSNaviActivity.this, "抱歉，暂时无法为您接通隐私电话。您可以使用即时消息与乘客沟通。");
            }
        } else if (i == R.id.rl_msg) {
            if (mSelectBillEntitie != null) {
                // Opens the chat with the selected order's customer, keyed by the customer's
                // mobile and id.
                ChatActivity.Companion.newInstance(this, mSelectBillEntitie.getCustomer().getMobile(), mSelectBillEntitie.getCustomer().getId()
                        , true);
            }
        }
    }

    @Override
    public void onSubmitReady(View view) {
        // Resets the control to not-complete with the label of the current step; an empty or
        // unknown state leaves it unchanged.
        KLog.d(" orderState " + orderState);
        if (TextUtils.isEmpty(orderState)) {
            return;
        }
        if (orderState.equals("3")) {
            crcSubmit.setComplete(false, "去接他");
        } else if (orderState.equals("4")) {
            crcSubmit.setComplete(false, "到达上车地点");
        } else if (orderState.equals("5")) {
            crcSubmit.setComplete(false, "接到乘客");
        } else if (orderState.equals("6")) {
            crcSubmit.setComplete(false, "到达目的地");
        }
    }

    @Override
    public void onSubmitComplete(boolean isPass) {
        // Dispatches the completed submit to the server call for the current state: "3" to
        // goToStartPoint, "4" to requestArriveAtStartPoint, "5" to requestCustomer, "6" to
        // requestArriveEndPonit.
        if (TextUtils.isEmpty(orderState)) {
            return;
        }
        if (orderState.equals("3")) {
            goToStartPoint();
        } else if (orderState.equals("4")) {
            requestArriveAtStartPoint();
        } else if (orderState.equals("5")) {
            requestCustomer();
        } else if (orderState.equals("6")) {
            requestArriveEndPonit();
        }
    }

    // 监听消息事件，可以在消息发送，消息接收和消息已读回执等时候发送
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // 未读消息数量
        upUnHaveCount();
    }

    /**
     * Shows the unread count for the selected customer's conversation, capped at "99" so for
     * example 150 unread shows "99"; before an order is selected the badge keeps its current
     * state.
     */
    private void upUnHaveCount() {
        if (mSelectBillEntitie != null) {
            int count = ChatUtils.INSTANCE.getSingleConversationUnHaveCount(mSelectBillEntitie.getCustomer().getId());
            if (count > 0) {
                tvMsgNums.setText((count > 99 ? "99" : String.valueOf(count)));
                tvMsgNums.setVisibility(View.VISIBLE);
            } else {
                tvMsgNums.setText("0");
                tvMsgNums.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onPause() {
        // Stopping the Timer here means fare refreshes run only while the screen is in the
        // foreground.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        super.onPause();
        mAMapNaviView.onPause();
        if (mTtsManager != null) {
            // Stops the current voice prompt so it does not keep speaking while the screen is in
            // the background.
            mTtsManager.stopSpeaking();
        }
    }

    @Override
    protected void onDestroy() {
        // Tears down the map view first, then the voice controller, then navigation, and
        // unregisters the message receiver before the base class finishes destroying.
        mAMapNaviView.onDestroy();
        if (mTtsManager != null) {
            mTtsManager.destroy();
        }

        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            mAMapNavi.destroy();
        }
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    /**
     * 初始化失败
     */
    @Override
    public void onInitNaviFailure() {
        KLog.e("init navi Failed");
    }

    /**
     * 初始化成功
     */
    @Override
    public void onInitNaviSuccess() {
        KLog.i(" 初始化成功");
    }

    /**
     * 开始导航回调
     */
    @Override
    public void onStartNavi(int type) {
        KLog.i(" 开始导航回调");
    }


    @Override
    public void onTrafficStatusUpdate() {

    }

    /**
     * 当前位置回调
     */
    @Override
    public void onLocationChange(AMapNaviLocation location) {
        KLog.i("测试啊 当前位置回调");
        KLog.i("测试啊 当前位置回调 orderId " + orderId);
        KLog.i("测试啊 当前位置回调 mStayWarning " + mStayWarning);
        KLog.i("测试啊 当前位置回调 mCongestionState " + mCongestionState);
        KLog.i("测试啊 当前位置回调 orderState " + orderState);
        KLog.i("测试啊 当前位置回调 getSpeed " + location.getSpeed());
        tvCongestionstate10.setText("停留预警是否已预警:" + MMKVTools.getInstance().getAPPInfoMMKV().decodeInt("isStayWarningMonitor", 0));
        // Only a non-null fix updates mLocation, the speed readout and the stay monitor.
        if (location != null) {
            mLocation = location;
            tvSpeed.setText("速度：" + location.getSpeed() + "km/h");
            // 行程中、路况非阻塞且速度<2km/h时进行停留预警计时
            if (mStayWarning > 0 && TextUtils.equals("6", orderState) && mCongestionState < 3
                    && location.getSpeed() < 2) {
                // 订单停留的本地保存---再次判断当前订单是否是同一个
                String StayWarningOrderId = MMKVTools.getInstance().getAPPInfoMMKV().decodeString("StayWarningKey", "");
                KLog.i("测试啊 当前位置回调 StayWarningOrderId " + StayWarningOrderId);
                // The stored stay belongs to this order, so its start time is reused across fixes
                // and across restarts of the screen.
                if (!TextUtils.isEmpty(StayWarningOrderId) && TextUtils.equals(StayWarningOrderId, orderId)) {
                    // 停留中---相同的订单
                    long firstStayWarningTime = MMKVTools.getInstance().getAPPInfoMMKV().decodeLong("StayWarningValue", 0);
                    KLog.i("测试啊 当前位置回调 firstStayWarningTime " + firstStayWarningTime);
                    if (firstStayWarningTime == 0) {
                        // 初次的停留进行缓存时间
                        firstStayWarningTime = mLocation.getTime();
                        // A fix at 2 km/h or faster clears StayWarningValue, so minutes are
                        // counted from the first slow fix of the current stay.
                        MMKVTools.getInstance().getAPPInfoMMKV().encode("StayWarningValue", firstStayWarningTime);
                    }
                    // 停留的分钟数
                    long mMinNum = (mLocation.getTime() - firstStayWarningTime) / (1000 * 60);
                    // Worked example: with mStayWarning 10, a slow fix 11 minutes after the stored
                    // start gives 11, and judgmentStayWarning alerts because 11 is greater than
                    // 10.
                    judgmentStayWarning(mMinNum);
                } else {
                    KLog.i("测试啊 当前位置回调 跟上次保存的不是同一个订单，则清除，重新计算时长 ");
                    // A stay stored for another order is discarded: the key moves to this order,
                    // the alert flag and start time reset, and the first slow fix only records the
                    // key, so timing starts on the next slow fix.
                    MMKVTools.getInstance().getAPPInfoMMKV().encode("StayWarningKey", orderId);
                    MMKVTools.getInstance().getAPPInfoMMKV().encode("isStayWarningMonitor", 0); // 是否已预警
                    MMKVTools.getInstance().getAPPInfoMMKV().encode("StayWarningValue", 0);// 停留的最初时间缓存
                    judgmentStayWarning(0);
                }
            } else if (location.getSpeed() >= 2) {
                // This branch runs whenever the speed is 2 km/h or more, even when the monitor is
                // off or the state is not "6".
                MMKVTools.getInstance().getAPPInfoMMKV().encode("StayWarningValue", 0L);
            }
        }
    }

    /**
     * 播报类型和播报文字回调
     */
    @Override
    public void onGetNavigationText(int type, String text) {
        KLog.i(" 播报类型和播报文字回调");
    }


    /**
     * 结束模拟导航
     */
    @Override
    public void onEndEmulatorNavi() {
        KLog.i(" 结束模拟导航");

    }

    /**
     * 到达目的地
     */
    @Override
    public void onArriveDestination() {
        KLog.i(" 到达目的地");
    }

    /**
     * 路线计算失败
     * 错误码请参考https://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/的错误码说明部分
     */
    @Override
    public void onCalculateRouteFailure(int error) {
        KLog.e("路线计算失败");
        KLog.e("dm", "--------------------------------------------");
        KLog.i("dm", "路线计算失败：错误码=" + error + ",Error Message= " + ErrorInfo.getError(error));
        KLog.i("dm", "错误码详细链接见：http://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/");
        KLog.e("dm", "--------------------------------------------");
    }

    /**
     * 路线计算失败
     */
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult arg0) {

    }

    /**
     * 路线计算成功
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    /*
     * 偏航后重新计算路线回调
     */
    @Override
    public void onReCalculateRouteForYaw() {
        // Each yaw reroute refreshes the deviation readouts, and in state "6" with the monitor on
        // it counts as one deviation for the current order.
        new DialogUtil().showToastNormal(GPSNaviActivity.this, "偏航后重新计算路线回调");
        KLog.i("测试啊 偏航后重新计算路线回调");
        tvCongestionstate9.setText("偏航预警是否已预警:" + MMKVTools.getInstance().getAPPInfoMMKV().decodeInt("isPathChangeMonitor", 0));
        tvCongestionstate7.setText("偏航预警有效累计次数:" + MMKVTools.getInstance().getAPPInfoMMKV().decodeInt("PathChangeCountValue", 0));

        if (mPathChangeCount > 0 && TextUtils.equals("6", orderState)) {
            // 此次订单缓存累计的订单ID
            String PathChangeCountKey = MMKVTools.getInstance().getAPPInfoMMKV().decodeString("PathChangeCountKey", "");
            // 跟本次订单对比，相等才能确认这个缓存有效
            if (!TextUtils.isEmpty(PathChangeCountKey) && TextUtils.equals(PathChangeCountKey, orderId)) {
                // 已有缓存---当前这次偏离进行累计---则进行判断当前次数是否超过限制
                int CachePathChangeCount = MMKVTools.getInstance().getAPPInfoMMKV().decodeInt("PathChangeCountValue", 0);
                // Worked example: with mPathChangeCount 3, the first three reroutes store 1, 2 and
                // 3 without alerting, and the fourth stores 4, which exceeds 3.
                CachePathChangeCount += 1;
                MMKVTools.getInstance().getAPPInfoMMKV().encode("PathChangeCountValue", CachePathChangeCount);
                judgmentCachePathChange(CachePathChangeCount);
            } else {
                // 订单缓存累计偏离预警
                MMKVTools.getInstance().getAPPInfoMMKV().encode("PathChangeCountKey", orderId);
                MMKVTools.getInstance().getAPPInfoMMKV().encode("isPathChangeMonitor", 0); // 是否已预警
                MMKVTools.getInstance().getAPPInfoMMKV().encode("PathChangeCountValue", 1);// 累计的保存
                judgmentCachePathChange(1);
            }
        }

    }

    /**
     * 偏航预警缓存的判断处理
     */
    private void judgmentCachePathChange(int CachePathChangeCount) {
        KLog.d("测试啊 CachePathChangeCount = " + CachePathChangeCount);
        tvCongestionstate9.setText("偏航预警是否已预警:" + MMKVTools.getInstance().getAPPInfoMMKV().decodeInt("isPathChangeMonitor", 0));
        tvCongestionstate7.setText("偏航预警有效累计次数:" + MMKVTools.getInstance().getAPPInfoMMKV().decodeInt("PathChangeCountValue", 0));
        // The count must be strictly greater than the configured limit, and the alert is sent only
        // while isPathChangeMonitor is still 0 for the order.
        if (CachePathChangeCount > mPathChangeCount) {
            // 缓存中偏离预警的累计次数已超过系统设置的配置次数 ---同时进行预警是否处理的判断
            int IsPathChangeMonitor = MMKVTools.getInstance().getAPPInfoMMKV().decodeInt("isPathChangeMonitor", 0);
            // The flag becomes 1 only in getMonitorAlert's success callback, so a failed request
            // is sent again on the next counted deviation.
            if (IsPathChangeMonitor == 0) {
                // 偏离预警--通知后台并改变预警提示状态
                new DialogUtil().showToastNormal(GPSNaviActivity.this, "路线偏离预警");
                getMonitorAlert("0");
            }

        }
    }

    /**
     * 异常停留预警
     */
    private void judgmentStayWarning(long mMinNum) {
        KLog.d("测试啊 当前位置回调 min = " + mMinNum);
        tvCongestionstate10.setText("停留预警是否已预警:" + MMKVTools.getInstance().getAPPInfoMMKV().decodeInt("isStayWarningMonitor", 0));
        tvCongestionstate8.setText("停留预警时间有效值(分):" + mMinNum);
        // Strictly greater than the threshold: with mStayWarning 10, minute 10 does not alert and
        // minute 11 does.
        if (mMinNum > mStayWarning) {
            // 停留时长超过配置且未预警时通知后台
            int IsStayWarningMonitor = MMKVTools.getInstance().getAPPInfoMMKV().decodeInt("isStayWarningMonitor", 0);
            // Since the flag is written only when the server answers, each qualifying location fix
            // before that answer sends the alert request again.
            if (IsStayWarningMonitor == 0) {
                new DialogUtil().showToastNormal(GPSNaviActivity.this, "异常停留预警");
                getMonitorAlert("1");
            }
        }
    }

    /**
     * 偏航后----停留后----预警信息的保存操作
     */
    private void getMonitorAlert(final String type) {
        // Only the alert type is sent, "0" for route deviation and "1" for abnormal stay; the
        // server callback sets the matching flag.
        BaseParamMap mBaseParamMap = new BaseParamMap();
        mBaseParamMap.putStringParam("type", type);
        getPresenter().getMonitorAlert(mBaseParamMap.toMap(), new ResultCallback<MonitorConfigEntity>() {
            @Override
            public void onSuccess(MonitorConfigEntity result, int id) {
                // 预警成功提交 -- 更新预警状态缓存
                if (TextUtils.equals("0", type)) {
                    // 路线偏离预警
                    MMKVTools.getInstance().getAPPInfoMMKV().encode("isPathChangeMonitor", 1);
                } else if (TextUtils.equals("1", type)) {
                    // 异常停留预警
                    MMKVTools.getInstance().getAPPInfoMMKV().encode("isStayWarningMonitor", 1);
                }
                tvCongestionstate9.setText("偏航预警是否已预警:" + MMKVTools.getInstance().getAPPInfoMMKV().decodeInt("isPathChangeMonitor", 0));
                tvCongestionstate10.setText("停留预警是否已预警:" + MMKVTools.getInstance().getAPPInfoMMKV().decodeInt("isStayWarningMonitor", 0));

            }

            @Override
            public void onError(String msg, int id) {

            }
        });
    }

    /**
     * 拥堵后重新计算路线回调
     */
    @Override
    public void onReCalculateRouteForTrafficJam() {
        KLog.i(" 拥堵后重新计算路线回调");
    }

    /**
     * 到达途径点
     */
    @Override
    public void onArrivedWayPoint(int wayID) {
        KLog.i(" 到达途径点 " + wayID);
    }

    /**
     * GPS开关状态回调
     *
     * @param open
     */
    @Override
    public void onGpsOpenStatus(boolean open) {
        KLog.i(" GPS开关状态回调 " + open);
    }


    /**
     * 导航过程中的信息更新，请看NaviInfo的具体说明
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
        KLog.i("测试啊  导航过程中的信息更新，请看NaviInfo的具体说明 ");
        // 获取导航路线的总长度
        KLog.i("测试啊  导航过程中的信息更新，当前导航路线的总长度 = " + mAMapNavi.getNaviPath().getAllLength());
        KLog.i("测试啊  导航过程中的信息更新，获取路线剩余距离 = " + naviinfo.getPathRetainDistance());
        // 已行驶的里程
        int mLenToneNum = mAMapNavi.getNaviPath().getAllLength() - naviinfo.getPathRetainDistance();
        KLog.i("测试啊  导航过程中的信息更新，已行驶的里程 = " + mLenToneNum);

        tvCongestionstate11.setText("当前导航路线的总长度:" + mAMapNavi.getNaviPath().getAllLength());
        tvCongestionstate12.setText("获取路线剩余距离:" + naviinfo.getPathRetainDistance());
        tvCongestionstate13.setText("已行驶的里程:" + mLenToneNum);

        // The first entry of the statuses fetched from the driven distance becomes
        // mCongestionState, which gates stay timing in onLocationChange.
        List<AMapTrafficStatus> mAMapTrafficStatus = mAMapNavi.getTrafficStatuses(mLenToneNum, 5);
        KLog.i("测试啊  导航过程中的信息更新，获取交通状态。0未知状态，1通畅，2缓行，3阻塞，4严重阻塞 getStatus = " + mAMapTrafficStatus.get(0).getStatus());

        // 自车所在小路段索引
        KLog.i("测试啊  导航过程中的信息更新，获取自车所在小路段索引 getCurLink = " + naviinfo.getCurLink());
        // 获取当前位置所在link上的点索引
        KLog.i("测试啊  导航过程中的信息更新，获取当前位置所在link上的点索引 getCurPoint = " + naviinfo.getCurPoint());
        // 获取当前大路段索引
        KLog.i("测试啊  导航过程中的信息更新，获取当前大路段索引 getCurStep = " + naviinfo.getCurStep());
        mCongestionState = mAMapTrafficStatus.get(0).getStatus();
        tvCongestionstate.setText("路况：" + CongestionStateStr(mCongestionState));
        // 以小路段索引为起点获取路况状态
        int mLinkStatus = mAMapNavi.getTrafficStatuses(naviinfo.getCurLink(), 0).get(0).getStatus();
        tvCongestionstate1.setText("CurLink:" + CongestionStateStr(mLinkStatus));


        // 以点索引为起点获取路况状态
        int mPointStatus = mAMapNavi.getTrafficStatuses(naviinfo.getCurPoint(), 0).get(0).getStatus();
        tvCongestionstate2.setText("CurPoint:" + CongestionStateStr(mPointStatus));


        // 以大路段索引为起点获取路况状态
        int mStepStatus = mAMapNavi.getTrafficStatuses(naviinfo.getCurStep(), 0).get(0).getStatus();
        tvCongestionstate3.setText("CurStep:" + CongestionStateStr(mStepStatus));

        // 在全程路况列表中按小路段索引取状态
        int mSecondPointStatus = statusAt(mAMapNavi.getTrafficStatuses(0, 0), naviinfo.getCurLink());
        tvCongestionstate4.setText("CurLink:" + CongestionStateStr(mSecondPointStatus));
        // 在全程路况列表中按点索引取状态
        int mTirdPointStatus = statusAt(mAMapNavi.getTrafficStatuses(0, 0), naviinfo.getCurPoint());
        tvCongestionstate5.setText("CurPoint:" + CongestionStateStr(mTirdPointStatus));
        // 在全程路况列表中按大路段索引取状态
        int mFourPointStatus = statusAt(mAMapNavi.getTrafficStatuses(0, 0), naviinfo.getCurStep());
        tvCongestionstate6.setText("CurStep:" + CongestionStateStr(mFourPointStatus));


        // These loops only log the status lists; nothing in them changes the screen or the
        // monitors.
        List<AMapTrafficStatus> mAMapTrafficStatusList = mAMapNavi.getTrafficStatuses(0, 0);
        for (AMapTrafficStatus status : mAMapTrafficStatusList) {
            KLog.i("测试啊  导航过程中的信息更新，for 获取交通状态 getTrafficStatuses = " + status.getStatus());

        }
        List<AMapTrafficStatus> mCurLinkAMapTrafficStatusList = mAMapNavi.getTrafficStatuses(naviinfo.getCurLink(), 0);
        for (AMapTrafficStatus status : mCurLinkAMapTrafficStatusList) {
            KLog.i("测试啊  导航过程中的信息更新，for 获取自车所在小路段索引 getCurLink = " + status.getStatus());

        }
        List<AMapTrafficStatus> mCurPointAMapTrafficStatusList = mAMapNavi.getTrafficStatuses(naviinfo.getCurPoint(), 0);
        for (AMapTrafficStatus status : mCurPointAMapTrafficStatusList) {
            KLog.i("测试啊  导航过程中的信息更新，for 获取当前位置所在link上的点索引 getCurPoint = " + status.getStatus());

        }
        List<AMapTrafficStatus> mCurStepAMapTrafficStatusList = mAMapNavi.getTrafficStatuses(naviinfo.getCurStep(), 0);
        for (AMapTrafficStatus status : mCurStepAMapTrafficStatusList) {
            KLog.i("测试啊  导航过程中的信息更新，for 获取当前大路段索引 getCurStep = " + status.getStatus());

        }
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        KLog.i("显示转弯回调");
    }

    @Override
    public void hideCross() {
        KLog.i("隐藏转弯回调");
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {

    }

    @Override
    public void hideLaneInfo() {
    }

    /**
     * 导航播报信息回调
     *
     * @param s
     */
    @Override
    public void onGetNavigationText(String s) {

    }


    /**
     * 路线计算成功回调
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        // 开始导航
        mAMapNavi.startNavi(1);
    }

    /*
     * 利用对应接口获取主辅路的state
     */
    @Override
    public void notifyParallelRoad(int parallelRoadType) {
        // Type 0 returns early; types 1 and 2 are only logged, so no road type changes any state.
        if (parallelRoadType == 0) {
            KLog.i("当前在主辅路过渡");                //当前在主辅路过渡
            return;
        }
        if (parallelRoadType == 1) {
            KLog.i("当前在主路");            //当前在主路
        }
        if (parallelRoadType == 2) {
            KLog.i("当前在辅路");            //当前在辅路
        }

    }

    /**
     * 导航过程中道路信息通知
     */
    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
        KLog.i("测试啊  导航过程中道路信息通知");
        KLog.i("测试啊  获取通知类型 " + aMapNaviRouteNotifyData.getNotifyType());
        // Each known notify type replaces the road-notice readout; other types leave the previous
        // text on screen.
        if (aMapNaviRouteNotifyData.getNotifyType() == 4) {
            KLog.i("测试啊  导航过程中道路信息通知 : 拥堵区域通知类型");
            tvRoutenotify.setText("道路信息通知：拥堵区域");
        } else if (aMapNaviRouteNotifyData.getNotifyType() == 1) {
            KLog.i("测试啊  导航过程中道路信息通知 : 限行区域通知类型");
            tvRoutenotify.setText("道路信息通知：限行区域");
        } else if (aMapNaviRouteNotifyData.getNotifyType() == 2) {
            KLog.i("测试啊  导航过程中道路信息通知 : 禁行区域通知类型");
            tvRoutenotify.setText("道路信息通知：禁行区域");
        } else if (aMapNaviRouteNotifyData.getNotifyType() == 3) {
            KLog.i("测试啊  导航过程中道路信息通知 : 道路关闭区域通知类型");
            tvRoutenotify.setText("道路信息通知：道路关闭区域");
        } else if (aMapNaviRouteNotifyData.getNotifyType() == 20) {
            KLog.i("测试啊  导航过程中道路信息通知 : 主路线变更");
            tvRoutenotify.setText("道路信息通知：主路线变更");
        } else if (aMapNaviRouteNotifyData.getNotifyType() == 21) {
            KLog.i("测试啊  导航过程中道路信息通知 : GPS信号弱的通知");
            tvRoutenotify.setText("道路信息通知：GPS信号弱");
        } else if (aMapNaviRouteNotifyData.getNotifyType() == 5) {
            KLog.i("测试啊  导航过程中道路信息通知 : 交警路线调度通知");
            tvRoutenotify.setText("道路信息通知：交警路线调度");
        }
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
    }

    /**
     * 更新巡航模式的统计信息
     * @param aimLessModeStat
     */
    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    /**
     * 更新巡航模式的拥堵信息
     * @param aimLessModeCongestionInfo
     */

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }


    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    /**
     * 更新摄像头信息。
     *
     * @param aMapNaviCameraInfo
     */
    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfo) {

    }


    /*
     * 当前导航信息更新回调
     */
    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    /**
     * AMapNaviView返回键回调。
     * boolean类型返回值：返回值是指对返回操作事件的是否进行拦截，true：拦截，false：不拦截
     */
    @Override
    public boolean onNaviBackClick() {
        // Returning false leaves the back press to the navigation view instead of handling it
        // here.
        return false;
    }

    /*
     * 导航界面底部点击设置后的回调
     */
    @Override
    public void onNaviSetting() {
        KLog.i(" 底部导航设置点击回调");
    }

    /**
     * 点击导航地图界面底部退出按钮后回调。
     */
    @Override
    public void onNaviCancel() {
        // The navigation view's exit button closes this screen; onDestroy then stops navigation
        // and releases the SDK objects.
        finish();
    }

    /*
     * 当前自车位置信息
     * mapMode: mapMode 1：正北朝上模式  非1：车头朝上状态
     */
    @Override
    public void onNaviMapMode(int mapMode) {
        KLog.i("导航态车头模式，0:车头朝上状态；1:正北朝上模式。 " + mapMode);

    }

    @Override
    public void onNaviTurnClick() {
        KLog.i("转弯view的点击回调");
    }

    /*
     * 下一个道路view点击回调
     */
    @Override
    public void onNextRoadClick() {
        KLog.i("下一个道路View点击回调");

    }

    /*
     * 全览按钮点击回调
     */
    @Override
    public void onScanViewButtonClick() {
        KLog.i("全览按钮点击回调");
    }

    /**
     * 锁地图状态发生变化时回调
     */
    @Override
    public void onLockMap(boolean isLock) {
        KLog.i("锁地图状态发生变化时回调 " + isLock);
    }


    /**
     * 导航页面加载完成后回调
     */
    @Override
    public void onNaviViewLoaded() {
        KLog.i("导航页面加载成功");
        KLog.i("请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑");
    }

    @Override
    public void onMapTypeChanged(int mapType) {

    }

    /**
     * 隐藏模型路口放大图回调
     */
    @Override
    public void hideModeCross() {

    }

    /**
     * 显示模型路口放大图回调
     */
    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }


    @Override
    public void onPlayRing(int soundID) {

    }

    private int statusAt(List<AMapTrafficStatus> list, int index) {
        // Out-of-range indexes return 0, the value CongestionStateStr shows as unknown; for a list
        // of 5 entries, index 7 gives 0.
        return index >= 0 && index < list.size() ? list.get(index).getStatus() : 0;
    }

    /*
     * 根据type不同，获取转换后String值
     */
    private String CongestionStateStr(int type) {
        // Maps the statuses 0 to 4 to labelled text for the readouts; any other value yields an
        // empty string.
        if (type == 0) {
            return "0未知状态";
        } else if (type == 1) {
            return "1通畅";
        } else if (type == 2) {
            return "2缓行";
        } else if (type == 3) {
            return "3阻塞";
        } else if (type == 4) {
            return "4严重阻塞";
        }

        return "";
    }


}
