/*
 * Broadcast receiver whose onReceive does nothing, so any delivered broadcast is ignored.
 */
package com.taotao.driver.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Locationreceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }


}
