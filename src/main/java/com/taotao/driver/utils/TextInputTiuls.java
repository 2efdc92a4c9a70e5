package com.taotao.driver.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Checks of the login fields. A failed check shows a toast and returns false.
 */
public class TextInputTiuls {

    /**
     * A mobile number: 11 digits starting with 1.
     */
    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }

    private static boolean checkPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            new DialogUtil().showToastNormal(context, "请输入手机号");
            return false;
        }
        if (!isPhone(phone)) {
            new DialogUtil().showToastNormal(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Before asking for an SMS code: the phone number only.
     */
    public static boolean getLoginCodeCheck(Context context, String phone) {
        return checkPhone(context, phone);
    }

    /**
     * Before logging in: the phone number and a non-empty code or password.
     */
    public static boolean getLoginCheck(Context context, String phone, String codeOrPwd) {
        if (!checkPhone(context, phone)) {
            return false;
        }
        if (TextUtils.isEmpty(codeOrPwd)) {
            new DialogUtil().showToastNormal(context, "请输入验证码或密码");
            return false;
        }
        return true;
    }
}
