/*
 * Shows a paged, pull-to-refresh list of messages for the driver whose user info is stored in
 * MMKV, fetched through MsgPresenter. initView resets the paging state and wires the RecyclerView,
 * adapter, empty view and listeners. The first page loads at once when page_type is 0; otherwise
 * requestData loads it the first time the page becomes visible after onActivityCreated.
 * queryMsgList builds the page request, and its callback replaces or appends adapter data, decides
 * whether more pages exist, and rolls back the page index when a load-more fails. The view fields
 * are filled by the generated ViewBinder, and onDestroyView detaches drawables under llContent.
 */
package com.taotao.driver.ui.main.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.taotao.driver.ui.customview.SwipeItemLayout;
import com.taotao.driver.ui.main.adapter.DialogueAdapter;
import com.taotao.driver.utils.DensityUtil;
import com.taotao.driver.utils.MMKVTools;
import com.taotao.driver.utils.WrapContentLinearLayoutManager;
import com.taotao.driver.utils.widgetview.SpacesItemDecoration;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class DialogueFragment extends BaseFragment<MsgPresenter> {
    private static final String ARG_PARAM2 = "param2";
    private static final String PAGE_TYPE = "page_type";

    /**
     * Set from the arguments; 0 makes initView start loading at once instead of waiting for
     * visibility.
     */
    private int page_type;
    private String mParam2;

    RecyclerView recyclerview;
    SwipeRefreshLayout swipeLayout;
    LinearLayout llContent;

    /**
     * Reassigned to the adapter's data after each successful load, and used by the click handler
     * to bounds-check positions.
     */
    private List<MsgEntity.ListBean> mDataBeans = new ArrayList<>();
    /**
     * Holds only the most recent page from the server; it is replaced on each response, not
     * accumulated.
     */
    private List<MsgEntity.ListBean> mSeviceDataBeans = new ArrayList<>();
    private int PAGE_SIZE = 10;
    /**
     * A 1-based page number: a refresh sets it to 1, a load-more increments it before the request,
     * and a failed load-more decrements it again.
     */
    private int PAGE_INDEX = 1;
    private DialogueAdapter adapter;
    /**
     * Size of the last page received; a value below PAGE_SIZE marks the end of the list.
     */
    private int mCurrentCounter = 0;
    private View notDataView;
    /**
     * Set in initView and cleared by requestData, so the visibility-driven load happens once per
     * view creation.
     */
    private boolean isFirstLoad;
    /**
     * Visibility hints can arrive before the view exists, so requestData waits for this flag
     * before touching swipeLayout or tv_msg.
     */
    private boolean isViewInitFinished;
    private TextView tv_msg;

    public DialogueFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            page_type = getArguments().getInt(PAGE_TYPE);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitFinished = true;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each visibility change is forwarded; requestData ignores it until the view is ready and
        // the page is visible.
        requestData(isVisibleToUser);
    }

    /**
     * param1 is stored as the page type and param2 as mParam2.
     */
    public static DialogueFragment newInstance(int param1, String param2) {
        DialogueFragment fragment = new DialogueFragment();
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
        // Resetting here makes a re-created view start from page 1 with empty lists and a pending
        // first load.
        isFirstLoad = true;
        PAGE_INDEX = 1;
        mCurrentCounter = 0;

        mDataBeans.clear();
        mSeviceDataBeans.clear();

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerview.setNestedScrollingEnabled(true);
        recyclerview.setFocusable(false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(getActivity(), 5)));
        recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));

        adapter = new DialogueAdapter(getActivity(), R.layout.item_dialogue_layout);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);

        swipeLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.theme_color));
        // A pull puts the empty view back to its loading text and requests page 1 again.
        swipeLayout.setOnRefreshListener(() -> {
            tv_msg.setText(getActivity().getResources().getString(R.string.brvah_loading));
            queryMsgList(true);
        });

        adapter.setOnLoadMoreListener(() -> {
            queryMsgList(false);
        }, recyclerview);

        adapter.disableLoadMoreIfNotFullPage();
        adapter.setPreLoadNumber(2);
        recyclerview.setAdapter(adapter);

        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(customLoadMoreView);

        // Inflated with the RecyclerView's parent for layout params but not attached; the adapter
        // decides when it is shown.
        notDataView = LayoutInflater.from(getActivity()).inflate(R.layout.moudle_view_empty, (ViewGroup) recyclerview.getParent(), false);
        tv_msg = (TextView) notDataView.findViewById(R.id.tv_msg);
        tv_msg.setText(getActivity().getResources().getString(R.string.brvah_loading));

        adapter.setEmptyView(notDataView);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_item_content:
                    // Positions are checked against mDataBeans so a stale position can't index
                    // past the current data.
                    if (mDataBeans != null && mDataBeans.size() > 0) {
                        if (position < mDataBeans.size()) {
                            // Only contentType "0" opens a web page with the item's url and title;
                            // other types do nothing on tap.
                            if (!TextUtils.isEmpty(mDataBeans.get(position).getContentType()) && mDataBeans.get(position).getContentType().equals("0")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", mDataBeans.get(position).getUrl());
                                bundle.putString("title",mDataBeans.get(position).getTitle());
                                startActivity(WebViewActivity.class, bundle);
                            }
                        }
                    }
                    break;
                case R.id.tv_delete:
                    if (mDataBeans != null && mDataBeans.size() > 0) {
                        if (position < mDataBeans.size()) {
                            adapter.remove(position);
                            // If the removal left the list empty, the empty view shows the no-data
                            // text instead of the loading text.
                            if (mDataBeans.size() == 0){
                                tv_msg.setText(getActivity().getResources().getString(R.string.moudle_string_nodata));
                            }
                        }
                    }
                    break;
            }
        });
        // Page type 0 loads immediately here, so requestData never has to trigger it.
        if (page_type == 0){
            swipeLayout.setRefreshing(true);
            tv_msg.setText(getActivity().getResources().getString(R.string.brvah_loading));
            queryMsgList(true);
        }
    }

    // Loads the first page once, after the view is ready and the page becomes visible
    public void requestData(boolean isVisibleToUser){
        if (isViewInitFinished && isVisibleToUser){
            if (isFirstLoad) {
                isFirstLoad = false;
                swipeLayout.setRefreshing(true);
                tv_msg.setText(getActivity().getResources().getString(R.string.brvah_loading));
                queryMsgList(true);
            }
        }
    }

    /**
     * Does nothing when no user info is stored; the driver id is taken from the stored user-info
     * JSON.
     */
    private void queryMsgList(boolean isRefresh) {
        MMKV userInfoMMKV = MMKVTools.getInstance().getUserInfoMMKV();
        String userInfo = userInfoMMKV.decodeString("UserInfo", "");
        if (!TextUtils.isEmpty(userInfo)){
            UserInfoEntity userInfoEntity = new Gson().fromJson(userInfo, UserInfoEntity.class);
            BaseParamMap pmap = new BaseParamMap();
            // Returning before PAGE_INDEX changes leaves paging untouched once the views are gone.
            if (recyclerview == null){
                return;
            }
            if (isRefresh){
                PAGE_INDEX = 1;
                // Load-more stays off while page 1 is in flight so it can't advance the index that
                // was just reset; both callbacks turn it back on for a refresh.
                adapter.setEnableLoadMore(false);
            }else {
                PAGE_INDEX++;
            }
            pmap.putStringParam("type", "1");
            pmap.putStringParam("pageNum", String.valueOf(PAGE_INDEX));
            pmap.putStringParam("pageSize", String.valueOf(PAGE_SIZE));
            // An empty driver id is sent as an empty string.
            pmap.putStringParam("driverId", !TextUtils.isEmpty(userInfoEntity.getDriverInfo().getId()) ? userInfoEntity.getDriverInfo().getId() : "");
            mPresenter.getMsgList(pmap.toMap(), new ResultCallback<MsgEntity>() {
                @Override
                public void onSuccess(MsgEntity msgEntity, int code) {
                    // The response can arrive after the views are gone, in which case it is
                    // dropped.
                    if (recyclerview == null){
                        return;
                    }
                    // A null response or a null or empty list is handled as a page of zero items.
                    if (msgEntity != null && msgEntity.getList() != null && msgEntity.getList().size() != 0) {
                        mCurrentCounter = msgEntity.getList().size();
                        mSeviceDataBeans = msgEntity.getList();
                    }else {
                        mCurrentCounter = 0;
                        mSeviceDataBeans = new ArrayList<>();
                    }
                    if (isRefresh) {
                        // A refresh replaces all rows; with zero items the empty view switches to
                        // the no-data text.
                        adapter.setNewData(mSeviceDataBeans);
                        if (mCurrentCounter <=0){
                            tv_msg.setText(getActivity().getResources().getString(R.string.moudle_string_nodata));
                            adapter.setEmptyView(notDataView);
                        }
                        if (swipeLayout != null) {
                            swipeLayout.setRefreshing(false);
                        }
                        adapter.setEnableLoadMore(true);
                    } else {
                        // A load-more appends only non-empty pages.
                        if (mCurrentCounter > 0) {
                            adapter.addData(mSeviceDataBeans);
                        }
                    }
                    // With PAGE_SIZE 10, a page of 10 calls loadMoreComplete so another page can
                    // be requested, while a page of 4 calls loadMoreEnd.
                    if (mCurrentCounter < PAGE_SIZE) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }

                    mDataBeans = adapter.getData();
                }

                @Override
                public void onError(String err, int code) {
                    if (isRefresh) {
                        // The error text is shown only when nothing is listed, so existing rows
                        // stay visible after a failed refresh.
                        if (mDataBeans == null || mDataBeans.size() <= 0) {
                            tv_msg.setText(err);
                            adapter.setEmptyView(notDataView);
                        }
                    }
                    if (isRefresh) {
                        if (swipeLayout != null) {
                            swipeLayout.setRefreshing(false);
                        }
                        adapter.setEnableLoadMore(true);
                    } else {
                        // Undoes the increment made before the request: if loading page 3 fails,
                        // the index returns to 2, so the next load-more asks for page 3 again.
                        PAGE_INDEX = PAGE_INDEX - 1;
                        adapter.loadMoreFail();
                    }
                    notDataView.setEnabled(true);
                }
            });
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches drawable callbacks and removes child views under llContent as the view is torn
        // down.
        unbindDrawables(llContent);
    }

    @Override
    public void onDetach() {
        super.onDetach();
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
     * Walks the tree depth-first, clearing each background's callback and then emptying each
     * ViewGroup; AdapterView is skipped because it does not support removeAllViews.
     */
    private void unbindDrawables(View view) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
}
