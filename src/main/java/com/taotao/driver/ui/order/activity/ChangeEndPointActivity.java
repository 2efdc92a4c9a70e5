/*
 * Shows the details of one order and is the way into changing its drop-off. Each time the screen
 * resumes, initGoingBillInfo fetches the order by the orderId from the launching intent and fills
 * the phone row and both address rows with the stored addresses. It then starts a chain of two
 * reverse-geocode lookups, pickup coordinates first and drop-off second, and each result replaces
 * the text of the matching detail row. The count field tells onRegeocodeSearched which of the two
 * answered. mReserveBillEntity, kept from the last successful fetch, supplies the coordinates, the
 * number to call and the values handed to ChangeEndtPointActivity.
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
import com.taotao.common.commonwidget.CustomAlertDialog;
import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.entity.ReserveBillEntity;
import com.taotao.driver.presenter.ReserveBillPresenter;
import com.taotao.driver.utils.DialogUtil;

public class ChangeEndPointActivity extends BaseActivity<ReserveBillPresenter> implements GeocodeSearch.OnGeocodeSearchListener {
    TextView tv_maintitle;
    TextView tv_phonenum;
    ImageView iv_call;
    TextView tv_startpoint;
    TextView tv_startpointinfo;
    TextView tv_endpoint;
    TextView tv_endpointinfo;
    TextView btn_jumpcanclepickcustomer;
    /**
     * Stays null until the first successful fetch. The click handlers check it, so taps before the
     * data arrives show a toast or do nothing.
     */
    ReserveBillEntity mReserveBillEntity = null;
    GeocodeSearch geocodeSearch;
    String orderId = "";
    /**
     * Set to 1 just before the pickup lookup starts and reset to 0 in the callback, so it is 1
     * only while the pickup answer is outstanding.
     */
    int count = 0;//判断是起点还是终点的标志

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no orderId to fetch, so the screen closes after a toast, and
        // return skips the view setup below.
        if (bundle == null){
            new DialogUtil().showToastNormal(ChangeEndPointActivity.this,"数据错误请重试");
            finish();
            return;
        }
        orderId = bundle.getString("orderId");
        // A "close" extra equal to "close" hides the change button but keeps its space in the
        // layout, because INVISIBLE is used rather than GONE.
        if(!TextUtils.isEmpty(bundle.getString("close"))&&bundle.getString("close").equals("close")){
            btn_jumpcanclepickcustomer.setVisibility(View.INVISIBLE);
        }
        tv_maintitle.setVisibility(View.VISIBLE);
        tv_maintitle.setText("查看详情");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView reloads the order and reruns both lookups each
        // time the screen returns to the foreground.
        initGoingBillInfo();
    }

    @Override
    public ReserveBillPresenter bindPresenter() {
        return new ReserveBillPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_end_point;
    }

    public void initGoingBillInfo(){
        BaseParamMap map = new BaseParamMap();
        map.putStringParam("orderId",orderId);
        getPresenter().getReserveBill(map.toMap(), new ResultCallback<ReserveBillEntity>() {
            @Override
            public void onSuccess(ReserveBillEntity mReserveBillEntity,int code) {
                if (mReserveBillEntity == null){
                    return;
                }else{
                    ChangeEndPointActivity.this.mReserveBillEntity = mReserveBillEntity;
                    tv_phonenum.setText(mReserveBillEntity.getCustomer().getMobile());
                    tv_startpoint.setText(mReserveBillEntity.getOrder().getOnAddress());
                    // The info rows start with the stored address, so they still show text if a
                    // lookup fails or returns a short address.
                    tv_startpointinfo.setText(mReserveBillEntity.getOrder().getOnAddress());
                    tv_endpoint.setText(mReserveBillEntity.getOrder().getDownAddress());
                    tv_endpointinfo.setText(mReserveBillEntity.getOrder().getDownAddress());
                    // A lookup still pending from an earlier load no longer reports to this screen.
                    if (geocodeSearch != null) {
                        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                            @Override
                            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                            }

                            @Override
                            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                            }
                        });
                    }
                    count =1;
                    // Parses the stored pickup coordinates, and a null or non-numeric string
                    // throws here. getAddressByLatlng replaces geocodeSearch, so the old instance
                    // keeps only the empty listener set above.
                    getAddressByLatlng(new LatLng(Double.parseDouble(mReserveBillEntity.getOrder().getOnLat()),Double.parseDouble(mReserveBillEntity.getOrder().getOnLgt())));
                }
            }

            @Override
            public void onError(String errorMsg,int code) {
                new DialogUtil().showToastNormal(ChangeEndPointActivity.this,errorMsg);
            }
        });

    }

    /**
     * Dispatches by view id. The binder routes the call icon, the change button, the back icon and
     * the subtitle here.
     */
    public  void onClick(View view){
        switch (view.getId()){
            case R.id.iv_call:
                // The dialog opens only when the order has a relation phone. Otherwise, including
                // before the order has loaded, a toast explains that the call can't be placed.
                if(mReserveBillEntity!=null&&!TextUtils.isEmpty(mReserveBillEntity.getOrder().getRelationPhone())){
                    final  CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(this);
                    builder.setMessage(mReserveBillEntity.getOrder().getRelationPhone());
                    builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                    builder.setPositiveButton("呼叫", (dialog, which) -> {
                                // ACTION_DIAL opens the dialer with the number filled in and needs
                                // no call permission, so the user still confirms the call there.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ mReserveBillEntity.getOrder().getRelationPhone()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                dialog.dismiss();
                            });
                   builder.create().show();
                }else {
                    new DialogUtil().showToastNormal(ChangeEndPointActivity.this,"抱歉，暂时无法为您接通隐私电话。您可以使用即时消息与乘客沟通。");
                }
                break;
            case R.id.btn_jumpcanclepickcustomer:
                if (mReserveBillEntity == null) {
                    break;
                }
                // Passes the current drop-off as strings under the keys ChangeEndtPointActivity
                // reads, plus the order id it submits with. This screen then closes, so going back
                // from there skips it.
                Bundle bundle = new Bundle();
                bundle.putString("getDownLat", mReserveBillEntity.getOrder().getDownLat());
                bundle.putString("getDownLgt", mReserveBillEntity.getOrder().getDownLgt());
                bundle.putString("getId", mReserveBillEntity.getOrder().getId());
                startActivity(ChangeEndtPointActivity.class,bundle);
                finish();
                break;
            case R.id.iv_back:
            case R.id.tv_subtitle:
                finish();
                break;
        }

    }
    //根据latlng获取地址信息
    private void getAddressByLatlng(LatLng latLng) {
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // A new GeocodeSearch is made for each lookup, and the field keeps the latest one so
        // initGoingBillInfo can detach it on reload.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Searches within 500 m of the point, with the coordinate given in AMap's own coordinate
        // system.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500,
                GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Drops the first 9 characters of the formatted address. A failed lookup or a missing or
        // too short address leaves the row showing the stored address.
        String city = null;
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null) {
            String address = result.getRegeocodeAddress().getFormatAddress();
            if (address != null && address.length() >= 9) {
                city = address.substring(9);
            }
        }
        // A count of 1 means the pickup answer: the code resets the flag, updates the pickup row
        // and only then starts the drop-off lookup. Any other value is the drop-off answer.
        // Example: a fetch sets count to 1, and the first callback sees 1, sets 0 and requests the
        // drop-off. The second callback then sees 0 and updates the end row.
        if(count==1){
            count=0;
            if (city != null) {
                tv_startpointinfo.setText(city);
            }

            // Relies on mReserveBillEntity, which the fetch set before the first lookup started.
            getAddressByLatlng(new LatLng(Double.valueOf(mReserveBillEntity.getOrder().getDownLat()),Double.valueOf(Double.valueOf(mReserveBillEntity.getOrder().getDownLgt()))));

        }else {
            if (city != null) {
                tv_endpointinfo.setText(city);
            }
            count = 0;
        }
    }

}
