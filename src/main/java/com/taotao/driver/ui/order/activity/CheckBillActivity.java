/*
 * Shows the running bill of one order and lets the driver collect payment, adding a toll and a
 * parking fee. initView reads orderId and the passenger count from the intent extras, sets up the
 * toolbar and attaches input filters to the two amount fields. onResume then fetches the running
 * bills through the presenter and displays the amount of the order whose id matches. When the
 * bottom submit view reports completion, the cached location, the two typed fees and orderId go
 * out as a payment request. On success it opens OverReserveActivity and either finishes this
 * activity or calls finishAllOnmain, depending on the passenger count; the back key is swallowed
 * and the toolbar back button hidden.
 */
package com.taotao.driver.ui.order.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.app.AppApplication;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.entity.RunningBillEntity;
import com.taotao.driver.entity.RunningBillListEntity;
import com.taotao.driver.presenter.CheckBillPresenter;
import com.taotao.driver.ui.mapview.CustomReturnCarView;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.FormatUtils;
import com.taotao.driver.utils.MMKVTools;

/**
 * @Description: 查看行程详情账单
 */
public class CheckBillActivity extends BaseActivity<CheckBillPresenter> implements CustomReturnCarView.OnStepSubmitListener {
    TextView tv_money;
    TextView ed_money1;
    TextView ed_money2;
    TextView tv_maintitle;//标题
    TextView toolbar_right_tv;
    TextView tv_subtitle;//副标题
    AppCompatImageButton toolbar_return_iv;//返回按钮
    CustomReturnCarView vSubmit;//底部

    /**
     * CustomerNums乘客人数,orderId 订单号id
     */
    private int CustomerNums; String orderId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_bill;
    }

    /**
     * Wired by the generated binder to the toolbar's right text only; it opens
     * ChangeEndPointActivity with this order's id and a "close" extra.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.toolbar_right_tv) {//跳转到里程详情页
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            bundle.putString("close", "close");
            startActivity(ChangeEndPointActivity.class, bundle);
        }
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no order to show, so the screen closes right after the toast;
        // return keeps the rest of the setup from running on a finishing activity.
        if (bundle == null) {
            new DialogUtil().showToastNormal(this, "数据错误请重试");
            finish();
            return;
        }
        orderId = bundle.getString("orderId");
        CustomerNums = bundle.getInt("CustomerNums");
        // getInt yields 0 when the key is absent, so a missing or non-positive count becomes 1,
        // e.g. 0 becomes 1.
        if (CustomerNums <= 0) {
            CustomerNums = 1;
        }
        tv_maintitle.setVisibility(View.VISIBLE);
        toolbar_right_tv.setVisibility(View.VISIBLE);
        tv_subtitle.setVisibility(View.INVISIBLE);
        // The back arrow is hidden, matching onKeyDown, which also blocks the hardware back key.
        toolbar_return_iv.setVisibility(View.INVISIBLE);
        toolbar_right_tv.setText(R.string.strokedetail);
        tv_maintitle.setText(R.string.check_bill);
        vSubmit.setOnStepSubmitListener(this);
        vSubmit.setText("发起收款");
        ed_money1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Keeps the toll text in money format. Each setText here fires this method again with
            // the corrected text, which then passes all checks, and setSelection puts the cursor
            // at the end of the corrected text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Counts digits after the dot and keeps at most two: "12.345" has length 6 and
                    // the dot at 2, so 6 - 1 - 2 = 3 > 2, and it is cut to the first 2 + 3 = 5
                    // chars, "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        ed_money1.setText(s);
                        Selection.setSelection((Spannable) ed_money1.getText(), ed_money1.getText().length());
                    }
                }
                // substring(0) is the whole string, so this fires only when the text is a lone
                // dot, turning "." into "0.".
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    ed_money1.setText(s);
                    Selection.setSelection((Spannable) ed_money1.getText(), ed_money1.getText().length());
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                    ed_money1.setText(s.subSequence(0, 1));
                    Selection.setSelection((Spannable) ed_money1.getText(), ed_money1.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ed_money2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Same three rules as the toll field, applied to the parking fee.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        ed_money2.setText(s);
                        Selection.setSelection((Spannable) ed_money2.getText(), ed_money2.getText().length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    ed_money2.setText(s);
                    Selection.setSelection((Spannable) ed_money2.getText(), ed_money2.getText().length());
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                    ed_money2.setText(s.subSequence(0, 1));
                    Selection.setSelection((Spannable) ed_money2.getText(), ed_money2.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume reloads the amount each time the screen comes back to the
        // front, for example after returning from ChangeEndPointActivity.
        initGoingBillInfo();
    }

    /**
     * 获取账单
     */
    public void initGoingBillInfo() {
        // The request carries no order id; the response holds a list of orders, and the one
        // matching orderId is picked out below.
        BaseParamMap params = new BaseParamMap();
        getPresenter().RuningBillInfo(params.toMap(), new ResultCallback<RunningBillListEntity>() {
            @Override
            public void onSuccess(RunningBillListEntity model, int requestCode) {
                // A null model or an empty list leaves tv_money unchanged. The loop does not stop
                // at a match, so if several entries share the id, the last one's amount stays
                // shown.
                if (model != null && model.getOrders() != null && model.getOrders().size() > 0) {
                    for (RunningBillEntity bean : model.getOrders()) {
                        if (bean.getOrder().getId().equals(orderId)) {
                            SpannableString ss = new SpannableString(FormatUtils.formatPriceStrStoS(bean.getOrderBill().getAmount()) + "元");
                            // Both spans cover only the final character, the 元 suffix: if the
                            // formatted price is "35.00", ss is "35.00元" with length 6, so the
                            // span is [5, 6), drawn at half size in color_262626.
                            ss.setSpan(new RelativeSizeSpan(0.5f), ss.length() - 1, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(CheckBillActivity.this, R.color.color_262626)), ss.length() - 1, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tv_money.setText(ss);
                        }
                    }
                }
            }

            @Override
            public void onError(String errorMsg, int requestCode) {
                new DialogUtil().showToastNormal(CheckBillActivity.this, errorMsg);
            }
        });
    }

    @Override
    public CheckBillPresenter bindPresenter() {
        return new CheckBillPresenter(this);
    }

    @Override
    public void onSubmitReady(View target) {
        // Called when the submit view is ready; it hands the view false together with the
        // unchanged label.
        vSubmit.setComplete(false, "发起收款");
    }

    @Override
    public void onSubmitComplete(final boolean submit) {
        // Payment needs both cached coordinates; if either is empty only a toast is shown. If the
        // stored user info is empty, nothing is sent and no message appears.
        if (!TextUtils.isEmpty(CacheInfo.getLongitude()) && !TextUtils.isEmpty(CacheInfo.getLatitude())) {
            //判断用户是否登录
            String userInfo = MMKVTools.getInstance().getUserInfoMMKV().decodeString("UserInfo", "");
            if (!TextUtils.isEmpty(userInfo)) {
                BaseParamMap params = new BaseParamMap();
                params.putStringParam("longitude", CacheInfo.getLongitude());
                params.putStringParam("latitude", CacheInfo.getLatitude());
                // Fees are sent as typed and trimmed, so an empty field sends an empty string; the
                // parking fee comes from ed_money2 and the toll from ed_money1, both held to at
                // most two decimals by the watchers in initView.
                params.putStringParam("parkingFee", ed_money2.getText().toString().trim() + "");
                params.putStringParam("toll", ed_money1.getText().toString().trim() + "");
                params.putStringParam("orderId", orderId);
                getPresenter().requestPayment(params.toMap(), new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String model, int requestCode) {

                        // orderId can be empty or null if the extras lacked it; then the result
                        // screen is skipped and a long toast tells the driver to watch for payment
                        // messages instead.
                        if (!TextUtils.isEmpty(orderId)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", orderId);
                            bundle.putInt("CustomerNums", CustomerNums);
                            startActivity(OverReserveActivity.class, bundle);
                        } else {
                            Toast.makeText(getApplicationContext(), "发起收款成功，支付结果页面数据有误请关注收款消息", Toast.LENGTH_LONG).show();
                        }
                        // With a count of 1 or less the application's finishAllOnmain is called;
                        // with more passengers only this activity finishes.
                        if (CustomerNums <= 1) {
                            AppApplication.getInstance().finishAllOnmain();
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onError(String errorMsg, int requestCode) {
                        new DialogUtil().showToastNormal(CheckBillActivity.this, errorMsg);
                        // Only the exact message "订单不存在" closes the screen, by the same
                        // passenger-count rule as on success; any other error leaves the driver
                        // here to retry.
                        if (TextUtils.equals("订单不存在", errorMsg)) {
                            if (CustomerNums <= 1) {
                                AppApplication.getInstance().finishAllOnmain();
                            } else {
                                finish();
                            }
                        }
                    }
                });
            }
        } else {
            new DialogUtil().showToastNormal(this, "经纬度为空");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it never closes this screen; every other key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //拦截返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
