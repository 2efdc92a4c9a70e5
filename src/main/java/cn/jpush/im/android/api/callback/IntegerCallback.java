/*
 * Callback that reports an operation's result as an Integer, with -1 for the abnormal case. The
 * varargs form forwards the first argument, or -1 when it is absent or null. The two-argument form
 * logs and then still calls the typed method with status -1, an empty description and -1, so
 * subclasses are always called back.
 */
package cn.jpush.im.android.api.callback;

import cn.zensaro.common.log.Logger2;
import cn.jpush.im.api.BasicCallback;

/**
 * 此回调返回一个 Integer 对象来表示一些操作的返回结果
 * 异常情况返回 -1
 */
public abstract class IntegerCallback extends BasicCallback {
    public static final String TAG;
    public static final String logMessage;

    static {
        String[] values = {"", ""};
        String[] decrypted = new String[values.length];
        for (int n = 0; n < values.length; n++) {
            char[] decryptArray = values[n].toCharArray();
            for (int i = 0; i < decryptArray.length; i++) {
                decryptArray[i] = (char) (decryptArray[i] ^ (i % 5 == 0 ? 69 : i % 5 == 1 ? 108 : i % 5 == 2 ? 11 : i % 5 == 3 ? 103 : 93));
            }
            decrypted[n] = new String(decryptArray).intern();
        }
        logMessage = decrypted[0];
        TAG = decrypted[1];
    }

    public IntegerCallback() {
    }

    public IntegerCallback(boolean backHandled) {
        super(backHandled);
    }

    public abstract void gotResult(int status, String desc, Integer integer);

    @Override
    public void gotResult(int status, String desc, Object... args) {
        // The -1 default covers a null array, an empty array or a null first element. A
        // non-Integer first element throws ClassCastException.
        Integer integer = -1;
        if(args != null && args.length > 0 && args[0] != null) {
            integer = ((Integer) args[0]);
        }
        gotResult(status, desc, integer);
    }

    @Override
    public void gotResult(int responseCode, String responseMessage) {
        Logger2.log(TAG, logMessage);
        // With an int -1, Java picks the Integer overload through boxing before it considers the
        // varargs one, so this goes straight to the abstract method.
        gotResult(-1, "", -1);
    }

}
