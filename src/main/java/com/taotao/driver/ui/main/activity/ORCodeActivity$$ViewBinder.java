/*
 * Binds the QR-code screen: bind stores the title text and the code image view in the target's
 * fields and routes taps on the back icon and the subtitle to its onClick through debouncing
 * listeners. unbind nulls both fields but leaves the listeners in place.
 */
package com.taotao.driver.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

public class ORCodeActivity$$ViewBinder<T extends ORCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvMaintitle = finder.castView(finder.findRequiredView(source, R.id.tv_maintitle, "field 'tvMaintitle'"), R.id.tv_maintitle, "field 'tvMaintitle'");
    target.ivOrCode = finder.castView(finder.findRequiredView(source, R.id.iv_or_code, "field 'ivOrCode'"), R.id.iv_or_code, "field 'ivOrCode'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the back icon, the subtitle is a required view, so a layout without it makes bind
    // throw.
    view = finder.findRequiredView(source, R.id.tv_subtitle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvMaintitle = null;
    target.ivOrCode = null;
  }
}
