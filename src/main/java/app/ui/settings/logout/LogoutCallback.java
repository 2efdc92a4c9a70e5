package app.ui.settings.logout;

import com.taotao.driver.app.AppApplication;
import com.taotao.driver.entity.UserPayAccountEntity;
import com.taotao.driver.ui.personcenter.activity.SetActivity;

import app.http.callback.ResponseCallback;
import app.common.SessionStore;
import app.common.DialogFactory;
import app.common.MmkvManager;

public class LogoutCallback implements ResponseCallback<UserPayAccountEntity> {

    public final SetActivity activity;

    public LogoutCallback(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error_info, int error_code) {
        new DialogFactory().showToastNormal(activity,error_info);
    }

    @Override
    public void onSuccess(UserPayAccountEntity object, int success_code) {
       SessionStore.exitLoginSetUserInfoSP();
       MmkvManager.getInstance().getUserInfoMMKV().encode("isShowUserAgreement", false);
       MmkvManager.getInstance().getAPPInfoMMKV().encode("isFirstRequestLocationPermissionTime", "");
       MmkvManager.getInstance().getAPPInfoMMKV().encode("isshowtraveltips", false);
        SessionStore.setFirst("");
       AppApplication.getInstance().exitApp();
        activity.finish();
    }
}
