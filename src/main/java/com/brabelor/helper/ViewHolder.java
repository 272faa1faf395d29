package com.brabelor.helper;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The views of one video row, kept as the row's tag. */
public class ViewHolder {

	public TextView txtvwTitle;
	public TextView txtvwArtist;
	public TextView txtvwDownloadPercent;
	public ImageView imgvwDwnload;
	public ImageView imgvwThumb;
	public FrameLayout frmlayParent;
	public ProgressBar progBarVideoDownload;
	public ImageView listPlayImageView;
}
