/*
 * Shows the driver's wallet, with the available balance and a paged list of wallet records, and
 * lets the driver ask to withdraw the whole balance. initView sets up the list and runs the first
 * load. Swipe-to-refresh and load-more both go through getChooseBillList, which reads the cached
 * user JSON for the driver id, asks the presenter for one page and hands the result to setData.
 * pageNum, currentSize and total are the paging state that these callbacks share. The submit
 * button opens a confirmation dialog, and getMoney sends the withdrawal request only after the
 * driver confirms.
 */
package com.taotao.driver.ui.personcenter.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.taotao.common.commonwidget.CustomAlertDialog;
import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.entity.WalletEntity;
import com.taotao.driver.presenter.WalletPresenter;
import com.taotao.driver.ui.customview.CustomLoadMoreView;
import com.taotao.driver.ui.personcenter.adapter.WalletAdapter;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.FormatUtils;
import com.taotao.driver.utils.MMKVTools;
import com.taotao.driver.utils.XrecyclerViewConfigurationUtils;
import com.taotao.driver.utils.widgetview.SpacesItemDecoration;
import com.tencent.mmkv.MMKV;

public class WalletActivity extends BaseActivity<WalletPresenter> {
    TextView tv_allmoney;
    TextView tv_maintitle;
    SwipeRefreshLayout swipeLayout;
    RecyclerView xrRecyclerView;
    WalletAdapter mAdapter;
    //分页
    private int pageNum = 1;
    /**
     * Pages are 1-based, and each request asks for pageSize records.
     */
    private int pageSize = 10;
    /**
     * total is the record count reported by the last response, and currentSize is the number of
     * records received since the list was last reset; setData compares them to decide whether more
     * pages exist.
     */
    private int total = 0;
    private int currentSize = 0;
    /**
     * The refresh and load-more listeners set this field, but the request callbacks use their own
     * isRefresh parameter instead.
     */
    boolean isRefresh = true;

    @Override
    protected void initView() {
        tv_maintitle.setVisibility(View.VISIBLE);
        tv_maintitle.setText("钱包");
        XrecyclerViewConfigurationUtils.XrecyclerVertical(xrRecyclerView, this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.theme_color));
        initAdapter();
        // The first load counts as a refresh, so it starts from page 1 with currentSize still at
        // its initial 0.
        getChooseBillList(true);
    }


    @Override
    public WalletPresenter bindPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.tv_subtitle:
                finish();
                break;
            case R.id.btn_submit:
                // The balance is parsed back from its displayed text, so text that is not a number
                // makes Double.valueOf throw; any value above -1, including 0, opens the
                // confirmation dialog.
                if (Double.valueOf(tv_allmoney.getText().toString()) > -1) {
                    CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(this);
                    builder.setTitle("确定提现吗？");
                    builder.setMessage("将一次提取您的所有可提现余额。");
                    builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                    builder.setPositiveButton("确认", (dialog, which) -> {
                        dialog.dismiss();
                        getMoney();
                    });
                    builder.create().show();

                } else {
                    CustomAlertDialog.Builder moneybuilder = new CustomAlertDialog.Builder(this);
                    moneybuilder.setMessage("可提现余额不足");
                    moneybuilder.setPositiveButton("取消", (dialog, which) -> dialog.dismiss());
                    moneybuilder.create().show();
                }

                break;
        }
    }

    /**
     * 初始化 adapter
     */
    private void initAdapter() {
        xrRecyclerView.addItemDecoration(new SpacesItemDecoration(10));
        mAdapter = new WalletAdapter(R.layout.item_walletl_layout);
        xrRecyclerView.setAdapter(mAdapter);
        swipeLayout.setOnRefreshListener(() -> {
            // getChooseBillList(true) sets pageNum back to 1 before building the request, so page
            // 1 is the one asked for; resetting currentSize lets setData count the new list from
            // zero.
            pageNum = 0;
            currentSize = 0;
            isRefresh = true;
            getChooseBillList(true);
        });
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(() -> {
            // Incremented before the request; onError rolls it back when a load-more fails, so a
            // retry after loadMoreFail asks for the same page.
            pageNum++;
            isRefresh = false;
            getChooseBillList(false);

        }, xrRecyclerView);


        mAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }

    private void getMoney() {
        // With no cached user, nothing is sent and no dialog appears; an empty driver id is sent
        // as an empty string.
        MMKV mInectance = MMKVTools.getInstance().getUserInfoMMKV();
        String userinfo = mInectance.decodeString("UserInfo", "");
        if (!TextUtils.isEmpty(userinfo)) {
            UserInfoEntity mentity = new Gson().fromJson(userinfo, UserInfoEntity.class);
            BaseParamMap mapparams = new BaseParamMap();
            mapparams.putStringParam("driverId", !TextUtils.isEmpty(mentity.getDriverInfo().getId()) ? mentity.getDriverInfo().getId() : "");
            getPresenter().getMoney(mapparams.toMap(), new ResultCallback<String>() {
                @Override
                public void onSuccess(String walletEntity, int code) {
                    // A success only shows a notice that the request awaits review; the balance
                    // and the list are not reloaded here.
                    CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(WalletActivity.this);
                    builder.setTitle("确定成功");
                    builder.setMessage("请耐心等待管理员审核");
                    builder.setPositiveButton("确认", (dialog, which) -> dialog.dismiss());
                    builder.create().show();
                }

                @Override
                public void onError(String msg, int code) {
                    CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(WalletActivity.this);
                    builder.setTitle("提现失败");
                    builder.setMessage(msg);
                    builder.setPositiveButton("确认", (dialog, which) -> dialog.dismiss());
                    builder.create().show();
                }
            });

        }
    }

    private void getChooseBillList(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        MMKV mInectance = MMKVTools.getInstance().getUserInfoMMKV();
        String userinfo = mInectance.decodeString("UserInfo", "");
        if (!TextUtils.isEmpty(userinfo)) {
            UserInfoEntity mentity = new Gson().fromJson(userinfo, UserInfoEntity.class);
            BaseParamMap mapparams = new BaseParamMap();
            mapparams.putStringParam("driverId", !TextUtils.isEmpty(mentity.getDriverInfo().getId()) ? mentity.getDriverInfo().getId() : "");
            mapparams.putStringParam("pageNum", pageNum + "");
            mapparams.putStringParam("pageSize", pageSize + "");

            // isRefresh in these callbacks is this method's parameter, fixed when the request is
            // made, so a late response is handled as the kind of load that started it.
            getPresenter().getWalletInfo(mapparams.toMap(), new ResultCallback<WalletEntity>() {
                @Override
                public void onSuccess(WalletEntity walletEntity, int code) {


                    // total and the balance are taken from every response, including load-more
                    // pages.
                    total = walletEntity.getTotal();
                    tv_allmoney.setText(FormatUtils.formatPriceStrStoS(walletEntity.getAmount()));//钱数
                    setData(isRefresh, walletEntity);
                    if (isRefresh) {
                        // After a refresh, load-more is switched back on and the spinner is
                        // stopped; after a load-more, setData alone updates the footer state.
                        mAdapter.setEnableLoadMore(true);
                        swipeLayout.setRefreshing(false);
                    }

                }

                @Override
                public void onError(String msg, int code) {
                    if (!isRefresh) {
                        pageNum--;
                    }
                    // A network-unreachable error is recognized by its exact message text and
                    // shown only through the list state, without a toast.
                    if (msg.equals("网络无法访问，请连接网络")) {
                        // Clears the list only when a refresh fails.
                        if (isRefresh) {
                            mAdapter.setNewData(null);
                            mAdapter.setEnableLoadMore(true);
                            swipeLayout.setRefreshing(false);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    } else {
                        DialogUtil dialogUtil = new DialogUtil();
                        dialogUtil.showToastNormal(WalletActivity.this, msg);
                        if (isRefresh) {
                            mAdapter.setEnableLoadMore(true);
                            swipeLayout.setRefreshing(false);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }
                }
            });


        }
    }

    /**
     * 设置数据
     *
     * @param isRefresh
     * @param mWalletEntity
     */
    private void setData(boolean isRefresh, WalletEntity mWalletEntity) {

        // The response list must be non-null, since its size is read first. Example with total 23
        // and pageSize 10: pages 1 and 2 bring currentSize to 20, which is below 23, so
        // loadMoreComplete keeps paging on; page 3 adds 3 to reach 23, and loadMoreEnd stops
        // paging.
        int size = mWalletEntity.getList().size();
        currentSize += size;
        if (isRefresh) {
            if (mWalletEntity.getList().size() == 0) {
                // An empty first page clears the adapter instead of keeping the old rows.
                mAdapter.setNewData(null);
            } else {
                mAdapter.setNewData(mWalletEntity.getList());
            }

        } else {
            if (size > 0) {
                mAdapter.addData(mWalletEntity.getList());
            }
        }
        // On a refresh, loadMoreEnd(true) hides the load-more footer, so a list that fits in one
        // page shows no end marker; after a load-more it passes false and the end view stays
        // visible.
        if (currentSize >= total) {
            //数据全部加载完毕
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            //成功获取更多数据
            mAdapter.loadMoreComplete();
        }
    }

    private View notDataView() {
        // Inflates the empty-state layout against the list's parent to get layout params, without
        // attaching it.
        View view = LayoutInflater.from(this).inflate(R.layout.moudle_view_empty, (ViewGroup) xrRecyclerView.getParent(), false);
        return view;
    }

    private View notsingleView() {
        View view = LayoutInflater.from(this).inflate(R.layout.moudle_view_empty, (ViewGroup) xrRecyclerView.getParent(), false);
        // Uses the same empty layout but switches to its alternate image and message, showing the
        // no-single views and hiding the default ones.
        view.findViewById(R.id.iv_nosingleimg).setVisibility(View.VISIBLE);
        view.findViewById(R.id.iv_img).setVisibility(View.GONE);
        view.findViewById(R.id.tv_noSinglemsg).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tv_msg).setVisibility(View.GONE);

        return view;
    }
}
