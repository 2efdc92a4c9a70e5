/*
 * Builds the request parameter map, pre-filled from the user record cached in MMKV. The
 * constructor reads the "UserInfo" JSON, parses it with Gson and adds authId, authToken and
 * reqSource. Callers then add their own fields through the put methods and pass toMap() on. Every
 * put method skips values it treats as absent.
 */
package com.taotao.driver.api.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.utils.MMKVTools;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BaseParamMap {
    private Map<String, Object> map;

    public BaseParamMap() {
        map = new HashMap<>();

        MMKV userInfoMMKV = MMKVTools.getInstance().getUserInfoMMKV();
        String userInfo = userInfoMMKV.decodeString("UserInfo", "");
        // With no cached user the map starts empty, and none of the three default keys is added.
        if (!TextUtils.isEmpty(userInfo)) {

            Gson gson = new Gson();
            UserInfoEntity userInfoEntity = gson.fromJson(userInfo, UserInfoEntity.class);
            putStringParam("authId",
                    TextUtils.isEmpty(userInfoEntity.getDriverInfo().getId()) ? "" : userInfoEntity.getDriverInfo().getId());
            putStringParam("authToken",
                    TextUtils.isEmpty(userInfoEntity.getToken()) ? "" : userInfoEntity.getToken());
            // reqSource is added only when a user record exists; it is not a default for anonymous
            // requests.
            putStringParam("reqSource", "2");
        }
    }

    /**
     * 添加int型参数到HashMap中
     */
    public void putIntParam(String key, int value) {
        // Zero counts as absent: putIntParam("page", 0) adds nothing, while 5 is stored as the
        // String "5".
        if (map != null && value != 0) {
            map.put(key, value + "");
        }
    }

    /**
     * 添加json型参数到HashMap中
     */
    public void putJsonParam(String key, JSONObject value) {
        if (map != null && value != null) {
            // The JSONObject is stored as its string form, not as an object.
            map.put(key, value + "");
        }
    }

    public void putDoubleParam(String key, Double value) {
        if (map != null && value != null) {
            map.put(key, value + "");
        }
    }

    public void putStringParam(String key, String value) {
        // Null and empty strings are both skipped, so no key ever maps to "".
        if (map != null && !TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    public Map<String, Object> toMap() {

        // Returns the internal map itself, not a copy. Entries added by a receiver, such as the
        // "sign" key BaseRequestMapParams puts, land in this same map.
        return map;
    }
}
