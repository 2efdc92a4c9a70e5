/*
 * Binds ten views from the modify-password layout into ModifyPasswordActivity's fields. Clicks on
 * the return icon, the subtitle and the commit button are all routed to the activity's single
 * onClick, which tells them apart by view id. Every lookup is required, so bind only succeeds once
 * the layout containing all ten ids is present in the source. unbind nulls each field that bind
 * set, releasing the activity's view references.
 */
package com.taotao.driver.ui.personcenter.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

public class ModifyPasswordActivity$$ViewBinder<T extends com.taotao.driver.ui.personcenter.activity.ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener. The description string names both and is
    // what appears in the failure message if the id is missing.
    view = finder.findRequiredView(source, R.id.toolbar_return_iv, "field 'toolbarReturnIv' and method 'onClick'");
    target.toolbarReturnIv = finder.castView(view, R.id.toolbar_return_iv, "field 'toolbarReturnIv'");
    // The debouncing listener ignores further clicks until its reset has run on the main thread,
    // so a fast double tap on commit produces a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    // The left toolbar icon is only stored as a field; no click handler is attached to it.
    target.toolbarLeftIv = finder.castView(finder.findRequiredView(source, R.id.toolbar_left_iv, "field 'toolbarLeftIv'"), R.id.toolbar_left_iv, "field 'toolbarLeftIv'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle' and method 'onClick'");
    target.tvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    target.tvMaintitle = finder.castView(finder.findRequiredView(source, R.id.tv_maintitle, "field 'tvMaintitle'"), R.id.tv_maintitle, "field 'tvMaintitle'");
    target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightIv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv'"), R.id.toolbar_right_iv, "field 'toolbarRightIv'");
    target.mainBg = finder.castView(finder.findRequiredView(source, R.id.main_bg, "field 'mainBg'"), R.id.main_bg, "field 'mainBg'");
    target.etIdCard = finder.castView(finder.findRequiredView(source, R.id.et_id_card, "field 'etIdCard'"), R.id.et_id_card, "field 'etIdCard'");
    target.etPassword = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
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
    // Only fields are cleared here; the listeners attached in bind stay on the views.
    target.toolbarReturnIv = null;
    target.toolbarLeftIv = null;
    target.tvSubtitle = null;
    target.tvMaintitle = null;
    target.toolbarRightTv = null;
    target.toolbarRightIv = null;
    target.mainBg = null;
    target.etIdCard = null;
    target.etPassword = null;
    target.tvCommit = null;
  }
}
