/*
 * Shows the driver's order statistics in three panels. initView hides every panel and the
 * empty-state block, keeps the summary passed in the launch extras, and requests the statistics
 * for the cached driver id. A response fills each panel with both the summary and the fetched
 * data. A null response, or an error before anything has loaded, shows the empty-state block with
 * a matching message, and tapping that message text repeats the request.
 */
package com.taotao.driver.ui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.entity.MainSumEntity;
import com.taotao.driver.entity.StatisticsEntity;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.presenter.StatisticsPresenter;
import com.taotao.driver.ui.customview.StatisticsLayout;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.MMKVTools;
import com.tencent.mmkv.MMKV;

/**
 * 功    能：统计
 */
public class StatisticsActivity extends BaseActivity<StatisticsPresenter> {

    TextView tvMaintitle;
    StatisticsLayout slOrdercount;
    StatisticsLayout slOnlinetime;
    StatisticsLayout slTotalorderamount;
    TextView tvMsg;
    LinearLayout llNotdata;

    /**
     * Stays null when the activity is launched without extras, and is then passed as null to every
     * panel's setData.
     */
    private MainSumEntity mMainSumEntity;
    /**
     * Holds the latest response; on a later failed retry, a non-null value keeps the panels
     * showing the older data.
     */
    private StatisticsEntity mStatisticsEntity;

    @Override
    public StatisticsPresenter bindPresenter() {
        return new StatisticsPresenter(this);
    }

    @Override
    protected void initView() {
        tvMaintitle.setVisibility(View.VISIBLE);
        tvMaintitle.setText(R.string.main_1);
        // All panels start hidden so that nothing is shown until a response or an error decides
        // what to show.
        slOrdercount.setVisibility(View.GONE);
        slOnlinetime.setVisibility(View.GONE);
        slTotalorderamount.setVisibility(View.GONE);
        llNotdata.setVisibility(View.GONE);
        Bundle data = getIntent().getExtras();
        if (null != data) {
            mMainSumEntity = data.getParcelable("MainSumEntity");
        }
        getOrderStatisticsList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistics;
    }

    /**
     * 获取统计数据
     */
    private void getOrderStatisticsList() {
        MMKV userInfo = MMKVTools.getInstance().getUserInfoMMKV();
        String userInfoJson = userInfo.decodeString("UserInfo", "");
        // Without cached user JSON no request is sent, so the panels and the empty-state block all
        // stay hidden.
        if (!TextUtils.isEmpty(userInfoJson)) {
            Gson gson = new Gson();
            UserInfoEntity userInfoEntity = gson.fromJson(userInfoJson, UserInfoEntity.class);
            BaseParamMap map = new BaseParamMap();
            // An empty or missing driver id is sent as an empty string.
            map.putStringParam("driverId", TextUtils.isEmpty(userInfoEntity.getDriverInfo().getId()) ? "" : userInfoEntity.getDriverInfo().getId());
            ((StatisticsPresenter) getPresenter()).getOrderStatisticsList(map.toMap(), new ResultCallback<StatisticsEntity>() {
                @Override
                public void onSuccess(StatisticsEntity response, int actionId) {
                    // A null response also clears earlier data, so a later error shows the
                    // load-failed text instead of the old panels.
                    mStatisticsEntity = response;
                    if (null == mStatisticsEntity) {
                        slOrdercount.setVisibility(View.GONE);
                        slOnlinetime.setVisibility(View.GONE);
                        slTotalorderamount.setVisibility(View.GONE);
                        tvMsg.setText(getString(R.string.moudle_string_nodata));
                        llNotdata.setVisibility(View.VISIBLE);
                    } else {
                        // Each panel gets the same two objects and a type that selects which
                        // statistic it shows.
                        slOrdercount.setData(StatisticsLayout.STATISTICS_TYPE.ORDERCOUNT, mMainSumEntity, mStatisticsEntity);
                        slOnlinetime.setData(StatisticsLayout.STATISTICS_TYPE.ONLINETIME, mMainSumEntity, mStatisticsEntity);
                        slTotalorderamount.setData(StatisticsLayout.STATISTICS_TYPE.TOTALORDERAMOUNT, mMainSumEntity, mStatisticsEntity);
                        slOrdercount.setVisibility(View.VISIBLE);
                        slOnlinetime.setVisibility(View.VISIBLE);
                        slTotalorderamount.setVisibility(View.VISIBLE);
                        llNotdata.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(String msgError, int actionId) {
                    // Example: if the first load fails, the failure text appears; if a load
                    // succeeded and a later retry fails, the panels stay visible.
                    if (null == mStatisticsEntity) {
                        slOrdercount.setVisibility(View.GONE);
                        slOnlinetime.setVisibility(View.GONE);
                        slTotalorderamount.setVisibility(View.GONE);
                        tvMsg.setText(getString(R.string.brvah_load_failed));
                        llNotdata.setVisibility(View.VISIBLE);
                    } else {
                        slOrdercount.setVisibility(View.VISIBLE);
                        slOnlinetime.setVisibility(View.VISIBLE);
                        slTotalorderamount.setVisibility(View.VISIBLE);
                        llNotdata.setVisibility(View.GONE);
                    }
                    // The server's error text is shown as a toast in both branches.
                    DialogUtil dialogUtil = new DialogUtil();
                    dialogUtil.showToastNormal(StatisticsActivity.this, msgError);
                }
            });
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_subtitle) {
            finish();
        } else if (id == R.id.tv_msg) {
            // Tapping the message text repeats the request, and its callback resets which of the
            // panels and the empty block are visible.
            getOrderStatisticsList();
        }
    }
}
