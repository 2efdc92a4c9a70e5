/*
 * Callback for publishing a group announcement. It hands subclasses the announcement and a
 * Message, taken from the first two varargs positions. TAG is the class's simple name. The log
 * message comes from a single string in the static block. The two-argument form only logs and
 * sends no result.
 */
package cn.jpush.im.android.api.callback;

import cn.zensaro.common.log.Logger2;
import cn.jpush.im.android.api.model.GroupAnnouncement;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

public abstract class PublishAnnouncementCallback extends BasicCallback {

    public static final String TAG = PublishAnnouncementCallback.class.getSimpleName();

    public static final String logMessage;

    static {
        String value = "";
        char[] decryptArray = value.toCharArray();
        int everyDecryptInt = 0;
        for (int i = 0; true; i++) {
            if (0 != decryptArray.length) {
                if (i >= decryptArray.length) {
                    break;
                }
            } else {
                break;
            }
            decryptArray[i] = (char) (decryptArray[i] ^ (everyDecryptInt % 5 != 0 ? everyDecryptInt % 5 == 1 ? '&' : everyDecryptInt % 5 == 2 ? 'Z' : everyDecryptInt % 5 == 3 ? '\u0019' : 'R' : 'A'));
            everyDecryptInt++;
            if (0 == decryptArray.length) {
                break;
            }
        }
        logMessage = new String(decryptArray).intern();
    }


    public PublishAnnouncementCallback() {
    }

    public PublishAnnouncementCallback(boolean backHandled) {
        super(backHandled);
    }


    public abstract void gotResult(int status, String desc, GroupAnnouncement announcement, Message message);

    @Override
    public void gotResult(int status, String desc, Object... args) {
        GroupAnnouncement announcement = null;
        Message message = null;
        // Elements are cast without a null check. Casting null gives null, so a missing element
        // only leaves its variable null. With a single argument, message stays null. A wrongly
        // typed element throws ClassCastException.
        if(args != null) {
            if(args.length > 0) {
                announcement = (GroupAnnouncement) args[0];
            }
            if(args.length > 1) {
                message = (Message) args[1];
            }
        }
        gotResult(status, desc, announcement, message);
    }

    @Override
    public void gotResult(int responseCode, String responseMessage) {
        Logger2.log(TAG, logMessage);
    }

}
