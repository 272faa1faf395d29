/*
 * Holds one wallpaper's id and image link; WallPaperAct loads, downloads and tracks each cell by
 * that link.
 */
package com.brabelor.template;

public class WallpapersCls {
	private int iId;
	private String strWLink;

	public void setiId(int iId) {
		this.iId = iId;
	}

	public String getStrWLink() {
		return strWLink;
	}

	public void setStrWLink(String strWLink) {
		this.strWLink = strWLink;
	}
}
