/*
 * Binds the navigation screen's layout views to GPSNaviActivity's fields and wires its click
 * handling, then clears those fields on unbind. bind looks up each view by resource id with
 * findRequiredView, narrows it to the field's type with castView, and stores it on the target; the
 * description string labels the failure if a view is missing. Only iv_call and rl_msg get click
 * listeners, and both forward to the target's single OnClick method, which tells them apart by
 * view id. unbind must cover the same fields that bind sets so the activity keeps no view
 * references afterwards.
 */
package com.taotao.driver.ui.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.navi.AMapNaviView;
import com.taotao.driver.R;
import com.taotao.driver.ui.mapview.CustomReturnCarView;

/**
 * Generic over T so one binder serves GPSNaviActivity or a subclass; it writes the activity's
 * package-private fields directly, which is why it sits in the same package.
 */
public class GPSNaviActivity$$ViewBinder<T extends com.taotao.driver.ui.order.activity.GPSNaviActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; it holds the plain View until castView narrows it to the type of the
    // field being filled.
    View view;
    // findRequiredView fails instead of returning null, so the layout must contain every id looked
    // up in this method.
    view = finder.findRequiredView(source, R.id.AMapNaviView, "field 'mAMapNaviView'");
    target.mAMapNaviView = finder.castView(view, R.id.AMapNaviView, "field 'mAMapNaviView'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_onaddress, "field 'tvOnaddress'");
    target.tvOnaddress = finder.castView(view, R.id.tv_onaddress, "field 'tvOnaddress'");
    view = finder.findRequiredView(source, R.id.tv_downaddress, "field 'tvDownaddress'");
    target.tvDownaddress = finder.castView(view, R.id.tv_downaddress, "field 'tvDownaddress'");
    // The description names both the field and the handler because this one view serves as both;
    // the listener below is attached to this same view object, not looked up again.
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'OnClick'");
    target.ivCall = finder.castView(view, R.id.iv_call, "field 'ivCall'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on the call
    // icon reaches OnClick once.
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
    // rl_msg routes to the same OnClick as iv_call; the activity branches on v.getId(), so the two
    // ids must stay distinct.
    view = finder.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'OnClick'");
    target.rlMsg = finder.castView(view, R.id.rl_msg, "field 'rlMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Only the reference is bound here; the control's submit callbacks are attached by the
    // activity through setOnStepSubmitListener.
    view = finder.findRequiredView(source, R.id.crc_submit, "field 'crcSubmit'");
    target.crcSubmit = finder.castView(view, R.id.crc_submit, "field 'crcSubmit'");
    view = finder.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed'");
    target.tvSpeed = finder.castView(view, R.id.tv_speed, "field 'tvSpeed'");
    view = finder.findRequiredView(source, R.id.tv_congestionstate, "field 'tvCongestionstate'");
    target.tvCongestionstate = finder.castView(view, R.id.tv_congestionstate, "field 'tvCongestionstate'");
    view = finder.findRequiredView(source, R.id.tv_routenotify, "field 'tvRoutenotify'");
    target.tvRoutenotify = finder.castView(view, R.id.tv_routenotify, "field 'tvRoutenotify'");
    view = finder.findRequiredView(source, R.id.tv_congestionstate1, "field 'tvCongestionstate1'");
    target.tvCongestionstate1 = finder.castView(view, R.id.tv_congestionstate1, "field 'tvCongestionstate1'");
    view = finder.findRequiredView(source, R.id.tv_congestionstate2, "field 'tvCongestionstate2'");
    target.tvCongestionstate2 = finder.castView(view, R.id.tv_congestionstate2, "field 'tvCongestionstate2'");
    view = finder.findRequiredView(source, R.id.tv_congestionstate3, "field 'tvCongestionstate3'");
    target.tvCongestionstate3 = finder.castView(view, R.id.tv_congestionstate3, "field 'tvCongestionstate3'");
    view = finder.findRequiredView(source, R.id.tv_congestionstate4, "field 'tvCongestionstate4'");
    target.tvCongestionstate4 = finder.castView(view, R.id.tv_congestionstate4, "field 'tvCongestionstate4'");
    view = finder.findRequiredView(source, R.id.tv_congestionstate5, "field 'tvCongestionstate5'");
    target.tvCongestionstate5 = finder.castView(view, R.id.tv_congestionstate5, "field 'tvCongestionstate5'");
    view = finder.findRequiredView(source, R.id.tv_congestionstate6, "field 'tvCongestionstate6'");
    target.tvCongestionstate6 = finder.castView(view, R.id.tv_congestionstate6, "field 'tvCongestionstate6'");
    view = finder.findRequiredView(source, R.id.tv_congestionstate7, "field 'tvCongestionstate7'");
    target.tvCongestionstate7 = finder.castView(view, R.id.tv_congestionstate7, "field 'tvCongestionstate7'");
    view = finder.findRequiredView(source, R.id.tv_congestionstate8, "field 'tvCongestionstate8'");
    target.tvCongestionstate8 = finder.castView(view, R.id.tv_congestionstate8, "field 'tvCongestionstate8'");
    view = finder.findRequiredView(source, R.id.tv_congestionstate9, "field 'tvCongestionstate9'");
    target.tvCongestionstate9 = finder.castView(view, R.id.tv_congestionstate9, "field 'tvCongestionstate9'");
    view = finder.findRequiredView(source, R.id.tv_congestionstate10, "field 'tvCongestionstate10'");
    target.tvCongestionstate10 = finder.castView(view, R.id.tv_congestionstate10, "field 'tvCongestionstate10'");
    view = finder.findRequiredView(source, R.id.tv_congestionstate11, "field 'tvCongestionstate11'");
    target.tvCongestionstate11 = finder.castView(view, R.id.tv_congestionstate11, "field 'tvCongestionstate11'");
    view = finder.findRequiredView(source, R.id.tv_congestionstate12, "field 'tvCongestionstate12'");
    target.tvCongestionstate12 = finder.castView(view, R.id.tv_congestionstate12, "field 'tvCongestionstate12'");
    view = finder.findRequiredView(source, R.id.tv_congestionstate13, "field 'tvCongestionstate13'");
    target.tvCongestionstate13 = finder.castView(view, R.id.tv_congestionstate13, "field 'tvCongestionstate13'");
  }

  /**
   * Nulls every field that bind assigned; the click listeners are not removed, only the activity's
   * references to the views are released.
   */
  @Override
  public void unbind(T target) {
    target.mAMapNaviView = null;
    target.tvMobile = null;
    target.tvOnaddress = null;
    target.tvDownaddress = null;
    target.ivCall = null;
    target.ivMsg = null;
    target.tvMsgNums = null;
    target.rlMsg = null;
    target.crcSubmit = null;
    target.tvSpeed = null;
    target.tvCongestionstate = null;
    target.tvRoutenotify = null;
    target.tvCongestionstate1 = null;
    target.tvCongestionstate2 = null;
    target.tvCongestionstate3 = null;
    target.tvCongestionstate4 = null;
    target.tvCongestionstate5 = null;
    target.tvCongestionstate6 = null;
    target.tvCongestionstate7 = null;
    target.tvCongestionstate8 = null;
    target.tvCongestionstate9 = null;
    target.tvCongestionstate10 = null;
    target.tvCongestionstate11 = null;
    target.tvCongestionstate12 = null;
    target.tvCongestionstate13 = null;
  }
}
