/*
 * Binds or unbinds a driver id as a push alias of type "driver" through the push library's
 * PushAgent. Both calls are asynchronous, and their callbacks only log the result, so callers
 * never learn whether they succeeded.
 */
package com.taotao.driver.utils;

import android.content.Context;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class PushUtils {

    public static void setAlias(String driverId, Context context) {

        KLog.i( "push 测试啊 alias =  " +driverId);

        PushAgent.getInstance(context).setAlias(driverId, "driver", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                KLog.i( "push 测试啊 别名设置 " + b + " 设置别名" +s);
            }
        });
    }

    /**
     * Removal takes effect only with the same id and type "driver" that setAlias used.
     */
    public static void removeAlias(String driverId, Context context) {
        KLog.i("push", "测试啊 删除别名 alias" +driverId);
        PushAgent.getInstance(context).deleteAlias(driverId, "driver", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                KLog.i("push", "测试啊 删除别名 isSuccess" +isSuccess+" message "+message);
            }
        });
    }
}
