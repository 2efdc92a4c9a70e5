/*
 * Wires the pick-up screen's views into its activity's fields and sends the clicks of five views
 * to the activity's single OnClick handler. For each field, bind finds the view by resource id
 * through the Finder, casts it to the field's type and assigns it. A missing id or a wrong type
 * therefore fails during binding, not later when the view is used. Each clickable view gets a
 * DebouncingOnClickListener, which drops rapid repeat taps before forwarding them. unbind nulls
 * the fields that bind set, so the activity must not touch those views after it runs.
 */
package com.taotao.driver.ui.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

/**
 * T is bounded to the activity so the binder can assign its fields directly, which requires those
 * fields to stay non-private and keep the names used here.
 */
public class NewPickCustomerActivity$$ViewBinder<T extends NewPickCustomerActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup so that a click listener can be attached to the same
    // view right after its field is assigned.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_returnIv, "field 'toolbarReturnIv'");
    target.toolbarReturnIv = finder.castView(view, R.id.toolbar_returnIv, "field 'toolbarReturnIv'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
    view = finder.findRequiredView(source, R.id.tv_maintitle, "field 'tvMaintitle'");
    target.tvMaintitle = finder.castView(view, R.id.tv_maintitle, "field 'tvMaintitle'");
    // The description names both the field and OnClick because this one lookup serves the field
    // and the click listener below.
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'OnClick'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    // target is captured as final, so the listener holds the activity as long as the view lives.
    // Every forwarded click ends in OnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_customer, "field 'rvCustomer'");
    target.rvCustomer = finder.castView(view, R.id.rv_customer, "field 'rvCustomer'");
    view = finder.findRequiredView(source, R.id.tv_runningpoint, "field 'tvRunningpoint'");
    target.tvRunningpoint = finder.castView(view, R.id.tv_runningpoint, "field 'tvRunningpoint'");
    view = finder.findRequiredView(source, R.id.tv_diatance, "field 'tvDiatance'");
    target.tvDiatance = finder.castView(view, R.id.tv_diatance, "field 'tvDiatance'");
    view = finder.findRequiredView(source, R.id.tv_navigation, "field 'tvNavigation' and method 'OnClick'");
    target.tvNavigation = finder.castView(view, R.id.tv_navigation, "field 'tvNavigation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_top, "field 'linearTop'");
    target.linearTop = finder.castView(view, R.id.linear_top, "field 'linearTop'");
    // The mapView field is paired with the navi_view id. Renaming either side must keep that
    // pairing, or the lookup fails at bind time.
    view = finder.findRequiredView(source, R.id.navi_view, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.navi_view, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.iv_alarm, "field 'ivAlarm' and method 'OnClick'");
    target.ivAlarm = finder.castView(view, R.id.iv_alarm, "field 'ivAlarm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_onaddress, "field 'tvOnaddress'");
    target.tvOnaddress = finder.castView(view, R.id.tv_onaddress, "field 'tvOnaddress'");
    view = finder.findRequiredView(source, R.id.tv_downaddress, "field 'tvDownaddress'");
    target.tvDownaddress = finder.castView(view, R.id.tv_downaddress, "field 'tvDownaddress'");
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'OnClick'");
    target.ivCall = finder.castView(view, R.id.iv_call, "field 'ivCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_msg, "field 'ivMsg'");
    target.ivMsg = finder.castView(view, R.id.iv_msg, "field 'ivMsg'");
    view = finder.findRequiredView(source, R.id.tv_msg_nums, "field 'tvMsgNums'");
    target.tvMsgNums = finder.castView(view, R.id.tv_msg_nums, "field 'tvMsgNums'");
    view = finder.findRequiredView(source, R.id.ll_info, "field 'llInfo'");
    target.llInfo = finder.castView(view, R.id.ll_info, "field 'llInfo'");
    view = finder.findRequiredView(source, R.id.crc_submit, "field 'crcSubmit'");
    target.crcSubmit = finder.castView(view, R.id.crc_submit, "field 'crcSubmit'");
    view = finder.findRequiredView(source, R.id.tv_topickcustomer, "field 'tvTopickcustomer'");
    target.tvTopickcustomer = finder.castView(view, R.id.tv_topickcustomer, "field 'tvTopickcustomer'");
    view = finder.findRequiredView(source, R.id.ll_notdata, "field 'llNotdata'");
    target.llNotdata = finder.castView(view, R.id.ll_notdata, "field 'llNotdata'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.map_container, "field 'mapContainer'");
    target.mapContainer = finder.castView(view, R.id.map_container, "field 'mapContainer'");
    view = finder.findRequiredView(source, R.id.nsv, "field 'nsv'");
    target.nsv = finder.castView(view, R.id.nsv, "field 'nsv'");
    view = finder.findRequiredView(source, R.id.submit_container, "field 'submitContainer'");
    target.submitContainer = finder.castView(view, R.id.submit_container, "field 'submitContainer'");
    view = finder.findRequiredView(source, R.id.tv_monitorconfig, "field 'tvMonitorconfig'");
    target.tvMonitorconfig = finder.castView(view, R.id.tv_monitorconfig, "field 'tvMonitorconfig'");
    // rl_msg has no field, only a click binding, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_msg, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Nulls the same fields bind assigned and drops the activity's references to the views. The
   * click listeners attached in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.toolbarReturnIv = null;
    target.tvSubtitle = null;
    target.tvMaintitle = null;
    target.toolbarRightTv = null;
    target.rvCustomer = null;
    target.tvRunningpoint = null;
    target.tvDiatance = null;
    target.tvNavigation = null;
    target.linearTop = null;
    target.mapView = null;
    target.ivAlarm = null;
    target.tvMobile = null;
    target.tvOnaddress = null;
    target.tvDownaddress = null;
    target.ivCall = null;
    target.ivMsg = null;
    target.tvMsgNums = null;
    target.llInfo = null;
    target.crcSubmit = null;
    target.tvTopickcustomer = null;
    target.llNotdata = null;
    target.llContent = null;
    target.mapContainer = null;
    target.nsv = null;
    target.submitContainer = null;
    target.tvMonitorconfig = null;
  }
}
