// Stand-in for com.umeng.message.UmengNotificationClickHandler: the stand-in shows no
// notifications, so nothing is ever clicked; the handler is only kept by PushAgent.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
