/*
 * Connects ModeCHooseActivity's view fields and its click handler to the inflated layout through
 * ButterKnife. For each id, bind fetches the view from the finder's source and casts it into the
 * matching field. For clickable ids it also attaches a listener that forwards to target.onClick.
 * unbind later clears the same ten fields, so bind must have run first.
 */
package com.taotao.driver.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

public class ModeCHooseActivity$$ViewBinder<T extends ModeCHooseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description if the id is absent from source, so every
   * view listed here must exist in the layout being bound. The local view is reused for each
   * lookup, and any listener is attached before it is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // 与布局文件id关联，注入到tvMaintitle
    view = finder.findRequiredView(source, R.id.tv_maintitle, "field 'tvMaintitle'");
    target.tvMaintitle = finder.castView(view, R.id.tv_maintitle, "field 'tvMaintitle'");
    view = finder.findRequiredView(source, R.id.toolbar_return_iv, "field 'toolbarReturnIv'");
    target.toolbarReturnIv = finder.castView(view, R.id.toolbar_return_iv, "field 'toolbarReturnIv'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onClick'");
    target.toolbarRightIv = finder.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
    // Debouncing listeners ignore a click that arrives before the previous click's re-enable has
    // run, so a quick double tap reaches onClick once. All six clickable views route to the single
    // onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.sc_now, "field 'scNow'");
    // 与布局文件id关联，注入到scNow
    target.scNow = finder.castView(view, R.id.sc_now, "field 'scNow'");
    view = finder.findRequiredView(source, R.id.sc_reserve, "field 'scReserve'");
    target.scReserve = finder.castView(view, R.id.sc_reserve, "field 'scReserve'");
    view = finder.findRequiredView(source, R.id.tv_reserve_start, "field 'tvReserveStart' and method 'onClick'");
    target.tvReserveStart = finder.castView(view, R.id.tv_reserve_start, "field 'tvReserveStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reserve_end, "field 'tvReserveEnd' and method 'onClick'");
    target.tvReserveEnd = finder.castView(view, R.id.tv_reserve_end, "field 'tvReserveEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_model_tx, "field 'tvModelTx' and method 'onClick'");
    target.tvModelTx = finder.castView(view, R.id.tv_model_tx, "field 'tvModelTx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_model_map, "field 'tvModelMap' and method 'onClick'");
    target.tvModelMap = finder.castView(view, R.id.tv_model_map, "field 'tvModelMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The confirm button gets only a listener and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_makesure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are reset; the listeners set in bind stay on their views and keep a reference
   * to target through the anonymous classes.
   */
  @Override public void unbind(T target) {
    target.tvMaintitle = null;
    target.toolbarReturnIv = null;
    target.tvSubtitle = null;
    target.toolbarRightIv = null;
    target.scNow = null;
    target.scReserve = null;
    target.tvReserveStart = null;
    target.tvReserveEnd = null;
    target.tvModelTx = null;
    target.tvModelMap = null;
  }
}
