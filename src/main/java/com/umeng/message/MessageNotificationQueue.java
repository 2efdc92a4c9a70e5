/*
 * Keeps one shared first-in-first-out list of notification items: getInstance lazily builds the
 * shared instance under the class lock, producers append at the tail and consumers take from the
 * head. The list methods themselves add no locking.
 */
package com.umeng.message;

import android.annotation.TargetApi;
import android.os.Build;

import com.umeng.message.entity.UNotificationItem;

import java.util.LinkedList;

public class MessageNotificationQueue {

    public LinkedList<UNotificationItem> items;

    public static MessageNotificationQueue instance;

    public static synchronized MessageNotificationQueue getInstance(){
        if(instance == null){
            instance = new MessageNotificationQueue();
        }
        return instance;
    }

    public MessageNotificationQueue(){
        items = new LinkedList<UNotificationItem>();
    }

    public void addLast(UNotificationItem v){
        items.addLast(v);
    }

    /**
     * Hands out the live list, so changes made by the caller change the queue.
     */
    public LinkedList<UNotificationItem> getQueue(){
        return items;
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public UNotificationItem pollFirst(){
        // Yields null rather than throwing when the queue is empty.
        return items.pollFirst();
    }

    public void remove(UNotificationItem v){
        items.remove(v);
    }

    public int size(){
        return items.size();
    }
}
