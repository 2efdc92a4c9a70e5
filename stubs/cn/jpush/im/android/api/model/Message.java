// Stand-in for cn.jpush.im.android.api.model.Message (IM SDK): one chat message between two users.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;

/**
 * Only sender, target, app key and content; the SDK's also has id and time.
 */
public class Message {
    private final String fromID;
    private final String targetID;
    private final String targetAppKey;
    private final MessageContent content;

    public Message(String fromID, String targetID, String targetAppKey, MessageContent content) {
        this.fromID = fromID;
        this.targetID = targetID;
        this.targetAppKey = targetAppKey;
        this.content = content;
    }

    public String getFromID() {
        return fromID;
    }

    public String getTargetID() {
        return targetID;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public MessageContent getContent() {
        return content;
    }
}
