/*
 * Stand-in for the Google Analytics v3 SDK's Tracker, which no registry here serves. A hit is
 * only written to the log; nothing is sent to any server.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;

public class Tracker
{
	final String	trackingId;

	Tracker(String trackingId)
	{
		this.trackingId = trackingId;
	}

	public void send(Map<String, String> hit)
	{
		Log.d("Analytics", trackingId + " " + hit);
	}
}
