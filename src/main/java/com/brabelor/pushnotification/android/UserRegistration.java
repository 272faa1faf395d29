package com.brabelor.pushnotification.android;

import android.content.Context;

import com.brabelor.entity.UserRegistrationEntity;
import com.brabelor.utilities.MyLog;
import com.google.android.gcm.GCMRegistrar;

public class UserRegistration {

	/** The GCM project number that the app registers with. */
	public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
	public static String regId = "";
	public static UserRegistrationEntity userEntity;

	/**
	 * Reads the stored registration id into regId, or asks GCM for one when there is none; the new
	 * id then reaches GCMIntentService.onRegistered.
	 */
	public void doPushNotifiacationProcess(Context context) {
		GCMRegistrar.checkDevice(context);
		GCMRegistrar.checkManifest(context);
		regId = GCMRegistrar.getRegistrationId(context);
		if (regId.equals("")) {
			GCMRegistrar.register(context, SENDER_ID);
		} else {
			MyLog.d("UserRegistration", "already registered: " + regId);
		}
	}
}
