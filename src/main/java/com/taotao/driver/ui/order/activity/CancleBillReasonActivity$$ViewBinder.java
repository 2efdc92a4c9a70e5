/*
 * Wires CancleBillReasonActivity's views with ButterKnife. bind finds each required view by id,
 * fills the three view fields and attaches debounced listeners that forward clicks to
 * target.onClick. The confirm button is both a field and a click source, while the back arrow and
 * the subtitle only get listeners.
 */
package com.taotao.driver.ui.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

public class CancleBillReasonActivity$$ViewBinder<T extends CancleBillReasonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both roles: the view is stored in the field and then given its listener.
    // The description names both uses for ButterKnife's missing-view error.
    view = finder.findRequiredView(source, R.id.tv_makesurecancle, "field 'tv_makesurecancle' and method 'onClick'");
    target.tv_makesurecancle = finder.castView(view, R.id.tv_makesurecancle, "field 'tv_makesurecancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_maintitle, "field 'tv_maintitle'");
    target.tv_maintitle = finder.castView(view, R.id.tv_maintitle, "field 'tv_maintitle'");
    view = finder.findRequiredView(source, R.id.xrRecyclerView, "field 'xrRecyclerView'");
    target.xrRecyclerView = finder.castView(view, R.id.xrRecyclerView, "field 'xrRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_subtitle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the three view fields; the listeners set in bind stay attached.
   */
  @Override public void unbind(T target) {
    target.tv_makesurecancle = null;
    target.tv_maintitle = null;
    target.xrRecyclerView = null;
  }
}
