/*
 * Connects ChooseBillActivity's view fields to the views in its layout and sends clicks on seven
 * of those views to the activity's single onClick method. bind looks up each view by resource id
 * through the ButterKnife finder, casts it to the field's type and stores it, and gives each
 * clickable view a DebouncingOnClickListener. unbind sets the fourteen fields back to null so the
 * activity stops holding its views. bind must run before the activity reads any of these fields.
 * The description string passed with each lookup names the field or method that is reported when a
 * required view is missing.
 */
package com.taotao.driver.ui.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

@SuppressWarnings("unchecked")
public class ChooseBillActivity$$ViewBinder<T extends com.taotao.driver.ui.order.activity.ChooseBillActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_maintitle, "field 'tv_maintitle'");
    target.tv_maintitle = finder.castView(view, R.id.tv_maintitle, "field 'tv_maintitle'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    // The field name differs from the id: R.id.recyclerview is stored in xrRecyclerView.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'xrRecyclerView'");
    target.xrRecyclerView = finder.castView(view, R.id.recyclerview, "field 'xrRecyclerView'");
    // blurLayout is both stored and made clickable, so tapping the blurred area reaches onClick
    // with this view's id.
    view = finder.findRequiredView(source, R.id.blurLayout, "field 'blurLayout' and method 'onClick'");
    target.blurLayout = finder.castView(view, R.id.blurLayout, "field 'blurLayout'");
    // Every clickable view gets its own debouncing listener, and all of them forward to the same
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_sortopt, "field 'tvSortopt' and method 'onClick'");
    target.tvSortopt = finder.castView(view, R.id.tv_sortopt, "field 'tvSortopt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sortopt, "field 'ivSortopt' and method 'onClick'");
    target.ivSortopt = finder.castView(view, R.id.iv_sortopt, "field 'ivSortopt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_select_distance, "field 'ivSelectDistance'");
    target.ivSelectDistance = finder.castView(view, R.id.iv_select_distance, "field 'ivSelectDistance'");
    view = finder.findRequiredView(source, R.id.ll_sortopt_distance, "field 'llSortoptDistance' and method 'onClick'");
    target.llSortoptDistance = finder.castView(view, R.id.ll_sortopt_distance, "field 'llSortoptDistance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_select_date, "field 'ivSelectDate'");
    target.ivSelectDate = finder.castView(view, R.id.iv_select_date, "field 'ivSelectDate'");
    view = finder.findRequiredView(source, R.id.ll_sortopt_date, "field 'llSortoptDate' and method 'onClick'");
    target.llSortoptDate = finder.castView(view, R.id.ll_sortopt_date, "field 'llSortoptDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sortopt, "field 'llSortopt'");
    target.llSortopt = finder.castView(view, R.id.ll_sortopt, "field 'llSortopt'");
    view = finder.findRequiredView(source, R.id.tv_select_distance, "field 'tvSelectDistance'");
    target.tvSelectDistance = finder.castView(view, R.id.tv_select_distance, "field 'tvSelectDistance'");
    view = finder.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate'");
    target.tvSelectDate = finder.castView(view, R.id.tv_select_date, "field 'tvSelectDate'");
    // iv_back and tv_subtitle have no field on the activity; they are looked up only to attach
    // click handling, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_subtitle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fourteen fields are nulled; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.tv_maintitle = null;
    target.swipeLayout = null;
    target.xrRecyclerView = null;
    target.blurLayout = null;
    target.tvTotal = null;
    target.tvSortopt = null;
    target.ivSortopt = null;
    target.ivSelectDistance = null;
    target.llSortoptDistance = null;
    target.ivSelectDate = null;
    target.llSortoptDate = null;
    target.llSortopt = null;
    target.tvSelectDistance = null;
    target.tvSelectDate = null;
  }
}
