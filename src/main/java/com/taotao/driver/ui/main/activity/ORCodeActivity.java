/*
 * Shows the driver's QR code for a passenger to scan and waits for the scan to become an order.
 * initView asks the server to turn scanning on, renders the code on a worker thread from the
 * cached driver id, and starts a timer. Each timer tick posts message 1002 to a handler, which
 * calls initGoingBillInfo to poll the running-order list. When the first order is in a state from
 * 3 to 7, the screen opens the bill or pick-up screen and finishes. onDestroy asks the server to
 * turn scanning off and stops the timer and the handler.
 */
package com.taotao.driver.ui.main.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import com.king.zxing.util.CodeUtils;
import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.entity.RunningBillListEntity;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.presenter.MainPresenter;
import com.taotao.driver.ui.order.activity.CheckBillActivity;
import com.taotao.driver.ui.order.activity.NewPickCustomerActivity;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.MMKVTools;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功    能：二维码
 */
public class ORCodeActivity extends BaseActivity<MainPresenter> {

    TextView tvMaintitle;
    ImageView ivOrCode;

    /**
     * The timer runs its task on its own background thread; the task only posts a message, so the
     * order request is made on the handler's thread.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Created with no Looper, so it delivers messages on the thread that ran initView.
     */
    private MyHandle myHandle;

    @Override
    protected void initView() {
        tvMaintitle.setVisibility(View.VISIBLE);
        tvMaintitle.setText("请乘客扫码");

        // 开启扫描
        getScanOrderFlag(0);

        createQRCode();

        myHandle = new MyHandle(this);

        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1002;
                // The field is copied to a local so that onDestroy setting it to null between the
                // check and the send cannot cause a NullPointerException.
                MyHandle handle = myHandle;
                if (null != handle) {
                    handle.sendMessage(msg);
                }
            }
        };

        // The first tick comes after 1.5 s and later ones every 3 s, e.g. at 1.5, 4.5 and 7.5 s.
        mTimer.schedule(mTimerTask, 1500, 3000);
    }

    @Override
    public MainPresenter bindPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_or_code;
    }

    private void createQRCode() {
        MMKV userInfo = MMKVTools.getInstance().getUserInfoMMKV();
        // With no cached user JSON, the empty default skips QR creation entirely and the image
        // stays blank.
        String userInfoJson = userInfo.decodeString("UserInfo", "");
        if (!TextUtils.isEmpty(userInfoJson)) {
            Gson gson = new Gson();
            UserInfoEntity userInfoEntity = gson.fromJson(userInfoJson, UserInfoEntity.class);
            new Thread(() -> {
                String text;
                // An empty driver id still produces a code, but one that encodes empty text.
                if (TextUtils.isEmpty(userInfoEntity.getDriverInfo().getId())) {
                    text = "";
                } else {
                    text = "TTdriverId:" + userInfoEntity.getDriverInfo().getId();
                }
                // Encodes the text as a 600-pixel QR bitmap with no logo, on the worker thread.
                Bitmap bitmap = CodeUtils.createQRCode(text, 600, null);
                // The bitmap is made off the UI thread, so setting it on the view is posted back
                // to the UI thread.
                runOnUiThread(() -> {
                    ivOrCode.setImageBitmap(bitmap);
                });
            }).start();
        }
    }

    /**
     * 获取最上面那条运营中的订单信息
     */
    public void initGoingBillInfo() {
        BaseParamMap map = new BaseParamMap();
        ((MainPresenter) getPresenter()).RuningBillInfo(map.toMap(), new ResultCallback<RunningBillListEntity>() {
            @Override
            public void onSuccess(RunningBillListEntity response, int actionId) {
                // Only the first order in the list is checked, and only when the list is
                // non-empty.
                if (response != null && response.getOrders() != null && response.getOrders().size() > 0) {
                    if (response.getOrders().get(0).getOrder().getState().equals("3")
                            || response.getOrders().get(0).getOrder().getState().equals("4")
                            || response.getOrders().get(0).getOrder().getState().equals("5")
                            || response.getOrders().get(0).getOrder().getState().equals("6")
                            || response.getOrders().get(0).getOrder().getState().equals("7")
                    ) {
                        // Example: a single order in state "7" opens CheckBillActivity with that
                        // order's id; one order in state "3", or two orders whose first is "7",
                        // opens NewPickCustomerActivity.
                        if (response.getOrders().size() == 1 && response.getOrders().get(0).getOrder().getState().equals("7")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", response.getOrders().get(0).getOrder().getId());
                            startActivity(CheckBillActivity.class, bundle);
                        } else {
                            startActivity(NewPickCustomerActivity.class);
                        }
                        // Finishing leads to onDestroy, which cancels the timer, so polling stops
                        // after the hand-off.
                        finish();
                    }
                }
            }

            @Override
            public void onError(String msgError, int actionId) {
                // A failed poll only shows a toast; the next timer tick tries again.
                DialogUtil dialogUtil = new DialogUtil();
                dialogUtil.showToastNormal(ORCodeActivity.this, msgError);
            }
        });
    }

    /**
     * 扫码开关
     *
     * @param opt 0  开启扫描   1 关闭扫描
     */
    private void getScanOrderFlag(int opt) {
        BaseParamMap map = new BaseParamMap();
        map.putStringParam("opt", String.valueOf(opt));
        ((MainPresenter) getPresenter()).getScanOrderFlag(map.toMap(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String response, int actionId) {

            }

            @Override
            public void onError(String msgError, int actionId) {
                // Only a failure to open scanning is shown; a failure to close it while the screen
                // is destroyed stays silent.
                if (opt == 0) {
                    new DialogUtil().showToastNormal(ORCodeActivity.this, msgError);
                }
            }
        });
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_subtitle) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The close request is sent first, and its callback may arrive after the activity has been
        // torn down.
        getScanOrderFlag(1);//关闭扫描
        super.onDestroy();
        if (null != myHandle) {
            // Passing null removes every pending message, so no queued 1002 reaches
            // initGoingBillInfo after destruction.
            myHandle.removeCallbacksAndMessages(null);
            myHandle = null;
        }
        if (null != mTimer) {
            // Cancelling the timer stops all future runs; the task is also cancelled and both
            // references are dropped.
            mTimer.cancel();
            mTimer = null;
        }
        if (null != mTimerTask) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * Static and holding only a WeakReference, so queued messages do not keep the destroyed
     * activity reachable.
     */
    private static class MyHandle extends Handler {
        private WeakReference<ORCodeActivity> reference;

        public MyHandle(ORCodeActivity activity) {
            this.reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1002:
                    // The activity may already have been collected, so the reference is checked
                    // before each use.
                    if (null != reference && null != reference.get()) {
                        reference.get().initGoingBillInfo();
                    }
                    break;
            }
        }
    }
}
