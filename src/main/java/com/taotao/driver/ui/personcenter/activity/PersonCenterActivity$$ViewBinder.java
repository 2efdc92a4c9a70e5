/*
 * Binds six display views into PersonCenterActivity's fields and attaches debounced click
 * listeners to six views. Those are tv_sum2, the return icon, the subtitle and three navigation
 * entries. Every listener forwards to the activity's onClick, which chooses the action by view id.
 * All lookups are required, including the views that only get a listener, so a layout missing any
 * of these ids makes bind fail.
 */
package com.taotao.driver.ui.personcenter.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

public class PersonCenterActivity$$ViewBinder<T extends com.taotao.driver.ui.personcenter.activity.PersonCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tv_maintitle = finder.castView(finder.findRequiredView(source, R.id.tv_maintitle, "field 'tv_maintitle'"), R.id.tv_maintitle, "field 'tv_maintitle'");
    target.tv_sum1 = finder.castView(finder.findRequiredView(source, R.id.tv_sum1, "field 'tv_sum1'"), R.id.tv_sum1, "field 'tv_sum1'");
    // tv_sum2 is both displayed data and clickable, so one lookup feeds the field and the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_sum2, "field 'tv_sum2' and method 'onClick'");
    target.tv_sum2 = finder.castView(view, R.id.tv_sum2, "field 'tv_sum2'");
    // The debouncing listener drops repeated clicks until its reset runs on the main thread, which
    // keeps a double tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    target.tv_sum3 = finder.castView(finder.findRequiredView(source, R.id.tv_sum3, "field 'tv_sum3'"), R.id.tv_sum3, "field 'tv_sum3'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.iv_person = finder.castView(finder.findRequiredView(source, R.id.iv_person, "field 'iv_person'"), R.id.iv_person, "field 'iv_person'");
    // This view is looked up only to receive a listener. No field holds it, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.toolbar_return_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_subtitle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.jump_carinfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.jump_set, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_jump_wallet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six fields assigned in bind are nulled; the listeners remain attached to their
    // views.
    target.tv_maintitle = null;
    target.tv_sum1 = null;
    target.tv_sum2 = null;
    target.tv_sum3 = null;
    target.tv_name = null;
    target.iv_person = null;
  }
}
