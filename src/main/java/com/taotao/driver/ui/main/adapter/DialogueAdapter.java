/*
 * Fills each row with the entry's id and registers child clicks on the row content and its delete
 * button, and exposes removal by position through removeItem.
 */
package com.taotao.driver.ui.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taotao.driver.R;
import com.taotao.driver.entity.MsgEntity;

/**
 * @Describe 列表适配器
 */

public class DialogueAdapter extends BaseQuickAdapter<MsgEntity.ListBean, BaseViewHolder> {
    private Context mContext;

    public DialogueAdapter(Context context,int lauoutResId){
        super(lauoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgEntity.ListBean item){
        helper.setText(R.id.tv_user,item.getId())
                .addOnClickListener(R.id.ll_item_content)
                .addOnClickListener(R.id.tv_delete);
    }

    /**
     * Delegates to the base adapter's remove, which drops the entry at that position from its
     * data.
     */
    public void removeItem(int position) {
        remove(position);
    }
}
