/*
 * Lets the user pick one cancellation reason from a server-loaded list and then confirm the
 * cancellation of the order given by the orderId extra. The list is reloaded in onResume. A row
 * tap records its position and name and marks it as chosen, switching the previously chosen row
 * back to unchosen. Confirming sends the stored coordinates, the chosen reason name and the
 * orderId through the presenter.
 */
package com.taotao.driver.ui.order.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.app.AppApplication;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.entity.CancleReasonEntity;
import com.taotao.driver.entity.ReserveBillEntity;
import com.taotao.driver.presenter.ReserveBillPresenter;
import com.taotao.driver.ui.order.adapter.CancleBillReasonAdapter;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.MMKVTools;
import com.taotao.driver.utils.XrecyclerViewConfigurationUtils;

import java.util.List;

public class CancleBillReasonActivity extends BaseActivity<ReserveBillPresenter> {
    CancleBillReasonAdapter mAdapter;
    ReserveBillEntity mReserveBillEntity = null;//订单详情

    Button tv_makesurecancle;
    TextView tv_maintitle;
    RecyclerView xrRecyclerView;
    String orderId = "";
    String remark = "";
    /**
     * The adapter position of the chosen reason; -1 means none has been chosen yet.
     */
    int mPos = -1;

    @Override
    protected void initView() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle == null) {
            new DialogUtil().showToastNormal(this, "数据错误请重试");
            finish();
            return;
        }
        orderId = mBundle.getString("orderId");
        tv_maintitle.setVisibility(View.VISIBLE);
        tv_maintitle.setText("取消订单原因");

        //配置recyclerview
        XrecyclerViewConfigurationUtils.XrecyclerVertical(xrRecyclerView, this);
        mAdapter = new CancleBillReasonAdapter(R.layout.item_canclereason_layout);
        xrRecyclerView.setAdapter(mAdapter);
        // Only taps on a row's linear_no view are handled. Selection is shown by swapping the
        // visibility of linear_no and linear_yes in the row.
        mAdapter.setOnItemChildClickListener((mBaseQuickAdapter, mView, mInteger) -> {
            switch (mView.getId()) {
                case R.id.linear_no:
                    //之前选中的恢复成未被选中的状态
                    if (mPos != -1) {
                        // The previous row is only reset when its view is currently bound.
                        RecyclerView.ViewHolder mOldHolder = xrRecyclerView.findViewHolderForAdapterPosition(mPos);
                        // A previous row that is scrolled out of view has no holder and is
                        // skipped.
                        if (mPos < mAdapter.getItemCount() && mOldHolder != null) {
                            mOldHolder.itemView.findViewById(R.id.linear_no).setVisibility(View.VISIBLE);
                            mOldHolder.itemView.findViewById(R.id.linear_yes).setVisibility(View.INVISIBLE);
                        }
                    }
                    //当前点击的位置设为选中状态
                    mPos = mInteger;
                    // Uses the row that holds the tapped view instead of a holder lookup, so the
                    // new selection is marked even while a layout pass is pending.
                    View mItemView = xrRecyclerView.findContainingItemView(mView);
                    if (mItemView != null) {
                        mItemView.findViewById(R.id.linear_no).setVisibility(View.INVISIBLE);
                        mItemView.findViewById(R.id.linear_yes).setVisibility(View.VISIBLE);
                    }
                    tv_makesurecancle.setEnabled(true);
                    // The reason sent to the server is the item's name. It stays empty until a row
                    // is chosen.
                    remark = mAdapter.getItem(mInteger).getName();
                    break;
            }
        });
    }

    public void onClick(View mView) {
        switch (mView.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_subtitle:
                finish();
                break;
            case R.id.tv_makesurecancle:
                canclePickCustomer();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen refetches the list.
        getCancleReasonList();
    }

    //获取取消订单原因列表
    public void getCancleReasonList() {
        BaseParamMap mBaseParamMap = new BaseParamMap();
        getPresenter().getCancleReasonList(mBaseParamMap.toMap(), new ResultCallback<List<CancleReasonEntity>>() {
            @Override
            public void onSuccess(List<CancleReasonEntity> mlist, int id) {
                // An empty or null list keeps whatever data the adapter already has.
                if (mlist != null && mlist.size() > 0) {
                    mAdapter.setNewData(mlist);
                }
            }

            @Override
            public void onError(String msg, int id) {
                // One exact network-error text clears the list instead of showing a toast; any
                // other message is shown as a toast.
                if (msg.equals("网络无法访问，请连接网络")) {
                    mAdapter.setNewData(null);
                } else {
                    new DialogUtil().showToastNormal(CancleBillReasonActivity.this, msg);
                }
            }
        });
    }

    //确认取消接乘客
    public void canclePickCustomer() {
        // As on the details screen, a missing cached coordinate shows a toast, and a missing
        // "UserInfo" string returns silently, without sending anything.
        if (TextUtils.isEmpty(CacheInfo.getLongitude()) || TextUtils.isEmpty(CacheInfo.getLatitude())) {
            new DialogUtil().showToastNormal(this, "经纬度为空");
            return;
        }
        String userInfoMMKV = MMKVTools.getInstance().getUserInfoMMKV().decodeString("UserInfo", "");
        if (TextUtils.isEmpty(userInfoMMKV)) {
            return;
        }
        BaseParamMap mBaseParamMap = new BaseParamMap();
        mBaseParamMap.putStringParam("longitude", CacheInfo.getLongitude());
        mBaseParamMap.putStringParam("latitude", CacheInfo.getLatitude());
        mBaseParamMap.putStringParam("remark", remark);
        mBaseParamMap.putStringParam("orderId", orderId);
        getPresenter().canclePickCustomer(mBaseParamMap.toMap(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String msg, int id) {
                // On success the application's finishAllOnmain is called instead of finishing only
                // this screen; on error the message is shown and the screen stays open.
                AppApplication.getInstance().finishAllOnmain();
            }

            @Override
            public void onError(String msg, int id) {
                new DialogUtil().showToastNormal(CancleBillReasonActivity.this, msg);
            }
        });
    }


    @Override
    public ReserveBillPresenter bindPresenter() {
        return new ReserveBillPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancle_bill_reason;
    }


}
