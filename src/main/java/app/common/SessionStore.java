package app.common;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.taotao.driver.app.AppApplication;
import com.taotao.driver.entity.UserInfoEntity;

public class SessionStore {

    public static void loginSetUserInfoSP(UserInfoEntity entity) {
        if (entity != null) {
            MmkvManager.getInstance().getUserInfoMMKV().encode("UserInfo", new Gson().toJson(
                    entity));
            MmkvManager.getInstance().getUserInfoMMKV().encode("UserName", entity.getDriverInfo
                    ().getMobile());

            MmkvManager.getInstance().getUserInfoMMKV().encode("UserPwd", entity.getDriverInfo()
                    .getPassword());
            MmkvManager.getInstance().getUserInfoMMKV().encode("drivingState", entity.getDriverInfo().getDrivingState());//司机出车状态

        }

    }

    public static String getToken() {
        String FaceBook_LoginJson = MmkvManager.getInstance().getUserInfoMMKV().decodeString("UserInfo", "");
        if (!TextUtils.isEmpty(FaceBook_LoginJson)) {
            return new Gson().fromJson(FaceBook_LoginJson, UserInfoEntity.class).getToken();
        } else {
            return "";
        }
    }

    public static void exitLoginSetUserInfoSP() {
        String FaceBook_LoginJson = MmkvManager.getInstance().getUserInfoMMKV().decodeString("UserInfo", "");
        if (!TextUtils.isEmpty(FaceBook_LoginJson)) {
            //退出登录时解除绑定
            UserInfoEntity userInfoEntity = new Gson().fromJson(FaceBook_LoginJson, UserInfoEntity.class);
            PushAliasUtils.removeAlias(userInfoEntity.getDriverInfo().getId(), AppApplication.getInstance());
        }
        MmkvManager.getInstance().clearUserInfoMMKV();
    }

    public static String getLocationSpeed() {
        return MmkvManager.getInstance().getUserInfoMMKV().decodeString("SPEED",
                "");
    }

    public static String getAccuracy() {
        return MmkvManager.getInstance().getUserInfoMMKV().decodeString("Accuracy",
                "");
    }

    public static String getLocationtype() {
        return MmkvManager.getInstance().getUserInfoMMKV().decodeString("LocationType",
                "");
    }

    public static String getLocationAutitude() {
        return MmkvManager.getInstance().getUserInfoMMKV().decodeString("Altitude",
                "");
    }

    public static String getLocationTime() {
        return MmkvManager.getInstance().getUserInfoMMKV().decodeString("LocationTime",
                "");
    }

    public static String getLocationBearing() {
        return MmkvManager.getInstance().getUserInfoMMKV().decodeString("locationBearing",
                "");
    }

    public static String getDrivingState() {
        return MmkvManager.getInstance().getUserInfoMMKV().decodeString("drivingState",
                "");
    }

    public static String getLongitude() {
        return MmkvManager.getInstance().getUserInfoMMKV().decodeString("Longitude",
                "");
    }

    public static String getLatitude() {
        return MmkvManager.getInstance().getUserInfoMMKV().decodeString("Latitude",
                "");
    }

    public static String getIsFirst() {
        return MmkvManager.getInstance().getAPPInfoMMKV().decodeString("NewNewNewIsFirst",
                "");
    }

    public static void setFirst(String isFirst) {
        MmkvManager.getInstance().getAPPInfoMMKV().encode("NewNewNewIsFirst", isFirst);
    }

    public static String getDisplayMode() {
        return MmkvManager.getInstance().getUserInfoMMKV().decodeString("displayMode",
                "");
    }

}
