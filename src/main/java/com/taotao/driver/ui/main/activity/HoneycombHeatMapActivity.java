/*
 * Shows an order heat map and lets the driver inspect a spot, see its counts and driving distance,
 * and start navigation to it. Once the map loads, getOrderHotSpotMap fetches longitude, latitude
 * and weight strings, and testHeatMapOverlay builds a heat map layer from them and installs a map
 * click listener. A click stores the point in mLatLng, shows any heat item details and starts a
 * reverse geocode. onRegeocodeSearched picks a label and destination, then requests spot info and
 * a driving route whose callbacks fill the bottom panel. rlBottom slides between shown and hidden
 * with three animation sets that also swap which locate button is visible.
 */
package com.taotao.driver.ui.main.activity;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Gradient;
import com.amap.api.maps.model.HeatMapItem;
import com.amap.api.maps.model.HeatMapLayer;
import com.amap.api.maps.model.HeatMapLayerOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.WeightedLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.app.AppApplication;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.entity.HotSpotInfoEntity;
import com.taotao.driver.presenter.MainPresenter;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.maputils.AMapUtil;
import com.taotao.driver.utils.maputils.MapUtil;
import com.taotao.driver.utils.widgetview.ChooseNaviDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import www.linwg.org.lib.LCardView;

/**
 * 蜂窝热力图
 */
public class HoneycombHeatMapActivity extends BaseActivity<MainPresenter> implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Filled by the generated view binder in bind and nulled in unbind; they stay package-visible
     * so that binder can assign them directly.
     */
    AppCompatImageButton toolbarReturnIv;
    AppCompatImageButton toolbarLeftIv;
    TextView tvSubtitle;
    TextView tvMaintitle;
    TextView toolbarRightTv;
    AppCompatImageButton toolbarRightIv;
    RelativeLayout mainBg;
    TextureMapView mMapView;
    TextView tvAddress;
    TextView tvTab;
    TextView tvOrderCount;
    TextView tvIdleCarCount;
    TextView tvNavi;
    TextView tvDistance;
    TextView heatItemTv;
    LCardView cvBottomContent;
    RelativeLayout rlBottom;
    ImageView ivTraffic;
    LCardView lcvLocation;
    LCardView lcvLocation2;

    //初次定位
    private boolean isFirstLocation = true;
    /**
     * Current traffic layer state; initMap applies it when the map is set up and the traffic
     * button flips it.
     */
    private boolean isTraffic = false;
    /**
     * Latest fix from the map's location listener; null until the first fix arrives, and backToMe
     * skips the camera move while it is null.
     */
    private Location mLocation;
    private AMap aMap;
    private UiSettings mUiSettings;
    private LatLng mOldLatLng;
    private GeocodeSearch geocodeSearch;
    /**
     * Raw hot spot strings from the last successful map request, each expected as
     * longitude,latitude,weight; replaced on every success before the size check.
     */
    private List<String> mStrings = new ArrayList<>();
    private HeatMapLayer mHeatMapLayer;
    private RegeocodeQuery query;
    /**
     * Start and end of the driving route; RouteSearchEndLatLng is also the point whose spot info
     * is reloaded when the hot spot map is refreshed.
     */
    private LatLonPoint RouteSearchStartLatLng;
    private LatLonPoint RouteSearchEndLatLng;
    private RouteSearch mRouteSearch;
    /**
     * Last point clicked on the map, set by the click listener in testHeatMapOverlay and used as
     * the navigation target and the fallback destination after geocoding.
     */
    private LatLng mLatLng;

    private ChooseNaviDialog naviDialog;
    /**
     * Slide animations for rlBottom: show moves it up into place, hide moves it down by 21 percent
     * of the parent's height, and first-hint makes the same move in 50 ms so the screen opens with
     * the panel hidden.
     */
    AnimationSet animationShowSet;
    AnimationSet animationHintSet;
    AnimationSet animationFirstHintSet;

    /**
     * The three animation sets must be built before the first-hint slide starts on rlBottom, since
     * it reads animationFirstHintSet.
     */
    @Override
    protected void initView() {
        tvMaintitle.setText("订单热力图");
        tvMaintitle.setVisibility(View.VISIBLE);
        initShowAnimation();
        initHintAnimation();
        initFirstHintAnimation();
        // The panel starts hidden: the quick slide parks it 21 percent down and, on end, shows
        // lcvLocation2 instead of lcvLocation.
        rlBottom.startAnimation(animationFirstHintSet);
        // The tag only appears once spot info reports more orders than idle cars.
        tvTab.setVisibility(View.GONE);

    }

    @Override
    public void initmap(Bundle savedInstanceState) {
        // The map view's onCreate has to receive the saved state before initMap calls getMap.
        mMapView.onCreate(savedInstanceState);
        initMap();
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Route search uses the application context and reports through MyRouteSearchListener,
        // whose drive callback writes tvDistance.
        mRouteSearch = new RouteSearch(getApplicationContext());
        //设置数据回调监听器
        mRouteSearch.setRouteSearchListener(new MyRouteSearchListener());
    }

    @Override
    public MainPresenter bindPresenter() {
        return new MainPresenter(this);
    }

    //展示动画
    private void initShowAnimation() {
        /**
         * 平移动画
         */
        animationShowSet = new AnimationSet(true);
        // Y starts 21 percent of the parent's height below the resting place and rises to 0, while
        // X stays at 0.
        TranslateAnimation translateAnim = new TranslateAnimation(
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT, 0.21f,
                Animation.RELATIVE_TO_PARENT, 0f);
        translateAnim.setDuration(800);
        animationShowSet.addAnimation(translateAnim);
        animationShowSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                // The main locate button shows as soon as the panel starts rising and the second
                // one hides; the hide animations swap them back when they end.
                lcvLocation.setVisibility(View.VISIBLE);
                lcvLocation2.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
            }
        });
        // setFillAfter keeps the panel at the final offset after the animation; a translate
        // animation moves only the drawing, not the layout position.
        animationShowSet.setFillAfter(true);
        // OvershootInterpolator lets the panel pass its resting place slightly and settle back.
        animationShowSet.setInterpolator(new OvershootInterpolator());
    }

    //隐藏动画
    private void initHintAnimation() {
        /**
         * 平移动画
         */
        animationHintSet = new AnimationSet(true);
        // The reverse of the show slide, from 0 to 0.21 of the parent's height down, in half the
        // time and at constant speed.
        TranslateAnimation translateAnim = new TranslateAnimation(
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.21f);
        translateAnim.setDuration(400);
        animationHintSet.addAnimation(translateAnim);
        animationHintSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // The buttons swap only at the end, so lcvLocation stays visible during the slide;
                // getOrderHotSpotInfo checks that visibility to decide whether to slide the panel
                // up again.
                lcvLocation.setVisibility(View.GONE);
                lcvLocation2.setVisibility(View.VISIBLE);
            }
        });

        animationHintSet.setFillAfter(true);
        animationHintSet.setInterpolator(new LinearInterpolator());
    }


    /**
     * 隐藏状态
     */
    private void initFirstHintAnimation(){
        /**
         * 平移动画
         */
        animationFirstHintSet = new AnimationSet(true);
        // Same move as the hide slide but in 50 ms, so it acts as an almost instant jump to the
        // hidden state when the screen opens.
        TranslateAnimation translateAnim = new TranslateAnimation(
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.21f);
        translateAnim.setDuration(50);
        animationFirstHintSet.addAnimation(translateAnim);
        animationFirstHintSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                lcvLocation.setVisibility(View.GONE);
                lcvLocation2.setVisibility(View.VISIBLE);
            }
        });

        animationFirstHintSet.setFillAfter(true);
        animationFirstHintSet.setInterpolator(new LinearInterpolator());
    }

    //地图初始化
    private void initMap() {
        // The whole map setup, listeners included, runs only when both map style paths are
        // non-empty and the map view is bound; otherwise aMap stays null and no hot spot data is
        // requested.
        if (!TextUtils.isEmpty(AppApplication.getInstance().getMapStylePath()) && !TextUtils.isEmpty(AppApplication.getInstance().getMapStyleExtraPath())) {
            if (null != mMapView) {
                mMapView.getMap().setCustomMapStyle(getCustomMapStyle());
                // aMap and mUiSettings are fetched once and reused if initMap runs again.
                if (null == aMap) {
                    aMap = mMapView.getMap();
                    mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
                }
                mUiSettings.setZoomControlsEnabled(false);//是否显示地图中放大缩小按钮
                mUiSettings.setScaleControlsEnabled(false);//控制比例尺控件是否显示
                mUiSettings.setCompassEnabled(false);
                MyLocationStyle myLocationStyle;
                myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
                myLocationStyle.interval(4000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
                myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_nowlocation));
                myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的边框颜色的方法。
                myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的填充颜色的方法。
                myLocationStyle.myLocationType(5);//连续定位，定位点依照设备方向旋转，视角不移动到地图中心点。
                aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
                aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
                // Applies the saved traffic flag so the layer matches that state from the start.
                aMap.setTrafficEnabled(isTraffic);

                // Every fix updates mLocation, but only the first non-null fix after creation or
                // after each onResume moves the camera, because isFirstLocation is then cleared
                // until onResume sets it again.
                aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                    @Override
                    public void onMyLocationChange(Location location) {
                        mLocation = location;
                        if (isFirstLocation) {
                            if (null != mLocation) {
                                backToMe();
                                isFirstLocation = false;
                            }
                        }
                    }
                });

                // Hot spot data is requested only after the map has loaded, so aMap is ready when
                // the layer is added.
                aMap.setOnMapLoadedListener(() -> getOrderHotSpotMap());
            }
        }
    }

    //1.获取订单热点地图
    private void getOrderHotSpotMap() {
        BaseParamMap baseParamMap = new BaseParamMap();
        // On a non-empty result every overlay is cleared before the new layer is added, and if a
        // destination was already picked its spot info is reloaded so the panel stays current; an
        // empty or null list only shows a toast and leaves the map as it was.
        getPresenter().getOrderHotSpotMap(baseParamMap.toMap(), new ResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data, int requestCode) {
                mStrings = data;
                if (null != data && data.size() > 0) {
                    if (null != aMap)
                        aMap.clear();
                    if (null != RouteSearchEndLatLng)
                        getOrderHotSpotInfo(String.valueOf(RouteSearchEndLatLng.getLongitude()),String.valueOf(RouteSearchEndLatLng.getLatitude()));
                    testHeatMapOverlay();
                } else
                    new DialogUtil().showToastNormal(HoneycombHeatMapActivity.this, "暂无数据");
            }

            // Request failures show the returned message as a toast.
            @Override
            public void onError(String msg, int failcode) {
                new DialogUtil().showToastNormal(HoneycombHeatMapActivity.this, msg);
            }
        });
    }

    //获取热点信息
    private void getOrderHotSpotInfo(String lgt,String lat) {
        BaseParamMap baseParamMap = new BaseParamMap();
        // The point goes out as lgt and lat string parameters; both callers pass longitude first.
        baseParamMap.putStringParam("lgt",lgt);
        baseParamMap.putStringParam("lat",lat);
        getPresenter().getOrderHotSpotInfo(baseParamMap.toMap(), new ResultCallback<HotSpotInfoEntity>() {
            @Override
            public void onSuccess(HotSpotInfoEntity data, int requestCode) {
                if(null != data){
                    // Missing counts are shown as 0.
                    tvOrderCount.setText(!TextUtils.isEmpty(data.getOrderCount())?data.getOrderCount():"0");
                    tvIdleCarCount.setText(!TextUtils.isEmpty(data.getCarCount())?data.getCarCount():"0");
                    // The tag shows only when both counts are present and orders exceed idle cars,
                    // parsed as int: orderCount 5 and carCount 3 shows it, 3 and 3 hides it.
                    if(!TextUtils.isEmpty(data.getOrderCount())&&!TextUtils.isEmpty(data.getCarCount())&&Integer.parseInt(data.getOrderCount())>Integer.parseInt(data.getCarCount()))
                        tvTab.setVisibility(View.VISIBLE);
                    else
                        tvTab.setVisibility(View.GONE);
                    // Slides the panel up only when it is hidden, which the hide animations mark
                    // by making lcvLocation gone; if it is already shown the new counts simply
                    // replace the old ones.
                    if(lcvLocation.getVisibility()!=View.VISIBLE){
                        rlBottom.startAnimation(animationShowSet);
                    }
                    mOldLatLng = mLatLng;
                }
            }

            @Override
            public void onError(String msg, int failcode) {
                new DialogUtil().showToastNormal(HoneycombHeatMapActivity.this, msg);
            }
        });
    }

    /**
     * 根据热点数据构建热力图图层
     */
    private void testHeatMapOverlay() {

        // 构建热力图 HeatMapLayer
        WeightedLatLng[] latLngArr = new WeightedLatLng[mStrings.size()];
        // num is the array slot for the current string, one slot per entry in mStrings.
        int num = 0;

        for (String str : mStrings) {
            // Each string splits as longitude,latitude,weight and LatLng takes latitude first, so
            // parts 1 and 0 swap: "120.1,30.2,5" becomes LatLng(30.2, 120.1) with weight 5.
            String[] lonLatInt = str.split(",");

            // A string without exactly three parts only logs, and num still advances so later
            // entries keep their positions.
            if (lonLatInt != null && lonLatInt.length == 3) {
                latLngArr[num] = new WeightedLatLng(new LatLng(Double.parseDouble(lonLatInt[1]), Double.parseDouble(lonLatInt[0])), Double.parseDouble(lonLatInt[2]));
            } else
                Log.e("mapcore", "read file failed");
            num++;
        }

        /*
         * 设置渐变颜色
         */
        int[] colors = {
                Color.parseColor("#FFF2EB"),
                Color.parseColor("#FFE0D1"),
                Color.parseColor("#FFD0B8"),
                Color.parseColor("#FFB18B"),
                Color.parseColor("#FF8A51"),
                Color.parseColor("#FF6F28"),
                Color.parseColor("#FF5400")
        };
        // Start points spread evenly from 0: i/7 gives 0, about 0.143, and so on up to 6/7, about
        // 0.857, one for each of the seven colors.
        float[] startPoints2 = new float[7];
        for (int i = 0; i < startPoints2.length; i++) startPoints2[i] = i * 1.0f / 7;

        HeatMapLayerOptions options = new HeatMapLayerOptions();
        options.weightedData(Arrays.asList(latLngArr));
        options.gradient(new Gradient(colors, startPoints2));
        options.size(1400f);
        options.gap(1.0f);
        options.minZoom(5.0f);
        options.maxZoom(19.0f);
        options.opacity(0.67f);
        options.type(2);
        options.zIndex(1.0f);
        // The returned layer is kept so the click listener can look up heat items in it; each
        // successful refresh clears the map and stores a new one.
        mHeatMapLayer = aMap.addHeatMapLayer(options);

        // The lambda parameter shares the field's name, so inside it mLatLng is the clicked point
        // and this.mLatLng the stored one; the listener is set again on every refresh.
        aMap.setOnMapClickListener(mLatLng -> {
            if (mHeatMapLayer == null || aMap == null || mLatLng == null) return;
            //根据对热力地图的点击，查询热力点数据
            HeatMapItem item = mHeatMapLayer.getHeatMapItem(mLatLng); // 返回为 null 时点击位置没有热力点数据
            // The clicked point is stored even when no heat item is found, so navigation and
            // geocoding always target the last click.
            this.mLatLng = mLatLng;
            if(null != item ){
                StringBuffer sb = new StringBuffer();
                sb.append("热力中心：" + item.getCenter()).append("\n");
                sb.append("热力值：" + item.getIntensity()).append("\n");
                int[] indexArr = item.getIndexes();
                String indexs = "";
                // Builds the index list with a trailing comma: indexes {2, 7} give "2,7,".
                for (int pos : indexArr) indexs += pos + ",";
                sb.append("热力索引：" + indexs).append("\n");
                sb.append("数据数量：" + item.getIndexes().length);
                updateHeatItemTv(sb.toString());
            }else {
                updateHeatItemTv("未找到热力信息");
                mOldLatLng = mLatLng;
            }
            // The result arrives in onRegeocodeSearched, which continues with spot info and route
            // search.
            query = new RegeocodeQuery(
                    new LatLonPoint(mLatLng.latitude, mLatLng.longitude), 1000, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        });
    }

    private void updateHeatItemTv(String content) {
        // Posts the text update to the UI thread; a null view or null content leaves the text
        // unchanged.
        runOnUiThread(() -> {
            if (heatItemTv != null && null != content)
                heatItemTv.setText(content);
        });
    }

    //回到我的位置
    private void backToMe() {
        if (null != mLocation) {
            // Moves to the last fix at zoom 12.5 with no tilt or bearing over 500 ms; without a
            // fix nothing happens.
            CameraPosition cameraPosition = new CameraPosition(new LatLng(mLocation.getLatitude(), mLocation.getLongitude()), 12.5f, 0, 0);
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 500, null);
        }
    }

    /**
     * Single entry point for every click the binder routes here, chosen by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // The subtitle and the back button both close the screen.
            case R.id.tv_subtitle:
            case R.id.iv_back:
                finish();
                break;
            case R.id.lcv_location2:
            case R.id.lcv_location:
                backToMe();
                break;
            case R.id.iv_traffic:
                //点击交通情况
                isTraffic = !isTraffic;
                // The flag and the map layer (once initMap has set it up) are changed together,
                // and the icon shows the new state.
                if (null != aMap) aMap.setTrafficEnabled(isTraffic);
                ivTraffic.setImageResource(isTraffic ? R.mipmap.icon_traffic_on : R.mipmap.icon_traffic_off);
                break;
            // Reloads the hot spot list, which on success clears the map and rebuilds the layer.
            case R.id.iv_refresh:
                //刷新热力图数据
                getOrderHotSpotMap();
                break;
            // Navigation needs a clicked point; before any map click mLatLng is null and only a
            // toast is shown.
            case R.id.tv_navi:
                //跳转导航
                if (null != mLatLng)
                    showNaviDialog();
                else
                    new DialogUtil().showToastNormal(this, "未找到热力信息");
                break;
        }
    }

    //弹出地图选择
    private void showNaviDialog() {
        // An open dialog is dismissed first so only one is shown at a time.
        if (naviDialog != null && naviDialog.isShowing()) {
            naviDialog.dismiss();
            naviDialog = null;
        }
        naviDialog = new ChooseNaviDialog(this);
        naviDialog.setCanceledOnTouchOutside(true);
        naviDialog.setClicklistener(new ChooseNaviDialog.ClickListenerInterface() {
            @Override
            public void doGetCamera() {
                if (MapUtil.isHaveGaodeMap(HoneycombHeatMapActivity.this)) {
                    MapUtil.openGaoDeMap(HoneycombHeatMapActivity.this, String.valueOf(mLatLng.latitude), String.valueOf(mLatLng.longitude));
                } else
                    new DialogUtil().showToastNormal(HoneycombHeatMapActivity.this, "请先安装高德地图");
                naviDialog.dismiss();
            }

            @Override
            public void doGetPic() {
                if (MapUtil.isHaveBaiduMap(HoneycombHeatMapActivity.this)) {
                    MapUtil.openBaiduMap(HoneycombHeatMapActivity.this, String.valueOf(mLatLng.latitude), String.valueOf(mLatLng.longitude));
                } else {
                    new DialogUtil().showToastNormal(HoneycombHeatMapActivity.this, "请先安装百度地图");
                }
                naviDialog.dismiss();
            }

            @Override
            public void doCancel() {

            }
        });
        naviDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding onResume lets the map view resume drawing along with the activity.
        if (null != mMapView)
            mMapView.onResume();
        // Resetting the flag makes the next location fix recenter the camera each time the screen
        // returns to the foreground.
        isFirstLocation = true;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only rCode 1000 goes on to read the address; any other code, or a result without an
        // address, shows the no-data text and keeps the previous destination.
        if (rCode == 1000) {
            RegeocodeAddress mRegeocodeAddress = result.getRegeocodeAddress();
            if (null != mRegeocodeAddress) {
                // Label and destination are chosen in order: a non-empty building name with the
                // clicked point, else the first AOI name with that AOI's center, else a fixed
                // placeholder with the clicked point.
                if (!TextUtils.isEmpty(mRegeocodeAddress.getBuilding())) {
                    upAddressInfo(mRegeocodeAddress.getBuilding());
                    RouteSearchEndLatLng = new LatLonPoint(mLatLng.latitude, mLatLng.longitude);
                } else if (null != mRegeocodeAddress.getAois() && mRegeocodeAddress.getAois().size() > 0 && !TextUtils.isEmpty(mRegeocodeAddress.getAois().get(0).getAoiName())) {
                    upAddressInfo(mRegeocodeAddress.getAois().get(0).getAoiName());
                    RouteSearchEndLatLng = new LatLonPoint(mRegeocodeAddress.getAois().get(0).getAoiCenterPoint().getLatitude(), mRegeocodeAddress.getAois().get(0).getAoiCenterPoint().getLongitude());
                } else {
                    upAddressInfo("目标位置");
                    RouteSearchEndLatLng = new LatLonPoint(mLatLng.latitude, mLatLng.longitude);

                }
                // Spot info is requested for the chosen destination, longitude first, and the
                // route search then plans from the driver to that same point.
                getOrderHotSpotInfo(String.valueOf(RouteSearchEndLatLng.getLongitude()), String.valueOf(RouteSearchEndLatLng.getLatitude()));
                searchRouteResult();
            } else
                upAddressInfo("无数据");
        } else
            upAddressInfo("无数据");
    }

    private void upAddressInfo(String address) {
        tvAddress.setText(address);
    }

    //路径规划
    private void searchRouteResult() {
        // Start is the live fix, else the cached coordinates parsed from strings; if neither
        // exists and no earlier start was set, no route is requested.
        if (null != mLocation)
            RouteSearchStartLatLng = new LatLonPoint(mLocation.getLatitude(), mLocation.getLongitude());
        else if (!TextUtils.isEmpty(CacheInfo.getLongitude()) && !TextUtils.isEmpty(CacheInfo.getLatitude()))
            RouteSearchStartLatLng = new LatLonPoint(Double.parseDouble(CacheInfo.getLatitude()), Double.parseDouble(CacheInfo.getLongitude()));
        if (null != RouteSearchStartLatLng && null != RouteSearchEndLatLng) {
            //设置开始点，结束点
            final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(RouteSearchStartLatLng, RouteSearchEndLatLng);
            //开车模式
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0,
                    null, null, "");

            //发送驾车路径规划请求
            mRouteSearch.calculateDriveRouteAsyn(query);
        }
    }

    /**
     * 路径数据回调
     */
    class MyRouteSearchListener implements RouteSearch.OnRouteSearchListener {
        //驾车路径
        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
            // Only errorCode 1000 with at least one non-null first path updates the distance; that
            // path's distance is cast to int before AMapUtil formats it.
            if (errorCode == 1000) {
                if (result != null && result.getPaths() != null) {
                    if (result.getPaths().size() > 0) {
                        DrivePath drivePath = result.getPaths().get(0);
                        if (drivePath == null) {
                            return;
                        }
                        tvDistance.setText(AMapUtil.getFriendlyLengthKilometer((int) drivePath.getDistance()));
                    }
                }
            }
        }

        //公交
        @Override
        public void onBusRouteSearched(BusRouteResult result, int errorCode) {

        }

        //骑行
        @Override
        public void onRideRouteSearched(RideRouteResult result, int errorCode) {

        }

        //步行
        @Override
        public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

        }
    }

    @Override
    protected void onPause() {
        //在activity执行onPause时执行mMapView. onPause ()，暂停地图的绘制
        if (null != mMapView)
            mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        if (null != mMapView)
            mMapView.onDestroy();
        // An open navigation dialog is dismissed so it does not outlive the activity window.
        if (naviDialog != null && naviDialog.isShowing()) {
            naviDialog.dismiss();
            naviDialog = null;
        }
        // Clearing the panel's animation stops any slide in progress before the animation sets are
        // released.
        rlBottom.clearAnimation();
        if (null != animationShowSet)
            animationShowSet = null;
        if (null != animationHintSet)
            animationHintSet = null;
        if (null != animationFirstHintSet)
            animationFirstHintSet = null;
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id the view binder requires, or binding fails.
        return R.layout.activity_heat_map;
    }
}
