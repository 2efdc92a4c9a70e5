/*
 * Shows a paged list of orders the driver can accept, sorted by distance or by order time, and
 * lets the driver accept one. initView prepares the header, list and adapter and then loads page
 * one. Pull-to-refresh, load-more, a sort choice and a failed accept all go through
 * getChooseBillList, which sends the page, page size, cached coordinates and sort option to the
 * presenter. Its success callback updates the total label and passes the page to setData, which
 * replaces or appends adapter rows and ends load-more once currentSize reaches total. The sort
 * panel llSortopt opens over a blurred layer, and back presses close it before leaving the screen.
 */
package com.taotao.driver.ui.order.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.entity.ChooseBillEntity;
import com.taotao.driver.presenter.ChooseBillPresenter;
import com.taotao.driver.ui.customview.CustomLoadMoreView;
import com.taotao.driver.ui.order.adapter.ChooseBillAdapter;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.XrecyclerViewConfigurationUtils;
import com.taotao.driver.utils.blurkit.BlurLayout;
import com.taotao.driver.utils.widgetview.SpacesItemDecoration;

public class ChooseBillActivity extends BaseActivity<ChooseBillPresenter> {

    /**
     * Every view field below except mAdapter is assigned by ChooseBillActivity$$ViewBinder and set
     * back to null on unbind.
     */
    TextView tv_maintitle;

    SwipeRefreshLayout swipeLayout;
    RecyclerView xrRecyclerView;
    ChooseBillAdapter mAdapter;
    BlurLayout blurLayout;
    TextView tvTotal;
    TextView tvSortopt;
    ImageView ivSortopt;
    ImageView ivSelectDistance;
    LinearLayout llSortoptDistance;
    ImageView ivSelectDate;
    LinearLayout llSortoptDate;
    LinearLayout llSortopt;
    TextView tvSelectDistance;
    TextView tvSelectDate;

    private String totalStr;
    private SpannableString totalSpan;

    /**
     * 1-based page to request: load-more advances it, and getChooseBillList resets it to 1 for
     * every refresh that passes the location check.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Order count reported by the server. setData compares it with currentSize to decide whether
     * more pages exist.
     */
    private int total = 0;
    /**
     * Number of rows loaded so far: a refresh resets it to 0 and each page adds its list size.
     */
    private int currentSize = 0;

    /**
     * getChooseBillList and setData read their own isRefresh parameter, which shadows this field.
     */
    boolean isRefresh = true;

    /**
     * Sent to the server as sortOpt; setsortOptTypeUI treats any value other than 1 as time
     * sorting.
     */
    private int sortOptType = 1;//1 根据距离排序   2 定单时间排序

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_bill;
    }

    @Override
    protected void initView() {
        tv_maintitle.setVisibility(View.VISIBLE);
        tv_maintitle.setText(R.string.choosebill);
        // The screen always opens with distance sorting and the sort panel hidden.
        sortOptType = 1;
        setsortOptTypeUI();
        llSortopt.setVisibility(View.GONE);
        totalStr = total + " 单可接";
        totalSpan = new SpannableString(totalStr);
        // With total 0 the text is "0 单可接" (length 5) and 单 is at index 2, so the span covers
        // indexes 1 to 5. The space and the three characters after the number are drawn at 70%
        // size while the number keeps full size.
        totalSpan.setSpan(new RelativeSizeSpan(0.7f), totalStr.indexOf("单") - 1, totalStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTotal.setText(totalSpan);

        XrecyclerViewConfigurationUtils.XrecyclerVertical(xrRecyclerView, this);
        xrRecyclerView.addItemDecoration(new SpacesItemDecoration(10));
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.theme_color));
        initAdapter();
        // The first load is sent as a refresh, so it requests page 1.
        getChooseBillList(true);
    }

    /**
     * Highlights the chosen option in the panel with a colour and a check icon, and puts its name
     * on the sort button.
     */
    private void setsortOptTypeUI() {
        if (sortOptType == 1) {
            tvSortopt.setText("按距离排序");
            tvSelectDistance.setTextColor(ContextCompat.getColor(this, R.color.color_2169af));
            tvSelectDate.setTextColor(ContextCompat.getColor(this, R.color.color_5c5c5c));
            ivSelectDistance.setVisibility(View.VISIBLE);
            ivSelectDate.setVisibility(View.GONE);
        } else {
            tvSortopt.setText("按时间排序");
            tvSelectDistance.setTextColor(ContextCompat.getColor(this, R.color.color_5c5c5c));
            tvSelectDate.setTextColor(ContextCompat.getColor(this, R.color.color_2169af));

            ivSelectDistance.setVisibility(View.GONE);
            ivSelectDate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles the sort panel. Showing it starts the blur and locks the blurred view. Hiding it
     * only pauses the blur.
     */
    private void setSortoptVISIBLE() {
        if (llSortopt.getVisibility() == View.VISIBLE) {
            llSortopt.setVisibility(View.GONE);
            blurLayout.pauseBlur();
        } else {
            llSortopt.setVisibility(View.VISIBLE);
            blurLayout.startBlur();
            blurLayout.lockView();
        }
    }

    /**
     * Tapping blurLayout, tv_sortopt or iv_sortopt toggles the panel, so a tap on the blurred
     * background closes an open panel.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blurLayout:
            case R.id.tv_sortopt:
            case R.id.iv_sortopt:
                setSortoptVISIBLE();
                break;
            case R.id.ll_sortopt_distance:
                // Picking an option stores the sort type, updates the panel, closes it and reloads
                // from page 1 with the new sortOpt.
                sortOptType = 1;
                setsortOptTypeUI();
                setSortoptVISIBLE();
                getChooseBillList(true);
                break;
            case R.id.ll_sortopt_date:
                sortOptType = 2;
                setsortOptTypeUI();
                setSortoptVISIBLE();
                getChooseBillList(true);
                break;
            case R.id.iv_back:
            case R.id.tv_subtitle:
                // Back in the title bar closes an open panel first and leaves the screen only when
                // the panel is already hidden.
                if (llSortopt.getVisibility() == View.VISIBLE) {
                    setSortoptVISIBLE();
                } else {
                    finish();
                }
                break;
        }
    }

    private void initAdapter() {
        mAdapter = new ChooseBillAdapter(R.layout.item_choosebill_layout);
        xrRecyclerView.setAdapter(mAdapter);

        swipeLayout.setOnRefreshListener(() -> {
            // Setting pageNum to 0 does not reach the request: getChooseBillList overwrites it
            // with 1 once the location check passes.
            pageNum = 0;
            currentSize = 0;
            isRefresh = true;
            getChooseBillList(true);
        });

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(() -> {
            // pageNum is advanced before the request and is rolled back if the request fails,
            // so a retry after loadMoreFail asks for the same page again.
            pageNum++;
            isRefresh = false;
            getChooseBillList(false);
        }, xrRecyclerView);

        // Only the tv_billaccept child view is handled; it accepts the order at the clicked
        // position.
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            switch (view.getId()) {
                case R.id.tv_billaccept:
                    getAcceptBill(mAdapter.getItem(i));
                    break;
            }
        });
    }

    /****
     * 可接定单列表
     */
    private void getChooseBillList(boolean isRefresh) {
        // Both list and accept requests need a cached location. Without it the call stops after a
        // toast and ends any refresh or load-more in progress.
        if (TextUtils.isEmpty(CacheInfo.getLongitude()) || TextUtils.isEmpty(CacheInfo.getLatitude())) {
            new DialogUtil().showToastNormal(this, "经纬度为空");
            if (isRefresh) {
                swipeLayout.setRefreshing(false);
            } else {
                pageNum--;
                mAdapter.loadMoreFail();
            }
            return;
        }

        // A refresh always asks for page 1, while load-more sends the pageNum its listener already
        // advanced.
        if (isRefresh) pageNum = 1;
        BaseParamMap map = new BaseParamMap();
        map.putStringParam("pageNum", String.valueOf(pageNum));
        map.putStringParam("pageSize", String.valueOf(pageSize));

        map.putStringParam("lgt", CacheInfo.getLongitude());
        map.putStringParam("lat", CacheInfo.getLatitude());
        map.putStringParam("sortOpt", String.valueOf(sortOptType));

        getPresenter().getMainSum(map.toMap(), new ResultCallback<ChooseBillEntity>() {
            @Override
            public void onSuccess(ChooseBillEntity entity, int code) {
                // total is updated before setData runs, so the end-of-list check uses the new
                // count.
                ChooseBillActivity.this.total = entity.getTotal();
                totalStr = total + " 单可接";
                totalSpan = new SpannableString(totalStr);
                totalSpan.setSpan(new RelativeSizeSpan(0.7f), totalStr.indexOf("单") - 1, totalStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTotal.setText(totalSpan);
                setData(isRefresh, entity);
                // For load-more, setData's loadMoreComplete or loadMoreEnd finishes the footer, so
                // only a refresh needs to re-enable load-more and stop the spinner here.
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    swipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(String msg, int code) {
                // Undoes the load-more increment so the next attempt requests the same page.
                if (!isRefresh) pageNum--;
                // A no-network error is detected by exact message text. On refresh it clears the
                // list and shows the no-order empty view instead of a toast.
                if (msg.equals("网络无法访问，请连接网络")) {
                    if (isRefresh) {
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(notsingleView());
                        mAdapter.setEnableLoadMore(true);
                        swipeLayout.setRefreshing(false);
                    } else {
                        mAdapter.loadMoreFail();
                    }
                } else {
                    // Any other error message is shown as a toast, and the rows already loaded
                    // stay on screen.
                    new DialogUtil().showToastNormal(ChooseBillActivity.this, msg);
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

    /****
     * 接单
     */
    private void getAcceptBill(ChooseBillEntity.ListBean mBean) {
        // Accepting also needs cached coordinates. Unlike the list request, it has no refresh or
        // footer state to reset.
        if (TextUtils.isEmpty(CacheInfo.getLongitude()) || TextUtils.isEmpty(CacheInfo.getLatitude())) {
            new DialogUtil().showToastNormal(this, "经纬度为空");
            return;
        }

        BaseParamMap map = new BaseParamMap();
        map.putStringParam("orderId", mBean.getOrderId());

        map.putStringParam("longitude", CacheInfo.getLongitude());
        map.putStringParam("latitude", CacheInfo.getLatitude());

        getPresenter().getAcceptBill(map.toMap(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String msg, int code) {
                // Orders of type 0 open NewPickCustomerActivity. Any other type finishes this
                // screen.
                if (mBean.getType() == 0) {
                    startActivity(NewPickCustomerActivity.class);
                } else {
                    finish();
                }
            }

            @Override
            public void onError(String msg, int code) {
                new DialogUtil().showToastNormal(ChooseBillActivity.this, msg);
                // After a failed accept the list is reloaded from page 1.
                getChooseBillList(true);
            }
        });
    }

    /*设置数据*/
    private void setData(boolean isRefresh, ChooseBillEntity entity) {
        int size = entity.getList().size();
        // Example with total 25 and pageSize 10: currentSize goes 10, 20, 25. The first two pages
        // call loadMoreComplete and the third calls loadMoreEnd.
        if (isRefresh) currentSize = 0;
        currentSize += size;

        if (isRefresh) {
            // An empty refresh shows the plain empty view. The no-network case in onError uses
            // notsingleView instead.
            if (entity.getList().size() == 0) {
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(notDataView());
            } else {
                mAdapter.setNewData(entity.getList());
                xrRecyclerView.scrollToPosition(0);
            }
        } else {
            if (size > 0) {
                mAdapter.addData(entity.getList());
            }
        }

        if (currentSize >= total) {
            // isRefresh is passed as the flag that hides the end footer, so the no-more footer is
            // hidden when the first page already holds every order.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private View notDataView() {
        return LayoutInflater.from(this).inflate(R.layout.moudle_view_empty, (ViewGroup) xrRecyclerView.getParent(), false);
    }

    /**
     * Inflates the same empty layout as notDataView but swaps its image and message for the
     * no-order variants.
     */
    private View notsingleView() {
        View view = LayoutInflater.from(this).inflate(R.layout.moudle_view_empty, (ViewGroup) xrRecyclerView.getParent(), false);
        view.findViewById(R.id.iv_nosingleimg).setVisibility(View.VISIBLE);
        view.findViewById(R.id.iv_img).setVisibility(View.GONE);
        view.findViewById(R.id.tv_noSinglemsg).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tv_msg).setVisibility(View.GONE);
        return view;
    }

    @Override
    public ChooseBillPresenter bindPresenter() {
        return new ChooseBillPresenter(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses the blur when the screen is no longer visible. Reopening the panel restarts it
        // through setSortoptVISIBLE.
        blurLayout.pauseBlur();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the panel open only closes the panel and consumes the key. Otherwise finish is
        // called and the key still goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (llSortopt.getVisibility() == View.VISIBLE) {
                setSortoptVISIBLE();
                return true;
            } else finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the styled total label when the activity is destroyed.
        totalSpan = null;
    }
}
