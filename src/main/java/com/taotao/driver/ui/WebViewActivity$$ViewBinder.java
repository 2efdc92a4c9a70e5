/*
 * Binds WebViewActivity's title text, content container and refresh layout, and sends clicks on
 * the back icon and the subtitle to the activity's onClick. The two clickable views are looked up
 * only to attach listeners and are not kept in fields, so unbind clears just the three fields and
 * leaves the listeners on the views. Every lookup is required and fails when its id is absent.
 */
package com.taotao.driver.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
    public WebViewActivity$$ViewBinder() {
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This id is an R constant, so it follows the generated id for the title view.
        target.tv_maintitle = finder.castView(finder.findRequiredView(source, R.id.tv_maintitle, "field 'tv_maintitle'"), R.id.tv_maintitle, "field 'tv_maintitle'");
        target.llcontent = finder.castView(finder.findRequiredView(source, R.id.llcontent, "field 'llcontent'"), R.id.llcontent, "field 'llcontent'");
        target.swipeLayout = finder.castView(finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'"), R.id.swipeLayout, "field 'swipeLayout'");
        
        
        // The view variable is reused for both clickable views. Both listeners are debounced, so a
        // quick double tap produces one onClick and one history step.
        View view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_subtitle, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_maintitle = null;
        target.llcontent = null;
        target.swipeLayout = null;
    }
}
