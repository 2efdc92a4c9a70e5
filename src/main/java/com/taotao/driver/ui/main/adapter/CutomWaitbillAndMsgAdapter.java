/*
 * Renders a mixed list in which each CustomWaitbillAndMsgEntity is either a waiting order or a
 * message. One row layout holds both kinds, and convert fills one half and hides the other. A
 * non-null getWaitBillEntity() selects the order half; otherwise getMsgEntity() is read. Order
 * rows label the pickup time relative to the current day, with product type 2 showing a time
 * window and other types showing a single time.
 */
package com.taotao.driver.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taotao.driver.R;
import com.taotao.driver.entity.CustomWaitbillAndMsgEntity;

import com.taotao.driver.utils.DateUtils;

public class CutomWaitbillAndMsgAdapter extends BaseQuickAdapter<CustomWaitbillAndMsgEntity, BaseViewHolder> {
    public CutomWaitbillAndMsgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, CustomWaitbillAndMsgEntity item) {
        // The message branch relies on getMsgEntity() being non-null whenever the order entity is
        // null.
        if (item.getWaitBillEntity() != null) { //待接单
            if (item.getWaitBillEntity().getProductType() == 2) {
                helper.setText(R.id.tv_product_name, "待接驾城际出行单");
                // The time label is set only when applyTime contains a space, else cleared. Its date part is the
                // text before the first space, and it is compared with the same part of
                // DateUtils.timedate for the current time.
                if (item.getWaitBillEntity().getApplyTime().contains(" ")) {
                    if ((DateUtils.timedate(String.valueOf(System.currentTimeMillis())).split(" ")[0]).equals(item.getWaitBillEntity().getApplyTime().split(" ")[0])) {
                        // The window comes from fixed offsets in routTimePeriod. A value shaped
                        // like "08:00:00-10:00:00" gives "08:00" from 0–5 and "10:00" from 9–14,
                        // so the label reads 今天08:00至10:00.
                        helper.setText(R.id.tv_time_libai, "今天" + item.getWaitBillEntity().getRoutTimePeriod().substring(0, 5) + "至" + item.getWaitBillEntity().getRoutTimePeriod().substring(9, 14));
                    } else if ((DateUtils.timedate(String.valueOf(System.currentTimeMillis() + 24 * 60 * 60 * 1000)).split(" ")[0]).equals(item.getWaitBillEntity().getApplyTime().split(" ")[0])) {
                        // "Tomorrow" is matched by formatting now plus 24*60*60*1000 = 86,400,000
                        // ms and comparing the date parts again.
                        helper.setText(R.id.tv_time_libai, "明天" + item.getWaitBillEntity().getRoutTimePeriod().substring(0, 5) + "至" + item.getWaitBillEntity().getRoutTimePeriod().substring(9, 14));
                    } else {
                        // Any other day shows the first five characters of
                        // DateUtils.formatTime(applyTime) in front of the window.
                        helper.setText(R.id.tv_time_libai, DateUtils.formatTime(item.getWaitBillEntity().getApplyTime()).substring(0, 5) + " " + item.getWaitBillEntity().getRoutTimePeriod().substring(0, 5) + "至" + item.getWaitBillEntity().getRoutTimePeriod().substring(9, 14));
                    }
                } else {
                    helper.setText(R.id.tv_time_libai, "");
                }
            } else {
                helper.setText(R.id.tv_product_name, "待接驾预约单");

                if (item.getWaitBillEntity().getApplyTime().contains(" ")) {
                    if ((DateUtils.timedate(String.valueOf(System.currentTimeMillis())).split(" ")[0]).equals(item.getWaitBillEntity().getApplyTime().split(" ")[0])) {
                        // For non-intercity orders, the second space-separated token of the
                        // formatted apply time follows 今天 or 明天; other days show the whole
                        // formatted value.
                        helper.setText(R.id.tv_time_libai, "今天 " + DateUtils.formatTime(item.getWaitBillEntity().getApplyTime()).split(" ")[1]);
                    } else if ((DateUtils.timedate(String.valueOf(System.currentTimeMillis() + 24 * 60 * 60 * 1000)).split(" ")[0]).equals(item.getWaitBillEntity().getApplyTime().split(" ")[0])) {
                        helper.setText(R.id.tv_time_libai, "明天 " + DateUtils.formatTime(item.getWaitBillEntity().getApplyTime()).split(" ")[1]);
                    } else {
                        helper.setText(R.id.tv_time_libai, DateUtils.formatTime(item.getWaitBillEntity().getApplyTime()));
                    }
                } else {
                    helper.setText(R.id.tv_time_libai, "");
                }
            }
            helper.setText(R.id.tv_libai_price, item.getWaitBillEntity().getOnAddress());
            helper.setText(R.id.tv_destination_price, item.getWaitBillEntity().getDownAddress());
            // setGone(id, true) shows a view and false hides it, so exactly one of the two halves
            // is visible on each row.
            helper.setGone(R.id.rl_waitbill_main, true);
            helper.setGone(R.id.rl_msg_main, false);
        } else {//消息
            helper.setText(R.id.tv_title, item.getMsgEntity().getTitle());
            helper.setText(R.id.tv_create, item.getMsgEntity().getCreateTime());
            helper.setText(R.id.tv_msg, item.getMsgEntity().getDescribe());
            helper.setGone(R.id.rl_waitbill_main, false);
            helper.setGone(R.id.rl_msg_main, true);
        }
        // Both click targets are registered on every row, but only the visible half can receive a
        // tap.
        helper.addOnClickListener(R.id.rl_waitbill_main);
        helper.addOnClickListener(R.id.rl_msg_main);
    }
}
