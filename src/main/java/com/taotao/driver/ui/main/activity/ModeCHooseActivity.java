/*
 * Lets the user choose the order-listening type (immediate, reserved or both), an optional
 * reservation time window and one of two display modes, then saves them to the server. initView
 * sets defaults, builds the leave-without-saving dialog and loads the current settings through
 * getModeType. User edits set isHaveModify, and close and the back key use that flag either to
 * finish or to ask whether to save. Saving goes through setModeType, which validates the window,
 * posts the settings through the presenter and stores displayMode locally before finishing.
 * setTimeUI keeps the startTime and endTime strings in step with StartCalendar and EndCalendar.
 */
package com.taotao.driver.ui.main.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.taotao.common.commonwidget.CustomAlertDialog;
import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.entity.OrderListeningInfoEntity;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.presenter.ModeChoosePresenter;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.DateUtils;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.MMKVTools;
import com.tencent.mmkv.MMKV;

import java.util.Calendar;

public class ModeCHooseActivity extends BaseActivity<ModeChoosePresenter> {



    TextView tvMaintitle;
    AppCompatImageButton toolbarReturnIv;
    TextView tvSubtitle;
    AppCompatImageButton toolbarRightIv;
    SwitchCompat scNow;
    SwitchCompat scReserve;
    TextView tvReserveStart;
    TextView tvReserveEnd;
    TextView tvModelTx;
    TextView tvModelMap;
    private CustomAlertDialog mModifDialog;
    private TimePickerView pvStartTime, pvEndTime;
    private Calendar StartCalendar;
    private Calendar EndCalendar;
    /**
     * Earliest selectable end, computed in onClick as startTime plus 30 minutes just before the
     * end picker is built.
     */
    private Calendar EndCalendarStart;
    /**
     * setTimeUI replaces an empty start with the formatted current time, including when the server
     * returns an empty start.
     */
    private String startTime;
    /**
     * An empty endTime is kept empty; every check that compares against EndCalendar is skipped in
     * that case.
     */
    private String endTime;
    /**
     * Set by any user change (switch toggle, mode tap, picked time) and by choosing save in the
     * dialog. Cleared after the server settings load and when close shows the dialog.
     */
    private boolean isHaveModify;
    /**
     * 0 highlights tvModelTx and 1 highlights tvModelMap; after a successful save it is written as
     * displayMode "0" or "1".
     */
    private int showModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mode_choose;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Showing dialogs and pickers are dismissed so their windows are not left attached to a
        // destroyed activity.
        if (mModifDialog != null && mModifDialog.isShowing()) {
            mModifDialog.dismiss();
        }
        mModifDialog = null;

        if (pvStartTime != null && pvStartTime.isShowing()) {
            pvStartTime.dismiss();
        }
        pvStartTime = null;

        if (pvEndTime != null && pvEndTime.isShowing()) {
            pvEndTime.dismiss();
        }
        pvEndTime = null;
    }

    @Override
    protected void initView() {
        tvMaintitle.setText("模式设置");
        toolbarRightIv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.icon_close_black));
        toolbarReturnIv.setVisibility(View.GONE);
        tvSubtitle.setVisibility(View.GONE);
        toolbarRightIv.setVisibility(View.VISIBLE);
        tvMaintitle.setVisibility(View.VISIBLE);
        setTimeUI();

        CustomAlertDialog.Builder builderModify = new CustomAlertDialog.Builder(this);
        builderModify.setTitle("温馨提示");
        builderModify.setMessage("是否保存更改");
        // The negative button leaves without saving. The positive one saves, and setModeType
        // finishes the activity only when the request succeeds.
        builderModify.setNegativeButton("确定", (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        builderModify.setPositiveButton("保存", (dialog, which) -> {
            dialog.dismiss();
            isHaveModify = true;
            setModeType();
        });
        mModifDialog = builderModify.create();


        // Both switches are turned on before their listeners are attached, so these defaults do
        // not mark the screen as modified.
        scNow.setChecked(true);
        scReserve.setChecked(true);
        scNow.setOnCheckedChangeListener((compoundButton, b) -> {
            isHaveModify = true;
        });
        scReserve.setOnCheckedChangeListener((compoundButton, b) -> {
            isHaveModify = true;
        });

        // Any stored display mode other than "1", including an empty one, falls back to mode 0.
        showModel = 0;
        if (!TextUtils.isEmpty(CacheInfo.getDisplayMode())) {
            if (CacheInfo.getDisplayMode().equals("1")) {
                showModel = 1;
            }
        }
        setShowModel();
        getModeType();
    }


    /**
     * The labels are set from the values as they were before defaults are filled. So on a first
     * call with no times they show the placeholder text while startTime becomes the current time,
     * and a later call then shows that stored time. A missing end keeps endTime empty, but
     * EndCalendar becomes now.
     */
    private void setTimeUI() {
        tvReserveStart.setText(TextUtils.isEmpty(startTime) ? "从现在" : DateUtils.formatTime(startTime));
        tvReserveEnd.setText(TextUtils.isEmpty(endTime) ? "任意时间" : DateUtils.formatTime(endTime));
        StartCalendar = TextUtils.isEmpty(startTime) ? Calendar.getInstance() : DateUtils.strToCalendarFormat(startTime);
        startTime = TextUtils.isEmpty(startTime) ? DateUtils.calendarToStrFormat(StartCalendar) : startTime;
        EndCalendar = TextUtils.isEmpty(endTime) ? Calendar.getInstance() : DateUtils.strToCalendarFormat(endTime);
    }


    /**
     * Month, day, hour and minute wheels are shown while year and seconds are hidden. Selectable
     * dates run from the moment the picker is built, with no upper bound.
     */
    private void initStartTimePicker() {
        pvStartTime = new TimePickerBuilder(this, (date, v) -> {
            isHaveModify = true;
            StartCalendar.setTime(date);
            startTime = DateUtils.dateToStrFormat(date);
            if (!TextUtils.isEmpty(endTime)) {
                // Picking a start later than a set end pushes the end to 30 minutes after the new
                // start. For example, an end of 10:00 and a new start of 11:00 gives an end of
                // 11:30; with no end set, nothing is adjusted.
                if (StartCalendar.compareTo(EndCalendar) > 0) {
                    EndCalendar.setTime(date);
                    EndCalendar.add(Calendar.MINUTE, 30);
                    endTime = DateUtils.calendarToStrFormat(EndCalendar);
                }
            }
            setTimeUI();
        }).setType(new boolean[]{false, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(22)//滚轮文字大小
                .setTitleSize(24)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setRangDate(Calendar.getInstance(), null)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();

    }

    /**
     * Both checks run in the pick callback and return without changing anything when they fail, so
     * an invalid pick leaves the previous end intact. The wheels' lower bound comes from
     * EndCalendarStart, which onClick must set before this is called.
     */
    private void initEndTimePicker() {
        pvEndTime = new TimePickerBuilder(this, (date, v) -> {
            // The picked Date is turned into a Calendar so it can be compared with now and with
            // StartCalendar; an equal time also counts as invalid.
            if (Calendar.getInstance().compareTo(DateUtils.calendarToDateFormat(date)) >= 0) {
                new DialogUtil().showToastNormalLong(this, "结束时间必须大于当前时间");
                return;
            }
            if (StartCalendar.compareTo(DateUtils.calendarToDateFormat(date)) >= 0) {
                new DialogUtil().showToastNormalLong(this, "结束时间必须大于开始时间");
                return;
            }
            isHaveModify = true;
            EndCalendar.setTime(date);
            endTime = DateUtils.dateToStrFormat(date);
            setTimeUI();
        }).setType(new boolean[]{false, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(22)//滚轮文字大小
                .setTitleSize(24)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setRangDate(EndCalendarStart, null)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();

    }

    private void setShowModel() {
        // Exactly one of the two labels gets the filled rounded background and white text; the
        // other gets grey text and no background.
        if (showModel == 0) {
            tvModelTx.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvModelTx.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangle_solid4cd964_radius90));
            tvModelMap.setTextColor(ContextCompat.getColor(this, R.color.color_9c9c9c));
            tvModelMap.setBackground(null);
        } else {
            tvModelTx.setTextColor(ContextCompat.getColor(this, R.color.color_9c9c9c));
            tvModelTx.setBackground(null);
            tvModelMap.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvModelMap.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangle_solid4cd964_radius90));
        }
    }

    /*获取听单类型*/
    public void getModeType() {

        // No request is made when no user info is stored, and an empty driver id leaves authId as
        // an empty string.
        MMKV userInfoMMKV = MMKVTools.getInstance().getUserInfoMMKV();
        String userInfoJsonStr = userInfoMMKV.decodeString("UserInfo", "");
        if (!TextUtils.isEmpty(userInfoJsonStr)) {
            String authId = "";
            UserInfoEntity userInfoEntity = new Gson().fromJson(userInfoJsonStr, UserInfoEntity.class);
            BaseParamMap mBaseParam = new BaseParamMap();
            if (!TextUtils.isEmpty(userInfoEntity.getDriverInfo().getId())) {
                authId = userInfoEntity.getDriverInfo().getId();
            }
            mBaseParam.putStringParam("authId", authId);
            getPresenter().getModeType(mBaseParam.toMap(), new ResultCallback<OrderListeningInfoEntity>() {
                @Override
                public void onSuccess(OrderListeningInfoEntity result, int code) {
                    // Type 1 means immediate only, 2 reserved only and 0 both; any other value
                    // leaves the switches as they are.
                    if (result.getType() == 1) {//实时
                        scNow.setChecked(true);
                        scReserve.setChecked(false);
                    } else if (result.getType() == 2) {//预约
                        scNow.setChecked(false);
                        scReserve.setChecked(true);
                    } else if (result.getType() == 0) {//全部
                        scNow.setChecked(true);
                        scReserve.setChecked(true);
                    }
                    // Cleared after setChecked because the switch listeners set the flag on each
                    // change, so loading the server settings alone does not count as a
                    // modification.
                    isHaveModify = false;
                    startTime = result.getStartTime();
                    endTime = result.getEndTime();
                    setTimeUI();
                }

                @Override
                public void onError(String error, int code) {
                    new DialogUtil().showToastNormal(ModeCHooseActivity.this, error);
                }
            });
        }
    }

    /*设置听单类型*/
    public void setModeType() {
        // The window checks apply only when reserved orders are on and an end is set. The end must
        // be after the start and after now, so a start of 09:00 with an end of 09:00 is rejected.
        if (scReserve.isChecked() && !TextUtils.isEmpty(endTime) && StartCalendar.compareTo(EndCalendar) >= 0) {
            new DialogUtil().showToastNormalLong(this, "结束时间必须大于开始时间");
            return;
        }
        if (scReserve.isChecked() && !TextUtils.isEmpty(endTime) && Calendar.getInstance().compareTo(EndCalendar) >= 0) {
            new DialogUtil().showToastNormalLong(this, "结束时间必须大于当前时间");
            return;
        }


        MMKV userInfoMMKV = MMKVTools.getInstance().getUserInfoMMKV();
        String userInfoJsonStr = userInfoMMKV.decodeString("UserInfo", "");
        if (!TextUtils.isEmpty(userInfoJsonStr)) {
            String authId = "";
            UserInfoEntity userInfoEntity = new Gson().fromJson(userInfoJsonStr, UserInfoEntity.class);
            BaseParamMap mBaseParam = new BaseParamMap();
            if (!TextUtils.isEmpty(userInfoEntity.getDriverInfo().getId())) {
                authId = userInfoEntity.getDriverInfo().getId();
            }
            mBaseParam.putStringParam("authId", authId);
            // The type code mirrors the one read in getModeType; with both switches off, the
            // request is abandoned after a toast.
            if (scNow.isChecked() && scReserve.isChecked()) {//全部
                mBaseParam.putStringParam("type", "0");
            } else if (scNow.isChecked() && !scReserve.isChecked()) {
                mBaseParam.putStringParam("type", "1");
            } else if (!scNow.isChecked() && scReserve.isChecked()) {
                mBaseParam.putStringParam("type", "2");
            } else if (!scNow.isChecked() && !scReserve.isChecked()) {
                new DialogUtil().showToastNormalLong(this, "听单类型至少选一种");
                return;
            }
            // The window is sent only for reserved orders, and endTime may be sent empty.
            if (scReserve.isChecked()) {
                mBaseParam.putStringParam("startTime", startTime);
                mBaseParam.putStringParam("endTime", endTime);
            }
            getPresenter().setModeType(mBaseParam.toMap(), new ResultCallback<String>() {
                @Override
                public void onSuccess(String result, int code) {
                    // displayMode is stored locally only after the server accepts the settings,
                    // then the screen closes.
                    if (showModel == 0) {
                        MMKVTools.getInstance().getUserInfoMMKV().encode("displayMode", "0");
                    } else {
                        MMKVTools.getInstance().getUserInfoMMKV().encode("displayMode", "1");
                    }
                    finish();
                }

                @Override
                public void onError(String error, int code) {
                    new DialogUtil().showToastNormal(ModeCHooseActivity.this, error);
                }
            });
        }
    }

    /**
     * Single handler for every bound click, dispatched on view id. Mode taps only update the
     * highlight and the flag; the server is not contacted until a save.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_model_tx:
                isHaveModify = true;
                showModel = 0;
                setShowModel();
                break;
            case R.id.tv_model_map:
                isHaveModify = true;
                showModel = 1;
                setShowModel();
                break;
            case R.id.tv_reserve_start:
                if (pvStartTime != null) {
                    if (!pvStartTime.isShowing()) {
                        pvStartTime = null;
                    }
                }
                // A new picker is built on each tap, so its lower bound reflects the current time.
                initStartTimePicker();
                pvStartTime.show(true);
                break;
            case R.id.tv_reserve_end:
                if (pvEndTime != null) {
                    if (!pvEndTime.isShowing()) {
                        pvEndTime = null;
                    }
                }
                // The end picker starts 30 minutes after the chosen start; for example, a start of
                // 14:00 gives an earliest end of 14:30. This must run before initEndTimePicker
                // reads EndCalendarStart.
                EndCalendarStart = DateUtils.strToCalendarFormat(startTime);
                EndCalendarStart.add(Calendar.MINUTE, 30);
                initEndTimePicker();
                pvEndTime.show(true);

                break;
            case R.id.tv_makesure:
                setModeType();
                break;
            case R.id.toolbar_right_iv:
                close();
                break;
            default:
                break;
        }
    }

    private void close() {
        // The flag is reset before the dialog shows, so a second close after dismissing the dialog
        // without choosing finishes without asking again. Choosing save restores the flag.
        if (isHaveModify) {
            isHaveModify = false;
            if (mModifDialog != null) {
                if (!mModifDialog.isShowing() && !isFinishing()) {
                    mModifDialog.show();
                }
            }
        } else {
            // With no pending change the screen closes directly.
            finish();
        }
    }


    @Override
    public ModeChoosePresenter bindPresenter() {
        return new ModeChoosePresenter(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through close and consumed, so unsaved changes bring up the save prompt
        // instead of leaving at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
