/*
 * Binds each bulletin entry to a row showing a formatted creation time, a title and a cover image
 * loaded through Glide. Clicks on the row container go to whatever item-child listener is
 * registered on the adapter.
 */
package com.taotao.driver.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taotao.driver.R;
import com.taotao.driver.entity.MsgEntity;
import com.taotao.driver.utils.DateUtils;

/**
 * @Describe 公告列表适配器
 */

public class BulletinAdapter extends BaseQuickAdapter<MsgEntity.ListBean, BaseViewHolder> {
    private Context mContext;

    public BulletinAdapter(Context context,int lauoutResId){
        super(lauoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgEntity.ListBean item){
        // An empty time or title shows as blank text, and only a non-empty time goes through the
        // date formatter.
        helper.setText(R.id.tv_createtime,!TextUtils.isEmpty(item.getCreateTime()) ? DateUtils.strToDateFormat1(item.getCreateTime()) : "")
                .setText(R.id.tv_title,!TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : "")
                .addOnClickListener(R.id.ll_item);
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        // The same placeholder image is shown while loading and when the load fails.
        Glide.with(mContext).load(item.getCoverImg()).asBitmap().centerCrop().placeholder(R.mipmap.bg_placeholder).error(R.mipmap.bg_placeholder).into(iv_pic);
    }
}
