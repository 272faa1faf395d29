/*
 * Handles GCM callbacks. A new registration id is stored in UserRegistration.regId and sent to the
 * server through ServerUtilities, and an unregistration is reported there too. Incoming messages
 * and deleted-message counts become a system notification, and errors are only logged. Texts and
 * string resources come from the static pushEntity, which must be set before any callback runs.
 */
package com.brabelor.pushnotification.android;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brabelor.entity.GCMIntentServiceEntity;
import com.brabelor.utilities.MyLog;
import com.google.android.gcm.GCMBaseIntentService;

public class GCMIntentService extends GCMBaseIntentService {

	/** Keys of the launch preferences that SplashAct writes, read here when the app is not running. */
	public static final String APP_ICON_RES_ID = "APP_ICON_RES_ID";
	public static final String APP_NAME = "APP_NAME";
	public static final String FIRST_CLASS = "FIRST_CLASS";
	private static final String TAG = "GCMIntentService";
	public static GCMIntentServiceEntity pushEntity;

	public GCMIntentService() {
		// Gives the base class UserRegistration.SENDER_ID as the sender this service registers
		// with and receives from.
		super(UserRegistration.SENDER_ID);
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		MyLog.d(TAG, pushEntity.str_gcm_registered);
		UserRegistration.regId = registrationId;
		new ServerUtilities(context).register(context, registrationId);
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		MyLog.d(TAG, pushEntity.str_gcm_unregistered);
		new ServerUtilities(context).unregister(context, registrationId);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		// The text comes from the "message" extra; a message without it passes null.
		generateNotification(context, intent.getStringExtra("message"));
	}

	@Override
	protected void onDeletedMessages(Context context, int total) {
		// The resource string is formatted with the number of deleted messages.
		generateNotification(context, context.getString(pushEntity.res_str_id_gcm_deleted, total));
	}

	@Override
	protected void onError(Context context, String errorId) {
		MyLog.d(TAG, context.getString(pushEntity.res_str_id_gcm_error, errorId));
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		MyLog.d(TAG, context.getString(pushEntity.res_str_id_gcm_recoverable_error, errorId));
		// The base class's answer decides whether GCM retries.
		return super.onRecoverableError(context, errorId);
	}

	/** Posts the message with the app's icon and name; its tap opens the app's first screen. */
	private static void generateNotification(Context context, String message) {
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			Intent notificationIntent = new Intent();
			notificationIntent.setClassName(context, prefs.getString(FIRST_CLASS, ""));
			// NEW_TASK is required when starting an activity from a service context; CLEAR_TOP
			// reuses an open copy of the target and closes the screens above it.
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			Notification notification = new Notification.Builder(context)
					.setSmallIcon(prefs.getInt(APP_ICON_RES_ID, 0))
					.setContentTitle(prefs.getString(APP_NAME, ""))
					.setContentText(message)
					.setTicker(message)
					.setContentIntent(pendingIntent)
					.setAutoCancel(true)
					.build();
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// The fixed id 0 makes each new notification replace the previous one.
			notificationManager.notify(0, notification);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
