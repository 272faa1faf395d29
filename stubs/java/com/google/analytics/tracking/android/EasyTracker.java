/*
 * Stand-in for the Google Analytics v3 SDK's EasyTracker: one tracker for the app that logs its
 * hits and the activity starts and stops. No server.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker extends Tracker
{
	private static EasyTracker	instance;

	private EasyTracker()
	{
		super("EasyTracker");
	}

	public static synchronized EasyTracker getInstance(Context context)
	{
		if (instance == null)
			instance = new EasyTracker();
		return instance;
	}

	public void activityStart(Activity activity)
	{
		Log.d("Analytics", "start " + activity.getClass().getName());
	}

	public void activityStop(Activity activity)
	{
		Log.d("Analytics", "stop " + activity.getClass().getName());
	}
}
