/*
 * Handles a broadcast by reading whether the device is online and whether the service named by
 * LOCATION_SERVICE_CLASS is running. It builds an lbs action intent addressed to this app's
 * package only when that service runs.
 */
package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.common.UmengMessageDeviceConfig;
import com.umeng.message.proguard.ServiceUtil;

public class NetworkReceiver extends BroadcastReceiver {
	public static final String LOCATION_SERVICE_CLASS ="com.umeng.message.UmengLocationService";

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean isOnline = UmengMessageDeviceConfig.isOnline(context);
		boolean isLbsServiceStart = ServiceUtil.isServiceRunning(context,LOCATION_SERVICE_CLASS);
		// The intents below are built but never sent
		if(!isOnline && isLbsServiceStart){
			Intent action = new Intent();
			action.setAction("com.umeng.message.lbs.action");
			action.setPackage(context.getPackageName());
			// Only the offline case, with the service still running, carries the stopTimer flag.
			action.putExtra("stopTimer", true);
		}
		if(isOnline && isLbsServiceStart){
			Intent action = new Intent();
			action.setAction("com.umeng.message.lbs.action");
			action.setPackage(context.getPackageName());
		}

	}

}
