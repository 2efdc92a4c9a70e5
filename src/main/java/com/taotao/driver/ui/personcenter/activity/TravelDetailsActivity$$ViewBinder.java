/*
 * Connects the views of the trip detail layout to the activity's fields. bind looks up each
 * required view by its id, casts it into the matching field, and attaches a debouncing click
 * listener that forwards to onClick on the cost details row, the send message view, the back icon
 * and the subtitle. unbind clears the view fields again.
 */
package com.taotao.driver.ui.personcenter.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.TextureMapView;
import com.taotao.driver.R;
import com.taotao.driver.utils.maputils.MapContainer;

public class TravelDetailsActivity$$ViewBinder<T extends com.taotao.driver.ui.personcenter.activity.TravelDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each field is cast from the view found just before it.
    View view;
    // findRequiredView fails with an error naming the field if the layout has no view with that
    // id, so every id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_maintitle, "field 'tvMaintitle'");
    target.tvMaintitle = finder.castView(view, R.id.tv_maintitle, "field 'tvMaintitle'");
    view = finder.findRequiredView(source, R.id.tv_createtime, "field 'tvCreatetime'");
    target.tvCreatetime = finder.castView(view, R.id.tv_createtime, "field 'tvCreatetime'");
    view = finder.findRequiredView(source, R.id.tv_onaddress, "field 'tvOnaddress'");
    target.tvOnaddress = finder.castView(view, R.id.tv_onaddress, "field 'tvOnaddress'");
    view = finder.findRequiredView(source, R.id.tv_downaddress, "field 'tvDownaddress'");
    target.tvDownaddress = finder.castView(view, R.id.tv_downaddress, "field 'tvDownaddress'");
    view = finder.findRequiredView(source, R.id.tv_cost, "field 'tvCost'");
    target.tvCost = finder.castView(view, R.id.tv_cost, "field 'tvCost'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.ll_cost_details, "field 'llCostDetails' and method 'onClick'");
    target.llCostDetails = finder.castView(view, R.id.ll_cost_details, "field 'llCostDetails'");
    // The debouncing listener drops a click that arrives right after another one, so a fast double
    // tap opens the bill screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    // The map view is bound before onCreate forwards to it, which is why the activity can call
    // mapView.onCreate there.
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.map_container, "field 'mapContainer'");
    target.mapContainer = finder.castView(view, R.id.map_container, "field 'mapContainer'");
    view = finder.findRequiredView(source, R.id.nsv, "field 'nsv'");
    target.nsv = finder.castView(view, R.id.nsv, "field 'nsv'");
    view = finder.findRequiredView(source, R.id.iv_person, "field 'ivPerson'");
    target.ivPerson = finder.castView(view, R.id.iv_person, "field 'ivPerson'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_sendmsg, "field 'tvSendmsg' and method 'onClick'");
    target.tvSendmsg = finder.castView(view, R.id.tv_sendmsg, "field 'tvSendmsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_msg_nums, "field 'tvMsgNums'");
    target.tvMsgNums = finder.castView(view, R.id.tv_msg_nums, "field 'tvMsgNums'");
    // The back icon and the subtitle only get a listener and no field; both reach the same branch
    // in onClick, which closes the screen.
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

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.tvMaintitle = null;
    target.tvCreatetime = null;
    target.tvOnaddress = null;
    target.tvDownaddress = null;
    target.tvCost = null;
    target.tvState = null;
    target.llCostDetails = null;
    target.llContent = null;
    target.mapView = null;
    target.mapContainer = null;
    target.nsv = null;
    target.ivPerson = null;
    target.tvMobile = null;
    target.tvSendmsg = null;
    target.tvMsgNums = null;
  }
}
