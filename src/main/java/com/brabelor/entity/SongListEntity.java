/*
 * Resource ids and texts that SongListAct reads for its list and rows. Download controls show only
 * when Item_Download_Required is set, and the current song's row uses the highlight color (red by
 * default, black otherwise).
 */
package com.brabelor.entity;

import android.graphics.Color;

public class SongListEntity {

	public int songlistLayoutid;
	public int lstvwid;
	public int songlistitemlayoutid;
	public int txttitleid;
	public int txtartistid;
	public int progBarDownloadID;
	public String headerText;
	public int txtvwDownloadPercentID;
	public int imgvwListPlayPauseID;
	public boolean Item_Download_Required = false;
	public int imgvwItemDownloadID;
	public int res_color_item_highlight = Color.RED;
	public int res_color_item_normal = Color.BLACK;

}
