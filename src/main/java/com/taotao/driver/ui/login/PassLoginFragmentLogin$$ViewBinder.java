/*
 * Wires the password-login fragment's views: it finds the login button and the phone and password
 * inputs in the inflated source, stores them in the fragment's fields and routes button taps to
 * the fragment's onClick, while unbind clears the same three fields.
 */
package com.taotao.driver.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

public class PassLoginFragmentLogin$$ViewBinder<T extends PassLoginFragmentLogin> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this ID, so any
    // layout used with this fragment must contain the button.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    // The debouncing listener drops repeat taps that arrive before the main thread re-enables
    // clicks, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_input_phone_number, "field 'login_input_phone_number'");
    target.login_input_phone_number = finder.castView(view, R.id.login_input_phone_number, "field 'login_input_phone_number'");
    view = finder.findRequiredView(source, R.id.login_input_phone_pwd, "field 'login_input_phone_pwd'");
    target.login_input_phone_pwd = finder.castView(view, R.id.login_input_phone_pwd, "field 'login_input_phone_pwd'");
  }

  /**
   * Nulls each bound field so the fragment keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.tv_login = null;
    target.login_input_phone_number = null;
    target.login_input_phone_pwd = null;
  }
}
