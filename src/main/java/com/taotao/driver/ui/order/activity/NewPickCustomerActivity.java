/*
 * Drives the driver's screen for running orders. It loads them from the server, selects the order
 * that matches the server's next point, shows its state, addresses and a driving route on the map,
 * and sends one state step to the server for each completed submit gesture. Order state is a
 * string from "3" to "7". selectBillEntitie copies the chosen order's id, state and coordinates
 * into shared fields that setRoute, initgetPrice, OnClick and the submit callbacks all read. Each
 * successful step calls getOrdelRuning again, so the server's answer, not a local edit, decides
 * the next label and route. A timer started in onResume polls the price every minute and is
 * cancelled in onPause.
 */
package com.taotao.driver.ui.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.taotao.driver.ui.order.adapter.NewPickCustomerAdapter;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.DensityUtil;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.KLog;
import com.taotao.driver.utils.MMKVTools;
import com.taotao.driver.utils.maputils.AMapUtil;
import com.taotao.driver.utils.maputils.DrivingRouteOverlay;
import com.taotao.driver.utils.maputils.MapContainer;
import com.taotao.driver.utils.maputils.TrackManager;
import com.taotao.driver.utils.widgetview.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnStepSubmitListener so the submit widget crcSubmit reports back through
 * onSubmitReady and onSubmitComplete.
 */
public class NewPickCustomerActivity extends BaseActivity<PickCustomerPresenter> implements CustomReturnCarView.OnStepSubmitListener {

    @Bind(R.id.rv_customer)
    RecyclerView rvCustomer;
    @Bind(R.id.tv_runningpoint)
    TextView tvRunningpoint;
    @Bind(R.id.tv_diatance)
    TextView tvDiatance;
    @Bind(R.id.tv_navigation)
    TextView tvNavigation;
    @Bind(R.id.linear_top)
    LinearLayout linearTop;
    @Bind(R.id.navi_view)
    TextureMapView mapView;
    @Bind(R.id.iv_alarm)
    ImageView ivAlarm;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_onaddress)
    TextView tvOnaddress;
    @Bind(R.id.tv_downaddress)
    TextView tvDownaddress;
    @Bind(R.id.iv_call)
    ImageView ivCall;
    @Bind(R.id.iv_msg)
    ImageView ivMsg;
    @Bind(R.id.tv_msg_nums)
    TextView tvMsgNums;
    @Bind(R.id.ll_info)
    LinearLayout llInfo;
    @Bind(R.id.crc_submit)
    CustomReturnCarView crcSubmit;
    @Bind(R.id.tv_topickcustomer)
    TextView tvTopickcustomer;
    @Bind(R.id.toolbar_returnIv)
    AppCompatImageButton toolbarReturnIv;
    @Bind(R.id.tv_subtitle)
    TextView tvSubtitle;
    @Bind(R.id.tv_maintitle)
    TextView tvMaintitle;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    /**
     * Set only in initmap, and only when both custom map style paths are non-empty.
     */
    private AMap aMap;
    /**
     * Replaced as a whole by each successful getOrdelRuning. Its size decides whether
     * dealOrderCancel refetches, the CustomerNums extra, and whether tracking stops after arrival.
     */
    private List<RunningBillEntity> mBillEntities = new ArrayList<>();
    /**
     * The server's next stop. It decides which order is selected after a load and is the route
     * target while isNextPoint is set.
     */
    private RunningBillListEntity.NextPointBean mNextPointBean;
    /**
     * Copied from the selected order by selectBillEntitie. While orderState is empty or null, the
     * price poll and both submit callbacks return without doing anything.
     */
    private String orderId, orderState;
    /**
     * Stays "0" until an order is selected, and is passed to GPSNaviActivity.
     */
    private String productType = "0";
    private RunningBillEntity mSelectBillEntitie;
    private NewPickCustomerAdapter mCustomerAdapter;
    private SpannableString spannableString;
    /**
     * Latest fix from the map's location listener. It is null until the first fix, and the
     * requests then fall back to the CacheInfo coordinates.
     */
    private Location mLocation = null;
    private UiSettings mUiSettings;
    private RouteSearch mRouteSearch;
    /**
     * Both are created in onResume and nulled in onPause, because a cancelled Timer or TimerTask
     * cannot be scheduled again.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Route query endpoints: setRoute picks the end and searchRouteResult picks the start from the
     * current position.
     */
    private LatLonPoint RouteSearchStartLatLng, RouteSearchEndLatLng;
    private LatLonPoint startLatLng, endLatLng, nextPointLatLng;
    private TrackManager mTrackManager;
    private CustomAlertDialog.Builder mobileDialog;
    /**
     * While true, the next route search only measures the trip to the server's next point for the
     * distance label. The listener then clears it and runs a second search that draws the route.
     */
    private boolean isNextPoint;
    /**
     * Looked up with findViewById in initView. ll_notdata refers to the same layout id as the
     * bound llNotdata.
     */
    TextView tv_msg;
    LinearLayout ll_notdata;
    @Bind(R.id.ll_notdata)
    LinearLayout llNotdata;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.map_container)
    MapContainer mapContainer;
    @Bind(R.id.nsv)
    NestedScrollView nsv;
    @Bind(R.id.submit_container)
    MapContainer submitContainer;
    @Bind(R.id.tv_monitorconfig)
    TextView tvMonitorconfig;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_pick_customer;
    }

    @Override
    public PickCustomerPresenter bindPresenter() {
        return new PickCustomerPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this screen is open. onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        tvMsgNums.setVisibility(View.GONE);
        //注册消息接收
        JMessageClient.registerEventReceiver(this);
        mapContainer.setScrollView(nsv);
        submitContainer.setScrollView(nsv);
        // The track manager is initialised here, but tracking starts only in getOrdelRuning, when
        // the first order is in state 6.
        mTrackManager = TrackManager.getTrackManager();
        mTrackManager.initTrackManagerData(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest one.
        setIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Forwards the saved state to the map view, matching the onCreate call it receives in
        // initmap.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Orders are refetched on every resume, so coming back from another screen refreshes the
        // state. The request is posted 200 ms later, after onResume has finished.
        new Handler().postDelayed(() -> {
            getOrdelRuning();
        }, 200L);
        mapView.onResume();
        // Refreshes the unread badge, which may have changed while the screen was in the
        // background.
        upUnHaveCount();
        // The task and timer are built only when null, which is the case after every onPause. The
        // 0 delay polls the price at once, then every 60000 ms (one minute). initgetPrice
        // therefore runs on the timer's background thread.
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                public void run() {
                    initgetPrice();
                }
            };
        }
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.scheduleAtFixedRate(mTimerTask, 0, 60000);
        }
    }

    @Override
    public void initmap(Bundle savedInstanceState) {
        // mapView.onCreate runs before the style check, so the view is initialised even when
        // styling is skipped. Without both style paths, the method returns and aMap, the location
        // listener and the route search all stay unset.
        mapView.onCreate(savedInstanceState);
        if (TextUtils.isEmpty(AppApplication.getInstance().getMapStylePath()) || TextUtils.isEmpty(AppApplication.getInstance().getMapStyleExtraPath())) {
            return;
        }
        if (mapView != null) {
            if (aMap == null) {
                aMap = mapView.getMap();
                mUiSettings = aMap.getUiSettings();
            }
            aMap.setCustomMapStyle(getCustomMapStyle());
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setScaleControlsEnabled(false);
            mUiSettings.setCompassEnabled(false);
            MyLocationStyle myLocationStyle;
            myLocationStyle = new MyLocationStyle();
            // The location refreshes every 4000 ms. The transparent stroke and fill hide the
            // accuracy circle around the location icon.
            myLocationStyle.interval(4000);
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_nowlocation));
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.myLocationType(5);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);
            // Only stores the fix. The next route search or server step reads it, and nothing is
            // redrawn here.
            aMap.setOnMyLocationChangeListener(bean -> {
                mLocation = bean;
            });
            // The route search is created only after the map is ready. Until then,
            // searchRouteResult finds mRouteSearch null and does nothing.
            initRouteSearch();
        }
    }

    @Override
    protected void initView() {

        tvSubtitle.setVisibility(View.GONE);
        tvMaintitle.setVisibility(View.VISIBLE);
        toolbarReturnIv.setVisibility(View.GONE);
        tvMaintitle.setText("去接乘客");
        toolbarRightTv.setText("行程详情");
        tv_msg = findViewById(R.id.tv_msg);
        ll_notdata = findViewById(R.id.ll_notdata);
        // Starts in a loading state with the content hidden. getOrdelRuning swaps these once
        // orders arrive.
        tv_msg.setText(getString(R.string.brvah_loading));
        ll_notdata.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);

        crcSubmit.setOnStepSubmitListener(this);
        // Shows the customers in a horizontal strip with 1 dp spacing converted to pixels.
        rvCustomer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvCustomer.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(this, 1)), 0);
        mCustomerAdapter = new NewPickCustomerAdapter(this, new ArrayList<>());
        rvCustomer.setAdapter(mCustomerAdapter);
        // A tap marks only the tapped customer as selected and reloads the screen through
        // selectBillEntitie. For example, with three orders and position 1, orders 0 and 2 are
        // deselected and order 1 is selected. Positions past the list end are ignored.
        mCustomerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        if (mBillEntities == null || mBillEntities.size() <= 0 || position >= mBillEntities.size()) {
                            return;
                        }
                        for (int i = 0; i < mBillEntities.size(); i++) {
                            if (position == i) {
                                mBillEntities.get(i).getCustomer().setSelect(true);
                                selectBillEntitie(mBillEntities.get(i));
                                // Refreshes the price right away for a state 6 order instead of
                                // waiting up to a minute for the timer.
                                if (TextUtils.equals(mBillEntities.get(i).getOrder().getState(), "6")) {
                                    initgetPrice();
                                }
                            } else {
                                mBillEntities.get(i).getCustomer().setSelect(false);
                            }
                        }
                        mCustomerAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Fetches the monitor configuration, shows the raw items in tvMonitorconfig and caches them as
     * JSON under "monitorConfig" in the app MMKV store. An empty result or an error stores an
     * empty string, which overwrites any earlier config.
     */
    private void getMonitorConfig() {
        BaseParamMap paramMap = new BaseParamMap();
        getPresenter().getMonitorConfig(paramMap.toMap(), new ResultCallback<MonitorConfigEntity>() {
            @Override
            public void onSuccess(MonitorConfigEntity monitorConfigEntity, int requestCode) {
                if (monitorConfigEntity != null && monitorConfigEntity.getItems() != null && monitorConfigEntity.getItems().size() > 0) {
                    tvMonitorconfig.setText("onSuccess：" + monitorConfigEntity.getItems().toString());
                    MMKVTools.getInstance().getAPPInfoMMKV().encode("monitorConfig", new Gson().toJson(monitorConfigEntity));

                } else {
                    tvMonitorconfig.setText("onSuccess：无");
                    MMKVTools.getInstance().getAPPInfoMMKV().encode("monitorConfig", "");
                }
            }

            @Override
            public void onError(String message, int code) {
                MMKVTools.getInstance().getAPPInfoMMKV().encode("monitorConfig", "");
                KLog.d(message);
                tvMonitorconfig.setText("onError：" + ((TextUtils.isEmpty(message)) ? "" : message));
            }
        });
    }

    /**
     * 获取当前运行中订单
     */
    public void getOrdelRuning() {
        // Fetches all running orders. A non-empty list re-selects an order and redraws the screen.
        // An empty list or an error stops tracking and closes all screens through finishAllOnmain.
        BaseParamMap paramMap = new BaseParamMap();
        getPresenter().RuningBillInfo(paramMap.toMap(), new ResultCallback<RunningBillListEntity>() {
            @Override
            public void onSuccess(RunningBillListEntity runningBillListEntity, int requestCode) {
                if (runningBillListEntity != null && runningBillListEntity.getOrders() != null && runningBillListEntity.getOrders().size() > 0) {
                    mBillEntities = runningBillListEntity.getOrders();
                    mNextPointBean = runningBillListEntity.getNextPoint();
                    if (mBillEntities != null && mBillEntities.size() > 0) {
                        // Set before selection so that setRoute first targets the next point.
                        isNextPoint = true;
                        // If mNextPointBean is null or no order id matches, selectBillEntitie is
                        // not called and the previous selection fields remain.
                        if (mNextPointBean != null) {
                            for (int i = 0; i < mBillEntities.size(); i++) {
                                if (TextUtils.equals(mNextPointBean.getOrderId(), mBillEntities.get(i).getOrder().getId())) {
                                    mBillEntities.get(i).getCustomer().setSelect(true);
                                    selectBillEntitie(mBillEntities.get(i));
                                    // States 6 and 7 show a running price, so it is fetched at
                                    // once rather than on the next timer tick.
                                    if (TextUtils.equals(mBillEntities.get(i).getOrder().getState(), "6") || TextUtils.equals(mBillEntities.get(i).getOrder().getState(), "7")) {
                                        initgetPrice();
                                    }
                                } else {
                                    mBillEntities.get(i).getCustomer().setSelect(false);
                                }
                            }
                        }
                        // The adapter receives the same list instance held in mBillEntities, so
                        // selection flags set above show up in the strip.
                        mCustomerAdapter.setNewData(mBillEntities);
                        // The first order's product type decides whether the strip is shown: type
                        // "0" hides it.
                        if (mBillEntities.get(0).getOrder().getProductType().equals("0")) {
                            rvCustomer.setVisibility(View.GONE);
                        } else {
                            rvCustomer.setVisibility(View.VISIBLE);
                        }
                        ll_notdata.setVisibility(View.GONE);
                        llContent.setVisibility(View.VISIBLE);
                        // Tracking starts with the first order's map parameters when that order is
                        // in state 6.
                        if (TextUtils.equals(mBillEntities.get(0).getOrder().getState(), "6")) {
                            mTrackManager.startTrack(mBillEntities.get(0).getAmapParams());
                        }
                    } else {
                        tv_msg.setText(getString(R.string.moudle_string_nodata));
                        ll_notdata.setVisibility(View.VISIBLE);
                        llContent.setVisibility(View.GONE);
                        new DialogUtil().showToastNormal(NewPickCustomerActivity.this, getString(R.string.moudle_string_nodata));
                        mTrackManager.stopTrack();
                        AppApplication.getInstance().finishAllOnmain();
                    }
                } else {
                    mTrackManager.stopTrack();
                    AppApplication.getInstance().finishAllOnmain();
                }
            }

            @Override
            public void onError(String message, int requestCode) {
                new DialogUtil().showToastNormal(NewPickCustomerActivity.this, message);
                mTrackManager.stopTrack();
                AppApplication.getInstance().finishAllOnmain();
            }
        });
    }

    /**
     * 获取司机当前计价
     */
    private void initgetPrice() {
        // Only states 6 and 7 have a price. Earlier states, or no selection, return without a
        // request.
        if (TextUtils.isEmpty(orderState)) {
            return;
        }
        if (orderState.equals("6") || orderState.equals("7")) {
            BaseParamMap paramMap = new BaseParamMap();
            paramMap.putStringParam("orderId", orderId);
            getPresenter().initgetPrice(paramMap.toMap(), new ResultCallback<String>() {
                @Override
                public void onSuccess(String result, int requestCode) {
                    // crcSubmit is checked because the callback can arrive after the views are
                    // unbound. An empty result or an error falls back to setInPriceText.
                    if (crcSubmit != null) {
                        if (!TextUtils.isEmpty(result)) {
                            crcSubmit.setPriceText(result);
                        } else {
                            crcSubmit.setInPriceText();
                        }
                    }
                }

                @Override
                public void onError(String message, int requestCode) {
                    if (crcSubmit != null) {
                        crcSubmit.setInPriceText();
                    }
                }
            });
        }
    }

    /**
     * 前往起点
     */
    private void goToStartPoint() {
        // Sends the current position and orderId to start the trip to the pick-up point. The
        // position comes from the latest map fix, else from CacheInfo. If neither exists, the
        // request is dropped and the button label is restored so the driver can swipe again.
        BaseParamMap paramMap = new BaseParamMap();
        if (mLocation != null) {
            paramMap.putStringParam("longitude", String.valueOf(mLocation.getLongitude()));
            paramMap.putStringParam("latitude", String.valueOf(mLocation.getLatitude()));
        } else {
            if (TextUtils.isEmpty(CacheInfo.getLongitude()) || TextUtils.isEmpty(CacheInfo.getLatitude())) {
                new DialogUtil().showToastNormal(NewPickCustomerActivity.this, "经纬度采集失败，请移动手机位置稍后重试");
                crcSubmit.setText("去接他");
                return;
            }
            paramMap.putStringParam("longitude", CacheInfo.getLongitude());
            paramMap.putStringParam("latitude", CacheInfo.getLatitude());
        }
        paramMap.putStringParam("orderId", orderId);
        getPresenter().goToStartPoint(paramMap.toMap(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String o, int requestCode) {
                // Refetching lets the server's new state drive the next label and route.
                getOrdelRuning();
            }

            @Override
            public void onError(String message, int requestCode) {
                new DialogUtil().showToastNormal(NewPickCustomerActivity.this, message);
                // Passes the server message on so that a vanished order is handled.
                dealOrderCancel(message);
            }
        });
    }

    /**
     * 到达起点
     */
    private void requestArriveAtStartPoint() {
        // Uses the same position fallback as goToStartPoint and reports arrival at the pick-up
        // point.
        BaseParamMap paramMap = new BaseParamMap();
        if (mLocation != null) {
            paramMap.putStringParam("longitude", String.valueOf(mLocation.getLongitude()));
            paramMap.putStringParam("latitude", String.valueOf(mLocation.getLatitude()));
        } else {
            if (TextUtils.isEmpty(CacheInfo.getLongitude()) || TextUtils.isEmpty(CacheInfo.getLatitude())) {
                new DialogUtil().showToastNormal(NewPickCustomerActivity.this, "经纬度采集失败，请移动手机位置稍后重试");
                crcSubmit.setText("到达上车地点");
                return;
            }
            paramMap.putStringParam("longitude", CacheInfo.getLongitude());
            paramMap.putStringParam("latitude", CacheInfo.getLatitude());
        }
        paramMap.putStringParam("orderId", orderId);
        getPresenter().getArriveStartPoint(paramMap.toMap(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String o, int requestCode) {
                getOrdelRuning();
            }

            @Override
            public void onError(String message, int requestCode) {
                new DialogUtil().showToastNormal(NewPickCustomerActivity.this, message);
                dealOrderCancel(message);
            }
        });
    }

    /**
     * 接到乘客
     */
    private void requestCustomer() {
        // Uses the same position fallback and reports that the passenger is on board.
        BaseParamMap paramMap = new BaseParamMap();
        if (mLocation != null) {
            paramMap.putStringParam("longitude", String.valueOf(mLocation.getLongitude()));
            paramMap.putStringParam("latitude", String.valueOf(mLocation.getLatitude()));
        } else {
            if (TextUtils.isEmpty(CacheInfo.getLongitude()) || TextUtils.isEmpty(CacheInfo.getLatitude())) {
                new DialogUtil().showToastNormal(NewPickCustomerActivity.this, "经纬度采集失败，请移动手机位置稍后重试");
                crcSubmit.setText("接到乘客");
                return;
            }
            paramMap.putStringParam("longitude", CacheInfo.getLongitude());
            paramMap.putStringParam("latitude", CacheInfo.getLatitude());
        }
        paramMap.putStringParam("orderId", orderId);
        getPresenter().GetCustomer(paramMap.toMap(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String o, int requestCode) {
                getOrdelRuning();
            }

            @Override
            public void onError(String message, int requestCode) {
                new DialogUtil().showToastNormal(NewPickCustomerActivity.this, message);
                dealOrderCancel(message);
            }
        });
    }

    /**
     * 到达终点
     */
    private void requestArriveEndPonit() {
        // Uses the same position fallback and reports arrival at the destination. On success it
        // goes to the bill screen instead of refetching.
        BaseParamMap paramMap = new BaseParamMap();
        if (mLocation != null) {
            paramMap.putStringParam("longitude", String.valueOf(mLocation.getLongitude()));
            paramMap.putStringParam("latitude", String.valueOf(mLocation.getLatitude()));
        } else {
            if (TextUtils.isEmpty(CacheInfo.getLongitude()) || TextUtils.isEmpty(CacheInfo.getLatitude())) {
                new DialogUtil().showToastNormal(NewPickCustomerActivity.this, "经纬度采集失败，请移动手机位置稍后重试");
                crcSubmit.setText("到达目的地");
                return;
            }
            paramMap.putStringParam("longitude", CacheInfo.getLongitude());
            paramMap.putStringParam("latitude", CacheInfo.getLatitude());
        }
        paramMap.putStringParam("orderId", orderId);
        getPresenter().getArriveEndPonit(paramMap.toMap(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String o, int requestCode) {
                // Tracking stops only when this was the last order (0 or 1 in the list). With more
                // orders, it keeps running for the others.
                if (mBillEntities != null && mBillEntities.size() <= 1) {
                    mTrackManager.stopTrack();
                }
                Bundle bundle = new Bundle();
                if (mBillEntities != null && mBillEntities.size() > 0) {
                    // CustomerNums passes the number of running orders to CheckBillActivity.
                    bundle.putInt("CustomerNums", mBillEntities.size());
                } else {
                    bundle.putInt("CustomerNums", 0);
                }
                bundle.putString("orderId", orderId);
                startActivity(CheckBillActivity.class, bundle);
            }

            @Override
            public void onError(String message, int requestCode) {
                new DialogUtil().showToastNormal(NewPickCustomerActivity.this, message);
                dealOrderCancel(message);
            }
        });
    }

    /**
     * 订单不存在时，多单则刷新，否则退出
     */
    private void dealOrderCancel(String message) {
        // Acts only on that exact message. With two or more running orders, it refetches so the
        // remaining ones continue. With one, it waits 500 ms and then closes all screens.
        if (TextUtils.equals("订单不存在", message)) {
            if (mBillEntities != null && mBillEntities.size() > 1) {
                getOrdelRuning();
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppApplication.getInstance().finishAllOnmain();
                    }
                }, 500L);
            }
        }
    }

    private void selectBillEntitie(RunningBillEntity billEntitie) {
        // The id, state and product type copied here are the shared fields every later step reads.
        mSelectBillEntitie = billEntitie;
        orderId = mSelectBillEntitie.getOrder().getId();
        orderState = mSelectBillEntitie.getOrder().getState();
        productType = mSelectBillEntitie.getOrder().getProductType();
        // Monitor config is fetched only for product type "0" in state 6.
        if (TextUtils.equals("6", orderState) && TextUtils.equals("0", productType)) {
            getMonitorConfig();
        }
        // LatLonPoint takes latitude first, so each Lat string comes before its Lgt string. Each
        // string must parse as a double, or Double.parseDouble throws.
        startLatLng = new LatLonPoint(Double.parseDouble(mSelectBillEntitie.getOrder().getOnLat()), Double.parseDouble(mSelectBillEntitie.getOrder().getOnLgt()));
        endLatLng = new LatLonPoint(Double.parseDouble(mSelectBillEntitie.getOrder().getDownLat()), Double.parseDouble(mSelectBillEntitie.getOrder().getDownLgt()));
        // 订单状态：3 去接乘客，4 到达上车地点，5 接到乘客，6 前往目的地，7 发起收款
        if (orderState.equals("3")) {
            tvMaintitle.setText("去接乘客");
            tvTopickcustomer.setVisibility(View.GONE);
            linearTop.setVisibility(View.VISIBLE);
            // States before 6 clear the price display. States 6 and 7 leave it for initgetPrice to
            // fill.
            crcSubmit.setInPriceText();
            crcSubmit.setText("去接他");
        } else if (orderState.equals("4")) {
            tvMaintitle.setText("去接乘客");
            tvTopickcustomer.setVisibility(View.GONE);
            linearTop.setVisibility(View.VISIBLE);
            crcSubmit.setInPriceText();
            crcSubmit.setText("到达上车地点");
        } else if (orderState.equals("5")) {
            tvMaintitle.setText("等待乘客上车");
            tvTopickcustomer.setText("已到达乘客上车地点，等待乘客上车");
            tvTopickcustomer.setVisibility(View.VISIBLE);
            linearTop.setVisibility(View.GONE);
            crcSubmit.setInPriceText();
            crcSubmit.setText("接到乘客");
        } else if (orderState.equals("6")) {
            tvMaintitle.setText("前往目的地");
            tvTopickcustomer.setVisibility(View.GONE);
            linearTop.setVisibility(View.VISIBLE);
            crcSubmit.setText("到达目的地");
        } else if (orderState.equals("7")) {
            tvMaintitle.setText("前往目的地");
            tvTopickcustomer.setVisibility(View.GONE);
            linearTop.setVisibility(View.VISIBLE);
            crcSubmit.setText("发起收款");
        }
        // The next-point label and coordinates are rebuilt only when the server sent a next point.
        // Otherwise the earlier ones remain.
        if (mNextPointBean != null) {
            nextPointLatLng = new LatLonPoint(Double.parseDouble(mNextPointBean.getLat()), Double.parseDouble(mNextPointBean.getLng()));
            spannableString = new SpannableString("去" + " " + mNextPointBean.getAddress());
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
            // Shrinks only the first character, the 去 prefix (span 0 to 1), to 80% size.
            spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvRunningpoint.setText(spannableString);
        }
        tvMobile.setText(mSelectBillEntitie.getCustomer().getMobile());
        tvOnaddress.setText(mSelectBillEntitie.getOrder().getOnAddress());
        tvDownaddress.setText(mSelectBillEntitie.getOrder().getDownAddress());
        // The badge is refreshed because the selected customer, and so the conversation it counts,
        // may have changed.
        upUnHaveCount();
        setRoute();
    }

    /**
     * 确定路线终点，并获取路线
     */
    private void setRoute() {
        // States 3 to 5 route to the pick-up point and later states to the drop-off. A next point
        // overrides both while isNextPoint is set. For example, in state 6 with a next point, the
        // first search measures the distance to that point. The listener then clears the flag and
        // calls setRoute again, which targets endLatLng and draws.
        if (orderState.equals("3")
                || orderState.equals("4")
                || orderState.equals("5")) {
            if (startLatLng != null) {
                RouteSearchEndLatLng = startLatLng;
            }
        } else {
            if (!isNextPoint) {
                if (endLatLng != null) {
                    RouteSearchEndLatLng = endLatLng;
                }
            }
        }
        if (isNextPoint) {
            if (nextPointLatLng != null) {
                RouteSearchEndLatLng = nextPointLatLng;
            } else {
                // Without a next point, the flag is cleared here so that this single search draws
                // the route directly.
                isNextPoint = false;
            }
        }
        searchRouteResult();
    }

    /**
     * 开始搜索路径规划方案
     */
    private void searchRouteResult() {
        // The start prefers the live fix, then the cached coordinates. If neither exists, the
        // previous start is kept. With no start at all, nothing is searched.
        if (mLocation != null) {
            RouteSearchStartLatLng = new LatLonPoint(mLocation.getLatitude(), mLocation.getLongitude());
        } else if (!TextUtils.isEmpty(CacheInfo.getLongitude()) && !TextUtils.isEmpty(CacheInfo.getLatitude())) {
            RouteSearchStartLatLng = new LatLonPoint(Double.parseDouble(CacheInfo.getLatitude()), Double.parseDouble(CacheInfo.getLongitude()));
        }
        if (mRouteSearch != null && RouteSearchStartLatLng != null && RouteSearchEndLatLng != null) {
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(RouteSearchStartLatLng, RouteSearchEndLatLng);
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            // Runs asynchronously. The result arrives in
            // MyRouteSearchListener.onDriveRouteSearched.
            mRouteSearch.calculateDriveRouteAsyn(query);
        }
    }

    /**
     * 初始化RouteSearch
     */
    private void initRouteSearch() {
        mRouteSearch = new RouteSearch(getApplicationContext());
        mRouteSearch.setRouteSearchListener(new MyRouteSearchListener());
    }

    /**
     * Handles only driving results. The bus, ride and walk callbacks are required by the interface
     * and do nothing.
     */
    class MyRouteSearchListener implements RouteSearch.OnRouteSearchListener {
        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
            if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result != null && result.getPaths() != null) {
                    if (result.getPaths().size() > 0) {
                        // Only the first path returned is used.
                        final DrivePath drivePath = result.getPaths()
                                .get(0);
                        if (drivePath == null) {
                            return;
                        }
                        // This is the measuring pass: distance and duration are truncated to int
                        // and formatted into the label. setRoute then starts the drawing pass.
                        if (isNextPoint) {
                            tvDiatance.setText("全程"
                                    + AMapUtil.getFriendlyLengthKilometer(((int) drivePath
                                    .getDistance())) + " 预计"
                                    + AMapUtil.getFriendlyTimeMiniate((int) drivePath.getDuration()));
                            isNextPoint = false;
                            setRoute();
                        } else {

                            // The route overlay is built from the search's own start and target
                            // positions, not from the fields.
                            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                                    mContext, aMap, drivePath, result.getStartPos(),
                                    result.getTargetPos(), null);
                            drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                            drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况
                            drivingRouteOverlay.removeFromMap();
                            drivingRouteOverlay.addToMap();
                            drivingRouteOverlay.zoomToSpan();
                            // clear() removes every marker and overlay on the map, including the
                            // route just added. So the order marker and the closing addToMap below
                            // are what stay visible.
                            aMap.clear();
                            if (orderState.equals("3")
                                    || orderState.equals("4")
                                    || orderState.equals("5")) {
                                // States 3 to 5 target the pick-up point, which gets the start
                                // icon. States 6 and 7 target the drop-off point, which gets the
                                // end icon.
                                aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(result.getTargetPos())).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_start)));
                            } else if (orderState.equals("6") || orderState.equals("7")) {
                                aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(result.getTargetPos())).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_end)));
                            }
                            //设置范围，显示出来线路
                            LatLngBounds.Builder builder = new LatLngBounds.Builder();
                            builder.include(AMapUtil.convertToLatLng(result.getStartPos()));
                            builder.include(AMapUtil.convertToLatLng(result.getTargetPos()));

                            // Fits both route ends in view with padding of 250 left, 250 right,
                            // 100 top and 300 bottom pixels.
                            aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), 250, 250, 100, 300));


                            drivingRouteOverlay.addToMap();
                        }

                    }
                }
            }
        }

        @Override
        public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

        }

        @Override
        public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

        }
    }

    @OnClick({R.id.tv_navigation, R.id.iv_alarm, R.id.iv_call, R.id.rl_msg, R.id.toolbar_right_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_navigation:
                // Navigation uses the next point's order, which can differ from the order selected
                // in the strip.
                if (mNextPointBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", mNextPointBean.getOrderId());
                    bundle.putString("productType", productType);
                    startActivity(GPSNaviActivity.class, bundle);
                }
                break;
            case R.id.iv_alarm:
                // One dialog builder is reused for both dial prompts. ACTION_DIAL only opens the
                // dialer with the number filled in and does not place the call.
                if (mobileDialog == null) {
                    mobileDialog = new CustomAlertDialog.Builder(this);
                } else {
                    mobileDialog.create().dismiss();
                }
                mobileDialog.setMessage("110");
                mobileDialog.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());

                mobileDialog.setPositiveButton("呼叫", (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "110"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    dialog.dismiss();
                });

                mobileDialog.create().show();
                break;
            case R.id.iv_call:
                // Without a selected order or a relation phone, only a toast is shown and no
                // dialog opens.
                if (mSelectBillEntitie != null && !TextUtils.isEmpty(mSelectBillEntitie.getOrder().getRelationPhone())) {
                    if (mobileDialog == null) {
                        mobileDialog = new CustomAlertDialog.Builder(this);
                    } else {
                        mobileDialog.create().dismiss();
                    }
                    mobileDialog.setMessage(mSelectBillEntitie.getOrder().getRelationPhone());
                    mobileDialog.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());

                    mobileDialog.setPositiveButton("呼叫", (dialog, which) -> {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mSelectBillEntitie.getOrder().getRelationPhone()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    });

                    mobileDialog.create().show();
                } else {
                    new DialogUtil().showToastNormal(NewPickCustomerActivity.this, "抱歉，暂时无法为您接通隐私电话。您可以使用即时消息与乘客沟通。");
                }
                break;
            case R.id.rl_msg:
                // Opens chat with the selected customer, keyed by mobile and customer id.
                if (mSelectBillEntitie != null)
                    ChatActivity.Companion.newInstance(this, mSelectBillEntitie.getCustomer().getMobile(), mSelectBillEntitie.getCustomer().getId(), true);
                break;
            case R.id.toolbar_right_tv:
                // Trip details open cancellation in states 3 to 5 and the change-destination
                // screen in state 6. State 7 does nothing.
                if (mSelectBillEntitie != null) {

                    if (orderState.equals("3")
                            || orderState.equals("4")
                            || orderState.equals("5")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        startActivity(CancleBillActivity.class, bundle);
                    } else if (orderState.equals("6")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        startActivity(ChangeEndPointActivity.class, bundle);
                    }
                }
                break;
        }
    }

    @Override
    public void onSubmitReady(View v) {
        KLog.d("测试 orderState " + orderState);
        // The submit widget can report before any order is selected, so an empty state is ignored.
        if (TextUtils.isEmpty(orderState)) {
            return;
        }
        // Each state resets the widget with its own button label through setComplete(false, ...).
        if (orderState.equals("3")) {
            crcSubmit.setComplete(false, "去接他");
        } else if (orderState.equals("4")) {
            crcSubmit.setComplete(false, "到达上车地点");
        } else if (orderState.equals("5")) {
            crcSubmit.setComplete(false, "接到乘客");
        } else if (orderState.equals("6")) {
            crcSubmit.setComplete(false, "到达目的地");
        } else if (orderState.equals("7")) {
            crcSubmit.setComplete(false, "发起收款");
        }
    }

    @Override
    public void onSubmitComplete(boolean complete) {
        // The complete flag is not read; the current state alone decides the action.
        if (TextUtils.isEmpty(orderState)) {
            return;
        }
        // States 3 to 6 each send one server step whose success reloads the orders or opens the
        // bill. State 7 opens the bill screen directly with the order count.
        if (orderState.equals("3")) {
            goToStartPoint();
        } else if (orderState.equals("4")) {
            requestArriveAtStartPoint();
        } else if (orderState.equals("5")) {
            requestCustomer();
        } else if (orderState.equals("6")) {
            requestArriveEndPonit();
        } else if (orderState.equals("7")) {
            Bundle bundle = new Bundle();
            if (mBillEntities != null && mBillEntities.size() > 0) {
                bundle.putInt("CustomerNums", mBillEntities.size());
            } else {
                bundle.putInt("CustomerNums", 0);
            }
            bundle.putString("orderId", orderId);
            startActivity(CheckBillActivity.class, bundle);
        }
    }

    @Override
    protected void onPause() {
        // Cancels and nulls both the timer and the task so that onResume builds fresh ones and no
        // price poll runs while the screen is paused.
        if (mTimer != null) {
            mTimer.cancel();//停止定时器
            mTimer = null;
        }
        if (mTimerTask != null) {

            mTimerTask.cancel();
            mTimerTask = null;
        }
        super.onPause();
        mapView.onPause();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every Back key event is consumed, so Back never leaves this screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Releases the map, clears the keep-screen-on flag, stops tracking and unregisters from
        // the messaging client, undoing what onCreate set up.
        mapView.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        spannableString = null;
        mTrackManager.stopTrack();

        //移除消息接收
        JMessageClient.unRegisterEventReceiver(this);

        super.onDestroy();
    }

    /**
     * Any incoming chat message refreshes the badge on the main thread. The event's content is not
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        upUnHaveCount();
    }

    /**
     * Counts unread messages in the selected customer's conversation and caps the badge at 99: 150
     * shows 99, 5 shows 5, and 0 hides it. With no selection, the badge is left untouched.
     */
    private void upUnHaveCount() {
        if (mSelectBillEntitie != null) {
            int onUnHaveSize = ChatUtils.INSTANCE.getSingleConversationUnHaveCount(mSelectBillEntitie.getCustomer().getId());
            if (onUnHaveSize > 0) {
                if (onUnHaveSize > 99) {
                    tvMsgNums.setText(String.valueOf(99));
                } else {
                    tvMsgNums.setText(String.valueOf(onUnHaveSize));
                }
                tvMsgNums.setVisibility(View.VISIBLE);
            } else {
                tvMsgNums.setText("0");
                tvMsgNums.setVisibility(View.GONE);
            }
        }
    }
}
