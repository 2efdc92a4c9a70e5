/*
 * Changes the password in four steps: read the stored user record from MMKV, parse it with Gson,
 * build a parameter map from its driver id plus the new password and ID card number, and post that
 * map through ModifyPasswordModel under code 59. The reply reaches the caller's ResultCallback
 * tagged with 59.
 */
package com.taotao.driver.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.taotao.driver.api.HttpOnNextListener;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.base.BasePresenter;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.model.ModifyPasswordModel;
import com.taotao.driver.utils.MMKVTools;
import com.tencent.mmkv.MMKV;

/**
 * 修改密码
 */
public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordModel> {
    public ModifyPasswordPresenter(Context context) {
        super(context);
    }

    @Override
    protected ModifyPasswordModel bindModel() {
        return new ModifyPasswordModel(context);
    }

    /**
     * 获取存入本地的用户个人信息
     * 请求修改密码接口
     * @param password
     * @param idCardNo
     * @param callback
     */
    public void postChangePassword(String password, String idCardNo, ResultCallback callback){
        // If nothing is stored under "UserInfo", the default "" makes the check below fail. The
        // method then returns without sending a request or calling either callback, so the caller
        // gets no error either.
        MMKV userInfoMMKV = MMKVTools.getInstance().getUserInfoMMKV();
        String userInfo = userInfoMMKV.decodeString("UserInfo", "");
        if (!TextUtils.isEmpty(userInfo)) {
            UserInfoEntity userInfoEntity = new Gson().fromJson(userInfo, UserInfoEntity.class);
            BaseParamMap params = new BaseParamMap();
            // TextUtils.isEmpty is true for both null and "", so a missing id is sent as an empty
            // driverId rather than as null.
            params.putStringParam("driverId", TextUtils.isEmpty(userInfoEntity.getDriverInfo().getId())?"":userInfoEntity.getDriverInfo().getId());
            //新密码
            params.putStringParam("password", password);
            //身份证号
            params.putStringParam("driverIdCardNo", idCardNo);
            // Converts the map with toMap() so the model gets the same Map<String, Object> form
            // that the other presenters pass.
            getModel().postChangePassword(params.toMap(), 59, new HttpOnNextListener<String>() {
                @Override
                public void onNext(String s) {
                    if(callback != null){
                        callback.onSuccess(s, 59);
                    }
                }

                @Override
                public void onError(String msg) {
                    if(callback != null){
                        callback.onError(msg, 59);
                    }
                }
            });
        }
    }

}
