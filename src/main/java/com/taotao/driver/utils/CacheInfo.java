/*
 * Keeps the logged-in driver in the MMKV user store: the whole entity as Gson JSON, plus the
 * mobile, password and driving state under their own keys. getToken and logout read that JSON
 * back. Logout unbinds the push alias, then clears the four login keys. The other getters read
 * single string keys and return "" when a key is absent. The first-run flag lives in the app
 * store, which logout does not touch.
 */
package com.taotao.driver.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.taotao.driver.app.AppApplication;
import com.taotao.driver.entity.UserInfoEntity;

public class CacheInfo {

    public static void loginSetUserInfoSP(UserInfoEntity entity) {
        // A null entity writes nothing and leaves any earlier login in place.
        if (entity != null) {
            MMKVTools.getInstance().getUserInfoMMKV().encode("UserInfo", new Gson().toJson(
                    entity));
            MMKVTools.getInstance().getUserInfoMMKV().encode("UserName", entity.getDriverInfo
                    ().getMobile());

            MMKVTools.getInstance().getUserInfoMMKV().encode("UserPwd", entity.getDriverInfo()
                    .getPassword());
            MMKVTools.getInstance().getUserInfoMMKV().encode("drivingState", entity.getDriverInfo().getDrivingState());//司机出车状态

        }

    }

    public static String getToken() {
        String userInfoJson = MMKVTools.getInstance().getUserInfoMMKV().decodeString("UserInfo", "");
        if (!TextUtils.isEmpty(userInfoJson)) {
            // The JSON is parsed again on every call; nothing is cached.
            return new Gson().fromJson(userInfoJson, UserInfoEntity.class).getToken();
        } else {
            return "";
        }
    }

    public static void exitLoginSetUserInfoSP() {
        String userInfoJson = MMKVTools.getInstance().getUserInfoMMKV().decodeString("UserInfo", "");
        if (!TextUtils.isEmpty(userInfoJson)) {
            //退出登录时解除绑定
            UserInfoEntity userInfoEntity = new Gson().fromJson(userInfoJson, UserInfoEntity.class);
            // This runs before the clear below, because the driver id is taken from the stored
            // JSON, and that JSON is removed by the clear.
            PushUtils.removeAlias(userInfoEntity.getDriverInfo().getId(), AppApplication.getInstance());
        }
        // This runs even when nothing was stored, so the four login keys are removed in every
        // case.
        MMKVTools.getInstance().clearUserInfoMMKV();
    }

    public static String getLocationSpeed() {
        return MMKVTools.getInstance().getUserInfoMMKV().decodeString("SPEED",
                "");
    }

    public static String getAccuracy() {
        return MMKVTools.getInstance().getUserInfoMMKV().decodeString("Accuracy",
                "");
    }

    public static String getLocationtype() {
        return MMKVTools.getInstance().getUserInfoMMKV().decodeString("LocationType",
                "");
    }

    public static String getLocationAutitude() {
        return MMKVTools.getInstance().getUserInfoMMKV().decodeString("Altitude",
                "");
    }

    public static String getLocationTime() {
        return MMKVTools.getInstance().getUserInfoMMKV().decodeString("LocationTime",
                "");
    }

    public static String getLocationBearing() {
        return MMKVTools.getInstance().getUserInfoMMKV().decodeString("Bearing",
                "");
    }

    public static String getDrivingState() {
        return MMKVTools.getInstance().getUserInfoMMKV().decodeString("drivingState",
                "");
    }

    public static String getLongitude() {
        return MMKVTools.getInstance().getUserInfoMMKV().decodeString("Longitude",
                "");
    }

    public static String getLatitude() {
        return MMKVTools.getInstance().getUserInfoMMKV().decodeString("Latitude",
                "");
    }

    public static String getIsFirst() {
        // The app store is kept at logout, so this flag outlives a user's session.
        return MMKVTools.getInstance().getAPPInfoMMKV().decodeString("NewNewNewIsFirst",
                "");
    }

    public static void setFirst(String isFirst) {
        MMKVTools.getInstance().getAPPInfoMMKV().encode("NewNewNewIsFirst", isFirst);
    }

    public static String getDisplayMode() {
        return MMKVTools.getInstance().getUserInfoMMKV().decodeString("displayMode",
                "");
    }

}
