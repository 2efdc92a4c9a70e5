/*
 * Connects GuideActivity's view fields to the views in its layout and detaches them again. bind
 * looks up each id in source through the finder, casts the view to the field's type and stores it
 * on the target. The submit button also gets a click listener that forwards to target.onClick.
 * unbind nulls the same nine fields so the activity no longer holds the views. Every lookup is
 * required, so bind fails when the layout lacks any of these ids.
 */
package com.taotao.driver.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
    public GuideActivity$$ViewBinder() {
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.vp_Pager, "field 'mViewPager'"), R.id.vp_Pager, "field 'mViewPager'");
        // The submit view is fetched once and used for both the field and the click listener,
        // which is why its description string names both uses.
        View view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        // The debouncing listener drops rapid repeat clicks, so a quick double tap on submit
        // reaches onClick once and does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.view_1 = finder.castView(finder.findRequiredView(source, R.id.view_1, "field 'view_1'"), R.id.view_1, "field 'view_1'");
        target.view_2 = finder.castView(finder.findRequiredView(source, R.id.view_2, "field 'view_2'"), R.id.view_2, "field 'view_2'");
        target.view_3 = finder.castView(finder.findRequiredView(source, R.id.view_3, "field 'view_3'"), R.id.view_3, "field 'view_3'");
        target.view_11 = finder.castView(finder.findRequiredView(source, R.id.view_11, "field 'view_11'"), R.id.view_11, "field 'view_11'");
        target.view_22 = finder.castView(finder.findRequiredView(source, R.id.view_22, "field 'view_22'"), R.id.view_22, "field 'view_22'");
        target.view_33 = finder.castView(finder.findRequiredView(source, R.id.view_33, "field 'view_33'"), R.id.view_33, "field 'view_33'");
        target.llPoint = finder.castView(finder.findRequiredView(source, R.id.ll_point, "field 'llPoint'"), R.id.ll_point, "field 'llPoint'");
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
        target.tvSubmit = null;
        target.view_1 = null;
        target.view_2 = null;
        target.view_3 = null;
        target.view_11 = null;
        target.view_22 = null;
        target.view_33 = null;
        target.llPoint = null;
    }
}
