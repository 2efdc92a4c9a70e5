// Stand-in for cn.jpush.im.android.api.model.Conversation (IM SDK): the local store of one single
// chat (kept in memory by JMessageClient): its messages in arrival order and its unread count.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;

public class Conversation {
    private final List<Message> messages = new ArrayList<>();
    private int unread;

    public static Conversation createSingleConversation(String username, String appKey) {
        return JMessageClient.conversation(username, true);
    }

    /** Stand-in internal: stores a sent (unread false) or received (unread true) message. */
    public synchronized void addMessage(Message message, boolean isUnread) {
        messages.add(message);
        if (isUnread) {
            unread++;
        }
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public synchronized int getUnReadMsgCnt() {
        return unread;
    }

    public synchronized boolean resetUnreadCount() {
        unread = 0;
        return true;
    }
}
