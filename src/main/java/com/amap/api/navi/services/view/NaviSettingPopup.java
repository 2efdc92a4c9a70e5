/*
 * Shows a navigation settings popup whose click handler keeps three groups of views in step: two
 * map orientation radios, three auto/day/night mode texts, and four toggleable route-strategy
 * tabs. Map and night choices go to the SettingListener at once, and only when they change.
 * Strategy tabs are read only when the popup is dismissed: they are combined by StrategyBits into
 * one int and reported if it differs from lastStrategyMask. processNightMode walks the whole view
 * tree and restyles every NightMode view it finds.
 */
package com.amap.api.navi.services.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.amap.api.navi.R;
import com.amap.api.navi.view.NightMode;
import com.amap.api.navi.view.NightModeCheckBox;
import com.amap.api.navi.view.NightModeLinearLayout;
import com.amap.api.navi.view.NightModeRadioButton;
import com.amap.api.navi.view.NightModeTextView;

import sdk.core.internal.common.util.StrategyBits;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class NaviSettingPopup extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener, NightMode {
    public NightModeLinearLayout rootLayout;
    public SettingListener listener;
    public PopupWindow.OnDismissListener dismissListener;
    /**
     * Map orientation chosen by the radio buttons: 0 for 3D up, 1 for 2D north. onClick compares
     * against it, so tapping the current choice again fires no callback.
     */
    public int routeModeSelection;
    /**
     * Night mode index set in onClick: 0 auto, 1 day, 2 night.
     */
    public int nightModeSelection;
    public NightModeTextView dayNightModeText;
    public NightModeTextView autoNightModeText;
    public NightModeTextView nightModeText;
    public NightModeRadioButton mode3dUpRadio;
    public NightModeRadioButton mode2dNorthRadio;
    public NightModeLinearLayout strategyTab1;
    public NightModeLinearLayout strategyTab2;
    public NightModeLinearLayout strategyTab3;
    public NightModeLinearLayout strategyTab4;
    public NightModeCheckBox autoChangeCheckBox;
    /**
     * Last strategy value reported. onDismiss reports only when the newly built value differs, so
     * dismissing without changes stays silent.
     */
    public int lastStrategyMask;

    /**
     * Depth-first walk that appends each NightMode child before descending into it, so parents
     * come before their children in the list. The group passed in is never added itself.
     */
    private void collectNightModeViews(List<NightMode> list, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); ++i) {
            View view = group.getChildAt(i);
            if (view instanceof NightMode) {
                list.add((NightMode) view);
            }

            if (view instanceof ViewGroup) {
                this.collectNightModeViews(list, (ViewGroup) view);
            }
        }

    }

    @Override
    public final void onClick(View view) {
        boolean is;
        int selection;
        // Dispatches by view id: map mode radios, night mode texts, the auto-change checkbox and
        // the complete button are handled first, and the four strategy tabs fall to the final
        // else.
        if (R.id.navi_sdk_strategy_select_tab1 != view.getId() && R.id.navi_sdk_strategy_select_tab2 != view.getId() && R.id.navi_sdk_strategy_select_tab3 != view.getId() && R.id.navi_sdk_strategy_select_tab4 != view.getId()) {
            if (R.id.navigation_3d_up_radio_btn == view.getId() || R.id.navigation_2d_north_radio_btn == view.getId()) {
                selection = view.getId() == R.id.navigation_3d_up_radio_btn ? 0 : 1;
                // An unchanged selection does nothing, so the radio highlight and onMapModeChanged
                // only move on a real switch.
                if (this.routeModeSelection != selection) {
                    this.routeModeSelection = selection;
                    if (selection == 0) {
                        this.mode3dUpRadio.setSelected(true);
                        this.mode2dNorthRadio.setSelected(false);
                    } else if (selection == 1) {
                        this.mode3dUpRadio.setSelected(false);
                        this.mode2dNorthRadio.setSelected(true);
                    }

                    if (this.listener != null) {
                        this.listener.onMapModeChanged(selection);
                    }
                }

            } else if (R.id.navi_sdk_nightmode_select_auto != view.getId() && R.id.navi_sdk_nightmode_select_day != view.getId() && R.id.navi_sdk_nightmode_select_night != view.getId()) {
                if (R.id.chk_scale_auto_change == view.getId()) {
                    if (this.listener != null) {
                        // The checkbox is read after the click has already toggled it, and its
                        // state is passed straight through with no cached copy to compare.
                        this.listener.onAutoChangeChanged(this.autoChangeCheckBox.isChecked());
                    }
                } else if (R.id.navi_sdk_strategy_select_complete == view.getId()) {
                    // Closing here takes the same path as any other dismiss, so strategy changes
                    // are reported from onDismiss, not from this button.
                    this.dismiss();
                }
            } else {
                if (view.getId() == R.id.navi_sdk_nightmode_select_auto) {
                    selection = 0;
                } else if (view.getId() == R.id.navi_sdk_nightmode_select_day) {
                    selection = 1;
                } else {
                    selection = 2;
                }

                // Example: tapping night while auto is active sets 2, highlights only
                // nightModeText and reports 2. A second tap on night is ignored.
                if (this.nightModeSelection != selection) {
                    this.nightModeSelection = selection;
                    if (selection == 0) {
                        this.autoNightModeText.setSelected(true);
                        this.dayNightModeText.setSelected(false);
                        this.nightModeText.setSelected(false);
                    } else if (selection == 1) {
                        this.autoNightModeText.setSelected(false);
                        this.dayNightModeText.setSelected(true);
                        this.nightModeText.setSelected(false);
                    } else if (selection == 2) {
                        this.autoNightModeText.setSelected(false);
                        this.dayNightModeText.setSelected(false);
                        this.nightModeText.setSelected(true);
                    }

                    if (this.listener != null) {
                        this.listener.onNightModeChanged(selection);
                    }
                }
            }

        } else {
            // Tab 4 is mutually exclusive with tabs 2 and 3.
            int id = view.getId();
            // Each tab only toggles its own selected state. Nothing is reported here; the final
            // combination is read in onDismiss.
            if (id == R.id.navi_sdk_strategy_select_tab1) {
                is = !this.strategyTab1.isSelected();
                this.strategyTab1.setSelected(is);
            } else if (id == R.id.navi_sdk_strategy_select_tab2) {
                is = !this.strategyTab2.isSelected();
                this.strategyTab2.setSelected(is);
                if (is && this.strategyTab4.isSelected()) {
                    // performClick fires tab 4's click listener. If that listener is this popup,
                    // onClick re-enters and toggles tab 4 off. Because its new state is false, it
                    // does not click tabs 2 or 3 back, so the exchange stops after one step.
                    this.strategyTab4.performClick();
                }
            } else if (id == R.id.navi_sdk_strategy_select_tab3) {
                is = !this.strategyTab3.isSelected();
                this.strategyTab3.setSelected(is);
                if (is && this.strategyTab4.isSelected()) {
                    this.strategyTab4.performClick();
                }
            } else if (id == R.id.navi_sdk_strategy_select_tab4) {
                is = !this.strategyTab4.isSelected();
                this.strategyTab4.setSelected(is);
                if (is && this.strategyTab3.isSelected()) {
                    this.strategyTab3.performClick();
                }

                if (is && this.strategyTab2.isSelected()) {
                    this.strategyTab2.performClick();
                }
            }
        }
    }

    @Override
    public final void onDismiss() {
        // Arguments go in the order tab1, tab3, tab2, tab4, so what each tab contributes depends
        // on this position rather than on its number; keep the order if tabs are rearranged.
        int strategy = StrategyBits.toStrategy(this.strategyTab1.isSelected(), this.strategyTab3.isSelected(), this.strategyTab2.isSelected(), this.strategyTab4.isSelected());
        if (this.lastStrategyMask != strategy) {
            this.lastStrategyMask = strategy;
            if (this.listener != null) {
                this.listener.onStrategyChanged(strategy);
            }
        }

        // The outer dismiss listener runs after the strategy callback, so it already sees the
        // updated lastStrategyMask.
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }

    }

    @Override
    public final void processNightMode(boolean isNight) {
        List<NightMode> list = new LinkedList<>();
        // The root is added by hand because collectNightModeViews only adds descendants of the
        // group it is given.
        list.add(this.rootLayout);
        this.collectNightModeViews(list, this.rootLayout);
        Iterator<NightMode> it = list.iterator();

        while (it.hasNext()) {
            NightMode view = it.next();
            if (view != null) {
                view.processNightMode(isNight);
            }
        }

    }

    /**
     * Receives the user's choices: map and night mode indexes and the auto-change flag at click
     * time, and the combined strategy at dismiss time.
     */
    public interface SettingListener {
        void onStrategyChanged(int strategy);

        void onAutoChangeChanged(boolean enabled);

        void onNightModeChanged(int nightMode);

        void onMapModeChanged(int mapMode);
    }
}
