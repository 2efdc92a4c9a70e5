/*
 * Settings screen showing whether location and notifications are on, the app version and the
 * stored payout account, with actions for back, account setup, password change and logout.
 * initView builds the logout confirmation once. onResume rereads device state and asks the
 * presenter for the account every time the screen comes to the front, so changes made in
 * SetZFBActivity or in system settings show up. The dialog is shown from onClick and torn down in
 * onDestroy.
 */
package com.taotao.driver.ui.personcenter.activity;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.taotao.common.commonwidget.CustomAlertDialog;
import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.app.AppApplication;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.entity.UserPayAccountEntity;
import com.taotao.driver.presenter.CarDriverPresenter;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.DeviceInformation;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.MMKVTools;
import com.taotao.driver.utils.ServiceUtil;
import com.tencent.mmkv.MMKV;

public class SetActivity extends BaseActivity<CarDriverPresenter> {


    /**
     * These fields have no modifier because SetActivity$$ViewBinder assigns them directly; they
     * are null before bind and after unbind.
     */
    TextView tv_isset;

    TextView tv_maintitle;

    TextView tv_zfbaccount;//支付宝
    TextView tv_versonnum;
    TextView tv_gpsisopen;

    TextView tv_pushisopen;


    /**
     * Built once in initView and reused for every logout tap; set to null in onDestroy.
     */
    private CustomAlertDialog mExitDialog;

    @Override
    protected void initView() {
        tv_maintitle.setVisibility(View.VISIBLE);
        tv_maintitle.setText(R.string.set);

        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定退出登录吗");
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        // Confirming dismisses the dialog, clears the cached login info through CacheInfo, then
        // calls finishAllStart on the application.
        builder.setPositiveButton("退出", (dialog, which) -> {
            dialog.dismiss();
            CacheInfo.exitLoginSetUserInfoSP();
            AppApplication.getInstance().finishAllStart();
        });
        mExitDialog = builder.create();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done here rather than in initView so the labels update after the user changes location
        // or notification settings elsewhere and comes back.
        if (ServiceUtil.isOPen(this)) {
            tv_gpsisopen.setText("已开启");
        } else {
            tv_gpsisopen.setText("未开启");
        }

        if (isNotificationEnabled(this)) {
            tv_pushisopen.setText("已开启");
        } else {
            tv_pushisopen.setText("未开启");

        }
        tv_versonnum.setText("v" + DeviceInformation.get(this).getVersionName());

        initHttp();
    }

    /**
     * Any exception from the support-library check is printed and treated as disabled, so the
     * label falls back to the not-enabled text.
     */
    private boolean isNotificationEnabled(Context context) {

        boolean areb = false;
        try {
            areb = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return areb;
    }


    @Override
    public CarDriverPresenter bindPresenter() {
        return new CarDriverPresenter(this);
    }

    /**
     * With no stored UserInfo JSON, no request is sent and the account views keep what the layout
     * or an earlier response set.
     */
    private void initHttp() {

        MMKV mmkv = MMKVTools.getInstance().getUserInfoMMKV();
        String loginInfo = mmkv.decodeString("UserInfo", "");

        if (!TextUtils.isEmpty(loginInfo)) {
            Gson gson = new Gson();
            UserInfoEntity userInfo = gson.fromJson(loginInfo, UserInfoEntity.class);
            BaseParamMap paramMap = new BaseParamMap();
            // A null or empty driver id is sent as an empty string, so the parameter is always
            // present.
            paramMap.putStringParam("driverId", TextUtils.isEmpty(userInfo.getDriverInfo().getId()) ? "" : userInfo.getDriverInfo().getId());
            getPresenter().getCarDriverSetInfo(paramMap.toMap(), new ResultCallback<UserPayAccountEntity>() {
                @Override
                public void onSuccess(UserPayAccountEntity userPayAccountEntity, int id) {
                    // A null entity or blank account counts as not set, so the hint text replaces
                    // the account and tv_isset appears. INVISIBLE rather than GONE keeps
                    // tv_isset's space, so the row does not shift between states.
                    if (userPayAccountEntity != null && !TextUtils.isEmpty(userPayAccountEntity.getDrawingAccount())) {
                        tv_isset.setVisibility(View.INVISIBLE);
                        tv_zfbaccount.setText("" + userPayAccountEntity.getDrawingAccount());
                    } else {
                        tv_isset.setVisibility(View.VISIBLE);
                        tv_zfbaccount.setText("设置提现账户后才可以提取余额");
                    }

                }

                @Override
                public void onError(String errorMsg, int id) {
                    new DialogUtil().showToastNormal(SetActivity.this, errorMsg);
                }
            });

        }
    }


    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_subtitle:

                finish();
                break;

            case R.id.jump_setzfb:
                startActivity(SetZFBActivity.class);
                break;

            case R.id.cv_modify_password:

                startActivity(ModifyPasswordActivity.class);
                break;

            case R.id.btn_exit:
                // Skips showing when the dialog is already up or the activity is finishing, so no
                // second show is stacked and no window is attached to an activity on its way out.
                if (mExitDialog != null && !mExitDialog.isShowing() && !isFinishing()) {
                    mExitDialog.show();
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing before dropping the reference keeps a visible dialog from outliving the
        // activity's window.
        if (mExitDialog != null && mExitDialog.isShowing()) {
            mExitDialog.dismiss();
        }
        mExitDialog = null;
    }

}
