/*
 * Copies each message's title, creation time and description straight into three text views with
 * no empty-value handling, and registers the row container for child clicks.
 */
package com.taotao.driver.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taotao.driver.R;
import com.taotao.driver.entity.MsgEntity;

/**
 * @Describe 消息列表适配器
 */

public class MsgAdapter extends BaseQuickAdapter<MsgEntity.ListBean, BaseViewHolder> {

    public MsgAdapter(int lauoutResId){
        super(lauoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgEntity.ListBean item){
        helper.setText(R.id.tv_msgtype,item.getTitle());
        helper.setText(R.id.tv_msgtime,item.getCreateTime());
        helper.setText(R.id.tv_msginfo,item.getDescribe());
        // Clicks reach the item-child listener set on this adapter, not a plain item listener.
        helper.addOnClickListener(R.id.linear_msg);
    }
}
