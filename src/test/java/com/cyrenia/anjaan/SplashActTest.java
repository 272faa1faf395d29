/*
 * Robolectric tests of the splash screen's start-up work: the preferences it writes for the push
 * service, the launcher shortcut it broadcasts once, and when it hands over to Home. Each test
 * launches through AppHost.launch, which builds SplashAct with a launcher intent and advances the
 * main looper 2 s. The test then reads what Robolectric recorded, such as broadcasts, started
 * intents and whether the activity is finishing.
 */
package com.cyrenia.anjaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.brabelor.pushnotification.android.GCMIntentService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SplashActTest {

	@Rule
	public AppHost host = new AppHost();
	Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * Broadcasts recorded on the application add up across launches within one test, so this count
	 * covers every launch so far.
	 */
	private long shortcutBroadcasts() {
		return shadowOf(app).getBroadcastIntents().stream()
				.filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())).count();
	}

	@Test
	public void startWritesPreferencesSendsShortcutOnceAndOpensHome() {
		ActivityController<SplashAct> splash = AppHost.launch();
		assertEquals("Anjaan", PreferenceManager.getDefaultSharedPreferences(app).getString(GCMIntentService.APP_NAME, null));
		assertEquals("com.cyrenia.anjaan.SplashAct", PreferenceManager.getDefaultSharedPreferences(app).getString(GCMIntentService.FIRST_CLASS, null));
		assertEquals(1, shortcutBroadcasts());
		assertNotNull(SplashAct.hashKey);
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(HomeAct.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.get().isFinishing());

		// After a second launch the count still being 1 shows that the second start sent no
		// further shortcut broadcast.
		AppHost.launch();
		assertEquals(1, shortcutBroadcasts());
	}

	@Test
	public void homeWaitsUntilTheAppIsInTheForeground() {
		ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
		// Only this one process is reported, with background importance, so after the 2 s of
		// AppHost.launch the splash must not yet have started Home or finished.
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
		shadowOf(activityManager).setProcesses(Collections.singletonList(process));
		ActivityController<SplashAct> splash = AppHost.launch();
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
		assertFalse(splash.get().isFinishing());

		// The same process object given to the shadow is changed in place, and one more second of
		// looper time must be enough for the splash to start Home.
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(HomeAct.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.get().isFinishing());
	}
}
