package com.taotao.driver.app;

import com.taotao.driver.api.HttpManager;

/**
 * Server address and chat app key, from the settings driver.server.url and driver.chat.appkey.
 */
public class BuildConfigUtils {
    public static String chatClient = System.getProperty("driver.chat.appkey", "passenger");

    public static void initInterFaceAddress() {
        HttpManager.BASE_URL = System.getProperty("driver.server.url", "http://localhost:8765/");
        HttpManager.BASE_IMG_URL = HttpManager.BASE_URL;
    }
}
