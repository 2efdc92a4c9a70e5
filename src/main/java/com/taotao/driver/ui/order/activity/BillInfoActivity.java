/*
 * Shows one order's bill: the total amount, the payment state and a nested list of charge items
 * built at runtime. initView reads orderId from the intent extras, or shows a toast and finishes
 * when there are none. Each onResume calls initHttp, which asks CarDriverPresenter for the bill by
 * orderId. onSuccess rebuilds llChargeFees as up to three nested levels of inflated key/value
 * rows.
 */
package com.taotao.driver.ui.order.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.entity.BillInfoEntity;
import com.taotao.driver.entity.ChargeFeesEntity;
import com.taotao.driver.presenter.CarDriverPresenter;
import com.taotao.driver.utils.DialogUtil;

import java.util.List;

/**
 * 账单详情
 */
public class BillInfoActivity extends BaseActivity<CarDriverPresenter> {

    TextView tv_maintitle; //头部

    TextView tvAmount;

    TextView tvPayState;

    LinearLayout llChargeFees;


    /**
     * Replaced in initView; extras.getString returns null when the key is absent, so this default
     * does not survive a missing key.
     */
    String orderId = "";
    /**
     * Holds the most recent non-empty top-level charge list; it is only written here.
     */
    private List<ChargeFeesEntity> chargeItems;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_info;
    }

    @Override
    public CarDriverPresenter bindPresenter() {
        return new CarDriverPresenter(this);
    }


    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        // With no extras there is no order to load, so the user sees "data error, please retry"
        // and the activity finishes; the return skips the remaining setup.
        if (extras == null) {
            new DialogUtil().showToastNormal(this, "数据错误请重试");
            finish();
            return;
        }
        orderId = extras.getString("orderId");
        tv_maintitle.setVisibility(View.VISIBLE);
        tv_maintitle.setText("账单详情");
        // Hidden until a response arrives that carries at least one charge item.
        llChargeFees.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requesting on each resume keeps the amount and payment state current after returning
        // to this screen.
        initHttp();
    }

    private void initHttp() {
        BaseParamMap paramMap = new BaseParamMap();
        paramMap.putStringParam("orderId", orderId);
        getPresenter().getBillInfo(paramMap.toMap(), new ResultCallback<BillInfoEntity>() {
            @Override
            public void onSuccess(BillInfoEntity entity, int code) {
                // A null entity leaves everything on screen as it was.
                if (entity != null) {
                    if (entity.getChargeFees() != null && entity.getChargeFees().size() > 0) {
                        chargeItems = entity.getChargeFees();
                        // Clearing first stops repeated onResume fetches from appending a second
                        // copy of every row.
                        llChargeFees.removeAllViews();
                        for (ChargeFeesEntity chargeFee : chargeItems) {
                            View view = View.inflate(BillInfoActivity.this, R.layout.item_charg_fees, null);
                            TextView tv_item_key = view.findViewById(R.id.tv_item_key);
                            TextView tv_item_value = view.findViewById(R.id.tv_item_value);
                            // Each top-level row carries its own container, which receives its
                            // second-level rows.
                            LinearLayout ll_chargeFees_Itemx = view.findViewById(R.id.ll_chargeFees_Itemx);
                            tv_item_key.setText(!TextUtils.isEmpty(chargeFee.getKey()) ? chargeFee.getKey() : "");
                            tv_item_value.setText(!TextUtils.isEmpty(chargeFee.getValue()) ? chargeFee.getValue() : "");
                            llChargeFees.addView(view);
                            // For example, a fee with two sub-items, one of which has three
                            // sub-items, inflates 1 + 2 + 3 = 6 rows, each nested inside its
                            // parent's container.
                            if (chargeFee.getItems() != null && chargeFee.getItems().size() > 0) {
                                //有第二层选项数据
                                for (ChargeFeesEntity.ItemsBeanX itemsBeanX : chargeFee.getItems()) {
                                    View viewx = View.inflate(BillInfoActivity.this, R.layout.item_charg_fees_itemx, null);
                                    TextView tv_itemx_key = viewx.findViewById(R.id.tv_itemx_key);
                                    TextView tv_itemx_value = viewx.findViewById(R.id.tv_itemx_value);
                                    LinearLayout ll_chargeFees_Itemx_Item = viewx.findViewById(R.id.ll_chargeFees_Itemx_Item);
                                    tv_itemx_key.setText(!TextUtils.isEmpty(itemsBeanX.getKey()) ? itemsBeanX.getKey() : "");
                                    tv_itemx_value.setText(!TextUtils.isEmpty(itemsBeanX.getValue()) ? itemsBeanX.getValue() : "");
                                    // Second-level rows go into the parent row's container, not
                                    // into llChargeFees.
                                    ll_chargeFees_Itemx.addView(viewx);
                                    if (itemsBeanX.getItems() != null && itemsBeanX.getItems().size() > 0) {
                                        //有第三层选项数据
                                        for (ChargeFeesEntity.ItemsBeanX.ItemsBean itemsBean : itemsBeanX.getItems()) {
                                            View viewi = View.inflate(BillInfoActivity.this, R.layout.item_charg_fees_itemx_item, null);
                                            TextView tv_itemx_item_key = viewi.findViewById(R.id.tv_itemx_item_key);
                                            TextView tv_itemx_item_value = viewi.findViewById(R.id.tv_itemx_item_value);
                                            tv_itemx_item_key.setText(!TextUtils.isEmpty(itemsBean.getKey()) ? itemsBean.getKey() : "");
                                            tv_itemx_item_value.setText(!TextUtils.isEmpty(itemsBean.getValue()) ? itemsBean.getValue() : "");
                                            // Third-level rows go into the container inside their
                                            // second-level row.
                                            ll_chargeFees_Itemx_Item.addView(viewi);
                                        }
                                    }
                                }
                            }
                        }
                        llChargeFees.setVisibility(View.VISIBLE);
                    } else {
                        // When the list is empty the container is only hidden; rows from an
                        // earlier successful fetch stay inside it.
                        llChargeFees.setVisibility(View.GONE);
                    }
                    tvAmount.setText(entity.getAmount());
                    // Only payState "1" shows "paid"; any other value, null included, shows
                    // "unpaid", and TextUtils.equals handles the null.
                    tvPayState.setText(TextUtils.equals(entity.getPayState(), "1") ? "已支付" : "未支付");
                }
            }

            @Override
            public void onError(String msg, int code) {
                DialogUtil dialogUtil = new DialogUtil();
                // The server message is shown as a toast and the bill already on screen stays.
                dialogUtil.showToastNormal(BillInfoActivity.this, msg);

            }
        });
    }


    public void onClick(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same finish call.
            case R.id.iv_back: //关闭页面；
            case R.id.tv_subtitle: //关闭页面；
                finish();
                break;
        }
    }
}
