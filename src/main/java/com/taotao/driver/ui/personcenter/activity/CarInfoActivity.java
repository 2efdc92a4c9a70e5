/*
 * Shows the logged-in driver's car details and fare settings under a fixed heading. Each onResume
 * reads the cached user JSON from MMKV, takes the driver id from it and asks CarDriverPresenter
 * for the car info. The callback fills twelve text fields with plate, brand, model, colour, seats,
 * service class and fares, or shows the error text as a toast. The back icon and the subtitle both
 * close the screen.
 */
package com.taotao.driver.ui.personcenter.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.entity.CarInfoEntity;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.presenter.CarDriverPresenter;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.FormatUtils;
import com.taotao.driver.utils.MMKVTools;
import com.tencent.mmkv.MMKV;

public class CarInfoActivity extends BaseActivity<CarDriverPresenter> {



    @Override
    public CarDriverPresenter bindPresenter() {
        return new CarDriverPresenter(this);
    }






    /**
     * Not private, because the ViewBinder in this package assigns these fields directly.
     */
    TextView tv_maintitle;
    TextView tv_text1;
    TextView tv_text2;
    TextView tv_text3;
    TextView tv_text4;
    TextView tv_text5;
    TextView tv_text6;
    TextView tv_text7;
    TextView tv_text8;
    TextView tv_text9;
    TextView tv_text10;
    TextView tv_text11;
    TextView tv_text12;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_info;
    }

    /**
     * tv_maintitle must already be bound when this runs.
     */
    @Override
    protected void initView() {
        tv_maintitle.setVisibility(View.VISIBLE);
        tv_maintitle.setText("我的车辆");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here refetches the car info each time the screen returns to the foreground.
        initHttp();
    }

    private void initHttp() {

        MMKV mmkv = MMKVTools.getInstance().getUserInfoMMKV();
        // A missing key decodes to the empty default, so with no cached user info no request is
        // sent and the fields keep their layout text.
        String resultStr = mmkv.decodeString("UserInfo", "");
        UserInfoEntity userInfoEntity = null;
        if (!TextUtils.isEmpty(resultStr)) {
            userInfoEntity = new Gson().fromJson(resultStr, UserInfoEntity.class);
            BaseParamMap baseParamMap = new BaseParamMap();
            baseParamMap.putStringParam("driverId", !TextUtils.isEmpty(userInfoEntity.getDriverInfo().getId()) ? userInfoEntity.getDriverInfo().getId() : "");
            getPresenter().getCarInfo(baseParamMap.toMap(), new ResultCallback<CarInfoEntity>() {
                @Override
                public void onSuccess(CarInfoEntity entity, int currentPage) {
                    tv_text1.setText(entity.getCarNumber());
                    tv_text2.setText(entity.getCarBrand());
                    tv_text3.setText(entity.getCarModel());
                    tv_text4.setText(entity.getColor());
                    tv_text5.setText(entity.getSeats());
                    tv_text6.setText("陶陶专车");
                    // Power type codes 0, 1 and 2 map to comfort, business and luxury labels; any
                    // other code leaves tv_text7 with its previous text.
                    if (entity.getPowerType().equals("0")) {
                        tv_text7.setText("舒适");
                    } else if (entity.getPowerType().equals("1")) {
                        tv_text7.setText("商务");
                    } else if (entity.getPowerType().equals("2")) {
                        tv_text7.setText("豪华");
                    }
                    // Each fare is formatted by FormatUtils.formatPriceStrStoS and then suffixed
                    // with its unit in yuan.
                    tv_text8.setText(FormatUtils.formatPriceStrStoS(entity.getBasePrice()) + "元");
                    tv_text9.setText(FormatUtils.formatPriceStrStoS(entity.getMileFee()) + "元/公里");
                    // The long-distance fee uses the same per-kilometre unit text as the mileage
                    // fee; the time fee is shown per minute.
                    tv_text10.setText(FormatUtils.formatPriceStrStoS(entity.getTimeLastFee()) + "元/分钟");
                    tv_text11.setText(FormatUtils.formatPriceStrStoS(entity.getLongDistanceFee()) + "元/公里");
                    // The minimum long distance is shown as received, with only a kilometre
                    // suffix.
                    tv_text12.setText(entity.getMinLongDistance() + "公里");
                }

                @Override
                public void onError(String resultStr, int currentPage) {
                    // Here resultStr is the callback's error text, which shadows the cached JSON
                    // string of the same name.
                    new DialogUtil().showToastNormal(CarInfoActivity.this, resultStr);
                }
            });
        }


    }

    /**
     * Both ids wired by the binder finish the activity; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_subtitle:
                finish();
                break;
        }
    }
}
