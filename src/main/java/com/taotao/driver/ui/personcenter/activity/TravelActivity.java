/*
 * Shows the driver's trips as a paged list fetched through TravelPresenter, PAGE_SIZE items per
 * request, with pull-to-refresh and scroll-to-load-more. initView resets paging state, sets up the
 * list, adapter, empty view and listeners, then starts the first refresh. queryOrderList moves
 * page_index and passes a callback that either replaces or appends the adapter's rows and then
 * points mDataBeans at the adapter's list, so item taps index exactly what is shown. onDestroy
 * walks the llContent tree to detach background drawables and remove child views.
 */
package com.taotao.driver.ui.personcenter.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.entity.TravelEntity;
import com.taotao.driver.entity.TravelListEntity;
import com.taotao.driver.presenter.TravelPresenter;
import com.taotao.driver.ui.customview.CustomLoadMoreView;
import com.taotao.driver.ui.personcenter.adapter.TravelAdatper;
import com.taotao.driver.utils.DensityUtil;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.WrapContentLinearLayoutManager;
import com.taotao.driver.utils.widgetview.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程记录
 */
public class TravelActivity extends BaseActivity<TravelPresenter> {
    // 视图由 TravelActivity$$ViewBinder 绑定
    TextView tvMaintitle;
    RecyclerView recyclerview;
    SwipeRefreshLayout swipeLayout;
    LinearLayout llContent;
    private TravelAdatper adapter;
    /**
     * After each successful reply this is the adapter's own data list, so the tap handler's bounds
     * check and lookup by position match the rows on screen.
     */
    private List<TravelEntity> mDataBeans = new ArrayList<>();
    /**
     * Holds only the latest page (or an empty list), never the accumulated rows.
     */
    private List<TravelEntity> mSeviceDataBeans = new ArrayList<>();
    private View notDataView;
    private TextView tv_msg;
    private int PAGE_SIZE = 10;
    /**
     * One-based page number: a refresh sets it to 1, load-more increments it before asking, and a
     * failed load-more steps it back.
     */
    private int page_index = 1;

    /**
     * Item count of the last successful reply; comparing it with PAGE_SIZE decides whether more
     * pages may exist.
     */
    private int mCurrentCounter = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_travel;
    }

    @Override
    public TravelPresenter bindPresenter() {
        return new TravelPresenter(this);
    }

    @Override
    protected void initView() {
        tvMaintitle.setVisibility(View.VISIBLE);
        tvMaintitle.setText("我的行程");
        page_index = 1;
        mCurrentCounter = 0;
        mDataBeans.clear();
        mSeviceDataBeans.clear();

        WrapContentLinearLayoutManager linearLayoutManagers = new WrapContentLinearLayoutManager(this);
        linearLayoutManagers.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setNestedScrollingEnabled(true);
        recyclerview.setFocusable(false);
        recyclerview.setLayoutManager(linearLayoutManagers);
        recyclerview.setHasFixedSize(true);
        recyclerview.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(this, 10)));
        //初始化适配器
        adapter = new TravelAdatper(this, new ArrayList<>());
        //设置动画
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.theme_color));
        //刷新页面监听
        swipeLayout.setOnRefreshListener(() -> {
            // tv_msg is assigned further down in initView, and this listener only runs on a user
            // gesture after initView returns, so it is set by then.
            tv_msg.setText(getResources().getString(R.string.brvah_loading));
            queryOrderList(true);
        });
        //上拉加载监听
        adapter.setOnLoadMoreListener(() -> queryOrderList(false), recyclerview);
        adapter.disableLoadMoreIfNotFullPage();   //请求的总条目 比你定义的总页数 小，则 不会触发LoadMoreRequested事件
        // Asks for the next page while two items are still left before the end, so scrolling
        // rarely reaches the loading row.
        adapter.setPreLoadNumber(2);
        recyclerview.setAdapter(adapter);
        //上拉加载更多
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(customLoadMoreView);

        //没有数据view
        notDataView = LayoutInflater.from(this).inflate(R.layout.moudle_view_empty, (ViewGroup) recyclerview.getParent(), false);
        tv_msg = (TextView) notDataView.findViewById(R.id.tv_msg);
        tv_msg.setText(getResources().getString(R.string.brvah_loading));
        adapter.setEmptyView(notDataView);

        //item child 点击监听
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            switch (view.getId()) {
                case R.id.ll_item:
                    // i is an adapter position; the check keeps a stale position from indexing
                    // past mDataBeans, which is only updated when a reply arrives.
                    if (mDataBeans == null || mDataBeans.size() <= 0 || i >= mDataBeans.size())
                        return;
                    // Orders with state 9 are not opened and only show a toast; any other state
                    // passes the order id to TravelDetailsActivity under the key orderId.
                    if (mDataBeans.get(i).getState() != 9) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", mDataBeans.get(i).getOrderId());
                        startActivity(TravelDetailsActivity.class, bundle);
                    }else {
                        DialogUtil dialogUtil = new DialogUtil();
                        dialogUtil.showToastNormal(this,"该订单已关闭");
                    }
                    break;
            }
        });
        // setRefreshing(true) shows the spinner but does not call the refresh listener, so the
        // first load is started directly below.
        swipeLayout.setRefreshing(true);
        tv_msg.setText(getResources().getString(R.string.brvah_loading));
        queryOrderList(true);
    }

    /**
     * 加载行程列表
     *
     * @param refresh 是否是下拉刷新数据
     */
    private void queryOrderList(boolean refresh) {
        // Skips the request once the views have been cleared by the binder's unbind.
        if (recyclerview == null)
            return;
        if (refresh) {
            //下拉刷新禁止上拉加载
            page_index = 1;
            // Load-more is turned back on in both callbacks once the page-1 reply or error
            // arrives.
            adapter.setEnableLoadMore(false);
        } else {
            // Example: after pages 1 and 2 have loaded, page_index is 2; this asks for page 3, and
            // if that fails onError sets it back to 2 so the retry asks for page 3 again.
            page_index++;
        }
        getPresenter().getOrderList(page_index, PAGE_SIZE, new ResultCallback<TravelListEntity>() {
            @Override
            public void onSuccess(TravelListEntity entity, int statusCode) {
                // The reply can arrive after the activity is destroyed and its views cleared; this
                // check skips all UI work then.
                if (recyclerview == null)
                    return;
                if (null != entity && entity.getList() != null && entity.getList().size() != 0) {
                    mCurrentCounter = entity.getList().size();
                    // The field now refers to the response's own list, which setNewData then hands
                    // to the adapter. A later empty reply gives the field a fresh list and leaves
                    // that one alone.
                    mSeviceDataBeans = entity.getList();
                } else {
                    mCurrentCounter = 0;
                    mSeviceDataBeans = new ArrayList<>();
                }
                if (refresh) {
                    // A refresh replaces every row with this page; an empty page leaves the list
                    // empty and shows notDataView with the no-data text.
                    adapter.setNewData(mSeviceDataBeans);
                    if (mCurrentCounter <= 0) {
                        tv_msg.setText(getResources().getString(R.string.moudle_string_nodata));
                        adapter.setEmptyView(notDataView);
                    }
                    if (swipeLayout != null)
                        swipeLayout.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                } else {
                    // Load-more appends only non-empty pages, so an empty reply changes no rows.
                    if (mCurrentCounter > 0)
                        adapter.addData(mSeviceDataBeans);
                }
                // Example with PAGE_SIZE 10: a full page of 10 calls loadMoreComplete so scrolling
                // can ask for more, while 7 or 0 items call loadMoreEnd and further load-more
                // requests stop.
                if (mCurrentCounter < PAGE_SIZE) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                // Reads the adapter's list after either replacing or appending, keeping the tap
                // handler in step with the rows shown.
                mDataBeans = adapter.getData();
            }

            @Override
            public void onError(String msg, int statusCode) {
                // A failed refresh shows the error text only when nothing is listed yet; rows from
                // earlier successful loads stay visible.
                if (refresh && mDataBeans.size() <= 0) {
                    tv_msg.setText(msg);
                    adapter.setEmptyView(notDataView);
                }
                if (refresh) {
                    if (swipeLayout != null)
                        swipeLayout.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                } else {
                    // Undoes the increment made before this request.
                    page_index--;
                    adapter.loadMoreFail();
                }
                notDataView.setEnabled(true);
            }
        });
    }

    /**
     * Reached through the view binder's listeners for both iv_back and tv_subtitle; both ids close
     * the screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_subtitle:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // llContent may already be null if the binder's unbind has run; unbindDrawables returns at
        // once on null.
        unbindDrawables(llContent);
        super.onDestroy();
    }

    /**
     * Recursively clears each view's background drawable callback, which refers back to the view,
     * then removes each ViewGroup's children; AdapterView is skipped because its removeAllViews
     * throws UnsupportedOperationException.
     */
    private void unbindDrawables(View view) {
        if (view == null)
            return;
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if ((view instanceof ViewGroup) && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
}
