/*
 * Binds the statistics screen: bind fills the title, three statistics panels, the message text and
 * the empty-state container from the layout. It routes taps on the message text, the back icon and
 * the subtitle to the target's one onClick through debouncing listeners. unbind nulls all six
 * fields but leaves the listeners attached.
 */
package com.taotao.driver.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;
import com.taotao.driver.ui.customview.StatisticsLayout;

public class StatisticsActivity$$ViewBinder<T extends StatisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvMaintitle = finder.castView(finder.findRequiredView(source, R.id.tv_maintitle, "field 'tvMaintitle'"), R.id.tv_maintitle, "field 'tvMaintitle'");
    target.slOrdercount = finder.castView(finder.findRequiredView(source, R.id.sl_ordercount, "field 'slOrdercount'"), R.id.sl_ordercount, "field 'slOrdercount'");
    target.slOnlinetime = finder.castView(finder.findRequiredView(source, R.id.sl_onlinetime, "field 'slOnlinetime'"), R.id.sl_onlinetime, "field 'slOnlinetime'");
    target.slTotalorderamount = finder.castView(finder.findRequiredView(source, R.id.sl_totalorderamount, "field 'slTotalorderamount'"), R.id.sl_totalorderamount, "field 'slTotalorderamount'");
    // The message text is found once and used both as a field and as a click source, which is why
    // its description names both uses.
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onClick'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    // The debouncing listener drops extra taps that follow in quick succession, so one fast double
    // tap on the message text sends a single retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The empty-state container is a required view too; bind throws if the layout lacks it.
    target.llNotdata = finder.castView(finder.findRequiredView(source, R.id.ll_notdata, "field 'llNotdata'"), R.id.ll_notdata, "field 'llNotdata'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The subtitle and the back icon get separate listener objects, yet both call the same
    // onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_subtitle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvMaintitle = null;
    target.slOrdercount = null;
    target.slOnlinetime = null;
    target.slTotalorderamount = null;
    target.tvMsg = null;
    target.llNotdata = null;
  }
}
