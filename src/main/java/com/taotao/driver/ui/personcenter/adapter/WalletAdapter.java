/*
 * Renders one wallet record per row. drawingStatus chooses the withdrawal status badge, type
 * chooses the label and the sign of the amount, and the account and time are copied as received.
 */
package com.taotao.driver.ui.personcenter.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taotao.driver.R;
import com.taotao.driver.entity.WalletEntity;
import com.taotao.driver.utils.FormatUtils;

public class WalletAdapter extends BaseQuickAdapter<WalletEntity.ListBean, BaseViewHolder> {

    public WalletAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletEntity.ListBean item) {

        // Status codes are compared as strings, and a null status throws here. Status "3" uses
        // the failure background to match its failure label.
        if (item.getDrawingStatus().equals("0")) {
            // Every branch sets visibility, background and text together because rows are
            // recycled; otherwise a row that was hidden for an unknown status, or coloured for
            // another status, would keep that state.
            helper.getView(R.id.tv_actionstate).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_actionstate).setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_solidedb50b_radius5));
            helper.setText(R.id.tv_actionstate, "审批中");

        } else if (item.getDrawingStatus().equals("1")) {
            helper.getView(R.id.tv_actionstate).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_actionstate).setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_solidff1818_radius5));
            helper.setText(R.id.tv_actionstate, "审批失败");

        } else if (item.getDrawingStatus().equals("2")) {
            helper.getView(R.id.tv_actionstate).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_actionstate).setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_solid29c73a_radius5));
            helper.setText(R.id.tv_actionstate, "提现成功");

        } else if (item.getDrawingStatus().equals("3")) {
            helper.getView(R.id.tv_actionstate).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_actionstate).setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_solidff1818_radius5));
            helper.setText(R.id.tv_actionstate, "提现失败");
        } else {
            // Unknown statuses hide the badge with INVISIBLE, which keeps its space so the row
            // layout does not shift.
            helper.getView(R.id.tv_actionstate).setVisibility(View.INVISIBLE);
        }
        // Type "20" is a withdrawal and is shown with a minus sign; "10" (fare), "11" (tolls) and
        // every other type get a plus. Like the status, type is compared as a string.
        if (item.getType().equals("10")) {
            helper.setText(R.id.tv_moneystate, "收到车费");
            // FormatUtils formats the amount first, and the sign is prepended to that text.
            helper.setText(R.id.tv_moneysum, "+" + FormatUtils.formatPriceStrStoS(item.getAmount()));

        } else if (item.getType().equals("11")) {
            helper.setText(R.id.tv_moneystate, "过路过桥费");
            helper.setText(R.id.tv_moneysum, "+" + FormatUtils.formatPriceStrStoS(item.getAmount()));

        } else if (item.getType().equals("20")) {
            helper.setText(R.id.tv_moneystate, "提现");
            helper.setText(R.id.tv_moneysum, "-" + FormatUtils.formatPriceStrStoS(item.getAmount()));

        } else {
            helper.setText(R.id.tv_moneystate, "其他");
            helper.setText(R.id.tv_moneysum, "+" + FormatUtils.formatPriceStrStoS(item.getAmount()));

        }
        // The account and time are shown exactly as received, with no formatting.
        helper.setText(R.id.tv_emails, item.getAccount());
        helper.setText(R.id.tv_date, item.getOptTime());

    }

}
