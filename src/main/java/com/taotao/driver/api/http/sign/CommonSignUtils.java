/*
 * Builds a request signature from the parameters. Keys are sorted and joined as key=value pairs
 * with '&', and the result is URL-encoded as UTF-8. That string and the phone go to
 * SignatureUtils.sign, and the returned bytes are Base64-encoded into the returned string.
 */
package com.taotao.driver.api.http.sign;

import com.taotao.driver.utils.KLog;

import app.http.codec.Base64;
import app.http.codec.SignatureUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CommonSignUtils {
    public static final String CHARSET="utf-8";
    public static final String tt_key="YOUR_SIGN_KEY";

    public static String generateSign(Map<String,Object> map,String phone){
        List<String> keyArrList = new ArrayList<String>();
        keyArrList.addAll(map.keySet());
        // Sorting makes the signed text independent of map order: {b=2, a=1} always becomes
        // "a=1&b=2".
        Collections.sort(keyArrList);
        StringBuffer strSignBuffer = new StringBuffer();
        for (String key : keyArrList) {
            // Values must be non-null, because toString is called on each one.
            strSignBuffer.append(key).append("=").append(map.get(key).toString()).append("&");
        }
        // drop the trailing '&'
        if (strSignBuffer.length() > 0) {
            strSignBuffer.replace(strSignBuffer.length() - 1, strSignBuffer.length(), "");
        }
        String finalSignString = null;
        try {
            finalSignString = URLEncoder.encode(strSignBuffer.toString(), CHARSET);
        } catch (UnsupportedEncodingException e) {
            KLog.d("encode parameter error " + e.getMessage());
        } catch (Exception e) {
            KLog.d("encode have an exception " + e.getMessage());
        }
        byte[] signedStr = SignatureUtils.sign(finalSignString,phone);
        String sign =new String(Base64.encode(signedStr));
        KLog.d(sign);
        return sign;
    }
}
