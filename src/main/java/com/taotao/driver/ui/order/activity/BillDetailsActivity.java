/*
 * Shows the signed-in driver's vehicle and its fare rates. initView sets the title once the views
 * are bound. Each onResume calls initHttp, which reads the stored UserInfo JSON from MMKV, takes
 * the driver id and asks CarDriverPresenter for the car info. The success callback fills tv_text1
 * to tv_text12 and the error callback shows a toast. The back icon and the subtitle both close the
 * screen.
 */
package com.taotao.driver.ui.order.activity;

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

/**
 * 我的车辆信息
 */
public class BillDetailsActivity extends BaseActivity<CarDriverPresenter> {


    /**
     * Set by the view binder and null again after unbind.
     */
    TextView tv_maintitle; //头部

    /**
     * In onSuccess order: plate number, brand, model, colour, seats, a fixed label, vehicle class,
     * base price, per-km fee, per-minute fee, long-distance per-km fee, minimum long distance.
     */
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
        return R.layout.activity_bill_details;
    }

    @Override
    public CarDriverPresenter bindPresenter() {
        // Supplies the getCarInfo request used by initHttp.
        return new CarDriverPresenter(this);
    }


    @Override
    protected void initView() {
        tv_maintitle.setVisibility(View.VISIBLE);
        // Shows the shared title bar with the text "My vehicle".
        tv_maintitle.setText("我的车辆");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the data when the user comes back from another
        // screen, not only on first open.
        initHttp();
    }

    /**
     * 获取车辆信息
     */
    private void initHttp() {
        MMKV userInfoMMKV = MMKVTools.getInstance().getUserInfoMMKV();
        // The empty default makes a missing record skip the request entirely, so the fields keep
        // their layout text.
        String userJson = userInfoMMKV.decodeString("UserInfo", "");
        String driverId = "";
        if (!TextUtils.isEmpty(userJson)) {
            UserInfoEntity userInfoEntity = new Gson().fromJson(userJson, UserInfoEntity.class);
            BaseParamMap paramMap = new BaseParamMap();
            // An empty id from the stored driver info becomes "", and the request is still sent
            // with it.
            driverId = !TextUtils.isEmpty(userInfoEntity.getDriverInfo().getId()) ? userInfoEntity.getDriverInfo().getId() : "";
            paramMap.putStringParam("driverId", driverId);
            // The callback runs once the request completes and writes the result straight into the
            // bound views.
            getPresenter().getCarInfo(paramMap.toMap(), new ResultCallback<CarInfoEntity>() {
                @Override
                public void onSuccess(CarInfoEntity entity, int code) {
                    tv_text1.setText(entity.getCarNumber());
                    tv_text2.setText(entity.getCarBrand());
                    tv_text3.setText(entity.getCarModel());
                    tv_text4.setText(entity.getColor());
                    tv_text5.setText(entity.getSeats());
                    tv_text6.setText("示例约车");
                    // powerType codes map "0" to comfort, "1" to business and "2" to luxury; any
                    // other code leaves tv_text7 unchanged.
                    if (entity.getPowerType().equals("0")) {
                        tv_text7.setText("舒适");
                    } else if (entity.getPowerType().equals("1")) {
                        tv_text7.setText("商务");
                    } else if (entity.getPowerType().equals("2")) {
                        tv_text7.setText("豪华");
                    }
                    // Price strings go through FormatUtils.formatPriceStrStoS and then get a unit
                    // suffix: yuan, yuan per km or yuan per minute.
                    tv_text8.setText(FormatUtils.formatPriceStrStoS(entity.getBasePrice()) + "元");
                    tv_text9.setText(FormatUtils.formatPriceStrStoS(entity.getMileFee()) + "元/公里");
                    tv_text10.setText(FormatUtils.formatPriceStrStoS(entity.getTimeLastFee()) + "元/分钟");
                    tv_text11.setText(FormatUtils.formatPriceStrStoS(entity.getLongDistanceFee()) + "元/公里");
                    // The minimum long distance is shown as received, with a km suffix, and skips
                    // the price formatter.
                    tv_text12.setText(entity.getMinLongDistance() + "公里");
                }

                @Override
                public void onError(String msg, int code) {
                    // The server message is shown as a toast and the previously shown values stay
                    // on screen.
                    DialogUtil dialogUtil = new DialogUtil();
                    dialogUtil.showToastNormal(BillDetailsActivity.this, msg);
                }
            });
        }
    }


    /**
     * Both the back icon and the subtitle just finish the activity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: //关闭页面；
                finish();
                break;
            case R.id.tv_subtitle: //关闭页面；
                finish();
                break;
        }
    }
}
