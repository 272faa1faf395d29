/*
 * Routes GCM broadcasts to GCMIntentService by returning its class name to the library receiver.
 */
package com.brabelor.pushnotification.android;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

public class GCMReceiver extends GCMBroadcastReceiver {

	@Override
	protected String getGCMIntentServiceClassName(Context context) {
		return GCMIntentService.class.getName();
	}
}
