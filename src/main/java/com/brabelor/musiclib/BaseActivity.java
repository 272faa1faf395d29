/*
 * Frames every library screen and owns the app's single, static MediaPlayer. A subclass calls
 * setContentView with its own layout, which is inflated inside the base layout before the header
 * and player bar are bound; baseEntity and parser are static and must be set before a screen
 * opens. playSong, onSongEnd and togglePlayPause change the shared player state and then refresh
 * whichever screen is activeActivity. Each resumed screen also redraws its player bar every 500
 * ms. DownloadManager's status decides whether a song plays from its file or its url.
 */
package com.brabelor.musiclib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brabelor.downloadmanager.android.DownloadManager;
import com.brabelor.downloadmanager.android.DownloadManager.Status;
import com.brabelor.entity.BaseEntity;
import com.brabelor.entity.NotificationEntity;
import com.brabelor.helper.ParserCls;
import com.brabelor.template.AudioCls;
import com.brabelor.template.HomeItemCls;
import com.cyrenia.anjaan.R;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;

/**
 * The frame of every library screen: the header, the child's layout and the player bar. The one
 * MediaPlayer of the app lives here, so a song goes on playing from screen to screen.
 */
public class BaseActivity extends Activity {

	/**
	 * Read by setContentView and the player methods with no null check, so initBaseAct must run
	 * before the first screen is created.
	 */
	public static BaseEntity baseEntity;
	public static ArrayList<HomeItemCls> alHomeItems;
	/**
	 * Receives popup picks; the position matches the index in alHomeItems, because the titles are
	 * listed in that order.
	 */
	public static AdapterView.OnItemClickListener mItemClickListener;
	/** The parsed content, handed on by HomeLoaderRunnable. */
	public static ParserCls parser;

	/**
	 * Repeat modes in the order the repeat button cycles them: off, one, all, then off again.
	 */
	static final int REPEAT_OFF = 0, REPEAT_ONE = 1, REPEAT_ALL = 2;
	private static final int NOTIFICATION_ID = 1;
	/**
	 * Static so playback goes on across screens; playSong creates it lazily, and stopPlayer
	 * releases it and sets it to null.
	 */
	static MediaPlayer mediaPlayer;
	/**
	 * True only between onPrepared and the next reset or release; it guards every call that needs
	 * a prepared player.
	 */
	static boolean isPrepared;
	/**
	 * Index into getSongs() of the chosen song, or -1 for none; playSong sets it when preparing
	 * starts, before sound plays.
	 */
	static int currentSong = -1;
	static int repeatMode = REPEAT_OFF;
	/** The screen on top, whose player bar follows the player. */
	static BaseActivity activeActivity;

	public Class<?> childActivity;
	public TextView txtvwHeaderTitle;
	TextView txtvwSongTitle, txtvwCurrTime, txtvwTotalTime;
	SeekBar skBar;
	ImageView imgvwPlayPause, imgvwRepeat, imgvwDownload;
	PopupWindow popupWindow;
	private final Handler mHandler = new Handler();
	/**
	 * Redraws the bar and reposts itself every 500 ms; onResume starts it and onPause removes it.
	 */
	private final Runnable mProgressUpdater = new Runnable() {
		public void run() {
			updatePlayerBar();
			mHandler.postDelayed(this, 500);
		}
	};
	/** Refreshes this screen while one of its downloads runs. */
	final DownloadManager.DownloadListener downloadListener = new DownloadManager.DownloadListener() {
		public void onProgress(String url, int percent) {
			refreshPlayerViews();
		}

		// Also called on failure or cancel, so the download icon comes back while the file is
		// still missing.
		public void onComplete(String url, boolean success) {
			refreshPlayerViews();
		}
	};

	public static void initBaseAct(BaseEntity entity) {
		baseEntity = entity;
	}

	/** Puts the child's layout into the base screen and binds the header and the player bar. */
	@Override
	public void setContentView(int layoutResID) {
		// The base layout goes in first, then the child's layout is inflated into its container
		// with attachToRoot true. Both then share one view tree, so findViewById below finds the
		// bar and the child's views alike.
		super.setContentView(baseEntity.baseLayoutid);
		LinearLayout linlayMain = (LinearLayout) findViewById(baseEntity.linlayMainid);
		getLayoutInflater().inflate(layoutResID, linlayMain, true);
		txtvwHeaderTitle = (TextView) findViewById(baseEntity.txtvwHeaderTitleid);
		txtvwSongTitle = (TextView) findViewById(baseEntity.txtvwtitleid);
		txtvwCurrTime = (TextView) findViewById(baseEntity.txtvwCurrTimeID);
		txtvwTotalTime = (TextView) findViewById(baseEntity.txtvwTotalTimeID);
		skBar = (SeekBar) findViewById(baseEntity.skBarId);
		imgvwPlayPause = (ImageView) findViewById(baseEntity.imgvwplaypauseid);
		imgvwRepeat = (ImageView) findViewById(baseEntity.imgvwRepeatID);
		imgvwDownload = (ImageView) findViewById(baseEntity.imgvwDownloadID);
		imgvwDownload.setImageResource(baseEntity.imgDownloadResID);
		imgvwRepeat.setVisibility(baseEntity.Song_Repeat_Required ? View.VISIBLE : View.GONE);
		imgvwPlayPause.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				togglePlayPause();
			}
		});
		findViewById(baseEntity.imgvwnextid).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Next wraps past the end: with 5 songs, song 4 goes to 0, and with none chosen
				// (-1) it starts at 0. The size check keeps the modulo from dividing by zero.
				if (getSongs().size() > 0)
					playSong(BaseActivity.this, (currentSong + 1) % getSongs().size());
			}
		});
		findViewById(baseEntity.imgvwprevid).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Previous wraps to the end: with 5 songs, song 0 goes to (0 - 1 + 5) % 5 = 4.
				// Math.max turns -1 into 0, so with none chosen it also starts at the last song.
				if (getSongs().size() > 0)
					playSong(BaseActivity.this, (Math.max(currentSong, 0) - 1 + getSongs().size()) % getSongs().size());
			}
		});
		imgvwRepeat.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				repeatMode = (repeatMode + 1) % 3;
				updatePlayerBar();
			}
		});
		findViewById(baseEntity.imgvwShareid).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType(baseEntity.SHARE_TYPE);
				share.putExtra(Intent.EXTRA_SUBJECT, baseEntity.EXTRA_SUBJECT);
				share.putExtra(Intent.EXTRA_TEXT, baseEntity.EXTRA_TEXT);
				share.putExtra(Intent.EXTRA_TITLE, baseEntity.EXTRA_TITLE);
				startActivity(Intent.createChooser(share, baseEntity.CHOOSER_TITLE));
			}
		});
		imgvwDownload.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (currentSong >= 0)
					downloadSong(currentSong);
			}
		});
		skBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// fromUser skips the setProgress calls from updatePlayerBar, which would otherwise
				// seek on every redraw. The bar is in milliseconds because its max is the
				// duration.
				if (fromUser && isPrepared) {
					mediaPlayer.seekTo(progress);
					updatePlayerBar();
				}
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		if (baseEntity.Popup_Window_Required) {
			txtvwHeaderTitle.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					showPopup();
				}
			});
		}
		updatePlayerBar();
	}

	/** Lists Home's sections under the header; a pick goes to mItemClickListener. */
	void showPopup() {
		View popupView = getLayoutInflater().inflate(baseEntity.customPopupId, null);
		ListView lstvwPopup = (ListView) popupView.findViewById(baseEntity.lstvwpopupId);
		ArrayList<String> titles = new ArrayList<String>();
		for (HomeItemCls item : alHomeItems)
			titles.add(item.getStrTitleText());
		lstvwPopup.setAdapter(new ArrayAdapter<String>(this, baseEntity.popupItemId, baseEntity.txtvwpopupID, titles));
		popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
		lstvwPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				popupWindow.dismiss();
				mItemClickListener.onItemClick(parent, view, position, id);
			}
		});
		popupWindow.showAsDropDown(txtvwHeaderTitle);
	}

	/**
	 * Before any content is parsed this returns an empty list, so size checks work without a null
	 * check; adding to that new list changes nothing.
	 */
	static ArrayList<AudioCls> getSongs() {
		return parser != null ? parser.getAlAudio() : new ArrayList<AudioCls>();
	}

	static boolean isPlaying() {
		// isPrepared is checked first, so a player that is null, reset or still preparing is never
		// asked.
		return isPrepared && mediaPlayer.isPlaying();
	}

	/** Plays the song at that position, from its downloaded file when there is one. */
	static void playSong(Context activityContext, int position) {
		// The player's listeners keep the application context, which outlives any one screen.
		final Context context = activityContext.getApplicationContext();
		String link = getSongs().get(position).getStrSLink();
		DownloadManager downloadManager = DownloadManager.getInstance(context);
		// The local file is used only when the status is COMPLETE; during a download the song
		// streams from its url.
		Uri uri = downloadManager.getStatus(link) == Status.COMPLETE ? Uri.fromFile(downloadManager.getFile(link)) : Uri.parse(link);
		try {
			if (mediaPlayer == null)
				mediaPlayer = new MediaPlayer();
			// reset returns a reused player to idle, where setDataSource is allowed; isPrepared
			// drops at once so nothing queries the player while it prepares.
			mediaPlayer.reset();
			isPrepared = false;
			currentSong = position;
			mediaPlayer.setDataSource(context, uri);
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				public void onPrepared(MediaPlayer mp) {
					isPrepared = true;
					mp.start();
					showNotification(context);
					refreshActive();
				}
			});
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					onSongEnd(context);
				}
			});
			// Prepares in the background; start, the notification and the bar update follow in
			// onPrepared.
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			// On failure currentSong already names the new song but isPrepared stays false, so the
			// bar shows its title with no sound.
			e.printStackTrace();
		}
		// Refreshes at once so the new title shows while the song prepares.
		refreshActive();
	}

	/** Repeat one plays the song again; all goes on and wraps; off goes on and stops after the last. */
	static void onSongEnd(Context context) {
		// Example with 5 songs and repeat off: after song 3 the player goes on to 4; after song 4
		// the else branch removes the notification.
		int count = getSongs().size();
		if (repeatMode == REPEAT_ONE) {
			// Repeat one restarts the same prepared player without preparing again; the
			// notification stays.
			mediaPlayer.seekTo(0);
			mediaPlayer.start();
		} else if (repeatMode == REPEAT_ALL || currentSong < count - 1) {
			playSong(context, (currentSong + 1) % count);
		} else {
			cancelNotification(context);
			refreshActive();
		}
	}

	/**
	 * Pauses a playing song or resumes a prepared one. When nothing was ever chosen and
	 * Play_First_Song is set, it starts song 0. A song still preparing matches no branch and only
	 * refreshes.
	 */
	void togglePlayPause() {
		if (isPlaying()) {
			mediaPlayer.pause();
			cancelNotification(this);
		} else if (isPrepared) {
			mediaPlayer.start();
			showNotification(this);
		} else if (currentSong < 0 && baseEntity.Play_First_Song && getSongs().size() > 0) {
			playSong(this, 0);
		}
		refreshActive();
	}

	void downloadSong(int position) {
		// startDownload ignores a link already running, so a second tap starts nothing. The
		// refresh hides the download icon now that the status is IN_PROGRESS.
		DownloadManager.getInstance(this).startDownload(getSongs().get(position).getStrSLink(), downloadListener);
		refreshPlayerViews();
	}

	/** Stops the player and removes its notification. */
	public static void stopPlayer(Context context) {
		if (mediaPlayer != null) {
			// A released player cannot be reused, so it is set to null and playSong builds a new
			// one.
			mediaPlayer.release();
			mediaPlayer = null;
		}
		isPrepared = false;
		currentSong = -1;
		cancelNotification(context);
	}

	static void showNotification(Context context) {
		// Nothing is shown unless the app turns notifications on; notificationEntity must then be
		// set.
		if (!baseEntity.Song_Notification_Required)
			return;
		NotificationEntity entity = baseEntity.notificationEntity;
		Intent intent = new Intent();
		intent.setComponent(ComponentName.unflattenFromString(entity.HomeActClass));
		intent.putExtra("SongListAct", true);
		// NEW_TASK allows starting from the application context; CLEAR_TOP brings back an existing
		// instance of the target and closes screens above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Ongoing, so the user cannot swipe it away. Request code 0 with FLAG_UPDATE_CURRENT
		// reuses one PendingIntent and refreshes its extras.
		Notification.Builder builder = new Notification.Builder(context)
				.setSmallIcon(entity.Small_Icon_Res_ID)
				.setContentTitle(entity.Content_Title)
				.setContentText(entity.Content_Text)
				.setTicker(entity.Content_Ticker)
				.setOngoing(true)
				.setContentIntent(PendingIntent.getActivity(context, 0, intent,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		if (entity.Large_Icon)
			builder.setLargeIcon(entity.Large_Icon_Bitmap);
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, builder.build());
	}

	/**
	 * Same NOTIFICATION_ID as showNotification, whose every call replaces the one notification
	 * this removes.
	 */
	static void cancelNotification(Context context) {
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
	}

	static void refreshActive() {
		// Only the resumed screen redraws here; the others redraw in onResume.
		if (activeActivity != null)
			activeActivity.refreshPlayerViews();
	}

	/** Shows the player's state; screens with rows that follow it refresh them too. */
	void refreshPlayerViews() {
		updatePlayerBar();
	}

	void updatePlayerBar() {
		// Views are bound only in setContentView; before that, or on a screen closed without a
		// layout, there is nothing to draw.
		if (imgvwPlayPause == null)
			return;
		// The range check covers an index left over from a shorter list.
		boolean hasSong = currentSong >= 0 && currentSong < getSongs().size();
		txtvwSongTitle.setText(hasSong ? getSongs().get(currentSong).getStrTitle() : "");
		imgvwPlayPause.setImageResource(isPlaying() ? baseEntity.imgPauseResID : baseEntity.imgPlayResID);
		imgvwRepeat.setImageResource(repeatMode == REPEAT_ONE ? baseEntity.imgRepeatOneResID
				: repeatMode == REPEAT_ALL ? baseEntity.imgRepeatAllResID : baseEntity.imgRepeatOffResID);
		// Position and duration come only from a prepared player; otherwise the bar shows 0 of 0.
		int position = isPrepared ? mediaPlayer.getCurrentPosition() : 0;
		int duration = isPrepared ? mediaPlayer.getDuration() : 0;
		skBar.setMax(duration);
		skBar.setProgress(position);
		txtvwCurrTime.setText(formatTime(position));
		txtvwTotalTime.setText(formatTime(duration));
		// Shown only for a current song that is neither downloaded nor downloading; INVISIBLE
		// keeps its space in the bar.
		imgvwDownload.setVisibility(hasSong && DownloadManager.getInstance(this)
				.getStatus(getSongs().get(currentSong).getStrSLink()) == Status.NOT_DOWNLOADED ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Example: 125000 ms is 125 s, shown as 02:05; part seconds are dropped, and minutes past 99
	 * print with more digits.
	 */
	static String formatTime(int millis) {
		int seconds = millis / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	public void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.app_name));
		builder.setMessage("Do you want to exit?");
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The static player would go on playing after the screen closes, so Yes stops it
				// and its notification first.
				stopPlayer(BaseActivity.this);
				finish();
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}

	public void TrackEvent(String category, String action, String label, Long value) {
		EasyTracker.getInstance(this).send(MapBuilder.createEvent(category, action, label, value).build());
	}

	/** Shows a full screen ad where a screen serves one; ads are not served by default. */
	public void showFullScreenAd() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This screen becomes the target of refreshActive and redraws at once, since the player
		// may have changed while it was hidden.
		activeActivity = this;
		refreshPlayerViews();
		mHandler.post(mProgressUpdater);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mHandler.removeCallbacks(mProgressUpdater);
		// Cleared only if it still names this screen, so another screen that is already resumed
		// stays registered.
		if (activeActivity == this)
			activeActivity = null;
	}
}
