package com.taotao.driver;

import static org.junit.Assert.assertFalse;

import android.text.TextUtils;

import com.taotao.driver.utils.CacheInfo;

import org.junit.Test;

/** Login jobs. */
public class LoginTest extends AppTestSupport {

    @Test
    public void passwordLoginOpensHome() {
        loginByPassword("13800000001", "123456");
        assertFalse(TextUtils.isEmpty(CacheInfo.getToken()));
    }
}
