/*
 * Binds a list of VideoCls rows to views inflated from the layout and view IDs held in a
 * VideoListEntity, and drives each row's download controls from the DownloadManager status keyed
 * by the video link. getView reuses rows through a ViewHolder stored as the view tag, then
 * SetControlsAsPerVideoStatus fills the text and thumbnail and sets the play, download and
 * progress widgets. Progress values come from the static VideoListAct.progressMap, which the
 * adapter shares with that activity. A tap on the download icon either asks to cancel an
 * in-progress download or hands the position to the ItemControlListener to start one.
 */
package com.brabelor.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brabelor.downloadmanager.android.DownloadManager;
import com.brabelor.downloadmanager.android.DownloadManager.Status;
import com.brabelor.entity.VideoListEntity;
import com.brabelor.lazylist.ImageLoader_new;
import com.brabelor.musiclib.VideoListAct;
import com.brabelor.template.VideoCls;
import com.brabelor.utilities.AppConstants;
import com.brabelor.utilities.MyLog;
import com.brabelor.utilities.Utilities;

import java.util.ArrayList;

public class VideoListAdapter extends BaseAdapter {

	Activity activity;
	VideoListEntity videoListEntity;
	/**
	 * Backing rows; this may be null, in which case getCount reports 0 and the list shows nothing.
	 */
	ArrayList<VideoCls> cVideoDatas;
	/**
	 * Static, so every adapter instance uses the inflater last assigned by any constructor.
	 */
	private static LayoutInflater inflater = null;
	public ImageLoader_new imageLoader;
	private String[] data;
	DownloadManager downloadManager;
	/**
	 * These three widget lists are created empty in the constructor and exposed through the
	 * getters and setters above for callers that track per-row download widgets.
	 */
	public ArrayList<ProgressBar> alProgressBars;
	public ArrayList<TextView> alDownloadPercents;
	public ArrayList<ImageView> alDownloadButtons;
	Utilities mUtilities;
	/** Used to pass/notify list item controls */
	ItemControlListener controlListener;
	/**
	 * Holder of the row most recently bound by getView; the click handlers capture their own final
	 * holder parameter instead, so each stays tied to its own row.
	 */
	ViewHolder viewHolder;
	/**
	 * Holds the open cancel-confirmation dialog; each of its button callbacks resets it to null.
	 */
	AlertDialog alertDialog;

	public ArrayList<ImageView> getAlDownloadButtons() {
		return alDownloadButtons;
	}

	public void setAlDownloadButtons(ArrayList<ImageView> alDownloadButtons) {
		this.alDownloadButtons = alDownloadButtons;
	}

	public ArrayList<TextView> getAlDownloadPercents() {
		return alDownloadPercents;
	}

	public void setAlDownloadPercents(ArrayList<TextView> alDownloadPercents) {
		this.alDownloadPercents = alDownloadPercents;
	}

	public ArrayList<ProgressBar> getAlProgressBars() {
		return alProgressBars;
	}

	public void setAlProgressBars(ArrayList<ProgressBar> alProgressBars) {
		this.alProgressBars = alProgressBars;
	}

	public void setItemControlListener(ItemControlListener listener) {
		controlListener = listener;
	}

	/**
	 * Needs a non-null activity, entity and download manager; the entity supplies every layout and
	 * view ID that getView looks up.
	 */
	public VideoListAdapter(Activity activity,
			ArrayList<VideoCls> cVideoDatas,
			VideoListEntity videoListEntity,
			DownloadManager downloadManager) {
		this.activity = activity;
		this.cVideoDatas = cVideoDatas;
		this.videoListEntity = videoListEntity;
		mUtilities = new Utilities(activity);
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader_new(this.activity.getApplicationContext());
		this.downloadManager = downloadManager;
		alProgressBars = new ArrayList<ProgressBar>();
		alDownloadPercents = new ArrayList<TextView>();
		alDownloadButtons = new ArrayList<ImageView>();
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return cVideoDatas != null ? cVideoDatas.size() : 0;
	}

	public VideoCls getItem(int position) {
		return cVideoDatas.get(position);
	}

	public long getItemId(int position) {
		// Uses the item's own getiId value as the row ID rather than its position.
		return cVideoDatas.get(position).getiId();
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewgroup) {

		// A null view means no recycled row is available, so a new one is inflated and its child
		// views are looked up once and cached in the tag; recycled rows reuse that holder.
		if (view == null) {
			viewHolder = new ViewHolder();
			view = inflater.inflate(videoListEntity.videoItemLayoutid,
					viewgroup, false);
			viewHolder.txtvwTitle = (TextView) view.findViewById(videoListEntity.txtvwTitleid);
			viewHolder.txtvwArtist = (TextView) view.findViewById(videoListEntity.txtvwArtistid);
			viewHolder.txtvwDownloadPercent = (TextView) view.findViewById(videoListEntity.txtvwDownloadPercentID);
			viewHolder.imgvwDwnload = (ImageView) view.findViewById(videoListEntity.imgvwDwnloadid);
			
			viewHolder.imgvwThumb = (ImageView) view.findViewById(videoListEntity.imgvwThumbid);
			viewHolder.frmlayParent = (FrameLayout) view.findViewById(videoListEntity.framelayParentid);
			viewHolder.progBarVideoDownload = (ProgressBar) view.findViewById(videoListEntity.progBarVideoDownloadID);
			viewHolder.listPlayImageView = (ImageView) view.findViewById(videoListEntity.res_id_list_play);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		// Any exception while binding is printed and the view is still returned, so one bad row
		// can show stale or partly set controls instead of stopping the list.
		try {
			SetControlsAsPerVideoStatus(viewHolder,i,view);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	private void SetControlsAsPerVideoStatus(final ViewHolder holder,
			final int holderpos, View view) {
		// The video link is the key for both the download status and the progress map entry.
		final String str_trackpath = cVideoDatas.get(holderpos).getStrVLink();
		final Status status = downloadManager.getStatus(str_trackpath);
		holder.txtvwTitle.setText(cVideoDatas.get(holderpos).getStrTitle());
		holder.txtvwArtist.setText(cVideoDatas.get(holderpos).getStrArtist());
		// Cleared first because a recycled row may still show another item's percentage.
		holder.txtvwDownloadPercent.setText("");
		imageLoader.DisplayImage(
				cVideoDatas.get(holderpos).getStrTlink(),
				holder.imgvwThumb);


		// Height is read from the current layout; a fresh row that is not yet measured reports 0
		// and gets a minimum of 10, while a parent of 90 px gives 100.
		final int height = holder.frmlayParent.getHeight() + 10;
		holder.progBarVideoDownload.setMinimumHeight(height);
		MyLog.d("VideoListAdapter",""+holder.frmlayParent.getHeight());
		final boolean isDownloaded = status == Status.COMPLETE;

		// Three display states: COMPLETE shows only the play icon, IN_PROGRESS shows the bar and
		// percent text, and any other status shows the download icon.
		if (isDownloaded) {
			holder.listPlayImageView.setVisibility(View.VISIBLE);
			holder.imgvwDwnload.setVisibility(View.INVISIBLE);
			holder.progBarVideoDownload.setVisibility(View.INVISIBLE);
		} else {
			holder.listPlayImageView.setVisibility(View.INVISIBLE);
			if (status == Status.IN_PROGRESS) {
				holder.progBarVideoDownload.setVisibility(View.VISIBLE);
				holder.txtvwDownloadPercent.setVisibility(View.VISIBLE);
				holder.imgvwDwnload.setVisibility(View.INVISIBLE);
			} else {
				holder.progBarVideoDownload.setVisibility(View.INVISIBLE);
				holder.txtvwDownloadPercent.setVisibility(View.INVISIBLE);
				holder.imgvwDwnload.setVisibility(View.VISIBLE);
			}
		}

		holder.imgvwDwnload.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				final String str_trackpath = cVideoDatas.get(holderpos).getStrVLink();
				// Status is fetched again on tap because it may have changed since the row was
				// bound.
				final Status status = downloadManager.getStatus(str_trackpath);

				// The network check is skipped for an in-progress item, since cancelling needs no
				// connection; any other offline tap only shows a toast.
				if (mUtilities.isNetworkAvailable(activity)
						|| status == Status.IN_PROGRESS) {
					if (status == Status.IN_PROGRESS) {
						// if in progress then cancel ongoing download
						alertDialog = new AlertDialog.Builder(activity)
								.create();
						alertDialog.setMessage(AppConstants.DOWNLOAD_CANCEL_CONFIRMATION_TEXT);
						alertDialog.setButton(
								AlertDialog.BUTTON_POSITIVE,
								"Ok",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										// Cancels by link and resets this row to its download-icon
										// state at once; notifyDataSetChanged then rebinds all
										// rows from the new status.
										downloadManager
												.cancelDownload(str_trackpath);
										holder.progBarVideoDownload
												.setVisibility(View.INVISIBLE);
										holder.txtvwDownloadPercent
												.setVisibility(View.INVISIBLE);
										holder.imgvwDwnload
												.setVisibility(View.VISIBLE);
										notifyDataSetChanged();
										alertDialog = null;
									}
								});
						alertDialog.setButton(
								AlertDialog.BUTTON_NEGATIVE,
								"Cancel",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										alertDialog = null;
									}
								});
						alertDialog.show();
					} else {
						// Shows the bar with the init text before the listener starts the
						// download; controlListener must already be set through
						// setItemControlListener, because it is called here without a null check.
						holder.progBarVideoDownload.setVisibility(View.VISIBLE);
						holder.txtvwDownloadPercent.setVisibility(View.VISIBLE);
						holder.txtvwDownloadPercent
								.setText(AppConstants.STATUS_DOWNLOAD_INIT);
						controlListener.OnDownloadClick(holderpos);
					}

				} else {
					mUtilities.showTost(
							AppConstants.NO_NETWORKAVAIL_MSG_TITLE,
							AppConstants.NO_NETWORKAVAIL_MSG);
				}
			}
		});

		// For rows not yet downloaded, the progress map overrides the visibility chosen above. A
		// value in 0..99 shows the widgets: 42 sets the bar to 42 and the text to "42%". A value
		// of 100, a negative value or no entry hides both.
		if (!isDownloaded) {
			if (VideoListAct.progressMap.containsKey(str_trackpath)) {
				int progress = VideoListAct.progressMap.get(str_trackpath);
				if (progress >= 0 && progress < 100) {
					holder.progBarVideoDownload.setVisibility(View.VISIBLE);
					holder.progBarVideoDownload.setProgress(progress);
					holder.txtvwDownloadPercent.setVisibility(View.VISIBLE);
					holder.txtvwDownloadPercent.setText(progress + "%");
				} else {
					holder.progBarVideoDownload.setVisibility(View.INVISIBLE);
					holder.txtvwDownloadPercent.setVisibility(View.INVISIBLE);
				}
			} else {
				holder.progBarVideoDownload.setVisibility(View.INVISIBLE);
				holder.txtvwDownloadPercent.setVisibility(View.INVISIBLE);
			}
		}
	}

	private void setDownloadingStatusToList(View view, int mpos) {

		VideoCls videoCls = getItem(mpos);

		String str_trackPath = videoCls.getStrVLink();

		if (downloadManager.getStatus(str_trackPath) != Status.COMPLETE
				&& VideoListAct.progressMap.containsKey(str_trackPath)) {
			VideoListAct.progressMap.get(str_trackPath).intValue();
		}

	}
}
