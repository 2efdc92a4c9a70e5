/*
 * Connects GrabOrderActivity's layout views to its fields and click handling through ButterKnife.
 * bind looks up each id in the source, casts it to the field's declared type and stores it. It
 * also attaches debounced listeners to the accept button and the close icon, and both forward to
 * the activity's onClick. unbind clears the same fields so the activity stops holding the views.
 */
package com.taotao.driver.ui.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.TextureMapView;
import com.taotao.driver.R;

public class GrabOrderActivity$$ViewBinder<T extends GrabOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the description string when an id is absent from
   * the inflated layout, and castView throws when the view is not of the field's type. The layout
   * must therefore contain every id below with matching widget classes; tv_billtype, despite its
   * prefix, must be a Button.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiptext, "field 'tv_tiptext'");
    target.tv_tiptext = finder.<TextView>castView(view, R.id.tv_tiptext, "field 'tv_tiptext'");
    view = finder.findRequiredView(source, R.id.tv_billacceptwaiting, "field 'tv_billacceptwaiting'");
    target.tv_billacceptwaiting = finder.<TextView>castView(view, R.id.tv_billacceptwaiting, "field 'tv_billacceptwaiting'");
    view = finder.findRequiredView(source, R.id.tv_billtitletype, "field 'tv_billtitletype'");
    target.tv_billtitletype = finder.<TextView>castView(view, R.id.tv_billtitletype, "field 'tv_billtitletype'");
    view = finder.findRequiredView(source, R.id.tv_billtype, "field 'tv_billtype'");
    target.tv_billtype = finder.<Button>castView(view, R.id.tv_billtype, "field 'tv_billtype'");
    view = finder.findRequiredView(source, R.id.tv_billtime, "field 'tv_billtime'");
    target.tv_billtime = finder.<TextView>castView(view, R.id.tv_billtime, "field 'tv_billtime'");
    view = finder.findRequiredView(source, R.id.tv_billstart, "field 'tv_billstart'");
    target.tv_billstart = finder.<TextView>castView(view, R.id.tv_billstart, "field 'tv_billstart'");
    view = finder.findRequiredView(source, R.id.tv_billend, "field 'tv_billend'");
    target.tv_billend = finder.<TextView>castView(view, R.id.tv_billend, "field 'tv_billend'");
    view = finder.findRequiredView(source, R.id.tv_acceptbilltype, "field 'tv_acceptbilltype'");
    target.tv_acceptbilltype = finder.<TextView>castView(view, R.id.tv_acceptbilltype, "field 'tv_acceptbilltype'");
    view = finder.findRequiredView(source, R.id.tv_acceptbilltime, "field 'tv_acceptbilltime'");
    target.tv_acceptbilltime = finder.<TextView>castView(view, R.id.tv_acceptbilltime, "field 'tv_acceptbilltime'");
    // This view is both a stored field and a click target, which is why the description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.tv_billaccept, "field 'tv_billaccept' and method 'onClick'");
    target.tv_billaccept = finder.<LinearLayout>castView(view, R.id.tv_billaccept, "field 'tv_billaccept'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself. A fast
    // double tap therefore reaches onClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_word, "field 'linear_word'");
    target.linear_word = finder.<LinearLayout>castView(view, R.id.linear_word, "field 'linear_word'");
    view = finder.findRequiredView(source, R.id.linear_map, "field 'linear_map'");
    target.linear_map = finder.<RelativeLayout>castView(view, R.id.linear_map, "field 'linear_map'");
    view = finder.findRequiredView(source, R.id.navi_view, "field 'mapView'");
    target.mapView = finder.<TextureMapView>castView(view, R.id.navi_view, "field 'mapView'");
    // iv_finish is only a click target with no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tv_tiptext = null;
    target.tv_billacceptwaiting = null;
    target.tv_billtitletype = null;
    target.tv_billtype = null;
    target.tv_billtime = null;
    target.tv_billstart = null;
    target.tv_billend = null;
    target.tv_acceptbilltype = null;
    target.tv_acceptbilltime = null;
    target.tv_billaccept = null;
    target.linear_word = null;
    target.linear_map = null;
    target.mapView = null;
  }
}
