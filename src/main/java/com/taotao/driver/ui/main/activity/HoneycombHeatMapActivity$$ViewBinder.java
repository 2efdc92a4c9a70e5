/*
 * Binds the heat map activity's views once its layout is set. bind looks up each required view by
 * resource id in source through the finder, casts it to the type of the matching target field and
 * stores it there. For seven views, six with fields plus the refresh button, it also installs a
 * debouncing click listener that forwards to target.onClick. unbind later sets every field that
 * bind filled back to null. findRequiredView fails when an id is absent, and the description
 * string it receives names the field or method involved in that failure.
 */
package com.taotao.driver.ui.main.activity;

import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.TextureMapView;
import com.taotao.driver.R;

import www.linwg.org.lib.LCardView;

/**
 * The type parameter lets one binder serve the activity and its subclasses, writing straight into
 * the package-visible fields from the same package.
 */
public class HoneycombHeatMapActivity$$ViewBinder<T extends HoneycombHeatMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each id that also gets a click listener, so the cast result goes to the
    // field while the listener goes on the same raw view.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'toolbarReturnIv' and method 'onClick'");
    target.toolbarReturnIv = finder.castView(view, R.id.iv_back, "field 'toolbarReturnIv'");
    // The debouncing listener guards against repeated clicks before calling doClick; every handler
    // here shares target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one expression; the id and field name
    // are passed again so a wrong view type is reported against that field.
    target.toolbarLeftIv = finder.castView(finder.findRequiredView(source, R.id.toolbar_left_iv, "field 'toolbarLeftIv'"), R.id.toolbar_left_iv, "field 'toolbarLeftIv'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle' and method 'onClick'");
    target.tvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMaintitle = finder.castView(finder.findRequiredView(source, R.id.tv_maintitle, "field 'tvMaintitle'"), R.id.tv_maintitle, "field 'tvMaintitle'");
    target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightIv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv'"), R.id.toolbar_right_iv, "field 'toolbarRightIv'");
    target.mainBg = finder.castView(finder.findRequiredView(source, R.id.main_bg, "field 'mainBg'"), R.id.main_bg, "field 'mainBg'");
    // initmap calls mMapView.onCreate without a null check, so the map view has to be bound by
    // then.
    target.mMapView = finder.castView(finder.findRequiredView(source, R.id.mapview, "field 'mMapView'"), R.id.mapview, "field 'mMapView'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.tvTab = finder.castView(finder.findRequiredView(source, R.id.tv_tab, "field 'tvTab'"), R.id.tv_tab, "field 'tvTab'");
    target.tvOrderCount = finder.castView(finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'"), R.id.tv_order_count, "field 'tvOrderCount'");
    target.tvIdleCarCount = finder.castView(finder.findRequiredView(source, R.id.tv_idle_car_count, "field 'tvIdleCarCount'"), R.id.tv_idle_car_count, "field 'tvIdleCarCount'");
    view = finder.findRequiredView(source, R.id.tv_navi, "field 'tvNavi' and method 'onClick'");
    target.tvNavi = finder.castView(view, R.id.tv_navi, "field 'tvNavi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDistance = finder.castView(finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'"), R.id.tv_distance, "field 'tvDistance'");
    target.heatItemTv = finder.castView(finder.findRequiredView(source, R.id.heat_item_tv, "field 'heatItemTv'"), R.id.heat_item_tv, "field 'heatItemTv'");
    target.cvBottomContent = finder.castView(finder.findRequiredView(source, R.id.cv_bottom_content, "field 'cvBottomContent'"), R.id.cv_bottom_content, "field 'cvBottomContent'");
    target.rlBottom = finder.castView(finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'"), R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.iv_traffic, "field 'ivTraffic' and method 'onClick'");
    target.ivTraffic = finder.castView(view, R.id.iv_traffic, "field 'ivTraffic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lcv_location, "field 'lcvLocation' and method 'onClick'");
    target.lcvLocation = finder.castView(view, R.id.lcv_location, "field 'lcvLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lcv_location2, "field 'lcvLocation2' and method 'onClick'");
    target.lcvLocation2 = finder.castView(view, R.id.lcv_location2, "field 'lcvLocation2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh button is looked up only to attach its listener; the activity keeps no field for
    // it, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Fields are nulled in the same order bind assigned them; the views themselves and their click
   * listeners are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.toolbarReturnIv = null;
    target.toolbarLeftIv = null;
    target.tvSubtitle = null;
    target.tvMaintitle = null;
    target.toolbarRightTv = null;
    target.toolbarRightIv = null;
    target.mainBg = null;
    target.mMapView = null;
    target.tvAddress = null;
    target.tvTab = null;
    target.tvOrderCount = null;
    target.tvIdleCarCount = null;
    target.tvNavi = null;
    target.tvDistance = null;
    target.heatItemTv = null;
    target.cvBottomContent = null;
    target.rlBottom = null;
    target.ivTraffic = null;
    target.lcvLocation = null;
    target.lcvLocation2 = null;
  }
}
