/*
 * Connects a TravelActivity to its layout: bind finds each required view by id, casts it to the
 * field's type and stores it, and attaches debouncing click listeners that forward to
 * target.onClick. findRequiredView fails with the given description when an id is absent. unbind
 * clears the four view fields but leaves the click listeners attached.
 */
package com.taotao.driver.ui.personcenter.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

public class TravelActivity$$ViewBinder<T extends com.taotao.driver.ui.personcenter.activity.TravelActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_maintitle, "field 'tvMaintitle'");
        target.tvMaintitle = finder.castView(view, R.id.tv_maintitle, "field 'tvMaintitle'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
        target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
        // The back icon and the subtitle are not stored in fields; they only get listeners, and
        // both reach the same onClick, which finishes the activity for either id.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_subtitle, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling these lets the activity stop holding the views; queryOrderList and its callback
        // test recyclerview for null and skip their work afterwards.
        target.tvMaintitle = null;
        target.recyclerview = null;
        target.swipeLayout = null;
        target.llContent = null;
    }
}
