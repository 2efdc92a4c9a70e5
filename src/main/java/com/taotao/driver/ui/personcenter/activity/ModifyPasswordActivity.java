/*
 * Lets the user set a new password by entering an ID card number and the new password. The commit
 * button stays disabled until both fields hold non-blank text. On commit, onClick checks the
 * lengths and only then hands both trimmed values to ModifyPasswordPresenter. On success the
 * screen shows a toast and closes; on error it shows the message and stays open. The view fields
 * are assigned by ModifyPasswordActivity$$ViewBinder, and initView reads them, so binding has to
 * have happened first.
 */
package com.taotao.driver.ui.personcenter.activity;

import android.support.v7.widget.AppCompatImageButton;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.presenter.ModifyPasswordPresenter;
import com.taotao.driver.utils.DialogUtil;

public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordPresenter> {

    /**
     * The fields are package-private so the view binder in the same package can assign them
     * directly.
     */
    AppCompatImageButton toolbarReturnIv;
    AppCompatImageButton toolbarLeftIv;
    TextView tvSubtitle;
    TextView tvMaintitle;
    TextView toolbarRightTv;
    AppCompatImageButton toolbarRightIv;
    RelativeLayout mainBg;
    EditText etIdCard;
    EditText etPassword;
    TextView tvCommit;

    @Override
    protected void initView() {
        tvMaintitle.setVisibility(View.VISIBLE);
        tvMaintitle.setText("设置密码");
        // The button starts disabled because both fields start empty; only the text watchers can
        // turn it on.
        tvCommit.setEnabled(false);

        etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields are checked, not just the one that changed, so either watcher gives
                // the same answer. Trimming means whitespace-only input counts as empty: an ID of
                // "  " with password "abc" keeps the button disabled.
                if (TextUtils.isEmpty(etIdCard.getText().toString().trim()) || TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    tvCommit.setEnabled(false);
                } else {
                    tvCommit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The same rule is registered on the password field so that typing in either field
        // re-evaluates the button.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(etIdCard.getText().toString().trim()) || TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    tvCommit.setEnabled(false);
                } else {
                    tvCommit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public ModifyPasswordPresenter bindPresenter() {
        return new ModifyPasswordPresenter(this);
    }


    /**
     * The return icon and the subtitle both close the screen. The commit button validates the
     * input before sending anything.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return_iv:
            case R.id.tv_subtitle:
                this.finish();
                break;
            case R.id.tv_commit:
                // ID card numbers are either 15 or 18 characters long
                if (etIdCard.getText().toString().trim().length() != 15 && etIdCard.getText().toString().trim().length() != 18) {
                    new DialogUtil().showToastNormal(this, "请输入正确的身份证号");
                    return;
                }
                // Both bounds are inclusive and checked after trimming: "12345" is rejected while
                // "123456" passes. The same trimmed value is the one that gets sent.
                if (etPassword.getText().toString().trim().length() < 6 || etPassword.getText().toString().trim().length() > 18) {
                    new DialogUtil().showToastNormal(this, "请输入6-18位新密码");
                    return;
                }
                postChangePassword();
                break;

        }
    }

    private void postChangePassword() {
        // The password is passed first and the ID card number second.
        getPresenter().postChangePassword(etPassword.getText().toString().trim(), etIdCard.getText().toString().trim(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String data, int code) {
                // A non-empty server message is shown as is; an empty one falls back to the
                // default success text.
                if (!TextUtils.isEmpty(data)) {
                    Toast.makeText(getApplicationContext(), data, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                }
                // The screen closes only on success.
                finish();
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                // On error the screen stays open with the inputs kept, so the user can correct
                // them and commit again.
                new DialogUtil().showToastNormal(ModifyPasswordActivity.this, errorMsg);
            }
        });
    }
}
