/*
 * Binds ReserveBillActivity's views and click handlers from a layout source. bind looks up each
 * required view by id, casts it and stores it in the activity's field. It sends clicks on the call
 * icon, the back icon, the subtitle and the two action buttons to the single target.onClick, which
 * switches on the view id. unbind clears the stored fields.
 */
package com.taotao.driver.ui.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

/**
 * The type bound T is ReserveBillActivity or a subclass, so the package-visible view fields and
 * onClick are reachable from this class.
 */
public class ReserveBillActivity$$ViewBinder<T extends ReserveBillActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each cast result is stored on the target before the
    // next lookup overwrites it.
    View view;
    // findRequiredView fails with an error built from the description string when the layout lacks
    // the id, so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_maintitle, "field 'tv_maintitle'");
    target.tv_maintitle = finder.castView(view, R.id.tv_maintitle, "field 'tv_maintitle'");
    view = finder.findRequiredView(source, R.id.tv_phonenum, "field 'tv_phonenum'");
    target.tv_phonenum = finder.castView(view, R.id.tv_phonenum, "field 'tv_phonenum'");
    // The call icon is both a stored field and a click source, which is why its description names
    // both.
    view = finder.findRequiredView(source, R.id.iv_call, "field 'iv_call' and method 'onClick'");
    target.iv_call = finder.castView(view, R.id.iv_call, "field 'iv_call'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.tv_reserveinfo, "field 'tv_reserveinfo'");
    target.tv_reserveinfo = finder.castView(view, R.id.tv_reserveinfo, "field 'tv_reserveinfo'");
    // The back icon, subtitle and both buttons only get listeners and are not kept in fields.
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
    view = finder.findRequiredView(source, R.id.btn_distribution, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_jumppickcustomer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the nine fields are nulled; the listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tv_maintitle = null;
    target.tv_phonenum = null;
    target.iv_call = null;
    target.tv_startpoint = null;
    target.tv_startpointinfo = null;
    target.tv_endpoint = null;
    target.tv_endpointinfo = null;
    target.tv_reservetitle = null;
    target.tv_reserveinfo = null;
  }
}
