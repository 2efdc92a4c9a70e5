/*
 * Lays out intercity customers as fixed-width tiles. The constructor sizes each tile and avatar
 * once from the screen width, and convert applies those shared params to every row. The row then
 * shows the phone, state text and selected look.
 */
package com.taotao.driver.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taotao.driver.R;
import com.taotao.driver.entity.LineOrdersEntity;

import com.taotao.driver.utils.DensityUtil;

import java.util.List;

public class IntercityCustomerAdapter extends BaseQuickAdapter<LineOrdersEntity, BaseViewHolder> {
    public LinearLayout.LayoutParams layoutParams;
    public RelativeLayout.LayoutParams avatarParams;
    public Context mContext;

    /**
     * Context must be an Activity because it is cast for the width lookup; a null context returns
     * early and leaves both params null.
     */
    public IntercityCustomerAdapter(Context context, @Nullable List<LineOrdersEntity> data) {
        super(R.layout.intercity_customer_item, data);
        if(context==null){
            return;
        }
        this.mContext=context;
        int ScreenWidth = DensityUtil.getWindowWidth((Activity) mContext);
        // A 1080-pixel-wide screen gives tiles 360 pixels wide and square avatars 135 by 135,
        // integer division dropping remainders.
        layoutParams = new LinearLayout.LayoutParams(ScreenWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        avatarParams = new RelativeLayout.LayoutParams(ScreenWidth / 8, ScreenWidth / 8);

    }

    @Override
    public void convert(BaseViewHolder helper, LineOrdersEntity item) {
        helper.getView(R.id.rl_member).setLayoutParams(layoutParams);
        helper.getView(R.id.rl_avatar).setLayoutParams(avatarParams);
        helper.getView(R.id.iv_sellect_mark).setLayoutParams(avatarParams);
        // setGone shows the selection mark when the item is selected and hides it otherwise.
        helper.setGone(R.id.iv_sellect_mark, item.isSelect());
        helper.setText(R.id.tv_mobile, item.getMobile());  //顾客电话
        helper.setText(R.id.tv_state,item.getStateStr());

        // The selected state drives each child's selector drawables, so the look changes without
        // any extra styling here.
        helper.getView(R.id.civ_avatar).setSelected(item.isSelect());
        helper.getView(R.id.tv_mobile).setSelected(item.isSelect());
        helper.getView(R.id.tv_state).setSelected(item.isSelect());

        // Taps on the tile and the avatar go to the item-child click listener, where the caller
        // tells them apart by view id.
        helper.addOnClickListener(R.id.rl_member);
        helper.addOnClickListener(R.id.iv_customer_avatar);
    }
}
