/*
 * Robolectric tests for the video list screen: its rows, downloads with their progress and cancel
 * dialog, the no-network message, and which URI a tap hands to the video player. Download progress
 * is kept in VideoListAct's static progressMap, keyed by video link, so the map is cleared before
 * each activity is built and tests read it directly. Downloads run off the main thread, so tests
 * poll the DownloadManager status through AppHost.waitFor, then ask the adapter for new rows to
 * see the result.
 */
package com.brabelor.musiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.brabelor.downloadmanager.android.DownloadManager;
import com.brabelor.utilities.AppConstants;
import com.cyrenia.anjaan.AppHost;
import com.cyrenia.anjaan.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;

@RunWith(RobolectricTestRunner.class)
public class VideoListActTest {

	@Rule
	public AppHost host = new AppHost();
	VideoListAct videos;
	ListView list;
	DownloadManager downloadManager;

	@Before
	public void setUp() throws Exception {
		AppHost.launchToHome();
		// progressMap is static and outlives activities, so an entry left by an earlier test would
		// show as a running download.
		VideoListAct.progressMap.clear();
		videos = Robolectric.buildActivity(VideoListAct.class).setup().get();
		list = (ListView) videos.findViewById(R.id.xlstvwVideo);
		downloadManager = DownloadManager.getInstance(videos);
	}

	private View row(int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * The link of a video, read from the parser's video list in the same order the rows use; it is
	 * also the DownloadManager's key.
	 */
	private String link(int position) {
		return BaseActivity.parser.getAlVideo().get(position).getStrVLink();
	}

	@Test
	public void videoRowsDownloadAndShowPlayWhenComplete() {
		assertEquals("Videos", videos.txtvwHeaderTitle.getText().toString());
		assertEquals(2, list.getAdapter().getCount());
		View row = row(0);
		assertEquals("Ek Do Teen (Video)", ((TextView) row.findViewById(R.id.xtxtvwTitle)).getText().toString());
		assertEquals("Asha Rao", ((TextView) row.findViewById(R.id.xtxtvwArtist)).getText().toString());
		ImageView thumb = (ImageView) row.findViewById(R.id.ximgvwThumb);
		// The thumbnail loads in the background, so the test waits for it; the play button stays
		// hidden until the video is downloaded.
		AppHost.waitFor(() -> thumb.getDrawable() != null);
		assertEquals(View.INVISIBLE, row.findViewById(R.id.ximgvwPlay).getVisibility());

		row.findViewById(R.id.ximgvwDownload).performClick();
		// Starting a download puts the link into progressMap at 0, and the row shows its bar and
		// 0%; completion removes the entry again.
		assertEquals(Integer.valueOf(0), VideoListAct.progressMap.get(link(0)));
		assertEquals(View.VISIBLE, row(0).findViewById(R.id.xprogBarvideoDownload).getVisibility());
		assertEquals("0%", ((TextView) row(0).findViewById(R.id.xtxtvwDownloadPercent)).getText().toString());
		AppHost.waitFor(() -> downloadManager.getStatus(link(0)) == DownloadManager.Status.COMPLETE);
		assertFalse(VideoListAct.progressMap.containsKey(link(0)));
		assertTrue(downloadManager.getFile(link(0)).getPath().endsWith("Anjaan/video1.mp4"));

		// A new activity builds its rows from the download state, so the finished video shows play
		// and hides both download and progress.
		VideoListAct reopened = Robolectric.buildActivity(VideoListAct.class).setup().get();
		ListView reopenedList = (ListView) reopened.findViewById(R.id.xlstvwVideo);
		View done = reopenedList.getAdapter().getView(0, null, reopenedList);
		assertEquals(View.VISIBLE, done.findViewById(R.id.ximgvwPlay).getVisibility());
		assertEquals(View.INVISIBLE, done.findViewById(R.id.ximgvwDownload).getVisibility());
		assertEquals(View.INVISIBLE, done.findViewById(R.id.xprogBarvideoDownload).getVisibility());
	}

	@Test
	public void runningDownloadAsksBeforeItIsCancelled() throws Exception {
		// A peer that takes the connection and never answers keeps the download running.
		try (ServerSocket silent = new ServerSocket(0)) {
			// The download's connection is sent through the proxy port to the silent socket, which
			// takes it and never replies.
			System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
			row(1).findViewById(R.id.ximgvwDownload).performClick();
			// accept() returns only once the download has connected, so the status is IN_PROGRESS
			// when checked, and it stays so while the socket is held open.
			try (Socket held = silent.accept()) {
				assertEquals(DownloadManager.Status.IN_PROGRESS, downloadManager.getStatus(link(1)));
				// A tap on a running download asks first; choosing the negative button closes the
				// dialog and lets the download go on.
				row(1).findViewById(R.id.ximgvwDownload).performClick();
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				assertEquals(AppConstants.DOWNLOAD_CANCEL_CONFIRMATION_TEXT, shadowOf(dialog).getMessage().toString());
				dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
				AppHost.waitFor(() -> !dialog.isShowing());
				assertEquals(DownloadManager.Status.IN_PROGRESS, downloadManager.getStatus(link(1)));

				// Confirming cancels the download: its progressMap entry goes, its status returns
				// to NOT_DOWNLOADED, no .part file is left and the row offers download again.
				row(1).findViewById(R.id.ximgvwDownload).performClick();
				ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
				AppHost.waitFor(() -> !VideoListAct.progressMap.containsKey(link(1)));
				assertEquals(DownloadManager.Status.NOT_DOWNLOADED, downloadManager.getStatus(link(1)));
				assertFalse(new File(downloadManager.getFile(link(1)).getPath() + ".part").exists());
				assertEquals(View.VISIBLE, row(1).findViewById(R.id.ximgvwDownload).getVisibility());
				assertEquals(View.INVISIBLE, row(1).findViewById(R.id.xprogBarvideoDownload).getVisibility());
			}
		}
	}

	@Test
	public void downloadWithoutNetworkSaysSo() {
		// With no active network, a download tap shows the no-network dialog and starts nothing.
		ConnectivityManager connectivity = (ConnectivityManager) videos.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		row(0).findViewById(R.id.ximgvwDownload).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(AppConstants.NO_NETWORKAVAIL_MSG, shadowOf(dialog).getMessage().toString());
		assertEquals(AppConstants.NO_NETWORKAVAIL_MSG_TITLE, shadowOf(dialog).getTitle().toString());
		assertEquals(DownloadManager.Status.NOT_DOWNLOADED, downloadManager.getStatus(link(0)));
	}

	@Test
	public void tapPlaysTheDownloadedFileOrElseTheLink() {
		// Video 1 is not downloaded, so the tap starts the player with the video's link, and
		// VideoViewAct sets that link on its VideoView and starts it.
		list.performItemClick(null, 1, 1);
		Intent intent = shadowOf(videos).getNextStartedActivity();
		assertEquals(Uri.parse(link(1)), intent.getData());
		VideoViewAct player = Robolectric.buildActivity(VideoViewAct.class, intent).setup().get();
		ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.xvideovw));
		assertEquals(link(1), video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

		// Once video 0 has downloaded, a tap hands the player the local file's URI instead of the
		// link.
		row(0).findViewById(R.id.ximgvwDownload).performClick();
		AppHost.waitFor(() -> downloadManager.getStatus(link(0)) == DownloadManager.Status.COMPLETE);
		list.performItemClick(null, 0, 0);
		Uri file = shadowOf(videos).getNextStartedActivity().getData();
		assertNotNull(file);
		assertEquals(Uri.fromFile(downloadManager.getFile(link(0))), file);
	}
}
