/*
 * Binds each cancel-reason entity into a row of the caller's layout, writing its name into both
 * tv_name1 and tv_name2 and registering linear_no so taps reach the adapter's child-click
 * listener.
 */
package com.taotao.driver.ui.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taotao.driver.R;
import com.taotao.driver.entity.CancleReasonEntity;

public class CancleBillReasonAdapter extends BaseQuickAdapter<CancleReasonEntity, BaseViewHolder> {
    public CancleBillReasonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CancleReasonEntity item) {
        helper.setText(R.id.tv_name1, item.getName())
                .setText(R.id.tv_name2, item.getName())
                .addOnClickListener(R.id.linear_no);
    }
}
