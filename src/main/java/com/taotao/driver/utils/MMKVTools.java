/*
 * Opens the default MMKV store and the "app_config" and "user_info" stores through one lazily
 * created shared instance. Callers fetch a store and read or write keys on it directly.
 * clearUserInfoMMKV removes only four named keys and leaves anything else in the user store.
 */
package com.taotao.driver.utils;

import com.tencent.mmkv.MMKV;

/**
 * MMKV 内存映射键值对存储工具类
 */

public class MMKVTools {

    public MMKV defaultMMKV;
    public MMKV appInfoMMKV;
    public MMKV userInfoMMKV;

    public static volatile MMKVTools instance;

    /**
     * The first getInstance call opens all three stores, so MMKV must already be initialised when
     * it runs.
     */
    public MMKVTools() {
        defaultMMKV = MMKV.defaultMMKV();
        appInfoMMKV = MMKV.mmkvWithID("app_config");
        userInfoMMKV = MMKV.mmkvWithID("user_info");
    }

    public static MMKVTools getInstance() {
        if (instance == null) {
            synchronized (MMKVTools.class) {
                if (instance == null) {
                    return instance = new MMKVTools();
                }
            }
        }
        return instance;
    }

    public MMKV getAPPInfoMMKV() {
        return appInfoMMKV;
    }

    public MMKV getDefaultMMKV() {
        return defaultMMKV;
    }

    public MMKV getUserInfoMMKV() {
        return userInfoMMKV;
    }

    /**
     * The null check leaves nothing to do if the user store failed to open.
     */
    public void clearUserInfoMMKV() {
        if (null != userInfoMMKV) userInfoMMKV.removeValuesForKeys(new String[]{
                "UserInfo","UserName","UserPwd","drivingState"
        });
    }

}
