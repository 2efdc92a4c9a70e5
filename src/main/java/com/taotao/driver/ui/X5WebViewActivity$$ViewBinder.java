/*
 * Binds X5WebViewActivity's views for ButterKnife: bind looks up the title text and the X5WebView
 * by id and stores them in the activity's fields, then gives both back images debounced click
 * listeners that forward to the activity's onClick. unbind clears only the two fields; the
 * listeners stay on the views.
 */
package com.taotao.driver.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;
import com.taotao.driver.ui.customview.X5WebView;

public class X5WebViewActivity$$ViewBinder<T extends X5WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_maintitle, "field 'tv_maintitle'");
    target.tv_maintitle = finder.<TextView>castView(view, R.id.tv_maintitle, "field 'tv_maintitle'");
    view = finder.findRequiredView(source, R.id.mX5WebView, "field 'mX5WebView'");
    target.mX5WebView = finder.<X5WebView>castView(view, R.id.mX5WebView, "field 'mX5WebView'");
    view = finder.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_maintitle = null;
    target.mX5WebView = null;
  }
}
