/*
 * Wires BillDetailsActivity's views to its fields through ButterKnife. bind looks up each required
 * view by id in source, casts it into the matching activity field, and routes taps on the back
 * icon and subtitle through debouncing listeners to the activity's onClick. unbind nulls the same
 * thirteen TextView fields. bind must run before the activity reads any of these fields.
 */
package com.taotao.driver.ui.order.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

/**
 * The type bound lets this binder serve BillDetailsActivity or a subclass; the package-private
 * target fields are reachable because this class is in the same package.
 */
public class BillDetailsActivity$$ViewBinder<T extends BillDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if no view with this id exists in source, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_maintitle, "field 'tv_maintitle'");
    // castView casts the found view to the field's declared type, TextView here, so a layout view
    // of another type fails at bind time.
    target.tv_maintitle = finder.castView(view, R.id.tv_maintitle, "field 'tv_maintitle'");
    view = finder.findRequiredView(source, R.id.tv_text1, "field 'tv_text1'");
    target.tv_text1 = finder.castView(view, R.id.tv_text1, "field 'tv_text1'");
    view = finder.findRequiredView(source, R.id.tv_text2, "field 'tv_text2'");
    target.tv_text2 = finder.castView(view, R.id.tv_text2, "field 'tv_text2'");
    view = finder.findRequiredView(source, R.id.tv_text3, "field 'tv_text3'");
    target.tv_text3 = finder.castView(view, R.id.tv_text3, "field 'tv_text3'");
    view = finder.findRequiredView(source, R.id.tv_text4, "field 'tv_text4'");
    target.tv_text4 = finder.castView(view, R.id.tv_text4, "field 'tv_text4'");
    view = finder.findRequiredView(source, R.id.tv_text5, "field 'tv_text5'");
    target.tv_text5 = finder.castView(view, R.id.tv_text5, "field 'tv_text5'");
    view = finder.findRequiredView(source, R.id.tv_text6, "field 'tv_text6'");
    target.tv_text6 = finder.castView(view, R.id.tv_text6, "field 'tv_text6'");
    view = finder.findRequiredView(source, R.id.tv_text7, "field 'tv_text7'");
    target.tv_text7 = finder.castView(view, R.id.tv_text7, "field 'tv_text7'");
    view = finder.findRequiredView(source, R.id.tv_text8, "field 'tv_text8'");
    target.tv_text8 = finder.castView(view, R.id.tv_text8, "field 'tv_text8'");
    view = finder.findRequiredView(source, R.id.tv_text9, "field 'tv_text9'");
    target.tv_text9 = finder.castView(view, R.id.tv_text9, "field 'tv_text9'");
    view = finder.findRequiredView(source, R.id.tv_text10, "field 'tv_text10'");
    target.tv_text10 = finder.castView(view, R.id.tv_text10, "field 'tv_text10'");
    view = finder.findRequiredView(source, R.id.tv_text11, "field 'tv_text11'");
    target.tv_text11 = finder.castView(view, R.id.tv_text11, "field 'tv_text11'");
    view = finder.findRequiredView(source, R.id.tv_text12, "field 'tv_text12'");
    target.tv_text12 = finder.castView(view, R.id.tv_text12, "field 'tv_text12'");
    // The view variable is reused for views that only need a click handler, and the description
    // names the method instead of a field.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener ignores further taps until the current one has been dispatched, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on so onClick can choose its action by the view's id.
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

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tv_maintitle = null;
    target.tv_text1 = null;
    target.tv_text2 = null;
    target.tv_text3 = null;
    target.tv_text4 = null;
    target.tv_text5 = null;
    target.tv_text6 = null;
    target.tv_text7 = null;
    target.tv_text8 = null;
    target.tv_text9 = null;
    target.tv_text10 = null;
    target.tv_text11 = null;
    target.tv_text12 = null;
  }
}
