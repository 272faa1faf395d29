/*
 * Lists the parser's videos through VideoListAdapter, with layout and view ids from the
 * VideoListEntity that initVideoListAct stores; without one the activity finishes. A tap plays the
 * video in VideoViewAct. Download taps arrive through ItemControlListener at OnDownloadClick,
 * which tracks percent per link in progressMap and redraws the list on each callback.
 */
package com.brabelor.musiclib;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brabelor.downloadmanager.android.DownloadManager;
import com.brabelor.downloadmanager.android.DownloadManager.Status;
import com.brabelor.entity.VideoListEntity;
import com.brabelor.helper.ItemControlListener;
import com.brabelor.helper.VideoListAdapter;
import com.brabelor.template.VideoCls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The videos of the album, each downloadable; a tap plays one in VideoViewAct. */
public class VideoListAct extends BaseActivity implements ItemControlListener {

	public static VideoListEntity videoListEntity;
	/** Percent of each running video download, by video link. */
	public static Map<String, Integer> progressMap = new HashMap<String, Integer>();
	VideoListEntity mVideoListEntity;
	ArrayList<VideoCls> alVideos;
	DownloadManager downloadManager;
	VideoListAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		childActivity = VideoListAct.class;
		// Copied to an instance field so this screen keeps its entity even if initVideoListAct
		// later stores another.
		mVideoListEntity = videoListEntity;
		if (mVideoListEntity == null) {
			finish();
			return;
		}
		setContentView(mVideoListEntity.videolistLayoutid);
		txtvwHeaderTitle.setText(mVideoListEntity.headerText);
		// With no parser yet, an empty list gives zero rows instead of a null adapter list.
		alVideos = parser != null ? parser.getAlVideo() : new ArrayList<VideoCls>();
		downloadManager = DownloadManager.getInstance(this);
		adapter = new VideoListAdapter(this, alVideos, mVideoListEntity, downloadManager);
		adapter.setItemControlListener(this);
		ListView lstvwVideo = (ListView) findViewById(mVideoListEntity.lstvwVideoid);
		lstvwVideo.setAdapter(adapter);
		lstvwVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String link = alVideos.get(position).getStrVLink();
				// Only a COMPLETE download plays from the local file; any other status streams the
				// remote link.
				Uri uri = downloadManager.getStatus(link) == Status.COMPLETE ? Uri.fromFile(downloadManager.getFile(link)) : Uri.parse(link);
				startActivity(new Intent(VideoListAct.this, VideoViewAct.class).setData(uri));
			}
		});
	}

	public static void initVideoListAct(VideoListEntity entity) {
		videoListEntity = entity;
	}

	public void OnDownloadClick(int position) {
		// Seeded at 0 so the row shows progress before the first callback; onComplete removes the
		// entry whether the download succeeded or not.
		progressMap.put(alVideos.get(position).getStrVLink(), 0);
		downloadManager.startDownload(alVideos.get(position).getStrVLink(), new DownloadManager.DownloadListener() {
			public void onProgress(String url, int percent) {
				progressMap.put(url, percent);
				adapter.notifyDataSetChanged();
			}

			public void onComplete(String url, boolean success) {
				progressMap.remove(url);
				adapter.notifyDataSetChanged();
			}
		});
	}
}
