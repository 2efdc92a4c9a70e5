/*
 * Wires the code-login fragment's views. bind looks up each required view by id in the source,
 * casts it into the target's field, and gives the send-code and login views a debouncing click
 * listener that forwards to target.onClick. unbind clears the same four fields.
 */
package com.taotao.driver.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

public class CodeLoginFragmentLogin$$ViewBinder<T extends CodeLoginFragmentLogin> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife puts in the error it raises when this id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = finder.castView(view, R.id.tvSendCode, "field 'tvSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two input fields get no listener here; the fragment watches their text itself in
    // initView.
    view = finder.findRequiredView(source, R.id.login_input_phone_number, "field 'login_input_phone_number'");
    target.login_input_phone_number = finder.castView(view, R.id.login_input_phone_number, "field 'login_input_phone_number'");
    view = finder.findRequiredView(source, R.id.login_input_phone_code, "field 'login_input_phone_code'");
    target.login_input_phone_code = finder.castView(view, R.id.login_input_phone_code, "field 'login_input_phone_code'");
  }

  @Override
  public void unbind(T target) {
    target.tvSendCode = null;
    target.tv_login = null;
    target.login_input_phone_number = null;
    target.login_input_phone_code = null;
  }
}
