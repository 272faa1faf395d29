/*
 * Song list on the base screen. It takes its ids from the static songListEntity and wraps its
 * layout in the base frame. The adapter reads BaseActivity's song list on every call, and each row
 * reflects the shared player and its link's DownloadManager status. The overridden
 * refreshPlayerViews re-binds all rows on player events, download callbacks, download taps and
 * onResume, but not on the 500 ms bar poll.
 */
package com.brabelor.musiclib;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brabelor.downloadmanager.android.DownloadManager;
import com.brabelor.downloadmanager.android.DownloadManager.Status;
import com.brabelor.entity.SongListEntity;
import com.brabelor.template.AudioCls;

/** The songs of the album; a tap plays one in the player bar. */
public class SongListAct extends BaseActivity {

	public static SongListEntity songListEntity;
	/**
	 * Copied in onCreate so the rows keep the entity this screen was built with, even if
	 * initSongListAct runs again.
	 */
	SongListEntity mSongListEntity;
	ListView lstvwSongs;
	SongAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		childActivity = SongListAct.class;
		mSongListEntity = songListEntity;
		// initSongListAct must run first; without an entity the screen closes before any layout is
		// set.
		if (mSongListEntity == null) {
			finish();
			return;
		}
		setContentView(mSongListEntity.songlistLayoutid);
		// txtvwHeaderTitle is bound by the base setContentView, so the header text can be set only
		// after it.
		txtvwHeaderTitle.setText(mSongListEntity.headerText);
		lstvwSongs = (ListView) findViewById(mSongListEntity.lstvwid);
		adapter = new SongAdapter();
		lstvwSongs.setAdapter(adapter);
		lstvwSongs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list position is the index into getSongs(), because the adapter serves that
				// list in order.
				playSong(SongListAct.this, position);
			}
		});
	}

	public static void initSongListAct(SongListEntity entity) {
		songListEntity = entity;
	}

	@Override
	void refreshPlayerViews() {
		super.refreshPlayerViews();
		// adapter is still null when onCreate closed the screen early.
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	class SongAdapter extends BaseAdapter {

		public int getCount() {
			// Read on each call, so the count follows the current song list at the next refresh.
			return getSongs().size();
		}

		public AudioCls getItem(int position) {
			return getSongs().get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View view, ViewGroup parent) {
			// Rows are reused, and every view below is set for every row, so a reused row keeps
			// nothing from its last song.
			if (view == null)
				view = getLayoutInflater().inflate(mSongListEntity.songlistitemlayoutid, parent, false);
			AudioCls song = getItem(position);
			int color = position == currentSong ? mSongListEntity.res_color_item_highlight : mSongListEntity.res_color_item_normal;
			TextView txtvwTitle = (TextView) view.findViewById(mSongListEntity.txttitleid);
			TextView txtvwArtist = (TextView) view.findViewById(mSongListEntity.txtartistid);
			txtvwTitle.setText(song.getStrTitle());
			txtvwTitle.setTextColor(color);
			txtvwArtist.setText(song.getStrArtist());
			txtvwArtist.setTextColor(color);
			ImageView imgvwPlayPause = (ImageView) view.findViewById(mSongListEntity.imgvwListPlayPauseID);
			// Pause shows only for the current song while it really plays; while it prepares the
			// icon still shows play.
			imgvwPlayPause.setImageResource(position == currentSong && isPlaying() ? baseEntity.imgPauseResID : baseEntity.imgPlayResID);
			imgvwPlayPause.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// On the current song the icon pauses or resumes; on any other row it starts
					// that song.
					if (position == currentSong)
						togglePlayPause();
					else
						playSong(SongListAct.this, position);
				}
			});
			ImageView imgvwDownload = (ImageView) view.findViewById(mSongListEntity.imgvwItemDownloadID);
			ProgressBar progBar = (ProgressBar) view.findViewById(mSongListEntity.progBarDownloadID);
			TextView txtvwPercent = (TextView) view.findViewById(mSongListEntity.txtvwDownloadPercentID);
			DownloadManager downloadManager = DownloadManager.getInstance(SongListAct.this);
			Status status = downloadManager.getStatus(song.getStrSLink());
			// With Item_Download_Required false, the icon, bar and percent text all stay hidden
			// whatever the status.
			boolean inProgress = mSongListEntity.Item_Download_Required && status == Status.IN_PROGRESS;
			// The icon shows only for NOT_DOWNLOADED; once COMPLETE, none of the three download
			// views shows.
			imgvwDownload.setVisibility(mSongListEntity.Item_Download_Required && status == Status.NOT_DOWNLOADED ? View.VISIBLE : View.GONE);
			progBar.setVisibility(inProgress ? View.VISIBLE : View.GONE);
			txtvwPercent.setVisibility(inProgress ? View.VISIBLE : View.GONE);
			// getProgress gives 0 when no download runs; a row at 42 percent shows the bar at 42
			// and the text 42%.
			progBar.setProgress(downloadManager.getProgress(song.getStrSLink()));
			txtvwPercent.setText(downloadManager.getProgress(song.getStrSLink()) + "%");
			imgvwDownload.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// downloadSong passes this screen's listener, so each progress callback
					// re-binds this list.
					downloadSong(position);
				}
			});
			return view;
		}
	}
}
