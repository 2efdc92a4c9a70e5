/*
 * Handles the result of a request started from SetActivity. On error, it shows the error text as a
 * toast. On success, it clears the cached login info and resets several MMKV flags, then exits the
 * app and finishes the activity.
 */
package app.ui.settings.logout;

import com.taotao.driver.app.AppApplication;
import com.taotao.driver.entity.UserPayAccountEntity;
import com.taotao.driver.ui.personcenter.activity.SetActivity;

import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.MMKVTools;

public class LogoutCallback implements ResultCallback<UserPayAccountEntity> {

    public final SetActivity activity;

    public LogoutCallback(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error_info, int error_code) {
        new DialogUtil().showToastNormal(activity,error_info);
    }

    @Override
    public void onSuccess(UserPayAccountEntity object, int success_code) {
       // The returned entity and the success code are not read here; reaching onSuccess is enough
       // to clear the stored data.
       CacheInfo.exitLoginSetUserInfoSP();
       MMKVTools.getInstance().getUserInfoMMKV().encode("isShowUserAgreement", false);
       // This stores an empty string rather than removing the key.
       MMKVTools.getInstance().getAPPInfoMMKV().encode("isFirstRequestLocationPermissionTime", "");
       MMKVTools.getInstance().getAPPInfoMMKV().encode("isshowtraveltips", false);
        CacheInfo.setFirst("");
       AppApplication.getInstance().exitApp();
        activity.finish();
    }
}
