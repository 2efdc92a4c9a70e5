/*
 * Lays out running-bill customers as cells a third of the window wide with a square avatar an
 * eighth of the window wide. The constructor computes both sizes once, and convert applies them to
 * each row that has a customer. Rows show the mobile number and a state label styled by selection:
 * bold green with the avatar stroke shown, or normal gray with it hidden.
 */
package com.taotao.driver.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taotao.driver.R;
import com.taotao.driver.entity.RunningBillEntity;
import com.taotao.driver.utils.DensityUtil;

import java.util.List;

public class NewPickCustomerAdapter extends BaseQuickAdapter<RunningBillEntity, BaseViewHolder> {
    private LinearLayout.LayoutParams layoutParams;
    private RelativeLayout.LayoutParams avatarParams;
    /**
     * Hides the base adapter's own mContext; convert reads colours through this one, which only
     * the constructor sets.
     */
    private Context mContext;

    public NewPickCustomerAdapter(Context context, List<RunningBillEntity> data) {
        super(R.layout.item_coustomer_layout, data);
        // With a null context the data is still kept, but mContext and both layout-param fields
        // stay null.
        if (context == null) {
            return;
        }
        mContext = context;
        // The context must be an Activity, because it is cast to read the window width.
        int windowWith = DensityUtil.getWindowWidth((Activity) context);
        // Example: a 1080 px window gives 360 px cells and a 135 px square avatar.
        int itemw = windowWith / 3;
        layoutParams = new LinearLayout.LayoutParams(itemw, LinearLayout.LayoutParams.WRAP_CONTENT);
        int avatarWith = windowWith / 8;
        // One params object serves both the avatar and its stroke, so the two always share a size.
        avatarParams = new RelativeLayout.LayoutParams(avatarWith, avatarWith);


    }

    @Override
    protected void convert(BaseViewHolder helper, RunningBillEntity item) {
        // Items with no customer have their phone, state and stroke cleared, so a recycled view
        // does not keep the previous item's content.
        if (item.getCustomer() == null) {
            helper.setText(R.id.tv_mobile, "");
            helper.setText(R.id.tv_state, "");
            helper.setGone(R.id.view_avatar_stroke, false);
            return;
        }
        // Applied only after the null-customer return, so rows without a customer keep whatever
        // size their view already had.
        helper.getView(R.id.ll_item).setLayoutParams(layoutParams);
        helper.getView(R.id.iv_avatar).setLayoutParams(avatarParams);
        helper.getView(R.id.view_avatar_stroke).setLayoutParams(avatarParams);

        helper.addOnClickListener(R.id.ll_item);
        helper.setText(R.id.tv_mobile, item.getCustomer().getMobile());
        if (item.getCustomer().isSelect()) {
            // Selected customer: show the avatar stroke and a bold green state
            helper.setGone(R.id.view_avatar_stroke, true);
            // A null or empty state name clears tv_state instead of leaving a recycled view's
            // label.
            if (!TextUtils.isEmpty(item.getCustomer().getCarpoolMemberStateName())) {
                SpannableString spanableInfo = new SpannableString(item.getCustomer().getCarpoolMemberStateName());
                // Both spans cover the whole string, from index 0 to its length.
                spanableInfo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_29c73a)), 0, spanableInfo.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spanableInfo.setSpan(new StyleSpan(Typeface.BOLD), 0, spanableInfo.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                helper.setText(R.id.tv_state, spanableInfo);
            } else {
                helper.setText(R.id.tv_state, "");
            }

        } else {
            helper.setGone(R.id.view_avatar_stroke, false);
            if (!TextUtils.isEmpty(item.getCustomer().getCarpoolMemberStateName())) {
                SpannableString spanableInfo = new SpannableString(item.getCustomer().getCarpoolMemberStateName());
                spanableInfo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_9c9c9c)), 0, spanableInfo.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spanableInfo.setSpan(new StyleSpan(Typeface.NORMAL), 0, spanableInfo.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                helper.setText(R.id.tv_state, spanableInfo);
            } else {
                helper.setText(R.id.tv_state, "");
            }
        }


    }
}
