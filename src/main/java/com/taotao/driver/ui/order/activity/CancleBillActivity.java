/*
 * Shows the details of one order and offers a button that moves on to choosing a cancellation
 * reason. initView reads the orderId extra, and onResume reloads the order through the presenter
 * every time the screen becomes visible. When the order is in a displayed state, the pickup and
 * drop-off text is filled from the order first. Then two reverse-geocode lookups run one after the
 * other: the pickup result starts the drop-off lookup, with the count field marking which result
 * is expected.
 */
package com.taotao.driver.ui.order.activity;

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

import www.linwg.org.lib.LCardView;

public class CancleBillActivity extends BaseActivity<ReserveBillPresenter> implements GeocodeSearch.OnGeocodeSearchListener {
    LCardView lcd_reserve;
    TextView tv_maintitle;
    TextView tv_phonenum;
    ImageView iv_call;
    TextView tv_startpoint;
    TextView tv_startpointinfo;
    TextView tv_endpoint;
    TextView tv_endpointinfo;
    TextView tv_reservetitle;
    /**
     * Kept from the last successful load so the pickup result can read the drop-off coordinates
     * for the second lookup.
     */
    ReserveBillEntity mReserveBillEntity = null;//订单详情
    GeocodeSearch geocodeSearch;
    String orderId = "";
    /**
     * 1 means the next reverse-geocode result belongs to the pickup point; 0 means it belongs to
     * drop-off or that no lookup chain is running.
     */
    int count = 0;

    @Override
    protected void initView() {
        Bundle mBundle = getIntent().getExtras();
        // Without extras there is no orderId, so the screen closes at once instead of loading.
        if (mBundle == null) {
            new DialogUtil().showToastNormal(this, "数据错误请重试");
            finish();
            return;
        }
        orderId = mBundle.getString("orderId");
        tv_maintitle.setVisibility(View.VISIBLE);
        tv_maintitle.setText(R.string.reservedetail);
    }

    //格式化时间
    public String formattime(String time) {
        // Drops the year and the seconds. Tracing a value shaped like yyyy-MM-dd HH:mm:ss: the
        // dashes become slashes, splitting on "/" gives yyyy, MM and "dd HH:mm:ss", and skipping
        // the first piece leaves "MM/dd HH:mm:ss". Splitting that on ":" and joining all but the
        // last piece gives "MM/dd HH:mm". A value without ":" comes back empty.
        String[] tt = time.replace("-", "/").split("/");
        StringBuilder mStringBuilder = new StringBuilder();
        for (int i = 0; i < tt.length; i++) {
            if (i == 0) {

            } else {
                if (mStringBuilder.length() > 0) {
                    mStringBuilder.append("/");
                }
                mStringBuilder.append(tt[i]);
            }
        }
        String[] tt2 = mStringBuilder.toString().split(":");
        StringBuilder mStringBuilder2 = new StringBuilder();
        for (int i = 0; i < tt2.length; i++) {
            if (i < tt2.length - 1) {
                if (mStringBuilder2.length() > 0) {
                    mStringBuilder2.append(":");
                }
                mStringBuilder2.append(tt2[i]);
            }
        }
        return mStringBuilder2.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting before each reload means a lookup chain cut short by leaving the screen does
        // not leave a stale pickup flag behind.
        count = 0;
        initGoingBillInfo();
    }

    //行程单详情(进行中)
    public void initGoingBillInfo() {
        BaseParamMap mBaseParamMap = new BaseParamMap();
        mBaseParamMap.putStringParam("orderId", orderId);
        // The result is applied in the callback, so the views keep their old text until the
        // presenter answers. A null entity leaves the screen unchanged.
        getPresenter().getReserveBill(mBaseParamMap.toMap(), new ResultCallback<ReserveBillEntity>() {
            @Override
            public void onSuccess(ReserveBillEntity mEntity, int id) {
                if (mEntity != null) {
                    mReserveBillEntity = mEntity;
                    //仅状态3、4、5、6时显示订单信息
                    if (mEntity.getOrder().getState().equals("3") || mEntity.getOrder().getState().equals("4") || mEntity.getOrder().getState().equals("5") || mEntity.getOrder().getState().equals("6")) {
                        //联系方式
                        tv_phonenum.setText(mEntity.getCustomer().getMobile());

                        //出发地
                        tv_startpoint.setText(mEntity.getOrder().getOnAddress());
                        tv_startpointinfo.setText(mEntity.getOrder().getOnAddress());

                        //目的地
                        tv_endpoint.setText(mEntity.getOrder().getDownAddress());
                        tv_endpointinfo.setText(mEntity.getOrder().getDownAddress());

                        //预约时间
                        if (mEntity.getOrder().getOrderType().equals("0")) {
                            // Order type "0" gets the trip-details title and hides the reservation
                            // card; any other type shows the card with the reservation title.
                            tv_maintitle.setText("行程详情");
                            lcd_reserve.setVisibility(View.INVISIBLE);
                        } else {
                            tv_maintitle.setText(R.string.reservedetail);
                            // The full apply time is shown first. It is replaced by a
                            // "today"/"tomorrow" label only when one of the two date checks below
                            // matches.
                            tv_reservetitle.setText("乘客预约时间：" + mEntity.getOrder().getApplyTime());
                            // The date part (before the first space) of the formatted current time
                            // is compared with the date part of the apply time. The second branch
                            // does the same for now plus 86,400,000 ms, one day. The shown label
                            // is the time after the space in formattime's result, for example
                            // "HH:mm".
                            if (DateUtils.timedate(String.valueOf(System.currentTimeMillis())).split(" ")[0].equals(mEntity.getOrder().getApplyTime().split(" ")[0])) {
                                tv_reservetitle.setText("今天 " + formattime(mEntity.getOrder().getApplyTime()).split(" ")[1]);
                            } else if (DateUtils.timedate(String.valueOf(System.currentTimeMillis() + 24 * 3600 * 1000L)).split(" ")[0].equals(mEntity.getOrder().getApplyTime().split(" ")[0])) {
                                tv_reservetitle.setText("明天 " + formattime(mEntity.getOrder().getApplyTime()).split(" ")[1]);
                            }
                            lcd_reserve.setVisibility(View.VISIBLE);
                        }
                        // Must be set before the lookup starts, because onRegeocodeSearched uses
                        // this flag to route the first result to the pickup field.
                        count = 1;
                        // The coordinates arrive as strings and are parsed to doubles; a
                        // non-numeric value throws here, and no lookup starts.
                        getAddressByLatlng(new LatLng(Double.valueOf(mEntity.getOrder().getOnLat()), Double.valueOf(Double.valueOf(mEntity.getOrder().getOnLgt()))));
                    }
                }
            }

            @Override
            public void onError(String msg, int id) {
                new DialogUtil().showToastNormal(CancleBillActivity.this, msg);
            }
        });
    }

    public void onClick(View mView) {
        switch (mView.getId()) {
            case R.id.iv_back:
            case R.id.tv_subtitle:
                finish();
                break;
            // The orderId is passed on as an extra under the same key that initView reads. This
            // screen then closes, so going back from the reason screen skips it.
            case R.id.btn_jumpcanclepickcustomer:
                Bundle mBundle = new Bundle();
                mBundle.putString("orderId", orderId);
                startActivity(CancleBillReasonActivity.class, mBundle);
                finish();
                break;
        }
    }

    //确认取消接乘客
    public void canclePickCustomer() {
        // Nothing is sent unless cached coordinates and a stored "UserInfo" string are both
        // present. A missing user string returns with no toast.
        if (TextUtils.isEmpty(CacheInfo.getLongitude()) || TextUtils.isEmpty(CacheInfo.getLatitude())) {
            new DialogUtil().showToastNormal(this, "经纬度为空");
            return;
        }
        String userInfoMMKV = MMKVTools.getInstance().getUserInfoMMKV().decodeString("UserInfo", "");
        if (TextUtils.isEmpty(userInfoMMKV)) {
            return;
        }
        UserInfoEntity mUserInfoEntity = new Gson().fromJson(userInfoMMKV, UserInfoEntity.class);
        BaseParamMap mBaseParamMap = new BaseParamMap();
        mBaseParamMap.putStringParam("longitude", CacheInfo.getLongitude());
        mBaseParamMap.putStringParam("latitude", CacheInfo.getLatitude());
        mBaseParamMap.putStringParam("remark", "sj");
        getPresenter().canclePickCustomer(mBaseParamMap.toMap(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String msg, int id) {
                finish();
            }

            @Override
            public void onError(String msg, int id) {
                new DialogUtil().showToastNormal(CancleBillActivity.this, msg);
            }
        });
    }

    /**
     * 逆地理编码查询
     */
    private void getAddressByLatlng(LatLng mLatLng) {
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        LatLonPoint latLonPoint = new LatLonPoint(mLatLng.latitude, mLatLng.longitude);
        // A new GeocodeSearch is made for each lookup, with this activity as its listener, so each
        // result arrives in onRegeocodeSearched.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        // Searches within 500 metres of the point, with the coordinates given in the AMap
        // coordinate type. The result is delivered later through the listener, not returned here.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500f, GeocodeSearch.AMAP);
        //异步查询
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult mRegeocodeResult, int i) {
        // Any failed, empty or too-short result resets count to 0 and stops the chain. A failed
        // pickup lookup therefore also skips the drop-off lookup.
        if (i != AMapException.CODE_AMAP_SUCCESS || mRegeocodeResult == null || mRegeocodeResult.getRegeocodeAddress() == null
                || mRegeocodeResult.getRegeocodeAddress().getFormatAddress() == null
                || mRegeocodeResult.getRegeocodeAddress().getFormatAddress().length() < 9) {
            count = 0;
            return;
        }
        // Cuts the first 9 characters off the formatted address; a shorter one is left unshown.
        String address = mRegeocodeResult.getRegeocodeAddress().getFormatAddress().substring(9);//获得到的地址
        // The pickup branch clears the flag before starting the drop-off lookup, so that lookup's
        // result falls to the else branch and the chain ends after two lookups.
        if (count == 1) {
            count = 0;
            tv_startpointinfo.setText(address);
            getAddressByLatlng(new LatLng(Double.valueOf(mReserveBillEntity.getOrder().getDownLat()), Double.valueOf(Double.valueOf(mReserveBillEntity.getOrder().getDownLgt()))));
        } else {
            tv_endpointinfo.setText(address);
            count = 0;
        }
    }

    @Override
    public ReserveBillPresenter bindPresenter() {
        return new ReserveBillPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancle_bill;
    }
}
