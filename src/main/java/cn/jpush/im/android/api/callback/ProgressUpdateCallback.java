/*
 * Turns progress results from BasicCallback into onProgressUpdate(percent) calls. The response
 * code and message are ignored. The percent comes from the first argument, or is 0 when there is
 * none. The two-argument form only logs the message made in the static block.
 */
package cn.jpush.im.android.api.callback;

import cn.zensaro.common.log.Logger2;
import cn.jpush.im.api.BasicCallback;

public abstract class ProgressUpdateCallback extends BasicCallback {
    public static final String TAG;
    public static final String logMessage;

    static {
        String[] values = {"", ""};
        String[] decrypted = new String[values.length];
        for (int n = 0; n < values.length; n++) {
            char[] decryptArray = values[n].toCharArray();
            for (int i = 0; i < decryptArray.length; i++) {
                decryptArray[i] = (char) (decryptArray[i] ^ (i % 5 == 0 ? 72 : i % 5 == 1 ? 27 : i % 5 == 2 ? 121 : i % 5 == 3 ? 106 : 114));
            }
            decrypted[n] = new String(decryptArray).intern();
        }
        logMessage = decrypted[0];
        TAG = decrypted[1];
    }

    public ProgressUpdateCallback() {
    }

    public ProgressUpdateCallback(boolean backHandled) {
        super(backHandled);
    }

    /**
     * 开发者应该实现这个方法，来进行相应的进度条更新
     * @param percent 返回的是当前任务的进度
     */
    public abstract void onProgressUpdate(double percent);

    @Override
    public void gotResult(int responseCode, String responseMessage, Object... args) {
        double percent = 0;
        if(args != null && args.length > 0 && args[0] != null) {
            // The argument must be a boxed Double. A boxed Integer or Float fails this cast with
            // ClassCastException instead of being widened.
            percent = ((Double) args[0]);
        }
        onProgressUpdate(percent);
    }

    @Override
    public void gotResult(int responseCode, String responseMessage) {
        Logger2.log(TAG, logMessage);
    }
}
