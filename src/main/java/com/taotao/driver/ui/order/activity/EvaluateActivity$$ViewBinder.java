/*
 * Butter Knife binder for EvaluateActivity. It finds each required view in source, stores it in
 * the matching field of the target, and sends clicks on the five stars, tv_makesure, iv_finish and
 * tv_subtitle to the target's single onClick(View). unbind clears the stored fields.
 * findRequiredView throws when the id is absent from the layout, and castView throws when the view
 * is not of the field's type.
 */
package com.taotao.driver.ui.order.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One view local is reused for every id, so each listener is attached right after its own
    // lookup, before view is overwritten by the next one.
    view = finder.findRequiredView(source, R.id.rb_star1, "field 'rb_star1' and method 'onClick'");
    target.rb_star1 = finder.castView(view, R.id.rb_star1, "field 'rb_star1'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap calls onClick once; every listener forwards the tapped view
    // so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_star2, "field 'rb_star2' and method 'onClick'");
    target.rb_star2 = finder.castView(view, R.id.rb_star2, "field 'rb_star2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_star3, "field 'rb_star3' and method 'onClick'");
    target.rb_star3 = finder.castView(view, R.id.rb_star3, "field 'rb_star3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_star4, "field 'rb_star4' and method 'onClick'");
    target.rb_star4 = finder.castView(view, R.id.rb_star4, "field 'rb_star4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_star5, "field 'rb_star5' and method 'onClick'");
    target.rb_star5 = finder.castView(view, R.id.rb_star5, "field 'rb_star5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    // tv_startype, tv_maintitle and xrRecyclerView are only stored and get no click listener.
    target.tv_startype = finder.castView(finder.findRequiredView(source, R.id.tv_startype, "field 'tv_startype'"), R.id.tv_startype, "field 'tv_startype'");
    view = finder.findRequiredView(source, R.id.tv_makesure, "field 'tv_makesure' and method 'onClick'");
    target.tv_makesure = finder.castView(view, R.id.tv_makesure, "field 'tv_makesure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    target.tv_maintitle = finder.castView(finder.findRequiredView(source, R.id.tv_maintitle, "field 'tv_maintitle'"), R.id.tv_maintitle, "field 'tv_maintitle'");
    target.xrRecyclerView = finder.castView(finder.findRequiredView(source, R.id.xrRecyclerView, "field 'xrRecyclerView'"), R.id.xrRecyclerView, "field 'xrRecyclerView'");
    // iv_finish and tv_subtitle get only a listener and no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_subtitle, "method 'onClick'");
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
    // Nulls every field that bind assigned, so the activity no longer holds views after unbinding;
    // listeners stay on the views themselves.
    target.rb_star1 = null;
    target.rb_star2 = null;
    target.rb_star3 = null;
    target.rb_star4 = null;
    target.rb_star5 = null;
    target.tv_startype = null;
    target.tv_makesure = null;
    target.tv_maintitle = null;
    target.xrRecyclerView = null;
  }
}
