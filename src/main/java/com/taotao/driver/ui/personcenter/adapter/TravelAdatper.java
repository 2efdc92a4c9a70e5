/*
 * Fills one trip row per TravelEntity. convert derives a status label from state and payState,
 * picks the badge text and background from type and productType, and sets the time, addresses and
 * a click on the row container.
 */
package com.taotao.driver.ui.personcenter.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taotao.driver.R;
import com.taotao.driver.entity.TravelEntity;
import com.taotao.driver.utils.DateUtils;

import java.util.List;

public class TravelAdatper extends BaseQuickAdapter<TravelEntity, BaseViewHolder> {
    /**
     * Shared across rows, and overwritten at the start of every convert call before it is read.
     */
    private String stateStr;

    public TravelAdatper(Context mContext, List<TravelEntity> data) {
        super(R.layout.item_travel_layout, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelEntity item) {
        //其它状态 进行中、未支付、已完成、已关闭
        if (item.getState() == 8) {//行程结束
            // Example: state 8 with payState 0 gives the unpaid label, which the colour step below
            // turns red. State 8 with any other payState reads as completed, state 9 as closed,
            // and any other state as in progress.
            if (item.getPayState() == 0) { //支付状态:0:待支付，1:已支付
                stateStr = "未支付";
            } else {
                stateStr = "已完成";
            }
        } else if (item.getState() == 9) {//订单关闭
            stateStr = "已关闭";
        } else {
            stateStr = "进行中";
        }
        // Type 0 splits on productType (0 is real-time, anything else is carpool), and any
        // non-zero type is a reservation, each with its own background. Clicks on ll_item go to
        // the adapter's item-child click listener.
        helper.setText(R.id.tv_producttype, item.getType() == 0 ? (item.getProductType() == 0 ? "实时" : "拼车") : "预约")
                .setBackgroundRes(R.id.tv_producttype,
                        item.getType() == 0 ? (item.getProductType() == 0 ? R.drawable.rectangle_solidff6013_radius90 : R.drawable.rectangle_solidcd4cff_radius90) : R.drawable.rectangle_solidedb50b_radius90)
                .setText(R.id.tv_state, stateStr)
                .setTextColor(R.id.tv_state, stateStr.equals("未支付") ? ContextCompat.getColor(mContext, R.color.color_ff1818) : ContextCompat.getColor(mContext, R.color.color_9c9c9c))
                .setText(R.id.tv_createtime, DateUtils.strToDateFormat(item.getOrderCreateTime()))

                .setText(R.id.tv_onaddress, item.getOnAddress())
                .setText(R.id.tv_downaddress, item.getDownAddress())

                .addOnClickListener(R.id.ll_item);


    }

}
