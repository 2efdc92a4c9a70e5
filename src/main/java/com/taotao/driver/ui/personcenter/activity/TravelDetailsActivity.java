/*
 * Shows a finished trip for one order: the order id from the intent drives a request for order
 * details, which fills the address, payment and price views, places start and end markers, and
 * then starts a paged download of recorded track points. Each page is parsed into mTraceList; once
 * every page has arrived (or retries run out), traceGrasp hands the list to LBSTraceClient for
 * correction. The client reports progress and the result through the TraceListener callbacks,
 * which update a TraceOverlay kept in mOverlayList under mSequenceLineID. The MapView lifecycle
 * calls are forwarded from the matching activity callbacks, and onDestroy releases the overlays
 * and the trace client.
 */
package com.taotao.driver.ui.personcenter.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.amap.api.trace.TraceOverlay;
import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.app.AppApplication;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.entity.PointsEntity;
import com.taotao.driver.entity.ReserveBillEntity;
import com.taotao.driver.entity.TrackEntity;
import com.taotao.driver.presenter.TravelPresenter;
import com.taotao.driver.ui.chat.ChatActivity;
import com.taotao.driver.ui.chat.ChatUtils;
import com.taotao.driver.ui.order.activity.BillInfoActivity;
import com.taotao.driver.utils.DensityUtil;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.FormatUtils;
import com.taotao.driver.utils.KLog;
import com.taotao.driver.utils.maputils.MapContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 行程详情页面
 */
public class TravelDetailsActivity extends BaseActivity<TravelPresenter> implements TraceListener {

    TextView tvMaintitle;
    TextView tvCreatetime;
    TextView tvOnaddress;
    TextView tvDownaddress;
    TextView tvCost;
    TextView tvState;
    LinearLayout llCostDetails;
    LinearLayout llContent;
    TextureMapView mapView;
    MapContainer mapContainer;//恢复地图的触摸事件
    NestedScrollView nsv;
    ImageView ivPerson;
    TextView tvMobile;
    TextView tvSendmsg;
    TextView tvMsgNums;

    private AMap aMap = null;
    private UiSettings mUiSettings;//地图控件管理对象

    private TrackEntity mEntity;//轨迹数据对象
    private LBSTraceClient mTraceClient;//该类用于纠偏轨迹，里程补充以及轨迹平滑
    private String orderId;//订单id
    private String mMobile;//客户手机号码
    private String mId;//客户id

    /**
     * Map coordinates converted from mTraceList in traceGrasp; polyline draws from this list, so
     * it is empty until traceGrasp has run.
     */
    private List<LatLng> mapList = new ArrayList<>();
    /**
     * 原始轨迹点列表
     */
    private List<TraceLocation> mTraceList;
    /**
     * 纠偏后的轨迹线段地图id和轨迹线段的对应列表
     */
    private ConcurrentMap<Integer, TraceOverlay> mOverlayList = new ConcurrentHashMap<Integer, TraceOverlay>();

    /**
     * Fixed request id for the only correction query; the LBSTraceClient callbacks echo it back
     * and are ignored for any other id.
     */
    private int mSequenceLineID = 1000;
    /**
     * 坐标类型
     */
    private int mCoordinateType = LBSTraceClient.TYPE_AMAP;//高德地图
    /**
     * page, pageSize and pointCounts drive the paging in getOrderTrack: another page is requested
     * while pointCounts > pageSize * page.
     */
    private int page = 1;//当前页码(获取轨迹点参数)
    private int pageSize = 200;//每页显示个数(获取轨迹点参数)
    private int pointCounts = 0;//轨迹点总数
    /**
     * Counts retries across the whole download and is never reset, so at most two failed pages are
     * retried in total.
     */
    private int requestNums = 1;//请求次数

    @Override
    public int getLayoutId() {
        return R.layout.activity_travel_details;
    }

    @Override
    public TravelPresenter bindPresenter() {
        return new TravelPresenter(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Mirrors the activity state into the map view so the camera and map state survive
        // recreation.
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，保存地图当前的状态
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);
        initMap();
        //解决地图事件与scrollview事件冲突
        mapContainer.setScrollView(nsv);
        // The unread badge stays hidden until the customer id is known and upUnHaveCount decides
        // what to show.
        tvMsgNums.setVisibility(View.GONE);
        queryOrderInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，重新绘制加载地图
        mapView.onResume();

        //刷新聊天未读消息数
        if (!TextUtils.isEmpty(mMobile) && !TextUtils.isEmpty(mId)) {
            upUnHaveCount();
        }
    }

    /**
     * 设置标题并读取订单id
     */
    @Override
    protected void initView() {
        tvMaintitle.setVisibility(View.VISIBLE);
        tvMaintitle.setText("行程详情");

        Bundle bundle = getIntent().getExtras();
        // Without an order id no request can be made, so the screen closes; return keeps orderId
        // from being read from a null bundle.
        if (bundle == null || TextUtils.isEmpty(bundle.getString("orderId"))) {
            new DialogUtil().showToastNormal(this, "订单信息错误，请重试");
            finish();
            return;
        }

        orderId = bundle.getString("orderId");
    }

    /**
     * 获取地图样式，设置地图样式
     */
    private void initMap() {

        // aMap and mUiSettings are only assigned when both custom style paths are non-empty;
        // without them the markers and the track are not drawn.
        if (!TextUtils.isEmpty(AppApplication.getInstance().getMapStylePath()) && !TextUtils.isEmpty(AppApplication.getInstance().getMapStyleExtraPath())) {
            if (mapView != null) {
                mapView.getMap().setCustomMapStyle(getCustomMapStyle());

                if (aMap == null) {
                    aMap = mapView.getMap();
                    mUiSettings = aMap.getUiSettings();
                }

                mUiSettings.setZoomControlsEnabled(false);//是否显示地图中放大缩小按钮
                mUiSettings.setScaleControlsEnabled(false);//是否显示比例尺控件
                mUiSettings.setCompassEnabled(false);//是否显示指南针
            }
        }
    }

    /**
     * 获取订单详情
     */
    private void queryOrderInfo() {
        getPresenter().getOrderInfo(orderId, new ResultCallback<ReserveBillEntity>() {
            @Override
            public void onSuccess(ReserveBillEntity data, int code) {
                //数据处理
                tvOnaddress.setText(data.getOrder().getOnAddress());
                tvDownaddress.setText(data.getOrder().getDownAddress());

                // A payState of "0" means unpaid (orange badge); any other value is shown as paid
                // (green badge).
                tvState.setText(data.getOrder().getPayState().equals("0") ? "未支付" : "已支付");
                tvState.setBackground(ContextCompat.getDrawable(TravelDetailsActivity.this, data.getOrder().getPayState().equals("0") ? R.drawable.rectangle_solidedb50b_radius90 : R.drawable.rectangle_solid29c73a_radius90));

                // The formatted amount gets a trailing "元"; the two spans cover only that last
                // character, shrinking it to half size and recolouring it, so "12.50元" keeps the
                // number at full size.
                SpannableString string = new SpannableString(FormatUtils.formatPriceStrStoS(data.getOrderBill().getAmount()) + "元");
                string.setSpan(new RelativeSizeSpan(0.5f), string.length() - 1, string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(TravelDetailsActivity.this, R.color.color_262626)), string.length() - 1, string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvCost.setText(string);

                // Coordinates arrive as strings; a value that is not a number throws
                // NumberFormatException here, before the markers or track are set up.
                LatLng start = new LatLng(Double.parseDouble(data.getOrder().getOnLat()), Double.parseDouble(data.getOrder().getOnLgt()));
                LatLng end = new LatLng(Double.parseDouble(data.getOrder().getDownLat()), Double.parseDouble(data.getOrder().getDownLgt()));

                tvMobile.setText(data.getCustomer().getMobile());

                mMobile = data.getCustomer().getMobile();
                mId = data.getCustomer().getId();
                //获取聊天未读消息数
                upUnHaveCount();

                // The list must exist before getOrderTrack runs, because every successful page
                // appends to it.
                mTraceList = new ArrayList<TraceLocation>();//轨迹列表数据--地图页面绘制轨迹线图--调用高德地址sdk轨迹纠偏功能

                // Starts the asynchronous track download; the markers below are placed right away
                // without waiting for it.
                getOrderTrack();

                //在地图上按下起点和终点
                setfromandtoMarker(start, end);
            }

            @Override
            public void onError(String msg, int code) {
                new DialogUtil().showToastNormal(TravelDetailsActivity.this, msg);
            }
        });
    }

    /**
     * 获取未读消息数
     */
    private void upUnHaveCount() {
        // Counts above 99 are shown as "99"; zero hides the badge.
        int unHaveCount = ChatUtils.INSTANCE.getSingleConversationUnHaveCount(mId);
        if (unHaveCount > 0) {
            tvMsgNums.setText(unHaveCount > 99 ? "99" : String.valueOf(unHaveCount));
            tvMsgNums.setVisibility(View.VISIBLE);
        } else {
            tvMsgNums.setText("0");
            tvMsgNums.setVisibility(View.GONE);
        }
    }

    /**
     * 获取订单轨迹点
     */
    private void getOrderTrack() {
        getPresenter().getOrderTrack(orderId, page, pageSize, new ResultCallback<TrackEntity>() {
            @Override
            public void onSuccess(TrackEntity data, int code) {
                //数据处理
                if (data != null) {
                    mEntity = data;

                    if (mEntity.getTrackList() != null && mEntity.getTrackList().getPoints() != null && mEntity.getTrackList().getPoints().size() > 0) {
                        List<PointsEntity> points = mEntity.getTrackList().getPoints();
                        // Each point's location string is "longitude,latitude": the part before
                        // the first comma is the longitude and the rest is the latitude, so
                        // "120.1,30.2" gives longitude 120.1 and latitude 30.2.
                        for (int i = 0; i < points.size(); i++) {
                            TraceLocation traceLocation = new TraceLocation();
                            traceLocation.setBearing(Float.parseFloat(points.get(i).getDirection()));
                            traceLocation.setSpeed(Float.parseFloat(points.get(i).getSpeed()));
                            traceLocation.setTime(Long.parseLong(points.get(i).getLocatetime()));
                            traceLocation.setLongitude(Double.parseDouble(points.get(i).getLocation().substring(0, points.get(i).getLocation().indexOf(","))));
                            traceLocation.setLatitude(Double.parseDouble(points.get(i).getLocation().substring(points.get(i).getLocation().indexOf(",") + 1)));
                            mTraceList.add(traceLocation);
                        }

                        if (!TextUtils.isEmpty(mEntity.getPointCounts())) {
                            pointCounts = Integer.parseInt(mEntity.getPointCounts());
                        } else {
                            pointCounts = 0;
                        }

                        // Example with pageSize 200 and pointCounts 450: page 1 gives 450 > 200,
                        // so page 2 is loaded; 450 > 400, so page 3 is loaded; 450 > 600 is false,
                        // so correction starts with all 450 points.
                        if (pointCounts > pageSize * page) {
                            //如果总点数大于当前对获取的点数--获取下一页
                            page += 1;
                            getOrderTrack();
                        } else {
                            //绘制地图线图--调用高德地址sdk轨迹纠偏功能
                            traceGrasp();
                        }
                    }
                }
            }

            @Override
            public void onError(String msg, int code) {
                // Steps page back, clamped at 1, then adds it back only if more points are
                // expected, so the failed page is requested again. A failure on page 1 with
                // pointCounts still 0 only shows the message.
                page -= 1;
                if (page <= 1) {
                    page = 1;
                }
                if (pointCounts > pageSize * page) {
                    //如果总点数大于当前对获取的点数--获取下一页--失败重试获取
                    if (requestNums <= 2) {
                        page += 1;
                        requestNums += 1;
                        getOrderTrack();
                    } else {
                        new DialogUtil().showToastNormal(TravelDetailsActivity.this, msg);
                        // Once the retries are used up, whatever pages did arrive are still sent
                        // for correction.
                        if (mTraceList != null && mTraceList.size() > 0) {
                            //绘制地图线图--调用高德地址sdk轨迹纠偏功能
                            traceGrasp();
                        }
                    }
                } else {
                    new DialogUtil().showToastNormal(TravelDetailsActivity.this, msg);
                }
            }
        });
    }

    /**
     * 在地图上按下起点和终点
     *
     * @param start 起始地点
     * @param end   结束地点
     */
    private void setfromandtoMarker(LatLng start, LatLng end) {
        if (aMap == null) return;

        ArrayList<MarkerOptions> list = new ArrayList<>();
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.icon(BitmapDescriptorFactory.
                fromResource(R.mipmap.icon_start)).position(start);
        list.add(markerOption);
        MarkerOptions markerOption1 = new MarkerOptions();
        markerOption1.icon(BitmapDescriptorFactory.
                fromResource(R.mipmap.icon_end)).position(end);
        list.add(markerOption1);

        // Bounds are built from the markers the map actually added, then the camera is fitted with
        // padding of 50dp left, 50dp right, 60dp top and 25dp bottom.
        ArrayList<Marker> markerList = aMap.addMarkers(list, false);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        //获取起点、终点的可视区域
        for (int i = 0; i < markerList.size(); i++) {
            builder.include(markerList.get(i).getPosition());
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), DensityUtil.dip2px(this, 50), DensityUtil.dip2px(this, 50), DensityUtil.dip2px(this, 60), DensityUtil.dip2px(this, 25)));
    }

    /**
     * 开始轨迹纠偏
     */
    private void traceGrasp() {
        if (aMap == null) return;
        // Because the id is fixed, a second call only zooms to the existing overlay and does not
        // query again.
        if (mOverlayList.containsKey(mSequenceLineID)) {
            TraceOverlay overlay = mOverlayList.get(mSequenceLineID);
            overlay.zoopToSpan();

            overlay.getTraceStatus();
        } else {
            TraceOverlay mTraceOverlay = new TraceOverlay(aMap);
            // The overlay is registered before the query so that callbacks carrying this id can
            // find it.
            mOverlayList.put(mSequenceLineID, mTraceOverlay);

            //根据点集合获取位置
            mapList = traceLocationToMap(mTraceList);
            // Moves the camera to frame the raw points before the corrected line comes back.
            mTraceOverlay.setProperCamera(mapList);

            mTraceClient = new LBSTraceClient(getApplicationContext());
            mTraceClient.queryProcessedTrace(mSequenceLineID, mTraceList, mCoordinateType, this);
        }
    }

    /**
     * 清除已完成或已失败的轨迹纠偏图层
     */
    private void cleanFinishTrace() {
        // Removing entries while iterating is allowed because ConcurrentHashMap iterators do not
        // throw ConcurrentModificationException. Overlays still at status 1 (processing) are kept.
        for (Map.Entry<Integer, TraceOverlay> traceOverlayEntry : mOverlayList.entrySet()) {
            Integer id = traceOverlayEntry.getKey();
            TraceOverlay traceOverlay = traceOverlayEntry.getValue();
            int status = traceOverlay.getTraceStatus();
            //2: 纠偏完成, 3: 纠偏失败
            if (status == 2 || status == 3) {
                traceOverlay.remove();
                mOverlayList.remove(id);
            }

        }
    }

    /**
     * 点集合转换高德地图--轨迹线图点集合
     *
     * @param traces 原始轨迹点列表
     * @return 地图坐标点列表
     */
    public List<LatLng> traceLocationToMap(List<TraceLocation> traces) {
        List<LatLng> mapList = new ArrayList<LatLng>();
        for (TraceLocation location : traces) {
            LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude(), true);
            mapList.add(latlng);
        }
        return mapList;
    }

    @Override
    public void onRequestFailed(int i, String s) {
        // Marks the overlay as failed (status 3) so cleanFinishTrace removes it, and shows the
        // service message or a default text.
        if (mOverlayList.containsKey(i)) {
            KLog.d("轨迹显示 containsKey errorInfo " + s);
            TraceOverlay overlay = mOverlayList.get(i);
            //3: 纠偏失败
            overlay.setTraceStatus(3);
            new DialogUtil().showToastNormal(TravelDetailsActivity.this, TextUtils.isEmpty(s) ? "轨迹加载失败" : s);
        }
    }

    @Override
    public void onTraceProcessing(int i, int i1, List<LatLng> list) {
        // A null batch is ignored; otherwise each batch of corrected points is appended to the
        // overlay, so the line grows as processing continues.
        if (list == null) {
            return;
        }
        if (mOverlayList.containsKey(i)) {
            TraceOverlay overlay = mOverlayList.get(i);
            //1: 正在纠偏
            overlay.setTraceStatus(1);

            overlay.add(list);
        }
    }

    /**
     * 添加纹理折线
     */
    private void addPolylinesWithTexture() {
        List<BitmapDescriptor> mTextureList = new ArrayList<BitmapDescriptor>();
        mTextureList.add(BitmapDescriptorFactory
                .fromResource(R.drawable.custtexture));

        List<Integer> mTextureIndexs = new ArrayList<Integer>();
        mTextureIndexs.add(0);

        polyline(mTextureList, mTextureIndexs);
    }

    /**
     * 添加折线
     *
     * @param textureList     纹理列表
     * @param texureIndexList 纹理索引列表
     */
    private void polyline(List<BitmapDescriptor> textureList, List<Integer> texureIndexList) {
        // Draws mapList as a 40-pixel-wide line using the given texture list and index list.
        aMap.addPolyline(new PolylineOptions().addAll(mapList).width(40).setCustomTextureList(textureList).setCustomTextureIndex(texureIndexList));
    }

    @Override
    public void onFinished(int i, List<LatLng> list, int i1, int i2) {
        // Status 2 marks correction as complete and stores the reported distance and wait time on
        // the overlay.
        if (mOverlayList.containsKey(i)) {
            TraceOverlay overlay = mOverlayList.get(i);
            //2: 纠偏完成
            overlay.setTraceStatus(2);
            overlay.setDistance(i1);
            overlay.setWaitTime(i2);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the bill details for the same order; nothing happens if no order id was read.
            case R.id.ll_cost_details:
                //费用明细
                if (TextUtils.isEmpty(orderId)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                startActivity(BillInfoActivity.class, bundle);
                break;
            case R.id.tv_sendmsg:
                // Passes the customer mobile and id loaded by queryOrderInfo.
                ChatActivity.Companion.newInstance(this, mMobile, mId, false);
                break;
            case R.id.tv_subtitle:
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        // 在activity执行onPause时执行mapView.onPause ()，暂停地图的绘制
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Only overlays that finished or failed are removed; the trace client is destroyed and its
        // reference cleared afterwards.
        cleanFinishTrace();
        // 轨迹地图释放代码
        if (mTraceClient != null) {
            mTraceClient.destroy();
        }
        mTraceClient = null;
        super.onDestroy();
    }
}
