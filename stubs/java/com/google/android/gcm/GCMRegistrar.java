/*
 * Stand-in for the GCM client library's GCMRegistrar (gcm.jar, which no registry here serves),
 * together with the part that Google's cloud plays in a registration: register makes a
 * registration id and hands it to the app's receiver as the cloud's REGISTRATION intent would.
 * The ids are stored in the app's preferences as the library stores them.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar
{
	static final String	ACTION_REGISTRATION		= "com.google.android.c2dm.intent.REGISTRATION";
	static final String	ACTION_RECEIVE			= "com.google.android.c2dm.intent.RECEIVE";
	static final String	EXTRA_REGISTRATION_ID	= "registration_id";
	static final String	EXTRA_UNREGISTERED		= "unregistered";
	static final String	EXTRA_ERROR				= "error";
	static final String	PREFERENCES				= "com.google.android.gcm";
	static final String	PROPERTY_REG_ID			= "regId";
	static final String	PROPERTY_ON_SERVER		= "onServer";

	private GCMRegistrar()
	{
	}

	/** Every device this stand-in runs on has the cloud's services. */
	public static void checkDevice(Context context)
	{
	}

	/** Throws when no receiver of the app takes the REGISTRATION intent. */
	public static void checkManifest(Context context)
	{
		Intent intent = new Intent(ACTION_REGISTRATION).setPackage(context.getPackageName());
		if (context.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty())
			throw new IllegalStateException("No receiver for " + ACTION_REGISTRATION);
	}

	public static String getRegistrationId(Context context)
	{
		return prefs(context).getString(PROPERTY_REG_ID, "");
	}

	/** Makes a registration id for the senders and delivers it to the app's receiver. */
	public static void register(Context context, String... senderIds)
	{
		String regId = "APA91b" + UUID.randomUUID().toString().replace("-", "");
		Intent intent = new Intent(ACTION_REGISTRATION).setPackage(context.getPackageName());
		intent.putExtra(EXTRA_REGISTRATION_ID, regId);
		context.sendBroadcast(intent);
	}

	public static void setRegisteredOnServer(Context context, boolean flag)
	{
		prefs(context).edit().putBoolean(PROPERTY_ON_SERVER, flag).commit();
	}

	public static boolean isRegisteredOnServer(Context context)
	{
		return prefs(context).getBoolean(PROPERTY_ON_SERVER, false);
	}

	/** The library's retry receiver is not needed here, so there is nothing to release. */
	public static void onDestroy(Context context)
	{
	}

	static void setRegistrationId(Context context, String regId)
	{
		prefs(context).edit().putString(PROPERTY_REG_ID, regId).commit();
	}

	private static SharedPreferences prefs(Context context)
	{
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
