/*
 * Shows each evaluation message as a tappable key in the caller's layout. Every bind sets gray
 * text and a gray-outline background, so a recycled view keeps no colour or background from an
 * earlier row, and btn_key taps go to the child-click listener.
 */
package com.taotao.driver.ui.order.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taotao.driver.R;
import com.taotao.driver.entity.EvaluateEntity;

public class EvakuateAdapter extends BaseQuickAdapter<EvaluateEntity.Message, BaseViewHolder> {
    public EvakuateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateEntity.Message item) {
        helper.setText(R.id.btn_key, item.getMessage());
        ((TextView) helper.getView(R.id.btn_key)).setTextColor(mContext.getResources().getColor(R.color.color_D2D2D2));
        ((TextView) helper.getView(R.id.btn_key)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_av_circle_grayline));
        helper.addOnClickListener(R.id.btn_key);
    }
}
