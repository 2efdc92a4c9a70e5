/*
 * Changes the signed-in driver's password. It reads the cached user record from MMKV, builds
 * request parameters from its driver id plus the new password and ID card number, and passes the
 * server's String reply or error text to the callback under 59.
 */
package app.driver.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.api.driver.PasswordModel;
import app.base.MvpPresenter;
import app.common.MmkvManager;
import app.http.HttpCallback;
import app.http.callback.ResponseCallback;
import app.net.request.RequestParams;

import com.google.gson.Gson;
import com.taotao.driver.entity.UserInfoEntity;
import com.tencent.mmkv.MMKV;

/**
 * 密码修改 逻辑层
 */
public class PasswordPresenter extends MvpPresenter<PasswordModel> {
    public PasswordPresenter(Context context) {
        super(context);
    }

    @Override
    public PasswordModel bindModel() {
        return new PasswordModel(context);
    }

    /**
     * 修改密码
     *
     * @param newPass
     * @param identityCard
     * @param callback
     */
    public void postChangePassword(String newPass, String identityCard, ResponseCallback callback) {
        MMKV mmkv = MmkvManager.getInstance().getUserInfoMMKV();
        String defaultInfo = "";
        // Reads the JSON stored under the key UserInfo. When it is missing or empty, nothing is
        // sent and the callback is never called, so a caller waiting for a reply gets none.
        String result = mmkv.decodeString("UserInfo", defaultInfo);
        if (!TextUtils.isEmpty(result)) {
            // Gson turns the stored JSON into a UserInfoEntity, and the driver id is then read
            // from its nested driver info.
            UserInfoEntity userInfoEntity = new Gson().fromJson(result, UserInfoEntity.class);
            RequestParams params = new RequestParams();
            // An empty driver id is replaced by defaultInfo before it is added.
            params.putStringParam("driverId", TextUtils.isEmpty(userInfoEntity.getDriverInfo().getId()) ? defaultInfo : userInfoEntity.getDriverInfo().getId());
            params.putStringParam("password", newPass);
            params.putStringParam("driverIdCardNo", identityCard);

            // toMap turns the params into the map form the model accepts.
            getModel().postChangePassword(params.toMap(), 59, new HttpCallback<String>() {
                @Override
                public void onError(String s) {
                    if (callback != null) {
                        callback.onError(s, 59);
                    }
                }

                @Override
                public void onNext(String s) {
                    if (callback != null) {
                        callback.onSuccess(s, 59);
                    }
                }
            });
        }
    }


}
