/*
 * Stand-in for the GCM client library's GCMBaseIntentService: turns the REGISTRATION and RECEIVE
 * intents into calls of the app's callbacks, storing or clearing the registration id as it goes.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService
{
	public static final String	ERROR_SERVICE_NOT_AVAILABLE	= "SERVICE_NOT_AVAILABLE";

	protected GCMBaseIntentService(String... senderIds)
	{
		super("GCMIntentService-" + String.join(",", senderIds));
	}

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	protected abstract void onMessage(Context context, Intent intent);

	protected abstract void onError(Context context, String errorId);

	protected void onDeletedMessages(Context context, int total)
	{
	}

	/**
	 * This stub ignores the returned value, whereas the GCM library schedules a registration retry
	 * with backoff when it is true.
	 */
	protected boolean onRecoverableError(Context context, String errorId)
	{
		return true;
	}

	@Override
	protected final void onHandleIntent(Intent intent)
	{
		Context context = getApplicationContext();
		if (GCMRegistrar.ACTION_REGISTRATION.equals(intent.getAction()))
		{
			String regId = intent.getStringExtra(GCMRegistrar.EXTRA_REGISTRATION_ID);
			String error = intent.getStringExtra(GCMRegistrar.EXTRA_ERROR);
			if (regId != null)
			{
				GCMRegistrar.setRegistrationId(context, regId);
				onRegistered(context, regId);
			}
			else if (intent.getStringExtra(GCMRegistrar.EXTRA_UNREGISTERED) != null)
			{
				String oldId = GCMRegistrar.getRegistrationId(context);
				GCMRegistrar.setRegistrationId(context, "");
				onUnregistered(context, oldId);
			}
			else if (ERROR_SERVICE_NOT_AVAILABLE.equals(error))
				onRecoverableError(context, error);
			else
				onError(context, error);
		}
		else if (GCMRegistrar.ACTION_RECEIVE.equals(intent.getAction()))
		{
			if ("deleted_messages".equals(intent.getStringExtra("message_type")))
			{
				String total = intent.getStringExtra("total_deleted");
				onDeletedMessages(context, total == null ? 0 : Integer.parseInt(total));
			}
			else
				onMessage(context, intent);
		}
	}
}
