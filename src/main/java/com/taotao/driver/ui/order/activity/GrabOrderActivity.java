/*
 * Shows one incoming order for the driver to accept, decline or grab, with a countdown, an
 * optional route map and a spoken summary. Each resume fetches the order's wait info, which fills
 * the labels, chooses accept mode ("0") or grab mode, starts the countdown and may trigger an
 * async driving-route search. The route search draws its result on the map. Button taps go through
 * onClick to the accept, decline or grab requests. When the countdown ends, the code waits two
 * seconds, then asks for the claim or grab result and opens the result screen or closes. isPick,
 * isClickPickBill and state are shared between the click handler, the network callbacks and the
 * countdown callbacks.
 */
package com.taotao.driver.ui.order.activity;

import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.app.AppApplication;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.entity.ClaimResultEntity;
import com.taotao.driver.entity.DialogWaitBillEntity;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.presenter.ReserveBillPresenter;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.DateUtils;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.MMKVTools;
import com.taotao.driver.utils.TimeCountUtils;
import com.taotao.driver.utils.maputils.AMapUtil;
import com.taotao.driver.utils.maputils.DrivingRouteOverlay;

/**
 * 抢单弹窗
 */

public class GrabOrderActivity extends BaseActivity<ReserveBillPresenter> implements TimeCountUtils.CountDownListener{

    TextView tv_tiptext;
    TextView tv_billacceptwaiting;
    TextView tv_billtitletype;
    Button tv_billtype;
    TextView tv_billtime;
    TextView tv_billstart;
    TextView tv_billend;
    TextView tv_acceptbilltype;
    TextView tv_acceptbilltime;
    LinearLayout tv_billaccept;
    LinearLayout linear_word;
    RelativeLayout linear_map;
    TextureMapView mapView; //路线规划展示view
    DialogWaitBillEntity mDialogWaitBillEntity = null;
    /**
     * Read from the launching intent's extras and sent with every order request; it stays empty if
     * the extras lack the key.
     */
    String orderId = "";
    /**
     * Cached user JSON; when it is empty, the wait-info request is skipped entirely.
     */
    String userInfo = "";
    String orderType = ""; //0实时1预约
    private TimeCountUtils mTimeCountButton; //倒计时
    /**
     * Set only when the grab request succeeds; at countdown end it decides whether to ask for the
     * grab result or simply close.
     */
    private boolean isClickPickBill = false;
    /**
     * Runs the delayed result queries on the main thread; onDestroy removes its callbacks so they
     * cannot fire after the screen is gone.
     */
    private Handler mHandler = new Handler();
    /**
     * Copied from the server's state for the order and used by onClick and countDownFinish to
     * choose between the accept flow and the grab flow.
     */
    private String state = ""; //0接单 1抢单
    /**
     * True while a grab is in flight or has been sent; while true, the close icon does nothing. A
     * failed grab or the end of the countdown resets it.
     */
    Boolean isPick = false;
    private AMap aMap;//地图对象
    private UiSettings mUiSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    //路线规划
    private LatLonPoint RouteSearchStartLatLng;
    private LatLonPoint RouteSearchEndLatLng;
    private RouteSearch mRouteSearch;
    /*--路线规划--*/
    private void initRouteSearch(){
        // The listener is attached once here, so every asynchronous drive result arrives in
        // MyRouteSearchListener.
        mRouteSearch = new RouteSearch(this.getApplicationContext());
        MyRouteSearchListener listener = new MyRouteSearchListener();
        mRouteSearch.setRouteSearchListener(listener);
    }
    /**
     * Returns without querying unless the search object and both endpoints exist. The search
     * object exists only after initmap found custom map styles, so without styles no route is
     * drawn.
     */
    private void searchRouteResult() {
        final RouteSearch.FromAndTo ft;
        if (mRouteSearch != null && RouteSearchStartLatLng != null && RouteSearchEndLatLng != null) {
            ft = new RouteSearch.FromAndTo(
                    RouteSearchStartLatLng, RouteSearchEndLatLng);
        } else {
            return;
        }
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(ft, RouteSearch.DRIVING_SINGLE_DEFAULT, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        // The call returns at once; the route arrives later in onDriveRouteSearched, so nothing
        // after this line can depend on the route.
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }
    class MyRouteSearchListener implements RouteSearch.OnRouteSearchListener {
        @Override
        public void onBusRouteSearched(BusRouteResult result, int errorCode) {

        }
        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
            // 1000 is the AMap success code; other codes, and results without paths, leave the map
            // unchanged.
            if (errorCode == 1000) {
                if (result != null && result.getPaths() != null
                        && result.getPaths().size() > 0) {
                    // Only the first proposed path is drawn.
                    final DrivePath drivePath = result.getPaths().get(0);
                    if(drivePath == null){
                        return;
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            mContext, aMap, drivePath,
                            result.getStartPos(),
                            result.getTargetPos(), null);

                   drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();

                    // clear removes every overlay, including the route just added, so the route
                    // overlay is added once more at the end, on top of the start and end markers.
                    aMap.clear();// 清理地图上的所有覆盖物
                    aMap.addMarker(new MarkerOptions()
                            .position(AMapUtil.convertToLatLng(result.getStartPos()))
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_start)));
                    aMap.addMarker(new MarkerOptions()
                            .position(AMapUtil.convertToLatLng(result.getTargetPos()))
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_end)));
                    LatLngBounds.Builder latLngBounds = new LatLngBounds.Builder();
                    latLngBounds.include(AMapUtil.convertToLatLng(result.getStartPos()));
                    latLngBounds.include(AMapUtil.convertToLatLng(result.getTargetPos()));
                    // Fits the camera to the pickup and drop-off points, with padding of 100, 100,
                    // 200 and 200 pixels for left, right, top and bottom.
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBounds.build(), 100, 100, 200, 200));

                    drivingRouteOverlay.addToMap();
                }
            }
        }
        @Override
        public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

        }

        @Override
        public void onRideRouteSearched(RideRouteResult result, int errorCode) {

        }
    }
    /**
     * Closes the screen with a toast when the intent has no extras, so later code can rely on
     * orderId having been read.
     */
    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if(bundle == null){
            new DialogUtil().showToastNormal(GrabOrderActivity.this, "数据错误请重试");
            GrabOrderActivity.this.finish();
            return;
        }
        orderId = bundle.getString("orderId");
        userInfo = MMKVTools.getInstance().getUserInfoMMKV().decodeString("UserInfo","");
    }
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        //获取抢单信息
        GetDialogWaitBillInfo();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }
    //地图
    @Override
    public void initmap(Bundle savedInstanceState){
        // mapView.onCreate receives the saved state before the map is touched. Style, UI settings
        // and route search are set up only when both custom style paths are non-empty; otherwise
        // aMap stays null.
        mapView.onCreate(savedInstanceState);
        if(!TextUtils.isEmpty(AppApplication.getInstance().getMapStylePath()) && !TextUtils.isEmpty(AppApplication.getInstance().getMapStyleExtraPath())){
            if (mapView != null) {
                //自定义样式
                mapView.getMap().setCustomMapStyle(getCustomMapStyle());
                if (aMap == null) {
                    aMap = mapView.getMap();
                    mUiSettings = aMap.getUiSettings();

                }
                mUiSettings.setZoomControlsEnabled(false);//控制缩放按钮是否显示

                mUiSettings.setScaleControlsEnabled(false);

                mUiSettings.setCompassEnabled(false);
                initRouteSearch();

            }
        }
    }
    @Override
    public ReserveBillPresenter bindPresenter() {
        return new ReserveBillPresenter(this);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_grab_order;
    }


    //去掉时间中的年份和秒
    public String formattime(String times){
        String[] array= times.replace("-","/").split("/");
        StringBuilder builder=new StringBuilder();
        for(int i=0;i<array.length;i++){
            if(i!=0){
                if(builder.length()>0){
                    builder.append("/");
                }
                builder.append(array[i]);
            }
        }

        String[] array1= builder.toString().split(":");
        StringBuilder builder1=new StringBuilder();
        for(int i=0;i<array1.length;i++){
            if(i<array1.length-1){
                if(builder1.length()>0){
                    builder1.append(":");
                }
                builder1.append(array1[i]);
            }
        }
        return builder1.toString();

    }

    /*——是否是待抢订单信息——*/
    public void GetDialogWaitBillInfo(){
        if(TextUtils.isEmpty(userInfo)){
            return;
        }
        UserInfoEntity mUserInfoEntity = new Gson().fromJson(userInfo, UserInfoEntity.class);
        BaseParamMap paramMap = new BaseParamMap();
        paramMap.putStringParam("orderId", orderId);
        getPresenter().GetDialogWaitBillInfo(paramMap.toMap(), new ResultCallback<DialogWaitBillEntity>() {
            @Override
            public void onSuccess(DialogWaitBillEntity result, int amount) {
                // A null result or a claim end time that is not positive means the claim window
                // has already closed, so the screen finishes without showing anything.
                if(result == null || !(Double.valueOf(result.getClaimEndTime()) > 0)){
                    //抢单时间已过 直接退出抢单页面
                    GrabOrderActivity.this.finish();
                    return;
                }
                mDialogWaitBillEntity = result;
                // Temporary text; both order-type branches below overwrite it with the type label,
                // which later starts the spoken summary.
                tv_billtype.setText(result.getClaimEndTime());
                if(!TextUtils.isEmpty(result.getClaimEndTime())){
                    // The claim end time is in seconds. For example, 30 becomes a 30000 ms
                    // countdown that ticks every second.
                    startTimeCount(Long.valueOf(result.getClaimEndTime()) * 1000);//s
                }
                // Any state other than "0" is treated as grab mode. The accept button is marked
                // selected only in grab mode.
                if(result.getState().equals("0")){//接单
                    state = "0";
                    tv_acceptbilltype.setText("接单");

                    tv_billaccept.setSelected(false);

                }else{
                    state = "1";
                    tv_acceptbilltype.setText("抢单");

                    tv_billaccept.setSelected(true);

                }
                orderType = result.getOrderType();
                if(result.getOrderType().equals("0")){
                    tv_billtitletype.setText("实时订单");
                    if(!TextUtils.isEmpty(result.getProductType()) && result.getProductType().equals("1")){
                        tv_billtype.setText("拼车");
                        tv_billtype.setBackground(ContextCompat.getDrawable(GrabOrderActivity.this,R.drawable.rectangle_solidcd4cff_radius90));

                    }else{
                        tv_billtype.setText("实时");
                        tv_billtype.setBackground(ContextCompat.getDrawable(GrabOrderActivity.this,R.drawable.rectangle_solidff6013_radius90));

                    }

                    tv_billtype.setEnabled(false);
                    tv_billtime.setText("距您 "+result.getDistance()+"公里");
                    // Display mode "1" shows the route map built from the pickup and drop-off
                    // coordinates. Any other mode shows the two addresses as text instead.
                    if(CacheInfo.getDisplayMode().equals("1")){

                        linear_map.setVisibility(View.VISIBLE);
                        linear_word.setVisibility(View.GONE);

                        RouteSearchStartLatLng = new LatLonPoint(Double.parseDouble(result.getOnLat()), Double.parseDouble(result.getOnLgt()));
                        RouteSearchEndLatLng = new LatLonPoint(Double.parseDouble(result.getDownLat()), Double.parseDouble(result.getDownLgt()));
                        searchRouteResult();

                    }else{

                        tv_billstart.setText(result.getOnAddress());
                        tv_billend.setText(result.getDownAddress());

                        linear_map.setVisibility(View.GONE);
                        linear_word.setVisibility(View.VISIBLE);
                    }

                }else if(result.getOrderType().equals("1")){
                    tv_billtitletype.setText("预约订单");
                    tv_billtype.setText("预约");
                    tv_billtype.setBackground(ContextCompat.getDrawable(GrabOrderActivity.this,R.drawable.rectangle_solidedb50b_radius90));

                    tv_billtype.setEnabled(true);

                    // Shows the reservation time as month/day and hour:minute. When the date
                    // before the first space matches today's or tomorrow's formatted date, that
                    // prefix is replaced by a day word. Tomorrow is computed as now plus
                    // 24*60*60*1000 = 86,400,000 ms.
                    tv_billtime.setText(formattime(result.getApplyTime()));
                    if(DateUtils.timedate(String.valueOf(System.currentTimeMillis())).split(" ")[0].equals(result.getApplyTime().split(" ")[0])){
                        //等于当天
                        tv_billtime.setText("今天 "+formattime(result.getApplyTime()).split(" ")[1]);
                    }else if(DateUtils.timedate(String.valueOf(System.currentTimeMillis()+24*60*60*1000L)).split(" ")[0].equals(result.getApplyTime().split(" ")[0])){
                        //等于明天
                        tv_billtime.setText("明天 "+formattime(result.getApplyTime()).split(" ")[1]);
                    }

                    if(CacheInfo.getDisplayMode().equals("1")){
                        linear_map.setVisibility(View.VISIBLE);
                        linear_word.setVisibility(View.GONE);

                        RouteSearchStartLatLng = new LatLonPoint(Double.parseDouble(result.getOnLat()), Double.parseDouble(result.getOnLgt()));
                        RouteSearchEndLatLng = new LatLonPoint(Double.parseDouble(result.getDownLat()), Double.parseDouble(result.getDownLgt()));
                        searchRouteResult();

                    }else{
                        linear_map.setVisibility(View.GONE);
                        linear_word.setVisibility(View.VISIBLE);

                        tv_billstart.setText(result.getOnAddress());
                        tv_billend.setText(result.getDownAddress());
                    }





                }
                // The text-to-speech engine belongs to the application and is shared, so the rate
                // and pitch are reset before each announcement.
                AppApplication.getInstance().getTextToSpeech().setSpeechRate(1.0f);
                AppApplication.getInstance().getTextToSpeech().setPitch(1.0f);

                // The spoken summary is the type label, the distance or time text and both
                // addresses, so it has to be built after the branches above have filled those
                // views.
                tv_tiptext.setText(tv_billtype.getText().toString()+" "+tv_billtime.getText().toString().trim()+" 从"+result.getOnAddress()+" 到"+result.getDownAddress());
                String speakString = tv_tiptext.getText().toString().trim();
                // Serves only as the utterance id, between 0 and 9999. QUEUE_FLUSH drops any
                // announcement still pending, so only the latest order is read out.
                long ms = System.currentTimeMillis() % 10000;
                AppApplication.getInstance().getTextToSpeech().speak(speakString, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(ms));


            }
            @Override
            public void onError(String errorMsg, int amount) {

                new DialogUtil().showToastNormal(GrabOrderActivity.this, errorMsg);
            }
        });
    }

    /*——是否接单——*/
    public void GetornotBill(String bl){
        if(TextUtils.isEmpty(CacheInfo.getLongitude()) || TextUtils.isEmpty(CacheInfo.getLatitude())){
            new DialogUtil().showToastNormal(GrabOrderActivity.this, "经纬度为空");
            return;
        }
        BaseParamMap paramMap = new BaseParamMap();
        paramMap.putStringParam("longitude", CacheInfo.getLongitude());
        paramMap.putStringParam("latitude", CacheInfo.getLatitude());
        paramMap.putStringParam("claim", bl);
        paramMap.putStringParam("orderId", orderId);
        getPresenter().GetornotBill(paramMap.toMap(), new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result, int amount) {

                // Accepting opens the pickup screen. Declining opens the result screen with state
                // "1" only when the server returned a body. The grab screen finishes after either
                // outcome.
                if(bl.equals("true")){
                    Toast.makeText(getApplicationContext(),"接单成功",Toast.LENGTH_LONG).show();
                    startActivity(NewPickCustomerActivity.class);

                }else{
                    if(result != null){
                        Bundle bundle = new Bundle();
                        bundle.putString("str", result.toString());
                        bundle.putString("state", "1");
                        bundle.putString("orderType", orderType);
                        startActivity(GrabOrderResultActivity.class, bundle);
                    }
                }
                GrabOrderActivity.this.finish();
            }
            @Override
            public void onError(String errorMsg, int amount) {
                new DialogUtil().showToastNormal(GrabOrderActivity.this, errorMsg);
                // A failed decline still closes the screen. A failed accept keeps it open so the
                // driver can tap again before the countdown ends.
                if(bl.equals("false")){
                    GrabOrderActivity.this.finish();
                }
            }
        });
    }

    /*——抢单——*/
    public void GetPickBill(){
        BaseParamMap paramMap = new BaseParamMap();
        paramMap.putStringParam("orderId", orderId);
        getPresenter().GetPickBill(paramMap.toMap(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result, int amount) {
                // The accept button is hidden and the waiting label is shown in its place; the
                // countdown keeps updating the waiting label until the result query.
                tv_billacceptwaiting.setVisibility(View.VISIBLE);
                tv_billaccept.setVisibility(View.INVISIBLE);
                isPick = true;
                isClickPickBill = true;
            }
            @Override
            public void onError(String errorMsg, int amount) {
                isPick = false;
                new DialogUtil().showToastNormal(GrabOrderActivity.this, errorMsg);
            }
        });
    }

    /*——抢单结果——*/
    public void GetPickBillResult(){
        BaseParamMap paramMap = new BaseParamMap();
        paramMap.putStringParam("orderId", orderId);
        getPresenter().GetPickBillResult(paramMap.toMap(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result, int amount) {

                // "true" means the grab won; any other non-null text opens the result screen with
                // state "2". A null result does nothing.
                if(result != null){
                    if(result.equals("true")){
                        Toast.makeText(getApplicationContext(),"抢单成功",Toast.LENGTH_LONG).show();
                        AppApplication.getInstance().finishAllOnmain();

                    }else{

                        Bundle bundle = new Bundle();
                        bundle.putString("state", "2");
                        bundle.putString("orderType", orderType);
                        startActivity(GrabOrderResultActivity.class, bundle);
                    }
                }

            }
            @Override
            public void onError(String errorMsg, int amount) {
                new DialogUtil().showToastNormal(getApplicationContext(), errorMsg);

            }
        });
    }

    //button事件点击回调
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.iv_finish:
                // The close icon is ignored while a grab is pending. In accept mode, closing is
                // sent as a decline so the server records it; in grab mode it just finishes.
                if(!isPick){
                    if(state.equals("0")){
                        GetornotBill("false");
                    }else{
                        GrabOrderActivity.this.finish();
                    }
                }
                break;
            case R.id.tv_billaccept:
                if(state.equals("0")){
                    GetornotBill("true");
                }else{
                    // Set before the request so the close icon is blocked while the grab is in
                    // flight; the error callback clears it again.
                    isPick = true;
                    GetPickBill();
                }


                break;

            default:
                break;
        }
    }

    /*——开启倒计时——*/
    private void startTimeCount(Long time) {
        if(mTimeCountButton==null){
            if(time<=0){
                GrabOrderActivity.this.finish();
            }else{
                mTimeCountButton = new TimeCountUtils(time, 1000);
            }

            mTimeCountButton.addCountDownListener(this);
        }
        mTimeCountButton.start();
    }
    private void cancelTimeCountButton() {
        if(mTimeCountButton!=null){
            mTimeCountButton.cancel();
            mTimeCountButton = null;
        }
    }
    @Override
    public void countDownOnTick(long millisUntilFinished) {
        // Integer division floors the remaining time: 29500 ms shows as "29s".
        tv_acceptbilltime.setText(millisUntilFinished/1000 + "s");
        tv_billacceptwaiting.setText("请等待抢单结果 " + millisUntilFinished/1000 + "s");
    }

    @Override
    public void countDownFinish() {
        // The countdown end releases the close icon and disables the accept button, so no request
        // can start during the two-second wait.
        isPick = false;
        tv_billaccept.setEnabled(false);
        //倒计时结束后延迟查询结果
        if(state.equals("0")){
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    GetOrderClaimResult();
                }
            }, 2000);

        }else{
            if(isClickPickBill){
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GetPickBillResult();
                    }
                }, 2000);

            }else{
                if(mDialogWaitBillEntity != null){
                    if(mDialogWaitBillEntity.getProductType().equals("0")){//非拼车单


                    }
                }

                GrabOrderActivity.this.finish();
            }

        }



    }



    /*——结果返回——*/
    private void GetOrderClaimResult(){
        // Sent with no parameters; the result is passed on to the result screen as JSON under
        // "str" with state "1". An error closes the screen.
        BaseParamMap paramMap = new BaseParamMap();
        getPresenter().GetOrderClaimResult(paramMap.toMap(), new ResultCallback<ClaimResultEntity>() {
            @Override
            public void onSuccess(ClaimResultEntity result, int amount) {

                Bundle bundle = new Bundle();
                bundle.putString("state", "1");
                bundle.putString("orderType", orderType);
                bundle.putString("str", new Gson().toJson(result));
                startActivity(GrabOrderResultActivity.class, bundle);
            }
            @Override
            public void onError(String errorMsg, int amount) {
                new DialogUtil().showToastNormal(GrabOrderActivity.this, errorMsg);
                GrabOrderActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled and pending handler callbacks are removed before the views go
        // away, so no tick or delayed result query touches a destroyed screen. Speech is stopped
        // rather than released because the engine belongs to the application.
        mapView.onDestroy();
        cancelTimeCountButton();
        mHandler.removeCallbacksAndMessages(null);
        if(AppApplication.getInstance().getTextToSpeech() != null){
            AppApplication.getInstance().getTextToSpeech().stop();
        }
        super.onDestroy();
    }
}
