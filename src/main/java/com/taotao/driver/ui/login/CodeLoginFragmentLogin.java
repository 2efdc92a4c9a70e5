/*
 * Runs the login screen that uses a phone number and a verification code. Text watchers keep the
 * login button enabled only while both inputs hold text, and they copy the number into
 * LoginActivity. Tapping send-code validates the number and asks the presenter for a code. On
 * success a 60-second countdown starts, and this fragment receives its ticks as the TimeCountUtils
 * listener. Tapping login submits phone, code and device id, caches the returned user and
 * registers the push alias, then opens either the set-password page or the main screen.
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
import android.widget.TextView;

import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.base.BaseFragment;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.presenter.LoginCodePresenter;
import com.taotao.driver.ui.main.activity.MainActivity;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.DeviceIdUtil;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.EditTextUtil;
import com.taotao.driver.utils.PushUtils;
import com.taotao.driver.utils.TextInputTiuls;
import com.taotao.driver.utils.TimeCountUtils;

public class CodeLoginFragmentLogin extends BaseFragment<LoginCodePresenter> implements TimeCountUtils.CountDownListener {
    private static final String TAG = CodeLoginFragmentLogin.class.getSimpleName();
    TextView tvSendCode;
    Button tv_login;
    EditText login_input_phone_number;
    EditText login_input_phone_code;

    /**
     * Null until the first successful code request, reused afterwards, and set back to null by
     * cancelTimeCountButton.
     */
    private TimeCountUtils mTimeCountButton;

    @Override
    public void initPresenter() {
        // Reads each hint back and reapplies it at size 18, so the views must already be bound
        // when this runs.
        EditTextUtil.setEditTextHintSize(login_input_phone_number, login_input_phone_number.getHint().toString(), 18);
        EditTextUtil.setEditTextHintSize(login_input_phone_code, login_input_phone_code.getHint().toString(), 18);
        mPresenter = new LoginCodePresenter(getActivity());
    }

    @Override
    protected void initView() {
        // Login starts disabled, and only the watchers below enable it, once both fields hold text
        // that is not just whitespace.
        tv_login.setClickable(false);
        tv_login.setEnabled(false);
        login_input_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ((LoginActivity) getActivity()).setphoneNumber(login_input_phone_number.getText().toString().trim());
                // Example: number "13800000000" with a code field of "  " trims to empty, so the
                // button stays disabled until a code character is typed.
                if (!TextUtils.isEmpty(editable.toString().trim()) && !TextUtils.isEmpty(login_input_phone_code.getText().toString().trim())) {
                    tv_login.setClickable(true);
                    tv_login.setEnabled(true);
                } else {
                    tv_login.setClickable(false);
                    tv_login.setEnabled(false);
                }
            }
        });
        login_input_phone_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same check as the phone watcher, so the button state is right whichever field
                // was edited last.
                if (!TextUtils.isEmpty(editable.toString().trim()) && !TextUtils.isEmpty(login_input_phone_number.getText().toString().trim())) {
                    tv_login.setClickable(true);
                    tv_login.setEnabled(true);
                } else {
                    tv_login.setClickable(false);
                    tv_login.setEnabled(false);
                }
            }
        });

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_code_login;
    }

    @Override
    protected void lazyLoad() {
        // Restores the number stored in LoginActivity; an empty stored value leaves the field as
        // it is.
        if (!TextUtils.isEmpty(((LoginActivity) getActivity()).getphoneNumber())) {
            login_input_phone_number.setText(((LoginActivity) getActivity()).getphoneNumber());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard when the fragment pauses so it does not stay open over the next
        // screen.
        hideSoftInput();
    }

    /**
     * Both branches validate with TextInputTiuls first and send no request when the check returns
     * false.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSendCode:
                String phone = login_input_phone_number.getText().toString().trim();
                boolean bool = TextInputTiuls.getLoginCodeCheck(getActivity(), phone);
                if (bool) {
                    BaseParamMap map = new BaseParamMap();
                    map.putStringParam("mobile", phone);
                    map.putStringParam("reqSource", "2");
                    mPresenter.getLoginCode(map.toMap(), new ResultCallback<String>() {
                        @Override
                        public void onSuccess(String data, int timestamp) {
                            // The countdown starts only after the server accepts the request; on
                            // error the button stays active and the message is shown as a toast.
                            startTimeCount();
                        }

                        @Override
                        public void onError(String message, int code) {
                            new DialogUtil().showToastNormal(getActivity(), message);
                        }
                    });
                }
                break;
            case R.id.tv_login:
                String phoneStr = login_input_phone_number.getText().toString().trim();
                String codeStr = login_input_phone_code.getText().toString().trim();
                boolean boo = TextInputTiuls.getLoginCheck(getActivity(), phoneStr, codeStr);
                if (boo) {
                    BaseParamMap map = new BaseParamMap();
                    map.putStringParam("mobile", phoneStr);
                    map.putStringParam("code", codeStr);
                    map.putStringParam("reqSource", "2");
                    map.putStringParam("deviceId", DeviceIdUtil.getWifiMac());
                    mPresenter.LoginCom(map.toMap(), new ResultCallback<UserInfoEntity>() {
                        @Override
                        public void onSuccess(UserInfoEntity data, int timestamp) {
                            // The user is cached before navigating, and the driver id is then
                            // registered as the push alias.
                            CacheInfo.loginSetUserInfoSP(data);
                            PushUtils.setAlias(data.getDriverInfo().getId(),getActivity());
                            // If the server says a password must be set, LoginActivity swaps in
                            // its set-password page. Otherwise MainActivity starts and this
                            // activity finishes, so back does not return to the login screen.
                            if (data.getDriverInfo().getNeedSetPwd()) {
                                ((LoginActivity) getActivity()).setSelect(2);
                            } else {
                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onError(String message, int code) {
                            new DialogUtil().showToastNormal(getActivity(), message);
                        }
                    });
                }
                break;
            default:
        }
    }

    /**
     * Creates the timer on first use (60000 ms in 1000 ms steps) and registers this fragment as
     * its listener; later calls restart the same instance.
     */
    private void startTimeCount() {
        if (mTimeCountButton == null) {
            mTimeCountButton = new TimeCountUtils(60000, 1000);
            mTimeCountButton.addCountDownListener(this);

        }
        mTimeCountButton.start();
    }

    /**
     * Cancels the timer before dropping the reference, so no further ticks arrive.
     */
    private void cancelTimeCountButton() {
        if (mTimeCountButton != null) {
            mTimeCountButton.cancel();
            mTimeCountButton = null;
        }
    }

    @Override
    public void countDownOnTick(long millisUntilFinished) {
        tvSendCode.setEnabled(false);
        tvSendCode.setText(String.valueOf(millisUntilFinished / 1000) + "s");
        tvSendCode.setTextColor(getActivity().getResources().getColor(R.color.color_D2D2D2));
    }

    @Override
    public void countDownFinish() {
        tvSendCode.setEnabled(true);
        tvSendCode.setText("发送校验码");
        tvSendCode.setTextColor(getActivity().getResources().getColor(R.color.color_2169AF));
    }

    @Override
    public void onDetach() {
        // Stops the countdown when the fragment leaves its activity, because the tick callbacks
        // call getActivity().
        cancelTimeCountButton();
        super.onDetach();
    }

    private void hideSoftInput() {
        // Uses the activity's focused view; with no focused view or no window token there is
        // nothing to hide.
        View view = getActivity().getCurrentFocus();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
