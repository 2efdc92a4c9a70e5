/*
 * Shows one reserved order to the driver and lets them call the passenger, give the order up or
 * start the pickup. initView reads the order id from the intent extras, and every onResume fetches
 * the order through the presenter. Orders in state 4, 5 or 6 open NewPickCustomerActivity instead.
 * An order in state 3 fills the screen and starts two chained reverse-geocoding lookups, start
 * point then end point, tracked by the count field. Clicks arrive through onClick; the cancel and
 * pickup requests need a cached location and stored user info, and on success this screen closes.
 */
package com.taotao.driver.ui.order.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.taotao.common.commonwidget.CustomAlertDialog;
import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.entity.ReserveBillEntity;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.presenter.ReserveBillPresenter;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.DateUtils;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.MMKVTools;

/**
 * Implementing the geocode listener routes the asynchronous reverse-lookup results back into
 * onRegeocodeSearched.
 */
public class ReserveBillActivity extends BaseActivity<ReserveBillPresenter> implements GeocodeSearch.OnGeocodeSearchListener {

    /**
     * These view fields are assigned by ReserveBillActivity$$ViewBinder.bind and nulled by its
     * unbind.
     */
    TextView tv_maintitle;
    TextView tv_phonenum;
    ImageView iv_call;
    TextView tv_startpoint;
    TextView tv_startpointinfo;
    TextView tv_endpoint;
    TextView tv_endpointinfo;
    TextView tv_reservetitle;
    TextView tv_reserveinfo;
    /**
     * Holds the last successful fetch; it stays null until then, and the action buttons do nothing
     * while it is null.
     */
    ReserveBillEntity mReserveBillEntity = null;

    /**
     * Bundle.getString returns null when the key is absent, so this can become null even though it
     * starts empty.
     */
    String orderId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve_bill;
    }


    @Override
    protected void initView() {
        Bundle bd = getIntent().getExtras();
        // Without extras there is no order id to query, so the screen closes right away.
        if (bd == null) {
            new DialogUtil().showToastNormal(this, "数据错误请重试");
            finish();
            return;
        }
        orderId = bd.getString("orderId");
        tv_maintitle.setVisibility(View.VISIBLE);
        tv_maintitle.setText(R.string.reservedetail);
        // Every lookup uses this geocoder, so initView must run before getAddressByLatlng.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting before the refetch makes the next geocode result count as the start point.
        count = 0;
        initGoingBillInfo();
    }

    public void initGoingBillInfo() {
        BaseParamMap map = new BaseParamMap();
        map.putStringParam("orderId", orderId);
        getPresenter().getReserveBill(map.toMap(), new ResultCallback<ReserveBillEntity>() {
            @Override
            public void onSuccess(ReserveBillEntity response, int tag) {
                if (response != null) {
                    mReserveBillEntity = response;
                    // getOrder() and getState() are called without null checks, so the response
                    // must carry an order with a state.
                    if (response.getOrder().getState().equals("4") || response.getOrder().getState().equals("5") || response.getOrder().getState().equals("6")) {
                        startActivity(NewPickCustomerActivity.class);
                    } else if (response.getOrder().getState().equals("3")) {
                        tv_phonenum.setText(response.getCustomer().getMobile());
                        tv_startpoint.setText(response.getOrder().getOnAddress());
                        // The detail lines first show the raw addresses; geocoded text later
                        // replaces them if a lookup succeeds.
                        tv_startpointinfo.setText(response.getOrder().getOnAddress());
                        tv_endpoint.setText(response.getOrder().getDownAddress());
                        tv_endpointinfo.setText(response.getOrder().getDownAddress());
                        tv_reservetitle.setText("乘客预约时间：" + response.getOrder().getApplyTime());
                        // Compares the date part, before the first space, of now and of applyTime.
                        // With applyTime "A-B-C D:E:F", formattime gives "B/C D:E", and the part
                        // after the space, "D:E", follows "今天".
                        if (DateUtils.timedate(String.valueOf(System.currentTimeMillis())).split(" ")[0].equals(response.getOrder().getApplyTime().split(" ")[0])) {
                            tv_reservetitle.setText("今天 " + formattime(response.getOrder().getApplyTime()).split(" ")[1]);
                        } else if (DateUtils.timedate(String.valueOf(System.currentTimeMillis() + 86400000L)).split(" ")[0].equals(response.getOrder().getApplyTime().split(" ")[0])) {
                            tv_reservetitle.setText("明天 " + formattime(response.getOrder().getApplyTime()).split(" ")[1]);
                        }
                        // count 为 1 时先解析起点地址，结果回调后再解析终点地址
                        count = 1;
                        // Double.valueOf throws NumberFormatException on a malformed coordinate
                        // string; LatLng takes latitude first.
                        getAddressByLatlng(new LatLng(Double.valueOf(response.getOrder().getOnLat()), Double.valueOf(Double.valueOf(response.getOrder().getOnLgt()))));
                    }
                }
            }

            @Override
            public void onError(String message, int tag) {
                new DialogUtil().showToastNormal(ReserveBillActivity.this, message);
            }
        });
    }

    /**
     * Drops the first "-" or "/" field and the last ":" field. "A-B-C D:E:F" becomes "A/B/C
     * D:E:F", then "B/C D:E:F" after dropping A, then "B/C D:E" after dropping F. Input without
     * ":" yields an empty string.
     */
    public String formattime(String time) {
        time = time.replace("-", "/");

        String time1[] = time.split("/");

        StringBuilder timenowb = new StringBuilder();

        for (int i = 0; i < time1.length; i++) {
            if (i != 0) {
                if (timenowb.length() > 0) {
                    timenowb.append("/");
                }
                timenowb.append(time1[i]);
            }
        }
        String time2[] = timenowb.toString().split(":");
        StringBuilder timewonowb = new StringBuilder();

        for (int i = 0; i < time2.length; i++) {
            if (i < time2.length - 1) {
                if (timewonowb.length() > 0) {
                    timewonowb.append(":");
                }
                timewonowb.append(time2[i]);
            }
        }
        return timewonowb.toString();
    }

    public void goingPickCustomer() {
        // Both cached coordinates must be non-empty; with no stored user info the method returns
        // without any message.
        if (!TextUtils.isEmpty(CacheInfo.getLongitude()) && !TextUtils.isEmpty(CacheInfo.getLatitude())) {
            String response = MMKVTools.getInstance().getUserInfoMMKV().decodeString("UserInfo", "");
            if (!TextUtils.isEmpty(response)) {
                Gson gson = new Gson();
                UserInfoEntity mUserInfoEntity = gson.fromJson(response, UserInfoEntity.class);
                BaseParamMap map = new BaseParamMap();
                map.putStringParam("longitude", CacheInfo.getLongitude());
                map.putStringParam("latitude", CacheInfo.getLatitude());
                // Uses the id of the fetched order rather than the orderId extra, which is why
                // onClick requires mReserveBillEntity.
                map.putStringParam("orderId", mReserveBillEntity.getOrder().getId());
                getPresenter().goingPickCustomer(map.toMap(), new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response, int tag) {
                        // Finishing after the switch keeps back navigation from returning to this
                        // reserved-order screen.
                        startActivity(NewPickCustomerActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(String message, int tag) {
                        new DialogUtil().showToastNormal(ReserveBillActivity.this, message);
                    }
                });
            }
        } else {
            new DialogUtil().showToastNormal(this, "经纬度为空");
        }
    }

    public void canclePickCustomer() {
        if (!TextUtils.isEmpty(CacheInfo.getLongitude()) && !TextUtils.isEmpty(CacheInfo.getLatitude())) {
            String response = MMKVTools.getInstance().getUserInfoMMKV().decodeString("UserInfo", "");
            if (!TextUtils.isEmpty(response)) {
                Gson gson = new Gson();
                UserInfoEntity mUserInfoEntity = gson.fromJson(response, UserInfoEntity.class);
                BaseParamMap map = new BaseParamMap();
                map.putStringParam("longitude", CacheInfo.getLongitude());
                map.putStringParam("latitude", CacheInfo.getLatitude());
                map.putStringParam("remark", "yysi");
                // The same extra id is sent under both keys, with a fixed remark.
                map.putStringParam("bookingOrderId", orderId);
                map.putStringParam("orderId", orderId);
                getPresenter().canclePickCustomer(map.toMap(), new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response, int tag) {
                        finish();
                    }

                    @Override
                    public void onError(String message, int tag) {
                        new DialogUtil().showToastNormal(ReserveBillActivity.this, message);
                    }
                });
            }
        } else {
            new DialogUtil().showToastNormal(this, "经纬度为空");
        }
    }

    /**
     * Back icon and subtitle both just close the screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_subtitle:
                finish();
                break;
            case R.id.iv_call:
                // The dialog needs both a fetched order and a non-empty relation phone; otherwise
                // a toast is shown instead.
                if (mReserveBillEntity != null && !TextUtils.isEmpty(mReserveBillEntity.getOrder().getRelationPhone())) {
                    CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(this);
                    builder.setMessage(mReserveBillEntity.getOrder().getRelationPhone());
                    builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());

                    builder.setPositiveButton("呼叫", (dialog, which) -> {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mReserveBillEntity.getOrder().getRelationPhone()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    });
                    builder.create().show();
                } else {
                    new DialogUtil().showToastNormal(this, "抱歉，暂时无法为您接通隐私电话。您可以使用即时消息与乘客沟通。");
                }
                break;
            case R.id.btn_distribution:
                if (mReserveBillEntity != null) {
                    canclePickCustomer();
                }
                break;
            case R.id.btn_jumppickcustomer:
                if (mReserveBillEntity != null) {
                    goingPickCustomer();
                }
                break;
        }

    }

    /**
     * 1 means the pending reverse lookup is for the start point; 0 means the end point or no
     * lookup.
     */
    int count = 0;
    GeocodeSearch geocodeSearch;

    private void getAddressByLatlng(LatLng point) {

        LatLonPoint llp = new LatLonPoint(point.latitude, point.longitude);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Searches within a 500 m radius in the AMap coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(llp, 500f, GeocodeSearch.AMAP);
        // The result arrives later through onRegeocodeSearched.
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

        String address = null;

        // The first 9 characters of the formatted address are dropped before display. A failed
        // lookup or a shorter result leaves the text already shown in place.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            String formatted = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            if (formatted != null && formatted.length() >= 9) {
                address = formatted.substring(9);
            }
        }

        // count is cleared before the end-point lookup is issued, so that result takes the else
        // branch. The end lookup runs even when the start lookup failed.
        if (count == 1) {
            count = 0;
            if (address != null) {
                tv_startpointinfo.setText(address);
            }
            // Relies on mReserveBillEntity, set in onSuccess before the first lookup was started.
            getAddressByLatlng(new LatLng(Double.valueOf(mReserveBillEntity.getOrder().getDownLat()), Double.valueOf(Double.valueOf(mReserveBillEntity.getOrder().getDownLgt()))));
        } else {
            if (address != null) {
                tv_endpointinfo.setText(address);
            }
            // Clearing count here ends the chain until the next successful fetch.
            count = 0;
        }
    }

    @Override
    public ReserveBillPresenter bindPresenter() {
        return new ReserveBillPresenter(this);
    }
}
