/*
 * Generic callback that passes the first varargs result to gotResult(code, message, t) as T, or
 * null when it is absent. The two-argument form does nothing.
 */
package cn.jpush.im.android.api.callback;

import cn.jpush.im.api.BasicCallback;

public abstract class RequestCallback<T> extends BasicCallback {

    public RequestCallback() {
    }

    public RequestCallback(boolean backHandled) {
        super(backHandled);
    }

    public abstract void gotResult(int responseCode, String responseMessage, T t);

    @Override
    public void gotResult(int responseCode, String responseMessage, Object... args) {
        Object t = null;
        if(args != null && args.length > 0 && args[0] != null) {
            t = args[0];
        }
        // The cast to T is unchecked at runtime, so a type mismatch only surfaces where the
        // subclass uses t.
        gotResult(responseCode, responseMessage, (T) t);
    }

    @Override
    public void gotResult(int responseCode, String responseMessage) {

    }
}
