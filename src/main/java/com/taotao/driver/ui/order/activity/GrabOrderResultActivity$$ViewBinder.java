/*
 * Butter Knife binder for GrabOrderResultActivity that finds the result screen's required views in
 * source, stores them in the target's fields, and sends taps on both result buttons and on
 * iv_finish to the target's onClick(View). unbind clears the stored fields. A missing id or a
 * wrong view type throws during bind.
 */
package com.taotao.driver.ui.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

public class GrabOrderResultActivity$$ViewBinder<T extends GrabOrderResultActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The two content panels and the three text labels are only stored; GrabOrderResultActivity
    // switches their visibility and text in initView.
    target.linear_resultcontent1 = finder.castView(finder.findRequiredView(source, R.id.linear_resultcontent1, "field 'linear_resultcontent1'"), R.id.linear_resultcontent1, "field 'linear_resultcontent1'");
    target.linear_resultcontent2 = finder.castView(finder.findRequiredView(source, R.id.linear_resultcontent2, "field 'linear_resultcontent2'"), R.id.linear_resultcontent2, "field 'linear_resultcontent2'");
    target.tv_billtitletype = finder.castView(finder.findRequiredView(source, R.id.tv_billtitletype, "field 'tv_billtitletype'"), R.id.tv_billtitletype, "field 'tv_billtitletype'");
    // Both result buttons are stored as fields and given listeners, since onClick reads
    // tv_acceptbillresult2's text to choose its action.
    view = finder.findRequiredView(source, R.id.tv_acceptbillresult1, "field 'tv_acceptbillresult1' and method 'onClick'");
    target.tv_acceptbillresult1 = finder.castView(view, R.id.tv_acceptbillresult1, "field 'tv_acceptbillresult1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_acceptbillresult2, "field 'tv_acceptbillresult2' and method 'onClick'");
    target.tv_acceptbillresult2 = finder.castView(view, R.id.tv_acceptbillresult2, "field 'tv_acceptbillresult2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    target.tv_billtitle = finder.castView(finder.findRequiredView(source, R.id.tv_billtitle, "field 'tv_billtitle'"), R.id.tv_billtitle, "field 'tv_billtitle'");
    target.tv_billpersent = finder.castView(finder.findRequiredView(source, R.id.tv_billpersent, "field 'tv_billpersent'"), R.id.tv_billpersent, "field 'tv_billpersent'");
    // iv_finish gets only a listener and no field, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the seven fields assigned in bind.
    target.linear_resultcontent1 = null;
    target.linear_resultcontent2 = null;
    target.tv_billtitletype = null;
    target.tv_acceptbillresult1 = null;
    target.tv_acceptbillresult2 = null;
    target.tv_billtitle = null;
    target.tv_billpersent = null;
  }
}
