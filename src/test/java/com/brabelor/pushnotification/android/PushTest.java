/*
 * Robolectric tests for the push-notification flow: registration with the cloud service and with
 * the app's own server on launch, message notifications, and the handling of errors and
 * unregistering. Robolectric queues the services a broadcast starts without running them, so
 * deliver runs the main looper and each queued GCMIntentService by hand until a condition holds.
 * fromCloud plays the cloud's part by broadcasting RECEIVE or REGISTRATION intents to the app. The
 * host rule's server records registrations by id, and tests read and clear that record between
 * launches.
 */
package com.brabelor.pushnotification.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.cyrenia.anjaan.AppHost;
import com.cyrenia.anjaan.R;
import com.cyrenia.anjaan.SplashAct;
import com.google.android.gcm.GCMRegistrar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	@Rule
	public AppHost host = new AppHost();
	Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// regId is static and survives from one test to the next, so it is cleared before each
		// one.
		UserRegistration.regId = "";
	}

	/** Android's part: runs the broadcasts and the services they start until the condition holds. */
	private void deliver(BooleanSupplier done) {
		// Each poll idles the main looper so queued broadcasts reach the receiver, then creates
		// and starts every service they asked for, since those services may queue further work.
		AppHost.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idle();
			Intent started;
			while ((started = shadowOf(app).getNextStartedService()) != null) {
				// Only GCMIntentService is expected here; any other started service fails the
				// test.
				assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
				Robolectric.buildService(GCMIntentService.class, started).create().startCommand(0, 1);
			}
			return done.getAsBoolean();
		});
	}

	/** Delivers an intent to the app's receiver as Google's cloud would. */
	private void fromCloud(Intent intent, BooleanSupplier done) {
		// setPackage limits the broadcast to this app.
		app.sendBroadcast(intent.setPackage(app.getPackageName()));
		deliver(done);
	}

	private Notification lastNotification() {
		List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		// The most recent notification, or null when none has been posted.
		return all.isEmpty() ? null : all.get(all.size() - 1);
	}

	private static boolean logged(String tag, String message) {
		// True only for a log line on that tag whose message equals the given text exactly.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> message.equals(log.msg));
	}

	@Test
	public void firstStartRegistersLaterStartRegistersOnlineOnce() {
		// The first launch registers with the cloud service and then with the server, sending the
		// product code; the UserRegistration preference is still false afterwards.
		AppHost.launch();
		deliver(() -> !GCMRegistrar.getRegistrationId(app).isEmpty() && !host.server.registrations.isEmpty());
		String regId = GCMRegistrar.getRegistrationId(app);
		assertEquals(regId, UserRegistration.regId);
		assertEquals("YOUR_PRODUCT_CODE", host.server.registrations.get(regId).get("productCode"));
		assertTrue(GCMRegistrar.isRegisteredOnServer(app));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("UserRegistration", false));

		// A second launch registers online once more and sets the preference to true.
		host.server.registrations.clear();
		AppHost.launch();
		AppHost.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app).getBoolean("UserRegistration", false));
		assertTrue(host.server.registrations.containsKey(regId));

		// From the third launch on, with the preference set, nothing reaches the server.
		host.server.registrations.clear();
		AppHost.launch();
		deliver(() -> true);
		assertTrue(host.server.registrations.isEmpty());
	}

	@Test
	public void offlineNoOnlineRegistrationStarts() throws Exception {
		AppHost.launch();
		deliver(() -> !host.server.registrations.isEmpty());
		host.server.registrations.clear();
		// With no active network, the launch sends nothing and the preference stays false; the 300
		// ms sleep gives background work time to run before the check.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		AppHost.launch();
		Thread.sleep(300);
		deliver(() -> true);
		assertTrue(host.server.registrations.isEmpty());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("UserRegistration", false));
	}

	@Test
	public void messageShowsANotificationThatOpensTheApp() {
		AppHost.launch();
		// A cloud message becomes a notification with the app's title, the message as its text and
		// the app icon, and tapping it opens SplashAct.
		fromCloud(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "New song out today"),
				() -> lastNotification() != null);
		Notification notification = lastNotification();
		assertEquals("Anjaan", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("New song out today", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(R.drawable.app_icon, notification.getSmallIcon().getResId());
		assertEquals(SplashAct.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		// A deleted_messages intent reports the count it carries: a total of 5 gives The server
		// deleted 5 pending messages.
		fromCloud(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message_type", "deleted_messages").putExtra("total_deleted", "5"),
				() -> "The server deleted 5 pending messages.".equals(lastNotification().extras.getString(Notification.EXTRA_TEXT)));
	}

	@Test
	public void errorsAndUnregisteringAreReported() {
		AppHost.launch();
		deliver(() -> !host.server.registrations.isEmpty());
		String regId = GCMRegistrar.getRegistrationId(app);

		// ACCOUNT_MISSING is logged as a plain error, while SERVICE_NOT_AVAILABLE is logged as one
		// that will be retried.
		fromCloud(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("error", "ACCOUNT_MISSING"),
				() -> logged("GCMIntentService", "Push notification error: ACCOUNT_MISSING"));
		fromCloud(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("error", "SERVICE_NOT_AVAILABLE"),
				() -> logged("GCMIntentService", "Push notification error, retrying: SERVICE_NOT_AVAILABLE"));

		// Unregistering removes the id from the server and clears the local registration id.
		fromCloud(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("unregistered", "com.cyrenia.anjaan"),
				() -> logged("ServerUtilities", "Device unregistered from the server."));
		assertFalse(host.server.registrations.containsKey(regId));
		assertEquals("", GCMRegistrar.getRegistrationId(app));

		// With the server stopped, unregistering fails and the failure is logged.
		host.server.stop();
		fromCloud(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("unregistered", "com.cyrenia.anjaan"),
				() -> ShadowLog.getLogsForTag("ServerUtilities").stream()
						.anyMatch(log -> log.msg.startsWith("Could not unregister device on the server: ")));
	}
}
