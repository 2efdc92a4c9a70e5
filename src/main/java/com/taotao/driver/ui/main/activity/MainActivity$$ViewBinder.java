/*
 * Connects MainActivity's view fields to the views in its layout by resource id, and sends clicks
 * on ten of those views to the activity's single onClick(View) method. bind looks up each view
 * through the ButterKnife Finder, casts it to the field's type and stores it on the target. The
 * clickable views get a debouncing listener that forwards the clicked view. unbind later sets to
 * null every field that bind filled, so bind must run before the activity touches any of these
 * fields.
 */
package com.taotao.driver.ui.main.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

import www.linwg.org.lib.LCardView;

/**
 * The type bound T extends MainActivity, so the binder can write the activity's package-private
 * view fields directly and call its onClick.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs both a field and a click listener, because the
    // listener must be attached to the looked-up view after the cast.
    View view;
    // This field is declared as a plain View, so it is stored without the castView step that every
    // other field goes through.
    target.iv_redcricle = finder.findRequiredView(source, R.id.iv_redcricle, "field 'iv_redcricle'");
    view = finder.findRequiredView(source, R.id.tv_maintitle, "field 'tv_maintitle'");
    target.tv_maintitle = finder.castView(view, R.id.tv_maintitle, "field 'tv_maintitle'");
    target.tv_subtitle = finder.castView(finder.findRequiredView(source, R.id.tv_subtitle, "field 'tv_subtitle'"), R.id.tv_subtitle, "field 'tv_subtitle'");
    target.tv_sum1 = finder.castView(finder.findRequiredView(source, R.id.tv_sum1, "field 'tv_sum1'"), R.id.tv_sum1, "field 'tv_sum1'");
    target.tv_sum2 = finder.castView(finder.findRequiredView(source, R.id.tv_sum2, "field 'tv_sum2'"), R.id.tv_sum2, "field 'tv_sum2'");
    target.tv_sum3 = finder.castView(finder.findRequiredView(source, R.id.tv_sum3, "field 'tv_sum3'"), R.id.tv_sum3, "field 'tv_sum3'");
    target.tv_sum4 = finder.castView(finder.findRequiredView(source, R.id.tv_sum4, "field 'tv_sum4'"), R.id.tv_sum4, "field 'tv_sum4'");
    target.tv_picktime = finder.castView(finder.findRequiredView(source, R.id.tv_picktime, "field 'tv_picktime'"), R.id.tv_picktime, "field 'tv_picktime'");
    target.tv_startpoint = finder.castView(finder.findRequiredView(source, R.id.tv_startpoint, "field 'tv_startpoint'"), R.id.tv_startpoint, "field 'tv_startpoint'");
    target.tv_endpoint = finder.castView(finder.findRequiredView(source, R.id.tv_endpoint, "field 'tv_endpoint'"), R.id.tv_endpoint, "field 'tv_endpoint'");
    // The description names both the field and the onClick method, so a missing view reports both
    // uses of the id.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the duty button
    // sends one on/off-duty request instead of two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener forwards the clicked view, and MainActivity.onClick picks the action by
          // switching on view.getId(); a new clickable id needs a matching case there.
          target.onClick(p0);
        }
      });
    target.toolbar_return_iv = finder.castView(finder.findRequiredView(source, R.id.toolbar_return_iv, "field 'toolbar_return_iv'"), R.id.toolbar_return_iv, "field 'toolbar_return_iv'");
    view = finder.findRequiredView(source, R.id.toolbar_left_iv, "field 'toolbar_left_iv' and method 'onClick'");
    target.toolbar_left_iv = finder.castView(view, R.id.toolbar_left_iv, "field 'toolbar_left_iv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbar_right_iv' and method 'onClick'");
    target.toolbar_right_iv = finder.castView(view, R.id.toolbar_right_iv, "field 'toolbar_right_iv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_distribution, "field 'btn_distribution' and method 'onClick'");
    target.btn_distribution = finder.castView(view, R.id.btn_distribution, "field 'btn_distribution'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lcd_jumpreservebill, "field 'lcd_jumpreservebill' and method 'onClick'");
    target.lcd_jumpreservebill = finder.castView(view, R.id.lcd_jumpreservebill, "field 'lcd_jumpreservebill'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.xrRecyclerView = finder.castView(finder.findRequiredView(source, R.id.xrRecyclerView, "field 'xrRecyclerView'"), R.id.xrRecyclerView, "field 'xrRecyclerView'");
    target.swipeLayout = finder.castView(finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'"), R.id.swipeLayout, "field 'swipeLayout'");
    // The layout id tv_reward is stored in a camel-case field, so the id and the field name differ
    // from here on.
    target.tvReward = finder.castView(finder.findRequiredView(source, R.id.tv_reward, "field 'tvReward'"), R.id.tv_reward, "field 'tvReward'");
    // The heat-map text view is both a field and a click target, opening the heat-map screen
    // through onClick.
    view = finder.findRequiredView(source, R.id.tv_heat_map, "field 'tvHeatMap' and method 'onClick'");
    target.tvHeatMap = finder.castView(view, R.id.tv_heat_map, "field 'tvHeatMap'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_choosebill, "field 'rlChoosebill' and method 'onClick'");
    target.rlChoosebill = finder.castView(view, R.id.rl_choosebill, "field 'rlChoosebill'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_right_iv2, "field 'toolbarRightIv2' and method 'onClick'");
    target.toolbarRightIv2 = finder.castView(view, R.id.toolbar_right_iv2, "field 'toolbarRightIv2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The statistics containers have no field and are only looked up to attach a listener, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_statistics, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Clicks on this second container reach the same onClick case as ll_statistics, so both open
    // the statistics screen.
    view = finder.findRequiredView(source, R.id.ll_statistics2, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.iv_redcricle = null;
    target.tv_maintitle = null;
    target.tv_subtitle = null;
    target.tv_sum1 = null;
    target.tv_sum2 = null;
    target.tv_sum3 = null;
    target.tv_sum4 = null;
    target.tv_picktime = null;
    target.tv_startpoint = null;
    target.tv_endpoint = null;
    target.btn_submit = null;
    target.toolbar_return_iv = null;
    target.toolbar_left_iv = null;
    target.toolbar_right_iv = null;
    target.btn_distribution = null;
    target.lcd_jumpreservebill = null;
    target.xrRecyclerView = null;
    target.swipeLayout = null;
    target.tvReward = null;
    target.tvHeatMap = null;
    target.rlChoosebill = null;
    target.toolbarRightIv2 = null;
  }
}
