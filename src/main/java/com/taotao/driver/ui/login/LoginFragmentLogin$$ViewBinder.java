/*
 * Binds the five views of the phone-entry login fragment into its fields. Clicks on the close,
 * rule checkbox, rule link and next-step views go to target.onClick through debouncing listeners.
 * These listeners ignore further clicks until a re-enable posted to the main thread has run.
 * unbind nulls all five fields.
 */
package com.taotao.driver.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

public class LoginFragmentLogin$$ViewBinder<T extends LoginFragmentLogin> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone field is the only view bound without a click listener.
    view = finder.findRequiredView(source, R.id.et_phoneNumber, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phoneNumber, "field 'etPhoneNumber'");
    // Four views share one onClick, so the target tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_checkRule, "field 'ivCheckRule' and method 'onClick'");
    target.ivCheckRule = finder.castView(view, R.id.iv_checkRule, "field 'ivCheckRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_link_rule, "field 'tvLinkRule' and method 'onClick'");
    target.tvLinkRule = finder.castView(view, R.id.tv_link_rule, "field 'tvLinkRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nextStep, "field 'tvNextStep' and method 'onClick'");
    target.tvNextStep = finder.castView(view, R.id.tv_nextStep, "field 'tvNextStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields keeps the fragment from holding views that belong to a released layout.
    target.ivClose = null;
    target.etPhoneNumber = null;
    target.ivCheckRule = null;
    target.tvLinkRule = null;
    target.tvNextStep = null;
  }
}
