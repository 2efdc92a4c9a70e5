/*
 * Runs the password login screen, where the login button starts disabled and two text watchers
 * enable it only while the trimmed phone and password are both non-empty. The phone watcher also
 * copies the number to the host LoginActivity, and lazyLoad reads it back. Tapping the button runs
 * the input check and sends mobile, password, reqSource and device ID through the presenter's
 * LoginCom. On success it caches the user and sets the push alias, then either calls the
 * activity's setSelect(2) or opens MainActivity. initPresenter reads the bound inputs and creates
 * the presenter that onClick uses, so it needs the views bound first.
 */
package com.taotao.driver.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.base.BaseFragment;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.presenter.LoginCodePresenter;
import com.taotao.driver.ui.main.activity.MainActivity;
import com.taotao.driver.utils.AsteriskPasswordTransformationMethod;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.DeviceIdUtil;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.EditTextUtil;
import com.taotao.driver.utils.PushUtils;
import com.taotao.driver.utils.TextInputTiuls;

public class PassLoginFragmentLogin extends BaseFragment<LoginCodePresenter> {
    Button tv_login;
    EditText login_input_phone_number;
    EditText login_input_phone_pwd;

    /**
     * Receives taps from the bound login button; any other view ID falls to the default branch and
     * does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login: {
                // Both inputs are trimmed, so surrounding spaces never reach the check or the
                // request.
                String phone = login_input_phone_number.getText().toString().trim();
                String pwd = login_input_phone_pwd.getText().toString().trim();
                // Nothing is sent unless TextInputTiuls.getLoginCheck returns true for this phone
                // and password.
                if (TextInputTiuls.getLoginCheck(getActivity(), phone, pwd)){
                    BaseParamMap map = new BaseParamMap();
                    map.putStringParam("mobile", phone);
                    map.putStringParam("password", pwd);
                    map.putStringParam("reqSource", "2");
                    // deviceId carries whatever DeviceIdUtil.getWifiMac returns, as a string
                    // parameter.
                    map.putStringParam("deviceId", DeviceIdUtil.getWifiMac());
                    mPresenter.LoginCom(map.toMap(), new ResultCallback<UserInfoEntity>() {
                        @Override
                        public void onSuccess(UserInfoEntity userInfoEntity, int status) {
                            // On every successful login the user is cached and the push alias set
                            // before any navigation happens.
                            CacheInfo.loginSetUserInfoSP(userInfoEntity);
                            PushUtils.setAlias(userInfoEntity.getDriverInfo().getId(), getActivity());
                            //登录
                            if (userInfoEntity.getDriverInfo().getNeedSetPwd()) {
                                //true  需要去设置密码
                                ((LoginActivity) getActivity()).setSelect(2);
                            } else {
                                // When no password needs setting, MainActivity is opened and the
                                // host activity finished, so back does not return to the login
                                // screen.
                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onError(String exceptionReason, int status) {
                            // A failure only shows the server's reason as a toast, and the inputs
                            // keep their text so the user can retry.
                            DialogUtil dialogUtil = new DialogUtil();
                            dialogUtil.showToastNormal(getActivity(), exceptionReason);
                        }
                    });
                }
            }
            break;
            default:
                break;
        }
    }


    @Override
    public void initPresenter() {
        // getHint() is dereferenced, so both inputs must have a hint in the layout, and each hint
        // is restyled at size 18.
        EditTextUtil.setEditTextHintSize(login_input_phone_number, login_input_phone_number.getHint().toString(), 18);
        EditTextUtil.setEditTextHintSize(login_input_phone_pwd, login_input_phone_pwd.getHint().toString(), 18);
        // Replaces the password field's default masking with AsteriskPasswordTransformationMethod.
        login_input_phone_pwd.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        // Creates the presenter that onClick's LoginCom call depends on.
        mPresenter = new LoginCodePresenter(getActivity());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_pass_login;
    }

    @Override
    protected void initView() {
        // Starts disabled because both inputs begin empty, and in this class only the watchers
        // below re-enable it.
        tv_login.setClickable(false);
        tv_login.setEnabled(false);
        login_input_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // After every phone edit the trimmed number is stored on the host, which must be a
            // LoginActivity or the cast throws; lazyLoad reads this value back.
            @Override
            public void afterTextChanged(Editable s) {
                ((LoginActivity) getActivity()).setphoneNumber(login_input_phone_number.getText().toString().trim());
                // Example: phone '138' with password '   ' trims to an empty password, so the
                // button stays disabled; any non-blank password enables it.
                if (TextUtils.isEmpty(s.toString().trim()) || TextUtils.isEmpty(login_input_phone_pwd.getText().toString().trim())) {
                    tv_login.setClickable(false);
                    tv_login.setEnabled(false);
                } else {
                    tv_login.setClickable(true);
                    tv_login.setEnabled(true);
                }
            }
        });
        login_input_phone_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the phone watcher, so editing either field re-evaluates the button
                // against both.
                if (TextUtils.isEmpty(s.toString().trim()) || TextUtils.isEmpty(login_input_phone_number.getText().toString().trim())) {
                    tv_login.setClickable(false);
                    tv_login.setEnabled(false);
                } else {
                    tv_login.setClickable(true);
                    tv_login.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Only a non-empty stored number is restored; setText fires the phone watcher, which
        // stores the number again and re-evaluates the button.
        if(!TextUtils.isEmpty(((LoginActivity)getActivity()).getphoneNumber())){
            login_input_phone_number.setText(((LoginActivity)getActivity()).getphoneNumber());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        //关闭键盘(比较暴力的方式)
        this.hideSoftInput();
    }

    private void hideSoftInput() {
        // The focused view supplies the window token; with no focus or no attached window there is
        // nothing to hide.
        View view = getActivity().getCurrentFocus();
        if (view == null || view.getWindowToken() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS does not close a keyboard that was shown with SHOW_FORCED.
        if (imm.isActive()) {
            //关闭软键盘
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
