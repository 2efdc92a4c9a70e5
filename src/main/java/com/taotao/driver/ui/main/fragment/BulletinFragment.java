/*
 * Shows a paged, pull-to-refresh list of bulletins fetched through MsgPresenter for the stored
 * driver, and opens a web page when an entry of content type "0" is tapped. initView builds the
 * list, adapter, empty view and listeners. The first refresh starts either there when page_type is
 * 0, or from requestData once the view exists and the fragment is visible. queryMsgList shares the
 * page index and a refresh sequence number with its callbacks, whose replies replace or extend the
 * adapter data and set the load-more state.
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
import com.taotao.driver.ui.main.adapter.BulletinAdapter;
import com.taotao.driver.utils.DensityUtil;
import com.taotao.driver.utils.MMKVTools;
import com.taotao.driver.utils.WrapContentLinearLayoutManager;
import com.taotao.driver.utils.widgetview.SpacesItemDecoration;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe：公告列表页面
 */
public class BulletinFragment extends BaseFragment<MsgPresenter> {
    private static final String PAGE_TYPE = "page_type";
    private static final String ARG_PARAM2 = "param2";
    private int page_type;
    private String mParam2;
    RecyclerView recyclerview;
    SwipeRefreshLayout swipeLayout;
    LinearLayout llContent;
    private BulletinAdapter adapter;
    /**
     * Mirrors the adapter's data after each successful reply and is the list the row click handler
     * indexes into.
     */
    private List<MsgEntity.ListBean> mDataBeans = new ArrayList<>();
    /**
     * Holds the list from the latest reply; on refresh it becomes the adapter's new data.
     */
    private List<MsgEntity.ListBean> mSeviceDataBeans = new ArrayList<>();
    /**
     * A reply shorter than this page size marks the end of the list.
     */
    private int PAGE_SIZE = 10;
    /**
     * One-based page number: reset to 1 on refresh, raised before each load-more request, and
     * lowered again if that request fails.
     */
    private int PAGE_INDEX = 1;
    private boolean isViewInitFinished;
    private View notDataView;
    private int mCurrentCounter = 0;
    /**
     * Set in initView and cleared by requestData, so the visibility-driven first load runs once
     * per view.
     */
    private boolean isFirstLoad ;
    /**
     * Bumped on every refresh; load-more callbacks compare it with the value captured when their
     * request was sent.
     */
    private int mRefreshSeq = 0;
    private TextView tv_msg;

    public BulletinFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments page_type stays 0, which makes initView start loading at once.
        if (getArguments() != null) {
            page_type = getArguments().getInt(PAGE_TYPE);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the view ready before asking for data, because requestData does nothing until this
        // flag is set.
        isViewInitFinished = true;
        requestData(getUserVisibleHint());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes can arrive before the view exists; requestData ignores them until
        // onActivityCreated has set the ready flag.
        requestData(isVisibleToUser);
    }

    public static BulletinFragment newInstance(int param1, String param2) {
        BulletinFragment fragment = new BulletinFragment();
        Bundle args = new Bundle();
        args.putInt(PAGE_TYPE, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MsgPresenter(getActivity());
    }

    @Override
    protected void initView() {
        // Resetting the paging state and both lists makes a rebuilt view start again from page 1.
        isFirstLoad = true;
        PAGE_INDEX = 1;
        mCurrentCounter = 0;
        mDataBeans.clear();
        mSeviceDataBeans.clear();
        WrapContentLinearLayoutManager mLinearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setNestedScrollingEnabled(true);
        recyclerview.setFocusable(false);
        recyclerview.setLayoutManager(mLinearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(getActivity(),5)));
        adapter = new BulletinAdapter(getActivity(), R.layout.item_bulletin_layout);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.theme_color));
        // A pull shows the loading text in the empty view and reloads page 1.
        swipeLayout.setOnRefreshListener(() -> {
            tv_msg.setText(getActivity().getResources().getString(R.string.brvah_loading));
            queryMsgList(true);
        });
        // Load-more requests the next page, and setPreLoadNumber(2) starts it before the very last
        // row is reached.
        adapter.setOnLoadMoreListener(() -> queryMsgList(false), recyclerview);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setPreLoadNumber(2);
        recyclerview.setAdapter(adapter);
        CustomLoadMoreView mLoadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(mLoadMoreView);
        //初始化空数据布局
        notDataView = LayoutInflater.from(getActivity()).inflate(R.layout.moudle_view_empty, (ViewGroup) recyclerview.getParent(), false);
        // The empty view is inflated against the list's parent without being attached, and its
        // tv_msg switches between loading, no-data and error text.
        tv_msg = notDataView.findViewById(R.id.tv_msg);
        tv_msg.setText(getActivity().getResources().getString(R.string.brvah_loading));
        adapter.setEmptyView(notDataView);
        //列表子项点击事件
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            switch (view.getId()) {
                case R.id.ll_item:
                    // The position is checked against mDataBeans because that list, not the
                    // adapter, is indexed here.
                    if (null != mDataBeans && mDataBeans.size() > 0 && position < mDataBeans.size() ) {
                        // Only content type "0" opens WebViewActivity with the entry's url and
                        // title; a tap on any other type does nothing.
                        if(!TextUtils.isEmpty(mDataBeans.get(position).getContentType()) && mDataBeans.get(position).getContentType().equals("0")){
                            Bundle bundle = new Bundle();
                            bundle.putString("url",mDataBeans.get(position).getUrl());
                            bundle.putString("title",mDataBeans.get(position).getTitle());
                            startActivity(WebViewActivity.class,bundle);
                        }
                    }
                    break;
            }
        });
        // With page_type 0 the first page loads right away, without waiting for visibility.
        if(page_type == 0){
            swipeLayout.setRefreshing(true);
            tv_msg.setText(getActivity().getResources().getString(R.string.brvah_loading));
            queryMsgList(true);
        }


    }

    @Override
    protected void lazyLoad() {

    }

    public void requestData(boolean isVisibleToUser) {
        // Runs only when the view is ready, the fragment is visible and the first load has not yet
        // run. For example, a fragment made visible before onActivityCreated loads only when
        // onActivityCreated calls back in.
        if (!isViewInitFinished || !isVisibleToUser || !isFirstLoad) {
            return;
        }
        isFirstLoad = false;
        swipeLayout.setRefreshing(true);
        tv_msg.setText(getActivity().getResources().getString(R.string.brvah_loading));
        queryMsgList(true);
    }

    /**
     * 获取公告列表
     *
     * @param isRefresh 是否为直接刷新，true：是，false:翻页查询
     */
    private void queryMsgList(final boolean isRefresh) {
        String userinfo ;
        // Reads the stored user record as JSON from MMKV, and sends no request when it is absent
        // or empty.
        MMKV mmkv = MMKVTools.getInstance().getUserInfoMMKV();
        userinfo = mmkv.decodeString("UserInfo", "");
        if (!TextUtils.isEmpty(userinfo)){
            UserInfoEntity userInfo = new Gson().fromJson(userinfo, UserInfoEntity.class);
            BaseParamMap baseParamMap = new BaseParamMap();
            if(recyclerview == null){
                return;
            }else{
                // A refresh restarts at page 1, bumps the sequence and turns load-more off while
                // it is in flight; a load-more just moves to the next page, e.g. from 2 to 3.
                if (isRefresh) {
                    PAGE_INDEX = 1;
                    mRefreshSeq++;
                    adapter.setEnableLoadMore(false);
                } else {
                    PAGE_INDEX++;
                }
                // Captured so the callbacks can tell whether a refresh has started since this
                // request was sent.
                final int seq = mRefreshSeq;
                baseParamMap.putStringParam("type",  "1");
                baseParamMap.putStringParam("pageNum", String.valueOf(PAGE_INDEX));
                baseParamMap.putStringParam("pageSize", String.valueOf(PAGE_SIZE));
                baseParamMap.putStringParam("driverId", !TextUtils.isEmpty(userInfo.getDriverInfo().getId()) ? userInfo.getDriverInfo().getId() : "");
                mPresenter.getMsgList(baseParamMap.toMap(), new ResultCallback<MsgEntity>() {
                            @Override
                            public void onSuccess(MsgEntity response, int initTime) {
                                // A load-more reply is dropped when a refresh has started since it
                                // was sent, so an older page is not appended to the newer list;
                                // refresh replies are always applied.
                                if(recyclerview == null || (!isRefresh && seq != mRefreshSeq)){
                                    return;
                                }else{
                                    if(null != response && response.getList() != null && response.getList().size() != 0){
                                        mCurrentCounter = response.getList().size();
                                        mSeviceDataBeans = response.getList();
                                    }else{
                                        mCurrentCounter = 0;
                                        // a fresh list, so the list held by the adapter is not cleared
                                        mSeviceDataBeans = new ArrayList<>();
                                    }
                                    if(isRefresh){
                                        // setNewData swaps in the reply's list; when the reply has
                                        // no entries, the empty view shows the no-data text.
                                        adapter.setNewData(mSeviceDataBeans);
                                        if(mCurrentCounter <= 0){
                                            tv_msg.setText(getActivity().getResources().getString(R.string.moudle_string_nodata));
                                            adapter.setEmptyView(notDataView);
                                        }
                                        if(swipeLayout != null){
                                            swipeLayout.setRefreshing(false);
                                        }
                                        // Load-more is enabled again only once the refresh has
                                        // finished, matching the disable at its start.
                                        adapter.setEnableLoadMore(true);
                                    }else{
                                        if(mCurrentCounter > 0){
                                            adapter.addData(mSeviceDataBeans);
                                        }
                                    }
                                    // With PAGE_SIZE 10, a reply of 7 entries calls loadMoreEnd
                                    // and stops further paging, while a full 10 calls
                                    // loadMoreComplete so the next scroll can load again.
                                    if (mCurrentCounter < PAGE_SIZE) {
                                        adapter.loadMoreEnd();
                                    } else {
                                        adapter.loadMoreComplete();
                                    }
                                    // Keeps the click handler's list in step with what the adapter
                                    // now shows.
                                    mDataBeans = adapter.getData();
                                }
                            }
                            @Override
                            public void onError(String trim, int initTime) {
                                // Stale load-more errors are ignored for the same reason as stale
                                // successes.
                                if(!isRefresh && seq != mRefreshSeq){
                                    return;
                                }
                                // The error text replaces the empty-view message only when a
                                // refresh fails with nothing listed yet; any rows already shown
                                // stay on screen.
                                if(isRefresh && (mDataBeans == null || mDataBeans.size() <= 0)){
                                    tv_msg.setText(trim);
                                    adapter.setEmptyView(notDataView);
                                }
                                if(isRefresh){
                                    if(swipeLayout != null){
                                        swipeLayout.setRefreshing(false);
                                    }
                                    adapter.setEnableLoadMore(true);
                                }else{
                                    // Rolls the page back, e.g. from 3 to 2, so a retry of the
                                    // failed load-more asks for page 3 again.
                                    --PAGE_INDEX;
                                    adapter.loadMoreFail();
                                }
                                notDataView.setEnabled(true);
                            }
                        }

                );
            }
        }

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag stops requestData from starting a load while no view exists.
        isViewInitFinished = false;
        unbindDrawables(llContent);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the data lists and the presenter when the fragment leaves its activity; onError
        // treats a null mDataBeans like an empty list.
        if(mDataBeans!=null){
            mDataBeans=null;
        }
        if(mSeviceDataBeans!=null){
            mSeviceDataBeans=null;
        }
        if(mPresenter!=null){
            mPresenter=null;
        }
    }

    /**
     * 循环回收控件资源
     * @param view
     */
    private void unbindDrawables(View view) {
        // Works depth-first: each view's background drawable loses its callback, and a ViewGroup
        // handles its children before removing them all.
        if(view == null){
            return;
        }
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView is skipped because its removeAllViews throws UnsupportedOperationException.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }

    }

    @Override
    protected int getLayoutResource() {
        // This layout holds the recyclerview, swipeLayout and ll_content views that the binder
        // looks up.
        return R.layout.fragment_list;
    }
}
