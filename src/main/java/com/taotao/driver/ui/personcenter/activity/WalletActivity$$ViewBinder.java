/*
 * Wires WalletActivity's views and clicks for ButterKnife. bind looks up four required views in
 * the given source and stores them in the activity's fields. It then attaches debounced click
 * listeners to the back, subtitle and submit views, and each listener forwards to the activity's
 * single onClick. unbind clears the four fields. bind has to run after the layout is inflated,
 * because findRequiredView fails for an id that is not in it.
 */
package com.taotao.driver.ui.personcenter.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only names the target in the exception ButterKnife raises when the
    // view cannot be found.
    view = finder.findRequiredView(source, R.id.tv_allmoney, "field 'tv_allmoney'");
    target.tv_allmoney = finder.castView(view, R.id.tv_allmoney, "field 'tv_allmoney'");
    view = finder.findRequiredView(source, R.id.tv_maintitle, "field 'tv_maintitle'");
    target.tv_maintitle = finder.castView(view, R.id.tv_maintitle, "field 'tv_maintitle'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.xr_view, "field 'xrRecyclerView'");
    target.xrRecyclerView = finder.castView(view, R.id.xr_view, "field 'xrRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_subtitle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled; the click listeners set in bind stay on the views.
    target.tv_allmoney = null;
    target.tv_maintitle = null;
    target.swipeLayout = null;
    target.xrRecyclerView = null;
  }
}
