/*
 * Fills one row in a list of bills the driver can accept. Type 0 rows get a badge chosen by
 * product type (real-time or carpool) plus the passenger distance. Every other type is shown as a
 * booking whose info line gives the apply time relative to today. All rows then get start and end
 * addresses and an accept button wired for child clicks.
 */
package com.taotao.driver.ui.order.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taotao.driver.R;
import com.taotao.driver.entity.ChooseBillEntity;
import com.taotao.driver.utils.DateUtils;
import com.taotao.driver.utils.FormatUtils;

public class ChooseBillAdapter extends BaseQuickAdapter<ChooseBillEntity.ListBean, BaseViewHolder> {
    public ChooseBillAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseBillEntity.ListBean item) {
        // Any type value other than 0, not only 1, takes the booking branch below.
        if (item.getType() == 0) {
            if (item.getProductType() == 0) {
                helper.setBackgroundRes(R.id.tv_billtype, R.drawable.rectangle_solidff6013_radius90).setText(R.id.tv_billtype, "实时").setText(R.id.tv_createtime, DateUtils.formatTime(item.getOrderCreateTime()));
            } else {
                helper.setBackgroundRes(R.id.tv_billtype, R.drawable.rectangle_solidcd4cff_radius90).setText(R.id.tv_billtype, "拼车").setText(R.id.tv_createtime, DateUtils.formatTime(item.getOrderCreateTime()));
            }
            // A null or empty distance string shows a distance-error text instead of being
            // formatted.
            if (!TextUtils.isEmpty(item.getPassengerDistance())) {
                helper.setText(R.id.tv_billinfo, "距您 " + FormatUtils.formatDistanceStoS(item.getPassengerDistance()));
            } else {
                helper.setText(R.id.tv_billinfo, "距离出错");
            }
        } else {
            helper.setBackgroundRes(R.id.tv_billtype, R.drawable.rectangle_solidedb50b_radius90).setText(R.id.tv_billtype, "预约").setText(R.id.tv_createtime, DateUtils.formatTime(item.getOrderCreateTime()));
            // Only an apply time with a space (a date part and a time part) gets an info line;
            // otherwise tv_billinfo is cleared.
            if (item.getApplyTime().contains(" ")) {
                // Shows "today"/"tomorrow" plus the time, otherwise the full date and time
                if (DateUtils.timedate(String.valueOf(System.currentTimeMillis())).split(" ")[0].equals(item.getApplyTime().split(" ")[0])) {
                    // Only the date part before the first space is compared, and this match needs
                    // DateUtils.timedate to write dates in the same form as getApplyTime; the time
                    // shown is the second space-separated part of the formatted apply time.
                    helper.setText(R.id.tv_billinfo, "今天 " + DateUtils.formatTime(item.getApplyTime()).split(" ")[1]);
                } else if (DateUtils.timedate(String.valueOf(System.currentTimeMillis() + 24 * 3600 * 1000L)).split(" ")[0].equals(item.getApplyTime().split(" ")[0])) {
                    // Tomorrow is the current time plus 24 × 3600 × 1000 = 86,400,000 ms, with its
                    // date part compared the same way.
                    helper.setText(R.id.tv_billinfo, "明天 " + DateUtils.formatTime(item.getApplyTime()).split(" ")[1]);
                } else {
                    // Any other day, past ones included, shows the whole formatted apply time.
                    helper.setText(R.id.tv_billinfo, DateUtils.formatTime(item.getApplyTime()));
                }
            } else {
                helper.setText(R.id.tv_billinfo, "");
            }
        }
        helper.setText(R.id.tv_billstart, item.getOnAddress());
        helper.setText(R.id.tv_billend, item.getDownAddress());
        // Set for every row, so an accept tap arrives through the adapter's child-click callback
        // with this row's position.
        helper.addOnClickListener(R.id.tv_billaccept);
    }
}
