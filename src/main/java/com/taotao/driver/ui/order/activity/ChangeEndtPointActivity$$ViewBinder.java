/*
 * Connects ChangeEndtPointActivity to its layout through ButterKnife. bind finds each required
 * view by id in source, throwing if one is missing, and casts five of them into target's fields.
 * It gives the back icon, the subtitle and the submit button a debounced listener that calls
 * target.onClick. unbind clears those five fields but leaves the listeners in place.
 */
package com.taotao.driver.ui.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

public class ChangeEndtPointActivity$$ViewBinder<T extends ChangeEndtPointActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_adtitle, "field 'tv_adtitle'");
    target.tv_adtitle = finder.castView(view, R.id.tv_adtitle, "field 'tv_adtitle'");
    view = finder.findRequiredView(source, R.id.tv_addetails, "field 'tv_addetails'");
    target.tv_addetails = finder.castView(view, R.id.tv_addetails, "field 'tv_addetails'");
    view = finder.findRequiredView(source, R.id.main_bg, "field 'main_bg'");
    target.main_bg = finder.castView(view, R.id.main_bg, "field 'main_bg'");
    view = finder.findRequiredView(source, R.id.tv_maintitle, "field 'tv_maintitle'");
    target.tv_maintitle = finder.castView(view, R.id.tv_maintitle, "field 'tv_maintitle'");
    // The layout id differs from the field name here: icon_map_indicator fills mapIndicator.
    view = finder.findRequiredView(source, R.id.icon_map_indicator, "field 'mapIndicator'");
    target.mapIndicator = finder.castView(view, R.id.icon_map_indicator, "field 'mapIndicator'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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
    // btn_receive has no field, so its only binding is this listener, and its click submits the
    // new drop-off through onClick.
    view = finder.findRequiredView(source, R.id.btn_receive, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_adtitle = null;
    target.tv_addetails = null;
    target.main_bg = null;
    target.tv_maintitle = null;
    target.mapIndicator = null;
  }
}
