/*
 * Connects ChangeEndPointActivity to its layout through ButterKnife. bind looks up each required
 * view by id in source and casts it into the matching field of target. It gives the call icon, the
 * change button, the back icon and the subtitle a debounced listener that forwards to
 * target.onClick, which tells them apart by view id. unbind nulls the eight fields again, while
 * the listeners stay on the views.
 */
package com.taotao.driver.ui.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

public class ChangeEndPointActivity$$ViewBinder<T extends ChangeEndPointActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field in that error. A layout missing any of these ids therefore fails at bind time rather
    // than later through a null field.
    view = finder.findRequiredView(source, R.id.tv_maintitle, "field 'tv_maintitle'");
    target.tv_maintitle = finder.castView(view, R.id.tv_maintitle, "field 'tv_maintitle'");
    view = finder.findRequiredView(source, R.id.tv_phonenum, "field 'tv_phonenum'");
    target.tv_phonenum = finder.castView(view, R.id.tv_phonenum, "field 'tv_phonenum'");
    view = finder.findRequiredView(source, R.id.iv_call, "field 'iv_call' and method 'onClick'");
    target.iv_call = finder.castView(view, R.id.iv_call, "field 'iv_call'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap on the call icon raises one dialog.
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
    view = finder.findRequiredView(source, R.id.btn_jumpcanclepickcustomer, "field 'btn_jumpcanclepickcustomer' and method 'onClick'");
    target.btn_jumpcanclepickcustomer = finder.castView(view, R.id.btn_jumpcanclepickcustomer, "field 'btn_jumpcanclepickcustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon and the subtitle have no field, only a listener, which is why unbind does not
    // touch them.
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
  }

  @Override
  public void unbind(T target) {
    target.tv_maintitle = null;
    target.tv_phonenum = null;
    target.iv_call = null;
    target.tv_startpoint = null;
    target.tv_startpointinfo = null;
    target.tv_endpoint = null;
    target.tv_endpointinfo = null;
    target.btn_jumpcanclepickcustomer = null;
  }
}
