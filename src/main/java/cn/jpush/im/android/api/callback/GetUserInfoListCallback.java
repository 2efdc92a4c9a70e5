/*
 * Callback for a list of users. It adapts BasicCallback's varargs result into the typed
 * gotResult(status, desc, userInfoList), forwarding the first argument as the list or null when it
 * is missing. A static block builds the log TAG and message the same way as the single-user
 * callback, with its own five XOR constants. The two-argument form only logs.
 */
package cn.jpush.im.android.api.callback;

import cn.zensaro.common.log.Logger2;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.List;

/**
 * 获取用户信息列表的回调
 * 返回的结果可以通过回调函数的 userInfoList 参数拿到，若无结果则为 null
 */
public abstract class GetUserInfoListCallback extends BasicCallback {
    public static final String TAG;
    public static final String logMessage;

    static {
        String[] values = {"", ""};
        String[] decrypted = new String[values.length];
        for (int n = 0; n < values.length; n++) {
            char[] decryptArray = values[n].toCharArray();
            for (int i = 0; i < decryptArray.length; i++) {
                decryptArray[i] = (char) (decryptArray[i] ^ (i % 5 == 0 ? 27 : i % 5 == 1 ? 98 : i % 5 == 2 ? 102 : i % 5 == 3 ? 45 : 69));
            }
            decrypted[n] = new String(decryptArray).intern();
        }
        logMessage = decrypted[0];
        TAG = decrypted[1];
    }

    public GetUserInfoListCallback() {
    }

    public GetUserInfoListCallback(boolean backHandled) {
        super(backHandled);
    }

    public abstract void gotResult(int status, String desc, List<UserInfo> userInfoList);

    @Override
    public void gotResult(int status, String desc, Object... args) {
        List<UserInfo> userInfoList = null;
        if(args != null && args.length > 0 && args[0] != null) {
            // This cast is unchecked: only the List type is checked here. An element of the wrong
            // type fails later, when a subclass reads it.
            userInfoList = ((List<UserInfo>) args[0]);
        }
        gotResult(status, desc, userInfoList);
    }

    @Override
    public void gotResult(int responseCode, String responseMessage) {
        // It logs only and does not reach the typed gotResult.
        Logger2.log(TAG, logMessage);
    }
}
