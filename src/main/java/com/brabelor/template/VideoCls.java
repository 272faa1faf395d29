/*
 * Holds one video's id, title, artist, two links and a duration as plain fields. VideoListAct uses
 * strVLink as the address to stream, the download key and the progress key. The duration has only
 * a setter.
 */
package com.brabelor.template;

public class VideoCls {
	private int iId;
	private String strTitle;
	private String strArtist;
	private String strVLink;
	private String strTlink;
	private String strDura;

	public int getiId() {
		return iId;
	}

	public void setiId(int iId) {
		this.iId = iId;
	}

	public String getStrTitle() {
		return strTitle;
	}

	public void setStrTitle(String strTitle) {
		this.strTitle = strTitle;
	}

	public String getStrArtist() {
		return strArtist;
	}

	public void setStrArtist(String strArtist) {
		this.strArtist = strArtist;
	}

	public String getStrVLink() {
		return strVLink;
	}

	public void setStrVLink(String strVLink) {
		this.strVLink = strVLink;
	}

	public String getStrTlink() {
		return strTlink;
	}

	public void setStrTlink(String strTlink) {
		this.strTlink = strTlink;
	}

	public void setStrDura(String strDura) {
		this.strDura = strDura;
	}
}
