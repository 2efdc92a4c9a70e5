// Stand-in for cn.jpush.im.android.api.event.MessageBaseEvent (IM SDK): base of the tree's MessageEvent.
package cn.jpush.im.android.api.event;

public class MessageBaseEvent {
    protected int responseCode;
    protected String responseDesc;

    public MessageBaseEvent(int responseCode, String responseDesc) {
        this.responseCode = responseCode;
        this.responseDesc = responseDesc;
    }
}
