/*
 * Binds the set-password fragment. The back button, the subtitle and the confirm button each get a
 * debouncing click listener that calls the fragment's onClick. The two password inputs are stored
 * without listeners, and unbind clears all five fields.
 */
package com.taotao.driver.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

public class SetPassFragment$$ViewBinder<T extends SetPassFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing ID fails the whole bind with the quoted description.
    view = finder.findRequiredView(source, R.id.toolbar_return_iv, "field 'toolbar_return_iv' and method 'onClick'");
    target.toolbar_return_iv = finder.castView(view, R.id.toolbar_return_iv, "field 'toolbar_return_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tv_subtitle' and method 'onClick'");
    target.tv_subtitle = finder.castView(view, R.id.tv_subtitle, "field 'tv_subtitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_input_phone_pwd1, "field 'login_input_phone_pwd1'");
    target.login_input_phone_pwd1 = finder.castView(view, R.id.login_input_phone_pwd1, "field 'login_input_phone_pwd1'");
    view = finder.findRequiredView(source, R.id.login_input_phone_pwd2, "field 'login_input_phone_pwd2'");
    target.login_input_phone_pwd2 = finder.castView(view, R.id.login_input_phone_pwd2, "field 'login_input_phone_pwd2'");
    // The confirm button's ID is tv_makesure but it is stored in the field tv_login, so onClick
    // must switch on R.id.tv_makesure to handle it.
    view = finder.findRequiredView(source, R.id.tv_makesure, "field 'tv_login' and method 'onClick'");
    target.tv_login = finder.castView(view, R.id.tv_makesure, "field 'tv_login'");
    // Debouncing keeps a rapid double tap from reaching onClick twice and sending two set-password
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Unbinding clears every bound field, leaving no view references in the fragment.
   */
  @Override public void unbind(T target) {
    target.toolbar_return_iv = null;
    target.tv_subtitle = null;
    target.login_input_phone_pwd1 = null;
    target.login_input_phone_pwd2 = null;
    target.tv_login = null;
  }
}
