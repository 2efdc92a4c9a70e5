/*
 * Driver home screen that shows on-duty or off-duty state, summary statistics, a waiting
 * reservation card and a message list. Each onResume, after a short delay, re-reads the stored
 * login and runs a chain of presenter requests: statistics, waiting reservation, running orders,
 * messages, then nearby selectable orders. Each step starts the next one from both its success and
 * its error callback, so one failed request does not stop the later ones. The duty button sends
 * either the cached location or the driver id, stores the new driving state in the user-info store
 * and redraws the button. Its label doubles as the state that the next click reads.
 */
package com.taotao.driver.ui.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;
import com.taotao.common.commonwidget.CustomAlertDialog;
import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.app.AppApplication;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.entity.ChooseBillEntity;
import com.taotao.driver.entity.MainSumEntity;
import com.taotao.driver.entity.MsgEntity;
import com.taotao.driver.entity.ReserveBillEntity;
import com.taotao.driver.entity.RunningBillListEntity;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.entity.WaitBillEntity;
import com.taotao.driver.presenter.MainPresenter;
import com.taotao.driver.ui.WebViewActivity;
import com.taotao.driver.ui.chat.ChatUtils;
import com.taotao.driver.ui.main.adapter.MsgAdapter;
import com.taotao.driver.ui.order.activity.CheckBillActivity;
import com.taotao.driver.ui.order.activity.ChooseBillActivity;
import com.taotao.driver.ui.order.activity.NewPickCustomerActivity;
import com.taotao.driver.ui.order.activity.ReserveBillActivity;
import com.taotao.driver.ui.personcenter.activity.PersonCenterActivity;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.FormatUtils;
import com.taotao.driver.utils.KLog;
import com.taotao.driver.utils.MMKVTools;
import com.taotao.driver.utils.PushUtils;
import com.taotao.driver.utils.XrecyclerViewConfigurationUtils;
import com.taotao.driver.utils.widgetview.SpacesItemDecoration;

import www.linwg.org.lib.LCardView;

/**
 * 首页，【收车】按钮有出车、收车两种状态
 */
public class MainActivity extends BaseActivity<MainPresenter> {

    /**
     * Red-dot indicator; each resume run hides it, and only a nearby-order response with a total
     * above zero shows it again.
     */
    View iv_redcricle;
    TextView tv_maintitle;         //显示主标题
    TextView tv_subtitle;           //显示副标题
    TextView tv_sum1;
    TextView tv_sum2;
    TextView tv_sum3;
    TextView tv_sum4;
    TextView tv_picktime;
    TextView tv_startpoint;        //起点
    TextView tv_endpoint;          //终点
    /**
     * Its label is set only by setVisiableCar and is compared in onClick to decide whether a tap
     * goes on duty or off duty.
     */
    Button btn_submit;             //点击出车/收车
    AppCompatImageButton toolbar_return_iv;   //左返回按钮--不显示
    AppCompatImageButton toolbar_left_iv;    //左边按钮--显示
    AppCompatImageButton toolbar_right_iv;  //右边按钮--显示
    Button btn_distribution;  //配载
    LCardView lcd_jumpreservebill;  //预约单跳转布局
    RecyclerView xrRecyclerView;
    SwipeRefreshLayout swipeLayout;
    TextView tvReward;

    //热力图
    TextView tvHeatMap;
    //异步执行
    private Handler mHandler;
    RelativeLayout rlChoosebill;

    MsgAdapter mAdapter;
    @Override
    public MainPresenter bindPresenter() {
        return new MainPresenter(this);
    }
    /**
     * Raw JSON of the stored user, refreshed at the start of each delayed resume run; the request
     * methods parse the driver id from it, and getMsgList and the duty button do nothing while it
     * is empty.
     */
    String userInfo;
    /**
     * The last waiting reservation received; the reservation card's click reads its order id, and
     * it stays null until a response with a reservation arrives.
     */
    WaitBillEntity mWaitBillEntity=null;//等待订单信息
    /**
     * Sent as page 1 with 5 items; nothing in this class changes either value.
     */
    private int pageNum = 1;
    private int pageSize = 5;

    /**
     * The latest statistics response, passed to the statistics screen; it is null until a
     * statistics request has succeeded.
     */
    private MainSumEntity mMainSumEntity;

    /**
     * Hidden in initView, though its click still opens the code-scan screen if the view is shown.
     */
    AppCompatImageButton toolbarRightIv2;


    @Override
    protected void initView() {
        mHandler = new Handler();

        // The push alias is set only when both a stored password and stored user info exist, keyed
        // by the driver id.
        String pwd = MMKVTools.getInstance().getUserInfoMMKV().decodeString("UserPwd", "");
        if (!TextUtils.isEmpty(pwd)){
            // This local shadows the userInfo field, so the field stays empty until onResume fills
            // it.
            String userInfo = MMKVTools.getInstance().getUserInfoMMKV().decodeString("UserInfo", "");
            if (!TextUtils.isEmpty(userInfo)){
                Gson gson=new Gson();
                UserInfoEntity userInfoEntity=gson.fromJson(userInfo, UserInfoEntity.class);
                PushUtils.setAlias(userInfoEntity.getDriverInfo().getId(),MainActivity.this);
            }
        }

        // The home screen shows only the main title and the person-centre and message buttons, not
        // the back arrow.
        tv_subtitle.setVisibility(View.GONE);
        tv_maintitle.setVisibility(View.VISIBLE);
        toolbar_return_iv.setVisibility(View.GONE);
        toolbar_left_iv.setVisibility(View.VISIBLE);
        toolbar_right_iv.setVisibility(View.VISIBLE);
        tv_maintitle.setText(R.string.app_nametitle);
        //登录聊天账号
        String userInfoMMKV = MMKVTools.getInstance().getUserInfoMMKV().decodeString("UserInfo", "");
        // Like the alias step above, the chat login runs only when stored user info exists.
        if (!TextUtils.isEmpty(userInfoMMKV)) {
            UserInfoEntity userInfoEntity = new Gson().fromJson(userInfoMMKV, UserInfoEntity.class);
            // The chat login result is only logged; a failed login does not change the screen.
            ChatUtils.INSTANCE.login(userInfoEntity.getDriverInfo().getId(), "<chat_password>", new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String msg) {
                    KLog.i("chat",responseCode+"  "+msg);
                }
            });
        }
        toolbar_left_iv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.personcenter));
        toolbar_right_iv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.icon_msg));
        toolbarRightIv2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.icon_ocr));

        toolbarRightIv2.setVisibility(View.GONE);

        XrecyclerViewConfigurationUtils.XrecyclerVertical(xrRecyclerView, this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.theme_color));
        // Adds 10-unit spacing between message cards.
        xrRecyclerView.addItemDecoration(new SpacesItemDecoration(10));
        mAdapter = new MsgAdapter(R.layout.item_msg_layout);
        // An item opens the web page only when the tapped child is linear_msg, the position is
        // within the current data, and the item's content type is exactly "0"; its url and title
        // go to WebViewActivity.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.linear_msg) {
                if (mAdapter.getData().size() > 0 && position < mAdapter.getData().size() && !TextUtils.isEmpty(mAdapter.getData().get(position).getContentType()) && mAdapter.getData().get(position).getContentType().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mAdapter.getData().get(position).getUrl());
                    bundle.putString("title", mAdapter.getData().get(position).getTitle());
                    startActivity(WebViewActivity.class, bundle);
                }
            }
        });
        xrRecyclerView.setAdapter(mAdapter);
        // A pull-to-refresh calls getMsgList(false), which reloads only the messages and stops the
        // spinner, unlike the full resume chain.
        swipeLayout.setOnRefreshListener(() -> getMsgList(false));
        // Starts in the off-duty look until the resume run reads the cached driving state.
        setVisiableCar(false);


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Posted with a 250 ms delay; the finishing/destroyed guard covers a run that fires after
        // the activity has closed.
        mHandler.postDelayed(() -> {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            userInfo = MMKVTools.getInstance().getUserInfoMMKV().decodeString("UserInfo", "");
            //隐藏红点
            iv_redcricle.setVisibility(View.INVISIBLE);
            // A cancel flag with no order id shows a generic cancel dialog; with an id,
            // initBillInfo fetches the order so the dialog can describe it.
            if (AppApplication.getInstance().getisCancle()) {
                if (TextUtils.isEmpty(AppApplication.getInstance().getorderId())) {
                    CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(this);
                    builder.setMessage("该订单已被乘客取消");
                    builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
                    builder.create().show();
                } else {
                    initBillInfo(AppApplication.getInstance().getorderId());
                }
            }
            // Both values are cleared after the check, so a cancellation is reported on only one
            // resume.
            AppApplication.getInstance().setisCancle(false);//重置取消标记
            AppApplication.getInstance().setorderId("");
            if (!TextUtils.isEmpty(userInfo)) {
                // A cached state of "0" shows the on-duty look; an empty or any other value shows
                // off duty. The duty button stores "0" after going on duty and "1" after going
                // off.
                if (!TextUtils.isEmpty(CacheInfo.getDrivingState())) {
                    if (CacheInfo.getDrivingState().equals("0")) {
                        setVisiableCar(true);
                    } else {
                        setVisiableCar(false);
                    }
                } else {
                    setVisiableCar(false);
                }

                // initHttpSum starts the chained requests, while the scan-order flag request runs
                // separately and its result is ignored.
                initHttpSum();
                getScanOrderFlag();
            } else {
                // With no stored user info, this calls AppApplication.finishAllStart instead of
                // loading data.
                AppApplication.getInstance().finishAllStart();
            }

        }, 250);
    }


    /**
     * 获取消息列表
     */
    private void getMsgList(boolean isGoOn) {
        if (!TextUtils.isEmpty(userInfo)) {
            UserInfoEntity userInfoEntity = new Gson().fromJson(userInfo, UserInfoEntity.class);
            BaseParamMap map = new BaseParamMap();
            map.putStringParam("type", "0");
            map.putStringParam("pageNum", String.valueOf(pageNum));
            map.putStringParam("pageSize", String.valueOf(pageSize));

            map.putStringParam("driverId", TextUtils.isEmpty(userInfoEntity.getDriverInfo().getId()) ? "" :
                    userInfoEntity.getDriverInfo().getId());

            getPresenter().getMsgList(map.toMap(), new ResultCallback<MsgEntity>() {
                @Override
                public void onSuccess(MsgEntity msgEntity, int code) {
                    // An empty list leaves the current messages on screen instead of clearing
                    // them.
                    if (msgEntity != null && msgEntity.getList().size() > 0) {
                        mAdapter.setNewData(msgEntity.getList());
                    }
                    if (isGoOn) {
                        getChooseBillList();
                    } else {
                        swipeLayout.setRefreshing(false);
                    }

                }

                @Override
                public void onError(String message, int code) {
                    KLog.d(message);
                    // Only the exact unreachable-network message clears the list; any other error
                    // shows a toast and keeps the old items.
                    if (message.equals("网络无法访问，请连接网络")) {
                        mAdapter.setNewData(null);
                    } else {
                        new DialogUtil().showToastNormal(MainActivity.this, message);
                    }
                    if (isGoOn) {
                        getChooseBillList();
                    } else {
                        swipeLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    /***
     * 根据订单ID，获取订单详情
     * @param orderId
     */
    public void initBillInfo(String orderId) {
        BaseParamMap map = new BaseParamMap();
        map.putStringParam("orderId", orderId);
        getPresenter().getReserveBill(map.toMap(), new ResultCallback<ReserveBillEntity>() {
            @Override
            public void onSuccess(ReserveBillEntity mReserveBillEntity, int returnCode) {
                if (mReserveBillEntity != null) {
                    // Order type "0" gets the generic text; any other type names the apply time
                    // and the pickup and drop-off addresses.
                    if (mReserveBillEntity.getOrder().getOrderType().equals("0")) {
                        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(MainActivity.this);
                        builder.setMessage("该订单已被乘客取消");
                        builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
                        builder.create().show();
                    } else {
                        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(MainActivity.this);
                        builder.setMessage(mReserveBillEntity.getOrder().getApplyTime() + "从" + mReserveBillEntity.getOrder().getOnAddress() + "到" + mReserveBillEntity.getOrder().getDownAddress() + "预约单已被乘客取消");
                        builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
                        builder.create().show();
                    }
                } else {
                    CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(MainActivity.this);
                    builder.setMessage("该订单已被乘客取消");
                    builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
                    builder.create().show();
                }
            }

            @Override
            public void onError(String message, int code) {
                KLog.d(message);
                CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(MainActivity.this);
                builder.setMessage("该订单已被乘客取消");
                builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
                builder.create().show();
            }
        });
    }

    /**
     * 获取可选订单列表
     */
    private void getChooseBillList() {

        // Without both cached coordinates the request is skipped, so the red dot stays hidden.
        if (TextUtils.isEmpty(CacheInfo.getLongitude()) || TextUtils.isEmpty(CacheInfo.getLatitude())) {
            return;
        }
        BaseParamMap map = new BaseParamMap();
        map.putStringParam("pageNum", "1");
        map.putStringParam("pageSize", "5");
        map.putStringParam("lgt", CacheInfo.getLongitude());
        map.putStringParam("lat", CacheInfo.getLatitude());

        getPresenter().getChooseBillList(map.toMap(), new ResultCallback<ChooseBillEntity>() {
            @Override
            public void onSuccess(ChooseBillEntity mChooseBillEntity, int code) {
                // Only a positive total shows the dot; nothing here hides it again, since the next
                // resume run does that.
                if (mChooseBillEntity != null && mChooseBillEntity.getTotal() > 0) {
                    iv_redcricle.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String message, int code) {
                KLog.d(message);
            }
        });

    }


    /***
     * 获取预约单的信息
     */
    public void initHttpgetWaitBillInfo() {
        UserInfoEntity userInfoEntity = new Gson().fromJson(userInfo, UserInfoEntity.class);
        BaseParamMap map = new BaseParamMap();
        // An empty driver id is sent as "" rather than left out.
        map.putStringParam("driverId", TextUtils.isEmpty(userInfoEntity.getDriverInfo().getId()) ? "" : userInfoEntity.getDriverInfo().getId());
        getPresenter().GetWaitBillInfo(map.toMap(), new ResultCallback<WaitBillEntity>() {
            @Override
            public void onSuccess(WaitBillEntity mWaitBillEntity1, int code) {
                // The field is overwritten even with null, which hides the card and makes the
                // card's click do nothing.
                mWaitBillEntity = mWaitBillEntity1;
                if (mWaitBillEntity != null) {
                    //只显示当前等待预约单的时间
                    lcd_jumpreservebill.setVisibility(View.VISIBLE);
                    tv_picktime.setText(mWaitBillEntity.getApplyTime());
                    tv_startpoint.setText(mWaitBillEntity.getOnAddress());
                    tv_endpoint.setText(mWaitBillEntity.getDownAddress());
                } else {
                    lcd_jumpreservebill.setVisibility(View.GONE);
                }
                // Continues the chain whether or not a reservation exists; on error the card and
                // the stored reservation keep their previous state.
                initGoingBillInfo();
            }

            @Override
            public void onError(String message, int code) {
                KLog.d(message);
                new DialogUtil().showToastNormal(MainActivity.this, message);
                initGoingBillInfo();
            }
        });
    }

    /**
     * 判断进行中订单状态
     */
    public void initGoingBillInfo() {

        BaseParamMap map = new BaseParamMap();
        // Sent with an empty parameter map.
        getPresenter().RuningBillInfo(map.toMap(), new ResultCallback<RunningBillListEntity>() {
            @Override
            public void onSuccess(RunningBillListEntity mRuningBillEntityListEntity, int code) {

                if (mRuningBillEntityListEntity != null && mRuningBillEntityListEntity.getOrders() != null && mRuningBillEntityListEntity.getOrders().size() > 0) {
                    // Only the first order is checked; a state from "3" to "7" opens a trip
                    // screen, and any other state keeps the driver here.
                    if (mRuningBillEntityListEntity.getOrders().get(0).getOrder().getState().equals("3") ||
                            mRuningBillEntityListEntity.getOrders().get(0).getOrder().getState().equals("4") ||
                            mRuningBillEntityListEntity.getOrders().get(0).getOrder().getState().equals("5") ||
                            mRuningBillEntityListEntity.getOrders().get(0).getOrder().getState().equals("6") ||
                            mRuningBillEntityListEntity.getOrders().get(0).getOrder().getState().equals("7")) {


                        // The bill-check screen opens only when there is exactly one order and it
                        // is in state "7". For example, two orders with the first in state "7"
                        // open NewPickCustomerActivity instead.
                        if (mRuningBillEntityListEntity.getOrders().size() == 1 && mRuningBillEntityListEntity.getOrders().get(0).getOrder().getState().equals("7")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", mRuningBillEntityListEntity.getOrders().get(0).getOrder().getId());
                            MainActivity.this.startActivity(CheckBillActivity.class, bundle);

                        } else {
                            MainActivity.this.startActivity(NewPickCustomerActivity.class);
                        }


                    }
                }
                // The message step runs whether or not a trip screen was opened.
                getMsgList(true);

            }

            @Override
            public void onError(String message, int code) {
                KLog.d(message);
                new DialogUtil().showToastNormal(MainActivity.this, message);
                getMsgList(true);
            }
        });

    }

    /**
     * 统计相关
     */
    public void initHttpSum() {
        //订单总数，订单总金额、接单完成率、上线时长

        UserInfoEntity userInfoEntity = new Gson().fromJson(userInfo, UserInfoEntity.class);
        BaseParamMap map = new BaseParamMap();
        // An empty driver id is sent as "".
        map.putStringParam("driverId", TextUtils.isEmpty(userInfoEntity.getDriverInfo().getId()) ? "" : userInfoEntity.getDriverInfo().getId());
        getPresenter().getMainSum(map.toMap(), new ResultCallback<MainSumEntity>() {
            @Override
            public void onSuccess(MainSumEntity mMainSumEntity1, int code) {
                mMainSumEntity = mMainSumEntity1;
                // The stored entity is kept so a later tap on the statistics area can pass it on.
                tv_sum1.setText(mMainSumEntity.getOrderCount());
                SpannableString spannableString = new SpannableString(FormatUtils.formatPriceStrStoS(mMainSumEntity.getTotalOrderAmount()) + "元");
                // The amount shrinks by total length, counting the trailing unit character. If the
                // formatted amount were 12345.67, the text has 9 characters and gets 0.65; 1234.56
                // gives 8 characters and 0.8; shorter text stays full size.
                if (spannableString.length() > 8) {
                    spannableString.setSpan(new RelativeSizeSpan(0.65f), 0, spannableString.length() - 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

                } else if (spannableString.length() > 7) {
                    spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, spannableString.length() - 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                // The last character, the unit, is drawn at half the relative size and in a fixed
                // color.
                spannableString.setSpan(new RelativeSizeSpan(0.5f), spannableString.length() - 1, spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#262626")), spannableString.length() - 1, spannableString.length(), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                tv_sum2.setText(spannableString);
                //
                SpannableString spannableString3 = new SpannableString(FormatUtils.formatCloseRateStoS(mMainSumEntity.getCloseRate()) + "%");

                // getTextSize is in pixels and this AbsoluteSizeSpan takes pixels, so the percent
                // sign is half the view's current text size.
                spannableString3.setSpan(new AbsoluteSizeSpan(((int) (tv_sum3.getTextSize())) / 2), spannableString3.length() - 1, spannableString3.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString3.setSpan(new ForegroundColorSpan(Color.parseColor("#262626")), spannableString3.length() - 1, spannableString3.length(), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                tv_sum3.setText(spannableString3);
                //
                SpannableString spannableString2 = new SpannableString(FormatUtils.formatHourStoS(mMainSumEntity.getOnlineTime()) + "小时");
                // The hour unit is two characters long, so the span covers the last two instead of
                // one.
                spannableString2.setSpan(new AbsoluteSizeSpan(((int) tv_sum4.getTextSize()) / 2), spannableString2.length() - 2, spannableString2.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#262626")), spannableString2.length() - 2, spannableString2.length(), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                tv_sum4.setText(spannableString2);
                // Continues the chain after success; the error branch does the same.
                initHttpgetWaitBillInfo();


            }

            @Override
            public void onError(String message, int code) {
                KLog.d(message);
                new DialogUtil().showToastNormal(MainActivity.this, message);
                initHttpgetWaitBillInfo();

            }
        });

    }

    /**
     * 获取扫码接单标记，结果不做处理
     */
    private void getScanOrderFlag() {
        // The request is sent with opt "1"; both callbacks are empty, so neither success nor
        // failure changes the screen.
        BaseParamMap paramMap = new BaseParamMap();
        paramMap.putStringParam("opt", "1");
        getPresenter().getScanOrderFlag(paramMap.toMap(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String o, int code) {
            }

            @Override
            public void onError(String message, int code) {
                //错误时不用提示
            }
        });
    }

    /***
     * 设置出车的UI显示状态
     * @param isUseing 是否出车状态（是的话，显示，否，隐藏）
     */
    private void setVisiableCar(boolean isUseing) {
        // Sets the selected flag and the label that onClick compares; the selectable-order entry
        // is visible only while on duty.
        btn_submit.setSelected(isUseing ? true : false);
        btn_submit.setText(isUseing ? "收车" : "点击出车");
        rlChoosebill.setVisibility(isUseing ? View.VISIBLE : View.GONE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_iv:
                startActivity(PersonCenterActivity.class);
                break;
            case R.id.toolbar_right_iv: //进入消息中心
                startActivity(MsgCentelActivity.class);
                break;
            case R.id.btn_distribution://进入车型选择
                startActivity(ModeCHooseActivity.class);
                break;
            case R.id.lcd_jumpreservebill://进入预约单详情
                if (mWaitBillEntity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", mWaitBillEntity.getOrderId());
                    startActivity(ReserveBillActivity.class, bundle);
                }
                break;
            case R.id.btn_submit://点击出车/收车
                // All four location values must be cached before either duty request is sent.
                if (TextUtils.isEmpty(CacheInfo.getLongitude()) || TextUtils.isEmpty(CacheInfo.getLatitude()) || TextUtils.isEmpty(CacheInfo.getLocationtype()) || TextUtils.isEmpty(CacheInfo.getLocationTime())) {
                    new DialogUtil().showToastNormal(this, "经纬度为空");
                    return;
                }
                if (!TextUtils.isEmpty(userInfo)) {
                    // The state comes from the label, so this string must match the one set in
                    // setVisiableCar exactly.
                    if (btn_submit.getText().toString().equals("点击出车")) {
                        UserInfoEntity userInfoEntity = new Gson().fromJson(userInfo, UserInfoEntity.class);
                        BaseParamMap map = new BaseParamMap();
                        map.putStringParam("lgt", CacheInfo.getLongitude());
                        map.putStringParam("lat", CacheInfo.getLatitude());
                        map.putStringParam("locationtype", CacheInfo.getLocationtype());
                        map.putStringParam("direction", CacheInfo.getLocationBearing());
                        map.putStringParam("speed", CacheInfo.getLocationSpeed());
                        map.putStringParam("height", CacheInfo.getLocationAutitude());
                        map.putStringParam("deviceTime", CacheInfo.getLocationTime());
                        map.putStringParam("driverId", TextUtils.isEmpty(userInfoEntity.getDriverInfo().getId()) ? "" : userInfoEntity.getDriverInfo().getId());
                        // An empty car power type is sent as "0".
                        map.putStringParam("carPowerType", TextUtils.isEmpty(userInfoEntity.getDriverInfo().getCarPowerType()) ? "0" : userInfoEntity.getDriverInfo().getCarPowerType());
                        getPresenter().getVisiableCar(map.toMap(), new ResultCallback<String>() {

                            @Override
                            public void onSuccess(String result, int code) {
                                // The state is stored before the UI changes, so the next resume
                                // keeps the on-duty look.
                                MMKVTools.getInstance().getUserInfoMMKV().encode("drivingState", "0");
                                setVisiableCar(true);
                            }

                            @Override
                            public void onError(String message, int code) {
                                new DialogUtil().showToastNormal(MainActivity.this, message);
                            }
                        });

                    } else {
                        UserInfoEntity userInfoEntity = new Gson().fromJson(userInfo, UserInfoEntity.class);
                        BaseParamMap map = new BaseParamMap();
                        map.putStringParam("driverId", TextUtils.isEmpty(userInfoEntity.getDriverInfo().getId()) ? "" : userInfoEntity.getDriverInfo().getId());
                        getPresenter().getINVisiableCar(map.toMap(), new ResultCallback<String>() {
                            @Override
                            public void onSuccess(String result, int code) {
                                // Stores "1", which the resume check treats as off duty.
                                MMKVTools.getInstance().getUserInfoMMKV().encode("drivingState", "1");
                                setVisiableCar(false);

                            }

                            @Override
                            public void onError(String message, int code) {
                                new DialogUtil().showToastNormal(MainActivity.this, message);
                            }
                        });

                    }


                }
                break;
            case R.id.tv_heat_map:
                startActivity(HoneycombHeatMapActivity.class);
                break;
            case R.id.rl_choosebill://跳转可选单抢单
                startActivity(ChooseBillActivity.class);
                break;
            case R.id.ll_statistics:
            case R.id.ll_statistics2:
                // Both statistics containers open the same screen; the entity may still be null if
                // no statistics response has arrived.
                Bundle bundle = new Bundle();
                bundle.putParcelable("MainSumEntity", mMainSumEntity);
                startActivity(StatisticsActivity.class, bundle);
                break;
            case R.id.toolbar_right_iv2:
                startActivity(ORCodeActivity.class);
                break;
            default:
                break;
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means none yet.
     */
    long pressOnce = 0;

    //双击返回退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            long currentTime = System.currentTimeMillis();
            if (currentTime - pressOnce > 1000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                pressOnce = currentTime;
                return true;
            } else {
                AppApplication.getInstance().exitApp();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, including a delayed resume run that has not
        // started yet.
        mHandler.removeCallbacksAndMessages(null);
    }
}
