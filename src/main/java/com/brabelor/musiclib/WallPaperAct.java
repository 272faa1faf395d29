/*
 * Shows the parser's wallpapers in a grid through the inner WallpaperAdapter, with ids from the
 * WallpaperEntity that initWallpaperAct stores; without one the activity finishes. Each cell loads
 * its image through ImageLoader_new and shows a download icon or a progress bar by the
 * DownloadManager status of its link. A tap passes the position to PhotoViewerAct, and
 * refreshPlayerViews also redraws the grid so status changes appear.
 */
package com.brabelor.musiclib;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.brabelor.downloadmanager.android.DownloadManager;
import com.brabelor.downloadmanager.android.DownloadManager.Status;
import com.brabelor.entity.WallpaperEntity;
import com.brabelor.lazylist.ImageLoader_new;
import com.brabelor.template.WallpapersCls;

import java.util.ArrayList;

/** The wallpapers in a grid, each downloadable; a tap opens PhotoViewerAct on it. */
public class WallPaperAct extends BaseActivity {

	public static WallpaperEntity wallpaperEntity;
	WallpaperEntity mWallpaperEntity;
	ArrayList<WallpapersCls> alWallpapers;
	ImageLoader_new imageLoader;
	WallpaperAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		childActivity = WallPaperAct.class;
		mWallpaperEntity = wallpaperEntity;
		if (mWallpaperEntity == null) {
			finish();
			return;
		}
		setContentView(mWallpaperEntity.wallpaperLayoutid);
		txtvwHeaderTitle.setText(mWallpaperEntity.headerText);
		alWallpapers = getWallpapers();
		imageLoader = new ImageLoader_new(getApplicationContext());
		adapter = new WallpaperAdapter();
		GridView grdvwPhoto = (GridView) findViewById(mWallpaperEntity.gridvwId);
		grdvwPhoto.setAdapter(adapter);
		grdvwPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(WallPaperAct.this, PhotoViewerAct.class).putExtra("position", position));
			}
		});
	}

	/**
	 * With no parser set, returns a new empty list, so the grid shows zero cells.
	 */
	static ArrayList<WallpapersCls> getWallpapers() {
		return parser != null ? parser.getAlWallpaper() : new ArrayList<WallpapersCls>();
	}

	public static void initWallpaperAct(WallpaperEntity entity) {
		wallpaperEntity = entity;
	}

	@Override
	void refreshPlayerViews() {
		super.refreshPlayerViews();
		// The adapter is still null when onCreate returned early for a missing entity, so the
		// redraw is skipped then.
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	class WallpaperAdapter extends BaseAdapter {

		public int getCount() {
			return alWallpapers.size();
		}

		public WallpapersCls getItem(int position) {
			return alWallpapers.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View view, ViewGroup parent) {
			// Only a null view is inflated; a recycled cell is reused, and every part below is
			// reset for the new position.
			if (view == null)
				view = getLayoutInflater().inflate(mWallpaperEntity.wallpaperItemLayoutID, parent, false);
			final String link = getItem(position).getStrWLink();
			imageLoader.DisplayImage(link, (ImageView) view.findViewById(mWallpaperEntity.imgvwitemID));
			final DownloadManager downloadManager = DownloadManager.getInstance(WallPaperAct.this);
			Status status = downloadManager.getStatus(link);
			ImageView imgvwDownload = (ImageView) view.findViewById(mWallpaperEntity.imgvwDwnlditemId);
			ProgressBar progBar = (ProgressBar) view.findViewById(mWallpaperEntity.progBarWallpaperDownloadID);
			// The icon shows only for NOT_DOWNLOADED and the bar only for IN_PROGRESS; any other
			// status hides both.
			imgvwDownload.setVisibility(status == Status.NOT_DOWNLOADED ? View.VISIBLE : View.INVISIBLE);
			progBar.setVisibility(status == Status.IN_PROGRESS ? View.VISIBLE : View.INVISIBLE);
			progBar.setProgress(downloadManager.getProgress(link));
			imgvwDownload.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// downloadListener comes from the activity's superclass; the redraw right
					// after makes the cell reflect the new status.
					downloadManager.startDownload(link, downloadListener);
					notifyDataSetChanged();
				}
			});
			return view;
		}
	}
}
