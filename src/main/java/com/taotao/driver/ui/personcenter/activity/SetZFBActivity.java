/*
 * Screen for entering and saving the payout account. A watcher on the input removes spaces as they
 * appear. Tapping save runs setUpDate, which checks the trimmed input, reads the logged-in
 * driver's id from MMKV and sends it with the account through the presenter. On success the screen
 * closes, and SetActivity's onResume then fetches the account again.
 */
package com.taotao.driver.ui.personcenter.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.presenter.CarDriverPresenter;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.MMKVTools;
import com.tencent.mmkv.MMKV;

public class SetZFBActivity extends BaseActivity<CarDriverPresenter> {

    TextView tv_maintitle;

    EditText ed_money1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_zfb;
    }

    @Override
    protected void initView() {
        tv_maintitle.setVisibility(View.VISIBLE);
        tv_maintitle.setText(R.string.set);

        // Strip any spaces typed or pasted into the account field
        ed_money1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Splitting on single spaces and joining the pieces drops every space, including
                // runs of them; for example "ab c  d" becomes "abcd". Only the plain space is
                // removed, so tabs and other whitespace stay.
                if (charSequence.toString().contains(" ")) {
                    String[] str = charSequence.toString().split(" ");
                    String str1 = "";
                    for (int j = 0; j < str.length; j++) {
                        str1 += str[j];
                    }
                    // setText fires this watcher again, but the new text has no spaces, so the
                    // second pass does nothing. The cursor goes to i, the start of the edited
                    // range, because the text before i was already space-free and keeps its
                    // positions.
                    ed_money1.setText(str1);
                    ed_money1.setSelection(i);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


    }

    @Override
    public CarDriverPresenter bindPresenter() {
        return new CarDriverPresenter(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_subtitle:

                finish();
                break;
            case R.id.btn_save:

                setUpDate();
                break;

        }
    }

    private void setUpDate() {
        MMKV mmkv = MMKVTools.getInstance().getUserInfoMMKV();
        String loginInfo = mmkv.decodeString("UserInfo", "");


        // The emptiness check uses the trimmed text, and the same trimmed text is what gets sent;
        // empty input only shows a toast.
        if (!TextUtils.isEmpty(ed_money1.getText().toString().trim())) {
            // When no user info is stored, nothing is sent and no message is shown.
            if (!TextUtils.isEmpty(loginInfo)) {
                Gson gson = new Gson();
                UserInfoEntity userInfo = gson.fromJson(loginInfo, UserInfoEntity.class);
                BaseParamMap paramMap = new BaseParamMap();
                paramMap.putStringParam("driverId", TextUtils.isEmpty(userInfo.getDriverInfo().getId()) ? "" : userInfo.getDriverInfo().getId());
                paramMap.putStringParam("accountType", "1");//1.支付宝
                paramMap.putStringParam("account", ed_money1.getText().toString().trim());


                getPresenter().setUpDate(paramMap.toMap(), new ResultCallback<Object>() {
                    @Override
                    public void onSuccess(Object o, int id) {

                        // Closing returns to SetActivity, whose onResume requests the account
                        // again and shows the new value.
                        Toast.makeText(getApplicationContext(), "支付宝帐号设置成功", Toast.LENGTH_LONG).show();

                        finish();

                    }

                    @Override
                    public void onError(String errorMsg, int id) {
                        // On failure the screen stays open, so the user can edit and save again.
                        new DialogUtil().showToastNormal(getApplicationContext(), errorMsg);
                    }
                });
            }
        } else {
            Toast.makeText(getApplicationContext(), "支付宝帐号为空", Toast.LENGTH_LONG).show();
        }

    }


}
