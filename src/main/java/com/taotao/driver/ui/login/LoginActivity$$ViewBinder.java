/*
 * Binds LoginActivity's one required view, the ll_layout container, into llLayout; unbind clears
 * it.
 */
package com.taotao.driver.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.taotao.driver.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails at once if the layout lacks ll_layout.
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  @Override
  public void unbind(T target) {
    target.llLayout = null;
  }
}
