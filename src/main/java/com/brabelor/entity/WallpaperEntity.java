/*
 * Layout and view resource ids and a header text for a wallpaper grid and its items.
 */
package com.brabelor.entity;

public class WallpaperEntity {

	public int wallpaperLayoutid;
	public int wallpaperItemLayoutID;
	public int gridvwId;
	public int imgvwitemID;
	public int imgvwDwnlditemId;
	public int progBarWallpaperDownloadID;
	public String headerText;

}
