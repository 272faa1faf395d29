/*
 * Plain public fields of layout and view resource ids and a header text for a video list screen
 * and its rows.
 */
package com.brabelor.entity;

public class VideoListEntity {

	public int videolistLayoutid;
	public int videoItemLayoutid;
	public int lstvwVideoid;
	public int txtvwTitleid;
	public int txtvwArtistid;
	public int imgvwDwnloadid;
	public int res_id_list_play;
	public int imgvwThumbid;
	public int progBarVideoDownloadID;
	public int framelayParentid;
	public int linlayProgressVideoParentID;
	public int txtvwDownloadPercentID;
	public String headerText;

}
