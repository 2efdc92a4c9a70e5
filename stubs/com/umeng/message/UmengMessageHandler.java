// Stand-in for com.umeng.message.UmengMessageHandler: receives each pushed message; the stand-in
// shows no notifications, so the default handling does nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void handleMessage(Context context, UMessage msg) {
    }
}
