/*
 * Wires BillInfoActivity's title, amount, payment-state and charge-fee container to its fields by
 * id. It also routes taps on the back icon and subtitle through debouncing listeners to the
 * activity's onClick. unbind clears the four view fields.
 */
package com.taotao.driver.ui.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

public class BillInfoActivity$$ViewBinder<T extends BillInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_maintitle, "field 'tv_maintitle'");
    target.tv_maintitle = finder.castView(view, R.id.tv_maintitle, "field 'tv_maintitle'");
    // The field name differs from the id name; the description string names the field in the error
    // thrown when the view is missing.
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_payState, "field 'tvPayState'");
    target.tvPayState = finder.castView(view, R.id.tv_payState, "field 'tvPayState'");
    // Cast to LinearLayout because llChargeFees is declared as one; the activity adds rows to it
    // at runtime.
    view = finder.findRequiredView(source, R.id.ll_chargeFees, "field 'llChargeFees'");
    target.llChargeFees = finder.castView(view, R.id.ll_chargeFees, "field 'llChargeFees'");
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

  /**
   * Only the four fields are nulled; the click listeners remain on their views.
   */
  @Override
  public void unbind(T target) {
    target.tv_maintitle = null;
    target.tvAmount = null;
    target.tvPayState = null;
    target.llChargeFees = null;
  }
}
