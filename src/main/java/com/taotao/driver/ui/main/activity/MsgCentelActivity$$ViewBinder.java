/*
 * Wires the message-center views into its activity: bind looks up the title text, the tab strip
 * and the pager by id and stores them in the target's package-visible fields. It also sends taps
 * on the back icon and the subtitle to the target's single onClick through debouncing listeners.
 * unbind clears the three field references and leaves the listeners attached.
 */
package com.taotao.driver.ui.main.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;
import com.taotao.driver.ui.customview.tabstrip.PagerSlidingTabStrip;

public class MsgCentelActivity$$ViewBinder<T extends MsgCentelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvMaintitle = finder.castView(finder.findRequiredView(source, R.id.tv_maintitle, "field 'tvMaintitle'"), R.id.tv_maintitle, "field 'tvMaintitle'");
    // The tab strip is found under R.id.pager, while the pager itself is found under
    // R.id.view_pager.
    target.paperTabStrip = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'paperTabStrip'"), R.id.pager, "field 'paperTabStrip'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
    // findRequiredView throws when the id is absent from the layout, so both clickable views must
    // exist in every layout bound here.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.paperTabStrip = null;
    target.viewPager = null;
  }
}
