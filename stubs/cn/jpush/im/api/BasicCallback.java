// Stand-in for cn.jpush.im.api.BasicCallback (IM SDK): result of an IM call; 0 means success.
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
