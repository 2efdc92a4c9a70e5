/*
 * Connects a CheckBillActivity instance to its layout: bind looks up each of the eight views by
 * resource id through the finder, casts it to the field's type and stores it on the target, and
 * unbind clears the same fields. bind must run once the views exist in source, because every
 * lookup is required and ButterKnife throws for a missing id, naming the quoted field in its
 * message.
 */
package com.taotao.driver.ui.order.activity;

import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;
import com.taotao.driver.ui.mapview.CustomReturnCarView;

public class CheckBillActivity$$ViewBinder<T extends CheckBillActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
        target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
        view = finder.findRequiredView(source, R.id.ed_money1, "field 'ed_money1'");
        target.ed_money1 = finder.castView(view, R.id.ed_money1, "field 'ed_money1'");
        view = finder.findRequiredView(source, R.id.ed_money2, "field 'ed_money2'");
        target.ed_money2 = finder.castView(view, R.id.ed_money2, "field 'ed_money2'");
        view = finder.findRequiredView(source, R.id.tv_maintitle, "field 'tv_maintitle'");
        target.tv_maintitle = finder.castView(view, R.id.tv_maintitle, "field 'tv_maintitle'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbar_right_tv' and method 'onClick'");
        target.toolbar_right_tv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbar_right_tv'");
        // Only the toolbar's right text view gets a click handler; the debouncing listener drops a
        // click that follows another too quickly, then forwards to the activity's onClick, which
        // checks the view id itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tv_subtitle'");
        target.tv_subtitle = finder.castView(view, R.id.tv_subtitle, "field 'tv_subtitle'");
        view = finder.findRequiredView(source, R.id.toolbar_return_iv, "field 'toolbar_return_iv'");
        target.toolbar_return_iv = finder.castView(view, R.id.toolbar_return_iv, "field 'toolbar_return_iv'");
        view = finder.findRequiredView(source, R.id.v_submit, "field 'vSubmit'");
        target.vSubmit = finder.castView(view, R.id.v_submit, "field 'vSubmit'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields stops the target from holding these views after unbind; the click
        // listener set in bind stays on the view itself.
        target.tv_money = null;
        target.ed_money1 = null;
        target.ed_money2 = null;
        target.tv_maintitle = null;
        target.toolbar_right_tv = null;
        target.tv_subtitle = null;
        target.toolbar_return_iv = null;
        target.vSubmit = null;
    }
}
