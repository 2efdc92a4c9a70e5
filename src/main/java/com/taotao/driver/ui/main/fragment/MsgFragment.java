/*
 * Shows a paged, pull-to-refresh list of messages of one type and loads the first page only once
 * the tab is both created and visible. setUserVisibleHint and onActivityCreated both call
 * requestData, which loads only when the view is ready, the tab is visible and isFirstLoad is
 * still set. queryMsgList builds the request from stored user info and the page counters. Its
 * callback either replaces the adapter data on a refresh or appends to it on load-more, then
 * decides whether more pages remain. Tapping a message whose content type is "0" opens its url in
 * a web view.
 */
package com.taotao.driver.ui.main.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.base.BaseFragment;
import com.taotao.driver.entity.MsgEntity;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.presenter.MsgPresenter;
import com.taotao.driver.ui.WebViewActivity;
import com.taotao.driver.ui.customview.CustomLoadMoreView;
import com.taotao.driver.ui.main.adapter.MsgAdapter;
import com.taotao.driver.utils.DensityUtil;
import com.taotao.driver.utils.MMKVTools;
import com.taotao.driver.utils.WrapContentLinearLayoutManager;
import com.taotao.driver.utils.widgetview.SpacesItemDecoration;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends BaseFragment<MsgPresenter> {


    /**
     * Filled by the view binder; queryMsgList and its success callback treat a null recyclerview
     * as the view being gone and stop.
     */
    RecyclerView recyclerview;
    SwipeRefreshLayout swipeLayout;
    private MsgAdapter adapter;
    /**
     * After each successful load this points at the adapter's own list; the click handler reads
     * items from it by adapter position.
     */
    private List<MsgEntity.ListBean> mDataBeans = new ArrayList<>();
    /**
     * Holds only the latest page from the server and is replaced, never appended to, on each
     * response.
     */
    private List<MsgEntity.ListBean> mSeviceDataBeans = new ArrayList<>();
    private View notDataView;
    private TextView tv_msg;
    LinearLayout llContent;


    /**
     * Reset to true in initView and cleared by the first load, so swiping back to the tab
     * does not query again.
     */
    private boolean isFirstLoad; // 是否第一次加载
    /**
     * Set in onActivityCreated; requestData needs it because setUserVisibleHint can run before any
     * view exists.
     */
    private boolean isViewInitFinished;//view是否已经加载完成

    private int PAGE_SIZE = 10; //页容量
    private int PAGE_INDEX = 1; //页码
    /**
     * Size of the last page received, compared with PAGE_SIZE to tell whether another page may
     * exist.
     */
    private int mCurrentCounter = 0;
    /**
     * Raised on each refresh; a load-more callback that carries an older value is dropped, so a
     * page fetched before a refresh is not appended to the refreshed list.
     */
    private int mRefreshSeq = 0;
    /**
     * 传入的参数
     */
    private static final String PAGE_TYPE = "page_type";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Sent as the request's type parameter; type 0 also loads at once in initView instead of
     * waiting for visibility.
     */
    private int page_type; //消息类型
    private String mParam2;

    /**
     * Puts the arguments in a Bundle, which onCreate reads back into page_type and mParam2.
     */
    public static MsgFragment newInstance(int param1, String param2) {
        MsgFragment fragment = new MsgFragment();
        Bundle args = new Bundle();
        args.putInt(PAGE_TYPE, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            page_type = getArguments().getInt(PAGE_TYPE);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * 第二步：view被创建
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitFinished = true;
        // Handles a tab that was already visible before its view existed, when the earlier
        // setUserVisibleHint call could not load yet.
        requestData(getUserVisibleHint());
    }

    /**
     * 第一步：setUserVisibleHint在onCreateView之前执行
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        requestData(isVisibleToUser);
    }


    @Override
    public void initPresenter() {
        this.mPresenter = new MsgPresenter(getActivity());
    }

    @Override
    protected void initView() {
        //初始化数据
        isFirstLoad = true;
        // Each new view starts from page 1 with empty lists, so no items from an earlier view
        // carry over.
        PAGE_INDEX = 1;
        mCurrentCounter = 0;
        mDataBeans.clear();
        mSeviceDataBeans.clear();

        //recyclerView设置布局管理
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setNestedScrollingEnabled(true);
        recyclerview.setFocusable(false);
        recyclerview.setLayoutManager(linearLayoutManager);
        //设置固定大小
        recyclerview.setHasFixedSize(true);
        recyclerview.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(getActivity(), 5)));

        adapter = new MsgAdapter(R.layout.item_msg_layout);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);

        swipeLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.theme_color));

        // Pull-to-refresh puts the loading text back in the empty view and reloads from page 1.
        swipeLayout.setOnRefreshListener(() -> {
            tv_msg.setText(getActivity().getResources().getString(R.string.brvah_loading));
            queryMsgList(true);
        });

        //adapter加载更多
        adapter.setOnLoadMoreListener(() -> queryMsgList(false), recyclerview);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setPreLoadNumber(2);
        recyclerview.setAdapter(adapter);

        //创建并且设置EmptyView
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(customLoadMoreView);
        // The empty view is used for the loading, no-data and error states; tv_msg is the text
        // swapped between them.
        notDataView = LayoutInflater.from(getActivity()).inflate(R.layout.moudle_view_empty, (ViewGroup) recyclerview.getParent(), false);
        tv_msg = (TextView) notDataView.findViewById(R.id.tv_msg);
        tv_msg.setText(getActivity().getResources().getString(R.string.brvah_loading));
        adapter.setEmptyView(notDataView);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.linear_msg:
                    // The bounds check ignores a click on a position the current list no longer
                    // holds.
                    if (mDataBeans != null && mDataBeans.size() > 0 && position < mDataBeans.size()) {
                        if (!TextUtils.isEmpty(mDataBeans.get(position).getContentType())){
                            // Only content type "0" opens the web view, with the item's url and
                            // title; other types do nothing on tap.
                            if (mDataBeans.get(position).getContentType().equals("0")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", mDataBeans.get(position).getUrl());
                                bundle.putString("title", mDataBeans.get(position).getTitle());
                                startActivity(WebViewActivity.class, bundle);
                            }

                        }
                    }
                    break;
            }
        });

        // Type 0 loads at once; clearing isFirstLoad first keeps requestData from sending a second
        // page-1 query when the tab becomes visible.
        if (this.page_type == 0) {
            isFirstLoad = false;
            swipeLayout.setRefreshing(true);
            tv_msg.setText(getActivity().getResources().getString(R.string.brvah_loading));
            queryMsgList(true);
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }
    @Override

    protected void lazyLoad() {

    }

    /**
     * 最关键！！！懒加载的核心代码，即判断fragment是否可见。
     */
    public void requestData(boolean isVisibleToUser) {
        //判断view是否已加载完成且可见
        if (isViewInitFinished && isVisibleToUser) {
            if (isFirstLoad) {
                //正常的第一次加载数据
                isFirstLoad = false;

                swipeLayout.setRefreshing(true);
                tv_msg.setText(getActivity().getResources().getString(R.string.brvah_loading));
                queryMsgList(true);

            }
        }
    }

    /**
     * 查询用户消息列表
     * @param isRefresh 是否是刷新
     */
    private void queryMsgList(boolean isRefresh) {
        MMKV userInfoMMKV = MMKVTools.getInstance().getUserInfoMMKV();
        String userInfoStr = userInfoMMKV.decodeString("UserInfo", "");
        String driverId = "";
        // Without stored user info no request is sent and the paging state stays as it was.
        if (!TextUtils.isEmpty(userInfoStr)){
            UserInfoEntity userInfoBean = new Gson().fromJson(userInfoStr, UserInfoEntity.class);
            BaseParamMap paramMap = new BaseParamMap();
            // Checked before PAGE_INDEX changes, so a call made after the view is gone leaves the
            // paging state alone.
            if (recyclerview == null) {
                return;
            }
            // A refresh goes back to page 1 and turns load-more off until its response arrives, so
            // the two cannot overlap; load-more moves to the next page, e.g. from 2 to 3.
            if (isRefresh) {
                PAGE_INDEX = 1;
                mRefreshSeq++;
                adapter.setEnableLoadMore(false);
            } else {
                PAGE_INDEX = PAGE_INDEX + 1;
            }
            // Captured now so the callbacks can tell whether a refresh started after this request
            // was sent.
            final int seq = mRefreshSeq;
            paramMap.putStringParam("type", String.valueOf(page_type)); //消息类型
            paramMap.putStringParam("pageNum", String.valueOf(PAGE_INDEX));
            paramMap.putStringParam("pageSize", String.valueOf(PAGE_SIZE));
            // Uses driverId, an empty string, when the stored driver id is empty.
            paramMap.putStringParam("driverId", !TextUtils.isEmpty(userInfoBean.getDriverInfo().getId()) ? userInfoBean.getDriverInfo().getId() : driverId);
            mPresenter.getMsgList(paramMap.toMap(), new ResultCallback<MsgEntity>() {
                @Override
                public void onSuccess(MsgEntity bean, int code) {
                    // The sequence check drops only stale load-more responses; refresh responses
                    // are always applied while the view exists.
                    if (null == recyclerview || (!isRefresh && seq != mRefreshSeq)) {
                        return;
                    }
                    // 新建空列表，避免清空已交给adapter的数据
                    if (bean == null) {
                        mCurrentCounter = 0;
                        mSeviceDataBeans = new ArrayList<>();
                    }else {
                        if (null == bean.getList() || 0 == bean.getList().size()) {
                            mCurrentCounter = 0;
                            mSeviceDataBeans = new ArrayList<>();
                        } else {
                            mCurrentCounter = bean.getList().size();
                            mSeviceDataBeans = bean.getList();
                        }
                    }

                    // A refresh replaces the whole list, shows the no-data text when the page is
                    // empty, stops the spinner and turns back on the load-more that was turned off
                    // when the request was sent.
                    if (isRefresh) {
                        adapter.setNewData(mSeviceDataBeans);
                        //判断返回的数据是否为空
                        if (mCurrentCounter <= 0) {

                            tv_msg.setText(getActivity().getResources().getString(R.string.moudle_string_nodata));
                            adapter.setEmptyView(notDataView);

                        }
                        if (swipeLayout != null) {
                            swipeLayout.setRefreshing(false);
                        }
                        adapter.setEnableLoadMore(true);
                    } else {
                        if (mCurrentCounter > 0) {
                            adapter.addData(mSeviceDataBeans);
                        }
                    }
                    // A short page ends paging: with PAGE_SIZE 10, a page of 7 items calls
                    // loadMoreEnd, while exactly 10 calls loadMoreComplete so the next scroll asks
                    // for the following page.
                    if (mCurrentCounter < PAGE_SIZE) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }

                    // After this, click positions index the same list the adapter is showing.
                    mDataBeans = adapter.getData();

                }

                @Override
                public void onError(String msg, int code) {
                    // A load-more failure that belongs to a list replaced by a newer refresh is
                    // ignored, so it neither rolls back PAGE_INDEX nor marks load-more failed.
                    if (!isRefresh && seq != mRefreshSeq) {
                        return;
                    }
                    if (isRefresh) {
                        // The error text replaces the empty view only when nothing is listed, so a
                        // list already shown stays visible after a failed refresh.
                        if (mDataBeans == null || mDataBeans.size() <= 0) {
                            tv_msg.setText(msg);
                            adapter.setEmptyView(notDataView);
                        }
                    }
                    if (isRefresh) {
                        if (swipeLayout != null) {
                            swipeLayout.setRefreshing(false);
                        }
                        adapter.setEnableLoadMore(true);
                    } else {
                        // Rolls back the page that queryMsgList advanced, e.g. 3 back to 2, so the
                        // retry asks for page 3 again.
                        PAGE_INDEX--;
                        adapter.loadMoreFail();
                    }

                    notDataView.setEnabled(true);

                }
            });
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Walks the layout tree under llContent to detach background callbacks and remove child
        // views as the view is torn down.
        unbindDrawables(llContent);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Drops this fragment's references to both lists and the presenter when it leaves its
        // activity.
        if (mDataBeans != null) {
            mDataBeans = null;
        }
        if (mSeviceDataBeans != null) {
            mSeviceDataBeans = null;
        }
        if (mPresenter != null) {
            mPresenter = null;
        }
    }

    /**
     * 释放资源
     */
    private void unbindDrawables(View view) {
        // Base case for the recursion: a null view or a missing llContent ends the walk.
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView is skipped because it does not support removeAllViews; any other group has
        // its children handled first and is then emptied.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
}
