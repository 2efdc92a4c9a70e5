/*
 * Shows the screen for a finished reserved order. initView reads orderId and the customer count
 * from the intent extras and sets up the toolbar, the refresh colours and the count-dependent
 * controls. onResume and pull-to-refresh both call initGoingBillInfo, which asks
 * ReserveBillPresenter for the bill and fills in the amount, the pay state and the customer's
 * mobile number. onClick sends taps to the detail screens, ends the flow, or hides the car through
 * the presenter. CustomerNums, set once in initView, controls both which controls are shown and
 * what btn_receive does later.
 */
package com.taotao.driver.ui.order.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.app.AppApplication;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.entity.ReserveBillEntity;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.presenter.ReserveBillPresenter;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.FormatUtils;
import com.taotao.driver.utils.MMKVTools;

import www.linwg.org.lib.LCardView;

/**
 * 描述 预约单结束页
 */
public class OverReserveActivity extends BaseActivity<ReserveBillPresenter> {
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.tv_maintitle)
    TextView tv_maintitle;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbar_right_tv;
    @Bind(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.btn_state)
    Button btn_state;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.lcv_dispearcar)
    LCardView lcvDispearcar;
    @Bind(R.id.btn_receive)
    TextView btn_receive;
    /**
     * JSON for the cached user, read from MMKV with an empty-string default. It is parsed only
     * when lcv_dispearcar is tapped.
     */
    String userInfo;

    /**
     * Starts as an empty string, but bundle.getString in initView replaces it, so it becomes null
     * when the extras lack orderId.
     */
    String orderId = "";
    /**
     * After initView it is always at least 1.
     */
    private int CustomerNums;//1代表直行单  多于 1 就是拼车

    @Override
    public int getLayoutId() {
        return R.layout.activity_over_reserve;
    }


    @Override
    public ReserveBillPresenter bindPresenter() {
        return new ReserveBillPresenter(this);
    }

    @Override
    protected void initView() {
        // This is read before the extras check, so it is loaded even when the screen closes
        // straight away.
        userInfo = MMKVTools.getInstance().getUserInfoMMKV().decodeString("UserInfo", "");
        Bundle bundle = getIntent().getExtras();
        // With no extras there is no order to show. The method toasts, finishes and returns before
        // any view is configured.
        if (bundle == null) {
            new DialogUtil().showToastNormal(this, "\u6570\u636e\u9519\u8bef\u8bf7\u91cd\u8bd5");
            finish();
            return;
        }
        orderId = bundle.getString("orderId");
        //客户数
        CustomerNums = bundle.getInt("CustomerNums");
        // getInt yields 0 for a missing key. Zero or a negative count is therefore treated as a
        // single-customer order; for example, an absent extra becomes 1.
        if (CustomerNums <= 0) {
            CustomerNums = 1;
        }
        tv_maintitle.setVisibility(View.VISIBLE);
        toolbar_right_tv.setVisibility(View.VISIBLE);
        toolbar_right_tv.setText(R.string.strokedetail);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.theme_color));
        tv_maintitle.setText(R.string.over_reserve);
        // Each pull re-requests the same orderId through initGoingBillInfo.
        swipeLayout.setOnRefreshListener(this::initGoingBillInfo);
        // 拼车时隐藏收车入口，按钮显示继续
        if (CustomerNums > 1) {
            // The card stays hidden for a shared ride. The label set here goes with the
            // btn_receive branch in onClick, which then only closes this screen.
            lcvDispearcar.setVisibility(View.GONE);
            btn_receive.setText("\u7ee7\u7eed");
        } else {
            lcvDispearcar.setVisibility(View.VISIBLE);
            btn_receive.setText("\u7ee7\u7eed\u63a5\u5355");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bill is reloaded every time the screen comes back to the front, for example after
        // returning from BillInfoActivity or EvaluateActivity.
        initGoingBillInfo();
    }

    /**
     * 订单详情
     *
     */
    public void initGoingBillInfo() {
        // orderId is the only parameter sent with the bill request.
        BaseParamMap baseParamMap = new BaseParamMap();
        baseParamMap.putStringParam("orderId", orderId);
        getPresenter().getReserveBill(baseParamMap.toMap(), new ResultCallback<ReserveBillEntity>() {
            @Override
            public void onSuccess(ReserveBillEntity data, int code) {
                // The spinner is stopped first in both callbacks, so a refresh always ends
                // whatever the outcome.
                swipeLayout.setRefreshing(false);
                if (data != null) {
                    // The formatted amount gets a one-character suffix. Both spans cover only the
                    // range from length-1 to length. For example, "12.50" plus the suffix has
                    // length 6, so only index 5 is drawn at half size in color_262626.
                    SpannableString spannableString = new SpannableString(FormatUtils.formatPriceStrStoS(data.getOrderBill().getAmount()) + "\u5143");
                    spannableString.setSpan(new RelativeSizeSpan(0.5f), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(OverReserveActivity.this, R.color.color_262626)), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_money.setText(spannableString);
                    // Only the exact string "1" counts as paid and disables the button. Any other
                    // value shows the unpaid text and a different background, and the button stays
                    // enabled.
                    if (data.getOrder().getPayState().equals("1")) {
                        btn_state.setText("\u5df2\u652f\u4ed8");
                        btn_state.setEnabled(false);
                        btn_state.setBackground(ContextCompat.getDrawable(OverReserveActivity.this, R.drawable.rectangle_solid29c73a_radius90));
                    } else {
                        btn_state.setText("\u672a\u652f\u4ed8");
                        btn_state.setEnabled(true);
                        btn_state.setBackground(ContextCompat.getDrawable(OverReserveActivity.this, R.drawable.rectangle_solidedb50b_radius90));
                    }
                    tvMobile.setText(data.getCustomer().getMobile());
                }
            }

            @Override
            public void onError(String msg, int code) {
                // The server or network message is shown as it is, and the displayed values are
                // left unchanged.
                swipeLayout.setRefreshing(false);
                new DialogUtil().showToastNormal(OverReserveActivity.this, msg);
            }
        });
    }

    /**
     * This one handler serves all eight ids, and the ViewBinder wires each of them to it.
     */
    @OnClick({R.id.btn_receive, R.id.toolbar_right_tv, R.id.toolbar_back_btn, R.id.tv_subtitle, R.id.jump_money, R.id.jump_evaluate, R.id.lcv_dispearcar, R.id.tv_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lcv_dispearcar://收车
                //车源不可见
                UserInfoEntity userInfoEntity = new Gson().fromJson(userInfo, UserInfoEntity.class);
                BaseParamMap baseParamMap2 = new BaseParamMap();
                // An empty driver id is sent as an empty string rather than omitted.
                baseParamMap2.putStringParam("driverId", TextUtils.isEmpty(userInfoEntity.getDriverInfo().getId()) ? "" : userInfoEntity.getDriverInfo().getId());
                getPresenter().getINVisiableCar(baseParamMap2.toMap(), new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String data, int code) {
                        Toast.makeText(getApplicationContext(), "\u6536\u8f66\u6210\u529f", Toast.LENGTH_LONG).show();
                        // drivingState is written as "1" only after the server call succeeds, and
                        // only then is finishAllOnmain called.
                        MMKVTools.getInstance().getUserInfoMMKV().encode("drivingState", "1");
                        AppApplication.getInstance().finishAllOnmain();
                    }

                    @Override
                    public void onError(String msg, int code) {
                        new DialogUtil().showToastNormal(OverReserveActivity.this, msg);

                    }
                });
                break;
            case R.id.btn_receive://继续接单
                // This matches the label chosen in initView. A shared ride (more than one
                // customer) only closes this screen, while a single-customer order calls
                // finishAllOnmain instead.
                if (CustomerNums > 1) {
                    finish();
                } else {
                    AppApplication.getInstance().finishAllOnmain();
                }
                break;
            case R.id.toolbar_right_tv://行程详情
                Bundle bundle3 = new Bundle();
                bundle3.putString("orderId", orderId);
                // ChangeEndPointActivity receives a "close" extra whose value is also "close", in
                // addition to the orderId.
                bundle3.putString("close", "close");
                startActivity(ChangeEndPointActivity.class, bundle3);
                break;
            // tv_money falls through to jump_money, so both open BillInfoActivity with the same
            // orderId.
            case R.id.tv_money://账单详情
            case R.id.jump_money:
                Bundle bundle1 = new Bundle();
                bundle1.putString("orderId", orderId);
                startActivity(BillInfoActivity.class, bundle1);
                break;
            // The back button and tv_subtitle run the same two steps: finishAllOnmain, then finish
            // on this activity.
            case R.id.toolbar_back_btn:
                AppApplication.getInstance().finishAllOnmain();
                finish();
                break;
            case R.id.tv_subtitle://完成
                AppApplication.getInstance().finishAllOnmain();
                finish();
                break;
            case R.id.jump_evaluate://评价
                Bundle bundle2 = new Bundle();
                bundle2.putString("orderId", orderId);
                startActivity(EvaluateActivity.class, bundle2);
                break;
        }
    }
}
