/*
 * Result screen shown after grabbing an order. It reads orderType, state and an optional JSON
 * string str from the extras. It shows either the day's reject count and accept rate with a
 * take-vehicle-off-duty button, or a plain continue button. A three-second countdown then closes
 * the screen and the activities that finishAllOnmain closes, unless the second button was tapped
 * first. The off-duty button posts the stored driver id through the presenter and, on success,
 * saves drivingState "1" locally and closes.
 */
package com.taotao.driver.ui.order.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.app.AppApplication;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.entity.ClaimResultEntity;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.presenter.ReserveBillPresenter;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.MMKVTools;
import com.taotao.driver.utils.TimeCountUtils;

public class GrabOrderResultActivity extends BaseActivity<ReserveBillPresenter> implements TimeCountUtils.CountDownListener {


    LinearLayout linear_resultcontent1;
    LinearLayout linear_resultcontent2;
    TextView tv_billtitletype;//订单标签
    TextView tv_acceptbillresult1;
    TextView tv_acceptbillresult2;//收车 或 知道，继续接单
    TextView tv_billtitle;//今日拒单指标
    TextView tv_billpersent;//接单比率指标


    private TimeCountUtils mTimeCountButton;
    /**
     * JSON of the saved user record, read from MMKV in initView; "" when nothing is stored.
     */
    String userInfo;

    /**
     * Set once tv_acceptbillresult2 is tapped, so the countdown's finish no longer closes the
     * screen while that tap's request or close is under way.
     */
    Boolean mTag = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_grab_order_result;
    }

    @Override
    public ReserveBillPresenter bindPresenter() {
        return new ReserveBillPresenter(this);
    }

    @Override
    protected void initView() {
        userInfo = MMKVTools.getInstance().getUserInfoMMKV().decodeString("UserInfo", "");

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            // With no extras nothing can be shown, so the screen closes along with the others that
            // finishAllOnmain handles.
            AppApplication.getInstance().finishAllOnmain();
            finish();
            return;
        }

        //时实订单：0 预约订单：1
        if (bundle.getString("orderType").equals("0")) {
            tv_billtitletype.setText("实时订单");
        } else {
            tv_billtitletype.setText("预约订单");
        }

        //state为1时显示接单统计和"收车"，否则显示"知道，继续接单"
        if (bundle.getString("state").equals("1")) {
            // str is optional; when it is empty the two statistics labels keep the text from the
            // layout. For todayRejectNum 2 and todayAcceptRate 80 they would read "今天已拒2单" and
            // "80%".
            if (!TextUtils.isEmpty(bundle.getString("str"))) {
                ClaimResultEntity mClaim = new Gson().fromJson(bundle.getString("str"), ClaimResultEntity.class);
                tv_billtitle.setText("今天已拒" + mClaim.getTodayRejectNum() + "单");
                tv_billpersent.setText(mClaim.getTodayAcceptRate() + "%");
            }
            linear_resultcontent1.setVisibility(View.VISIBLE);
            linear_resultcontent2.setVisibility(View.GONE);

            tv_acceptbillresult1.setVisibility(View.VISIBLE);
            tv_acceptbillresult2.setVisibility(View.VISIBLE);

            tv_acceptbillresult2.setText("收车");
        } else {
            linear_resultcontent1.setVisibility(View.GONE);
            linear_resultcontent2.setVisibility(View.VISIBLE);

            tv_acceptbillresult1.setVisibility(View.GONE);
            tv_acceptbillresult2.setVisibility(View.VISIBLE);

            tv_acceptbillresult2.setText("知道，继续接单");
        }
        // The countdown starts in both branches, so the screen auto-closes after three seconds
        // whichever result it shows.
        startTimeCount();
    }

    private void startTimeCount() {
        if (mTimeCountButton == null) {
            // Three seconds in total with a one-second tick; the timer and its listener are
            // created only once, so a second start does not register the listener twice.
            mTimeCountButton = new TimeCountUtils(3 * 1000, 1 * 1000);
            mTimeCountButton.addCountDownListener(this);
        }
        mTimeCountButton.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling and nulling the timer on destroy means a late finish callback sees null in
        // countDownFinish and does not call finish again.
        cancelTimeCountButton();
    }

    private void cancelTimeCountButton() {
        if (mTimeCountButton != null) {
            mTimeCountButton.cancel();
            mTimeCountButton = null;
        }
    }

    @Override
    public void countDownOnTick(long millisUntilFinished) {

    }

    @Override
    public void countDownFinish() {
        if (mTag){
            return;
        }

        // A null timer means onDestroy already ran, so there is nothing left to close.
        if (mTimeCountButton != null) {
            AppApplication.getInstance().finishAllOnmain();
            finish();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                AppApplication.getInstance().finishAllOnmain();
                finish();
                break;
            case R.id.tv_acceptbillresult1:
                AppApplication.getInstance().finishAllOnmain();
                finish();
                break;
            case R.id.tv_acceptbillresult2:
                mTag = true;
                // The action follows the button text set in initView: "收车" only appears when state
                // is "1", any other text just closes.
                if (tv_acceptbillresult2.getText().toString().equals("收车")) {
                    UserInfoEntity mUserInfoEntity = new Gson().fromJson(userInfo, UserInfoEntity.class);
                    BaseParamMap mBaseMap = new BaseParamMap();
                    // The driver id comes from the stored user JSON, with "" sent when it is
                    // empty.
                    mBaseMap.putStringParam("driverId", TextUtils.isEmpty(mUserInfoEntity.getDriverInfo().getId()) ? "" : mUserInfoEntity.getDriverInfo().getId());
                    getPresenter().getINVisiableCar(mBaseMap.toMap(), new ResultCallback<String>() {
                        @Override
                        public void onSuccess(String mList, int code) {
                            Toast.makeText(getApplicationContext(), "收车成功", Toast.LENGTH_LONG).show();
                            // Records the new driving state locally only after the server call
                            // succeeds.
                            MMKVTools.getInstance().getUserInfoMMKV().encode("drivingState", "1");
                            AppApplication.getInstance().finishAllOnmain();
                            finish();
                        }

                        @Override
                        public void onError(String error, int code) {
                            // On failure the screen stays open with a toast; since mTag is already
                            // true, the countdown will not close it either.
                            new DialogUtil().showToastNormal(GrabOrderResultActivity.this, error);

                        }
                    });
                } else {
                    AppApplication.getInstance().finishAllOnmain();
                    finish();
                }
                break;
        }
    }
}
