/*
 * Robolectric tests that drive the song list screen the way a user would and check playback, the
 * player bar, repeat modes, the now-playing notification and song downloads. Each test brings the
 * app up to its home screen through the AppHost rule, then builds a new SongListAct and looks up
 * its list. The player and the repeat mode are static on BaseActivity, so they outlive the
 * activity and are reset after every test. Rows are asked for again after each action, and the
 * main looper's clock is moved forward by hand so that posted playback callbacks run.
 */
package com.brabelor.musiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brabelor.downloadmanager.android.DownloadManager;
import com.cyrenia.anjaan.AppHost;
import com.cyrenia.anjaan.HomeAct;
import com.cyrenia.anjaan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SongListActTest {

	/**
	 * The rule supplies the app host; its server field is what tests stop when they want network
	 * calls to fail.
	 */
	@Rule
	public AppHost host = new AppHost();
	HomeAct home;
	SongListAct songs;
	ListView list;

	@Before
	public void setUp() throws Exception {
		// The app is brought up to its home screen before the song list is built, as a user would
		// reach it.
		home = AppHost.launchToHome();
		// setup() takes the activity through create, start and resume, so its views and list
		// adapter exist before any test step.
		songs = Robolectric.buildActivity(SongListAct.class).setup().get();
		list = (ListView) songs.findViewById(R.id.lstvwSongs);
	}

	@After
	public void tearDown() {
		// The player is held in static BaseActivity state, so it is stopped here or it would keep
		// running into the next test.
		BaseActivity.stopPlayer(songs);
		// repeatMode is static too, and the repeat test cycles it, so it is put back to off, the
		// mode the next test starts from.
		BaseActivity.repeatMode = BaseActivity.REPEAT_OFF;
	}

	/**
	 * Asks the adapter for the row with no view to reuse, so a row built after an action shows the
	 * adapter's state at that moment rather than an earlier view.
	 */
	private View row(int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * Returns the resource id that the ImageView's drawable was made from, which is how tests tell
	 * the play, pause and repeat icons apart.
	 */
	private static int imageOf(View view, int id) {
		return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Advances the main looper's clock by the given time and runs whatever falls due; idle(0) runs
	 * only what is already queued, such as the start of playback after a tap.
	 */
	private void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * The title shown in the player bar, used as the name of the song now playing.
	 */
	private String playing() {
		return ((TextView) songs.findViewById(R.id.xtxtvwBaseTitle)).getText().toString();
	}

	/**
	 * Returns the first notification posted, or null when none is showing, so a test can check
	 * both that it appears and that it is gone.
	 */
	private Notification notification() {
		NotificationManager manager = (NotificationManager) songs.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(manager).getAllNotifications().isEmpty() ? null : shadowOf(manager).getAllNotifications().get(0);
	}

	@Test
	public void tapOnASongPlaysItAndHighlightsItsRow() {
		// The list holds three songs in the order Ek Do Teen, Raat Ki Rani, Safar, which the
		// player-bar moves in the next test also rely on.
		assertEquals("Songs", songs.txtvwHeaderTitle.getText().toString());
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Raat Ki Rani", ((TextView) row(1).findViewById(R.id.xtxtvwSongTitle)).getText().toString());
		assertEquals("Mohan Iyer", ((TextView) row(1).findViewById(R.id.xtxtvwSongArtist)).getText().toString());

		// performItemClick with position and id both 1 fires the list's item listener as a tap on
		// the second row would.
		list.performItemClick(null, 1, 1);
		idle(0);
		assertTrue(BaseActivity.isPlaying());
		assertEquals("Raat Ki Rani", playing());
		// The playing row's title turns red while the others stay black, and only that row's
		// button shows pause.
		assertEquals(Color.RED, ((TextView) row(1).findViewById(R.id.xtxtvwSongTitle)).getCurrentTextColor());
		assertEquals(Color.BLACK, ((TextView) row(0).findViewById(R.id.xtxtvwSongTitle)).getCurrentTextColor());
		assertEquals(R.drawable.pause, imageOf(row(1), R.id.ximgvwListPlayPause));
		assertEquals(R.drawable.play, imageOf(row(0), R.id.ximgvwListPlayPause));

		// The row's own button toggles the same player: the first tap pauses and turns the icon
		// back to play, the second resumes.
		row(1).findViewById(R.id.ximgvwListPlayPause).performClick();
		assertFalse(BaseActivity.isPlaying());
		assertEquals(R.drawable.play, imageOf(row(1), R.id.ximgvwListPlayPause));
		row(1).findViewById(R.id.ximgvwListPlayPause).performClick();
		assertTrue(BaseActivity.isPlaying());
	}

	@Test
	public void playerBarPlaysMovesSeeksAndShares() {
		// With no song chosen yet, the bar's play button starts the first song, Ek Do Teen.
		View playPause = songs.findViewById(R.id.ximgvwPlayPause);
		playPause.performClick();
		idle(0);
		assertEquals("Ek Do Teen", playing());
		// The icon is read from the whole window because the bar's buttons belong to the activity
		// layout, not to a list row.
		assertEquals(R.drawable.pause, imageOf(songs.getWindow().getDecorView(), R.id.ximgvwPlayPause));
		playPause.performClick();
		assertEquals(R.drawable.play, imageOf(songs.getWindow().getDecorView(), R.id.ximgvwPlayPause));

		// Next moves from index 0 to index 1, Raat Ki Rani.
		songs.findViewById(R.id.ximgvwNext).performClick();
		idle(0);
		assertEquals("Raat Ki Rani", playing());
		// Two taps on previous go from index 1 to index 0 and then wrap round to the last song,
		// index 2, Safar.
		songs.findViewById(R.id.ximgvwPrev).performClick();
		songs.findViewById(R.id.ximgvwPrev).performClick();
		idle(0);
		assertEquals("Safar", playing());

		// The test songs last 3000 ms, so the bar's max is 3000 and the total time reads 00:03;
		// after 1500 ms of play the current time reads 00:01, whole seconds only.
		idle(1500);
		SeekBar seekBar = (SeekBar) songs.findViewById(R.id.xskBar);
		assertEquals(3000, seekBar.getMax());
		assertEquals("00:03", ((TextView) songs.findViewById(R.id.xtxtvwTotalTime)).getText().toString());
		assertEquals("00:01", ((TextView) songs.findViewById(R.id.xtxtvwCurrTime)).getText().toString());
		int position = BaseActivity.mediaPlayer.getCurrentPosition();
		// With a 1000 ms key increment, one right-arrow press moves the bar by 1000 and the player
		// is sought to match; the check allows 100 ms either way.
		seekBar.setKeyProgressIncrement(1000);
		seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		idle(0);
		assertEquals(position + 1000, BaseActivity.mediaPlayer.getCurrentPosition(), 100);

		// Share goes through a chooser titled Share via..., and the intent it wraps is a
		// plain-text send carrying the app's subject, message and title.
		songs.findViewById(R.id.ximgvwShare).performClick();
		Intent chooser = shadowOf(songs).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via...", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("Anjaan", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Checkout amazing 'Anjaan' app"));
		assertEquals("This is Title", share.getStringExtra(Intent.EXTRA_TITLE));
	}

	@Test
	public void songEndFollowsTheRepeatMode() {
		// Repeat starts off, and each tap on its button moves it from off to once, then to all,
		// then back to off.
		View repeat = songs.findViewById(R.id.ximgvwRepeat);
		assertEquals(R.drawable.repeat_off, imageOf(songs.getWindow().getDecorView(), R.id.ximgvwRepeat));
		// Under off, a song that ends moves on to the next: starting at index 1, 3100 ms passes
		// its 3000 ms end and Safar plays; when Safar, the last song, ends, playback stops and the
		// bar shows play.
		list.performItemClick(null, 1, 1);
		idle(3100);
		assertEquals("off goes on", "Safar", playing());
		idle(3100);
		assertFalse("off stops after the last", BaseActivity.isPlaying());
		assertEquals(R.drawable.play, imageOf(songs.getWindow().getDecorView(), R.id.ximgvwPlayPause));

		// Under once, Safar is replayed when it ends instead of stopping.
		repeat.performClick();
		assertEquals(R.drawable.repeat_once, imageOf(songs.getWindow().getDecorView(), R.id.ximgvwRepeat));
		list.performItemClick(null, 2, 2);
		idle(3100);
		assertEquals("one replays", "Safar", playing());
		assertTrue(BaseActivity.isPlaying());

		// Switching to all while Safar replays: it is about 100 ms in, so 3000 ms more passes its
		// end and the list wraps to the first song, Ek Do Teen.
		repeat.performClick();
		assertEquals(R.drawable.repeat_all, imageOf(songs.getWindow().getDecorView(), R.id.ximgvwRepeat));
		idle(3000);
		assertEquals("all wraps", "Ek Do Teen", playing());
		assertTrue(BaseActivity.isPlaying());
		repeat.performClick();
		assertEquals(R.drawable.repeat_off, imageOf(songs.getWindow().getDecorView(), R.id.ximgvwRepeat));
	}

	@Test
	public void nowPlayingNotificationOpensTheSongListAndExitRemovesIt() {
		// Starting a song posts an ongoing notification with the app's title, text, ticker and
		// icon.
		list.performItemClick(null, 0, 0);
		idle(0);
		Notification notification = notification();
		assertEquals("Anjaan", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("App is running!", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("Anjaan App is running!", notification.tickerText.toString());
		assertEquals(R.drawable.app_icon, notification.getSmallIcon().getResId());
		assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

		// The notification's tap intent opens HomeAct, which then starts SongListAct, so tapping
		// it leads back to the song list.
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(HomeAct.class.getName(), tap.getComponent().getClassName());
		HomeAct reopened = Robolectric.buildActivity(HomeAct.class, tap).setup().get();
		assertEquals(SongListAct.class.getName(), shadowOf(reopened).getNextStartedActivity().getComponent().getClassName());

		// Confirming the exit dialog finishes the activity, removes the notification and releases
		// the static player, leaving mediaPlayer null.
		songs.showExitDialog();
		org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(songs.isFinishing());
		assertEquals(null, notification());
		assertEquals(null, BaseActivity.mediaPlayer);
	}

	@Test
	public void downloadedSongPlaysFromItsFile() {
		// The first song's link is the key the download manager uses for both its status and its
		// file.
		String link = BaseActivity.getSongs().get(0).getStrSLink();
		DownloadManager downloadManager = DownloadManager.getInstance(songs);
		// Tapping the row's download button shows its progress bar and percentage at once, before
		// any data arrives.
		row(0).findViewById(R.id.ximgvwListItemDownload).performClick();
		assertEquals(View.VISIBLE, row(0).findViewById(R.id.xprogBarDownload).getVisibility());
		assertEquals(View.VISIBLE, row(0).findViewById(R.id.xtxtvwDownloadPercent).getVisibility());
		// The download runs off the main thread, so the test polls its status until it completes;
		// the file then sits under an Anjaan folder as song1.mp3 and is 6417 bytes long.
		AppHost.waitFor(() -> downloadManager.getStatus(link) == DownloadManager.Status.COMPLETE);
		assertTrue(downloadManager.getFile(link).getPath().endsWith("Anjaan/song1.mp3"));
		assertEquals(6417, downloadManager.getFile(link).length());
		assertEquals(View.GONE, row(0).findViewById(R.id.ximgvwListItemDownload).getVisibility());
		assertEquals(View.GONE, row(0).findViewById(R.id.xprogBarDownload).getVisibility());

		// Once downloaded, the song plays from the local file's URI instead of its link, and the
		// bar's download button is hidden.
		list.performItemClick(null, 0, 0);
		idle(0);
		assertEquals(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(downloadManager.getFile(link))),
				shadowOf(BaseActivity.mediaPlayer).getDataSource());
		assertEquals(View.INVISIBLE, songs.findViewById(R.id.ximgvwDownload).getVisibility());
	}

	@Test
	public void failedDownloadLeavesNoFileAndShowsTheButtonAgain() {
		String link = BaseActivity.getSongs().get(2).getStrSLink();
		DownloadManager downloadManager = DownloadManager.getInstance(songs);
		// Tapping row 2 makes Safar the current song, so the player bar's download button acts on
		// it.
		list.performItemClick(null, 2, 2);
		// Stopping the test server makes the download fail.
		host.server.stop();
		songs.findViewById(R.id.ximgvwDownload).performClick();
		// Waiting until the status leaves IN_PROGRESS ends the wait whatever state the download
		// settles in; the check that follows then demands NOT_DOWNLOADED.
		AppHost.waitFor(() -> downloadManager.getStatus(link) != DownloadManager.Status.IN_PROGRESS);
		assertEquals(DownloadManager.Status.NOT_DOWNLOADED, downloadManager.getStatus(link));
		// A failed download leaves neither the file nor its .part file behind, and both download
		// buttons show again.
		assertFalse(downloadManager.getFile(link).exists());
		assertFalse(new File(downloadManager.getFile(link).getPath() + ".part").exists());
		assertEquals(View.VISIBLE, row(2).findViewById(R.id.ximgvwListItemDownload).getVisibility());
		assertEquals(View.VISIBLE, songs.findViewById(R.id.ximgvwDownload).getVisibility());
	}
}
