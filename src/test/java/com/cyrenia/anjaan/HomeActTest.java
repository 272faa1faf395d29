/*
 * Robolectric tests of the Home screen, each run with AppHost as a rule, so that before every test
 * the app counts as installed and a stub content server over stubs/content is running and set as
 * the JVM's http proxy. Most tests start through AppHost.launchToHome, which runs the splash,
 * builds Home from the intent the splash started and waits until the static BaseActivity.parser is
 * Home's own parser. The assertions then read that shared static parser, files on the shadow
 * external storage and the dialogs Robolectric recorded. Tests that need other content, or no
 * network, change that state before launching.
 */
package com.cyrenia.anjaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;

import com.brabelor.musiclib.AboutUsAct;
import com.brabelor.musiclib.BaseActivity;
import com.brabelor.musiclib.SongListAct;
import com.brabelor.musiclib.VideoListAct;
import com.brabelor.musiclib.WallPaperAct;
import com.brabelor.utilities.AppConstants;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActTest {

	@Rule
	public AppHost host = new AppHost();

	@Before
	public void setUp() throws Exception {
	}

	@Test
	public void homeShowsTilesLoadsContentAndOpensEachScreen() {
		HomeAct home = AppHost.launchToHome();
		// Loading is expected to have shown a ProgressDialog and dismissed it by the time the
		// parser is in place, so the latest dialog exists but no longer shows.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(3, BaseActivity.parser.getAlAudio().size());
		assertEquals(2, BaseActivity.parser.getAlVideo().size());
		assertEquals(3, BaseActivity.parser.getAlWallpaper().size());
		// External storage is mounted by AppHost.install, so the app can write its Version file
		// there.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Anjaan/Version").exists());

		GridView grid = (GridView) home.findViewById(R.id.xgrdvwHome);
		Class<?>[] screens = { SongListAct.class, VideoListAct.class, WallPaperAct.class, AboutUsAct.class };
		String[] titles = { "Songs", "Videos", "Wallpapers", "About Us" };
		for (int i = 0; i < 4; i++) {
			// Asking the adapter for the view at position i builds the tile directly, so the
			// titles can be checked without measuring or laying out the grid.
			TextView title = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.xtxtvwItemTitle);
			assertEquals(titles[i], title.getText().toString());
			// No view is passed, only position i and id i. getNextStartedActivity removes the
			// intent it returns, so each pass sees only the screen opened by its own click.
			grid.performItemClick(null, i, i);
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void homeParsesTheContentTheServerServes() throws Exception {
		// The folder path must match the URL path the app requests, because ContentServer resolves
		// a request path against its root directory.
		File root = Files.createTempDirectory("content").toFile();
		File live = new File(root, "apps/Anjaan/XML/Live");
		live.mkdirs();
		Files.write(new File(live, "Version.xml").toPath(), "<Root><Content version=\"1.0\" /></Root>".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(live, "Anjaan.xml").toPath(), ("<Root><Content id=\"4\" title=\"Naya Gaana\" album=\"Anjaan\" artist=\"Asha Rao\""
				+ " composer=\"Vikram Das\" slink=\"http://content.example/apps/Anjaan/Songs/song1.mp3\" tlink=\"\" duration=\"00:03\" /></Root>")
				.getBytes(StandardCharsets.UTF_8));
		// This second server's pointProxyHere overwrites the proxy properties the rule set, so the
		// launch reaches this tree, and the rule's server sits unused until after().
		ContentServer server = new ContentServer(root);
		server.pointProxyHere();
		try {
			AppHost.launchToHome();
			assertEquals(1, BaseActivity.parser.getAlAudio().size());
			assertEquals("Naya Gaana", BaseActivity.parser.getAlAudio().get(0).getStrTitle());
		} finally {
			server.stop();
		}
	}

	@Test
	public void homeSaysSoWhenNothingCouldBeParsed() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, Home can only fall back to what is on storage.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		// An empty file where the cached copy would be gives nothing to parse, so the
		// DataNotAvailable alert is expected.
		File cached = new File(Environment.getExternalStorageDirectory(), "Anjaan/Anjaan");
		cached.getParentFile().mkdirs();
		cached.createNewFile();
		AppHost.launchToHome();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(AppConstants.DataNotAvailable, shadowOf(dialog).getMessage().toString());
		assertEquals(AppConstants.DialogTitle, shadowOf(dialog).getTitle().toString());
	}

	@Test
	public void backAsksBeforeExiting() {
		HomeAct home = AppHost.launchToHome();
		home.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The wait runs the main looper until the dismissal has taken effect, so the check of
		// isFinishing comes after it.
		AppHost.waitFor(() -> !dialog.isShowing());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppHost.waitFor(home::isFinishing);
	}
}
