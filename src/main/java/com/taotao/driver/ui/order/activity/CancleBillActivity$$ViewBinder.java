/*
 * Wires CancleBillActivity's views and click handling with ButterKnife. bind looks up each
 * required view in the source by resource id and casts it into the matching target field. It then
 * gives three views debounced click listeners that all call target.onClick, which tells the views
 * apart by id. unbind clears the same nine fields, so it must run only after bind.
 */
package com.taotao.driver.ui.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

public class CancleBillActivity$$ViewBinder<T extends CancleBillActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument describes the binding and is only used in the error ButterKnife raises
    // when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.lcd_reserve, "field 'lcd_reserve'");
    target.lcd_reserve = finder.castView(view, R.id.lcd_reserve, "field 'lcd_reserve'");
    view = finder.findRequiredView(source, R.id.tv_maintitle, "field 'tv_maintitle'");
    target.tv_maintitle = finder.castView(view, R.id.tv_maintitle, "field 'tv_maintitle'");
    view = finder.findRequiredView(source, R.id.tv_phonenum, "field 'tv_phonenum'");
    target.tv_phonenum = finder.castView(view, R.id.tv_phonenum, "field 'tv_phonenum'");
    view = finder.findRequiredView(source, R.id.iv_call, "field 'iv_call'");
    target.iv_call = finder.castView(view, R.id.iv_call, "field 'iv_call'");
    view = finder.findRequiredView(source, R.id.tv_startpoint, "field 'tv_startpoint'");
    target.tv_startpoint = finder.castView(view, R.id.tv_startpoint, "field 'tv_startpoint'");
    view = finder.findRequiredView(source, R.id.tv_startpointinfo, "field 'tv_startpointinfo'");
    target.tv_startpointinfo = finder.castView(view, R.id.tv_startpointinfo, "field 'tv_startpointinfo'");
    view = finder.findRequiredView(source, R.id.tv_endpoint, "field 'tv_endpoint'");
    target.tv_endpoint = finder.castView(view, R.id.tv_endpoint, "field 'tv_endpoint'");
    view = finder.findRequiredView(source, R.id.tv_endpointinfo, "field 'tv_endpointinfo'");
    target.tv_endpointinfo = finder.castView(view, R.id.tv_endpointinfo, "field 'tv_endpointinfo'");
    view = finder.findRequiredView(source, R.id.tv_reservetitle, "field 'tv_reservetitle'");
    target.tv_reservetitle = finder.castView(view, R.id.tv_reservetitle, "field 'tv_reservetitle'");
    // The back arrow, the subtitle and the cancel button are looked up only to attach listeners,
    // so they get no field. DebouncingOnClickListener drops repeat clicks that arrive in quick
    // succession.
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
    view = finder.findRequiredView(source, R.id.btn_jumpcanclepickcustomer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the nine view fields are nulled; the click listeners stay on the views, so clicks after
   * unbind would still reach the target.
   */
  @Override public void unbind(T target) {
    target.lcd_reserve = null;
    target.tv_maintitle = null;
    target.tv_phonenum = null;
    target.iv_call = null;
    target.tv_startpoint = null;
    target.tv_startpointinfo = null;
    target.tv_endpoint = null;
    target.tv_endpointinfo = null;
    target.tv_reservetitle = null;
  }
}
