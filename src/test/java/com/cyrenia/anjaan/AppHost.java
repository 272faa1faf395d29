package com.cyrenia.anjaan;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;

import com.brabelor.musiclib.BaseActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.ContentServer;

/**
 * The host's part (Android's, here Robolectric's) in running the app, for the start and the tests.
 * As a rule, it installs the app and runs the stub content server around each test.
 */
public final class AppHost extends ExternalResource {

	public ContentServer server;

	@Override
	protected void before() throws Exception {
		server = new ContentServer(new File("stubs/content"));
		server.pointProxyHere();
		install();
	}

	@Override
	protected void after() {
		server.stop();
	}

	/** What an installed app has: a signing certificate, mounted storage and playable media. */
	static void install() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] { new Signature("3082010a0282010100c3a1f00d") };
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3000, 0));
	}

	/** Launches SplashAct as the launcher does and lets the splash pass. */
	public static ActivityController<SplashAct> launch() {
		ActivityController<SplashAct> splash = Robolectric.buildActivity(SplashAct.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return splash;
	}

	/** Launches the app and opens Home as the splash asks, then waits until Home has loaded. */
	public static HomeAct launchToHome() {
		ActivityController<SplashAct> splash = launch();
		Intent homeIntent = shadowOf(splash.get()).getNextStartedActivity();
		HomeAct home = Robolectric.buildActivity(HomeAct.class, homeIntent).setup().get();
		waitFor(() -> BaseActivity.parser == home.parser);
		return home;
	}

	/** Runs the main looper until the condition holds, for at most 10 s. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("timed out");
	}
}
