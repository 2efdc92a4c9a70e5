/*
 * Runs the form for choosing a new password, whose confirm button is enabled only while both
 * trimmed inputs are non-empty. Tapping confirm checks the pair, then calls the presenter's SetPwd
 * with the driver ID read from the user record cached in MMKV. On success the password is also
 * stored locally under UserPwd and MainActivity replaces the login activity; on failure the
 * server's reason is shown. The back button and the subtitle both call setSelect(1) on the host
 * LoginActivity.
 */
package com.taotao.driver.ui.login;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageButton;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.base.BaseFragment;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.presenter.LoginCodePresenter;
import com.taotao.driver.ui.main.activity.MainActivity;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.MMKVTools;
import com.tencent.mmkv.MMKV;

public class SetPassFragment extends BaseFragment<LoginCodePresenter> {

    private final static String TAG = SetPassFragment.class.getSimpleName();

    AppCompatImageButton toolbar_return_iv;
    TextView tv_subtitle;
    EditText login_input_phone_pwd1;
    EditText login_input_phone_pwd2;
    Button tv_login;

    /**
     * Dispatches on view ID: the back icon and the subtitle share one branch, and the confirm
     * button arrives as tv_makesure even though its field is tv_login.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_subtitle:
            case R.id.toolbar_return_iv:
                ((LoginActivity) getActivity()).setSelect(1);
                break;
            case R.id.tv_makesure: {
                String pwd1 = login_input_phone_pwd1.getText().toString().trim();
                String pwd2 = login_input_phone_pwd2.getText().toString().trim();
                // The stored user record is read on every confirm tap, even when validation then
                // fails.
                MMKV userInfoMMKV = MMKVTools.getInstance().getUserInfoMMKV();
                // Assumes a user JSON was saved under the UserInfo key before this screen is used,
                // since the parsed object is dereferenced below.
                String decodeString = userInfoMMKV.decodeString("UserInfo", "");

                // This check runs first, so a mismatch is reported even when the length is also
                // out of range; the inputs are trimmed, so ' abc123 ' and 'abc123' count as equal.
                if (TextUtils.isEmpty(pwd1) || TextUtils.isEmpty(pwd1) || !pwd1.equals(pwd2)) {
                    DialogUtil dialogUtil = new DialogUtil();
                    dialogUtil.showToastNormal(getActivity(), "请确保两次密码一致");
                } else if (pwd1.length() >= 6 && pwd1.length() <= 10) {
                    // Reached only for lengths 6 to 10 inclusive: '123456' passes, while '12345'
                    // or an 11-character entry gets the length toast instead.
                    BaseParamMap map = new BaseParamMap();
                    map.putStringParam("password", pwd1);
                    // passwordForCheck repeats pwd1, which already equals pwd2 at this point.
                    map.putStringParam("passwordForCheck", pwd1);
                    UserInfoEntity userInfo = new Gson().fromJson(decodeString, UserInfoEntity.class);
                    // A null or empty driver ID is sent as an empty string.
                    map.putStringParam("driverId", TextUtils.isEmpty(userInfo.getDriverInfo().getId())?"":userInfo.getDriverInfo().getId());
                    mPresenter.SetPwd(map.toMap(), new ResultCallback<String>() {
                        @Override
                        public void onSuccess(String content, int status) {
                            // The password is saved locally only after the server accepts it, and
                            // the login activity is then finished so back cannot return here.
                            MMKVTools.getInstance().getUserInfoMMKV().encode("UserPwd", pwd1);
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }

                        @Override
                        public void onError(String exceptionReason, int status) {
                            DialogUtil dialogUtil = new DialogUtil();
                            // On failure the fields keep their text, so the user can correct them
                            // and resubmit.
                            dialogUtil.showToastNormal(getActivity(), exceptionReason);
                        }
                    });
                } else {
                    DialogUtil dialogUtil = new DialogUtil();
                    dialogUtil.showToastNormal(getActivity(), "请输入6到10位密码");
                }
            }
            break;
        }
    }

    @Override
    public void initPresenter() {
        // Creates the presenter that the confirm branch's SetPwd call uses.
        mPresenter = new LoginCodePresenter(getActivity());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_set_pass;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        //判断button颜色
        tv_login.setClickable(false);
        // Disabled at start because both inputs begin empty; only the watchers below re-enable it.
        tv_login.setEnabled(false);
        login_input_phone_pwd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: pwd1 'abc' with pwd2 empty keeps the button disabled, and it enables
                // once both are non-empty, before any match or length check.
                if (TextUtils.isEmpty(s.toString().trim()) || TextUtils.isEmpty(login_input_phone_pwd2.getText().toString().trim())) {
                    tv_login.setClickable(false);
                    tv_login.setEnabled(false);
                } else {
                    tv_login.setClickable(true);
                    tv_login.setEnabled(true);
                }
            }
        });
        login_input_phone_pwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule applied from the second input, so editing either field re-evaluates
                // the button against both.
                if (TextUtils.isEmpty(s.toString().trim()) || TextUtils.isEmpty(login_input_phone_pwd1.getText().toString().trim())) {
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
    public void onPause() {
        super.onPause();
        //关闭键盘(比较暴力的方式)
        this.hideSoftInput();
    }

    private void hideSoftInput() {
        // No focused view or no attached window means there is no keyboard to close.
        View view = getActivity().getCurrentFocus();
        if (view == null || view.getWindowToken() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
        if (imm.isActive()) {
            //关闭软键盘
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
