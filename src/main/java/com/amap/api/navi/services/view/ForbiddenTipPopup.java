/*
 * Wraps a ForbiddenTipView in a full-width, 60dp-high, transparent, non-focusable popup and
 * forwards restriction, traffic incident, weak-GPS and notify data to it. When the view reports
 * that its tip has hidden, the popup dismisses itself.
 */
package com.amap.api.navi.services.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.amap.api.navi.R;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapRestrictionInfo;
import com.amap.api.navi.model.AMapTrafficIncidentInfo;
import com.amap.api.navi.view.ForbiddenTipView;

import sdk.core.internal.common.util.DensityUtil;
import sdk.core.internal.common.util.LayoutInflateUtil;

import java.util.List;

public final class ForbiddenTipPopup extends PopupWindow {
  public ForbiddenTipView forbiddenTipView;

  public ForbiddenTipPopup(Context context) {
    View view = LayoutInflateUtil.inflate(context, R.layout.amap_navi_lbs_foridden_tip_pop, null);
    this.forbiddenTipView = (ForbiddenTipView)view.findViewById(R.id.navi_sdk_lbs_forbidden_tip);
    // Dismissal is tied to onTipHide, so the tip view decides when the popup closes. onTipShow
    // does nothing here.
    this.forbiddenTipView.setForbiddenTipListener(new ForbiddenTipView.TipVisibleListener() {
      public final void onTipShow() {
      }

      public final void onTipHide() {
        try {
          ForbiddenTipPopup.this.dismiss();
        } catch (Throwable ignored) {
          // Dismissing may fail if the window is no longer attached.
        }

      }
    });
    this.setContentView(view);
    this.setOutsideTouchable(true);
    // Color 0 is fully transparent, so only the tip view's own drawing shows.
    this.setBackgroundDrawable(new ColorDrawable(0));
    this.setHeight(DensityUtil.dipToPx(context, 60));
    // -1 is MATCH_PARENT, stretching the popup over the full available width.
    this.setWidth(-1);
    // Not focusable, so focus and key events stay with the window below.
    this.setFocusable(false);
  }

  public final void setRestrictionInfo(AMapRestrictionInfo info) {
    this.forbiddenTipView.setRestrictionInfo(info, 10, false);
  }

  public final void showGpsWeak(AMapNaviRouteNotifyData data) {
    this.forbiddenTipView.showGPSWeak(data);
  }

  public final void setTrafficIncidentInfo(List<AMapTrafficIncidentInfo> infos) {
    this.forbiddenTipView.setTrafficIncidentInfo(infos, 10, false);
  }

  public final void setNotifyData(AMapNaviRouteNotifyData data) {
    this.forbiddenTipView.setNotifyData(data);
  }

  public final void destroy() {
    // The null check lets destroy run even if the field was cleared. It only releases the tip view
    // and does not dismiss the popup.
    if (this.forbiddenTipView != null) {
      this.forbiddenTipView.destroy();
    }

  }
}
