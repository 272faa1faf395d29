/*
 * Plays the intent's data uri in a VideoView with playback controls, using layout and view ids
 * from the VideoViewEntity that initvideoView stores; without one the activity finishes.
 */
package com.brabelor.musiclib;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.brabelor.entity.VideoViewEntity;

/** Plays the video whose uri the intent carries. */
public class VideoViewAct extends BaseActivity {

	public static VideoViewEntity videoViewEntity;
	VideoView videoView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		childActivity = VideoViewAct.class;
		if (videoViewEntity == null) {
			finish();
			return;
		}
		setContentView(videoViewEntity.videoviewLayoutid);
		videoView = (VideoView) findViewById(videoViewEntity.videovwID);
		MediaController mediaController = new MediaController(this);
		// Anchoring to the VideoView positions the controls over the video.
		mediaController.setAnchorView(videoView);
		videoView.setMediaController(mediaController);
		videoView.setVideoURI(getIntent().getData());
		videoView.start();
	}

	public static void initvideoView(VideoViewEntity entity) {
		videoViewEntity = entity;
	}
}
