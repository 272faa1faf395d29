/*
 * Holds one audio track: id, title, album, artist, composer, two links and a duration string, each
 * set through its own setter. Getters exist only for the title, the artist and strSLink.
 */
package com.brabelor.template;

public class AudioCls {
	private int iId;
	private String strTitle;
	private String strAlbum;
	private String strArtist;
	private String strComposer;
	private String strSLink;
	private String strTlink;
	private String strDura;

	public void setiId(int iId) {
		this.iId = iId;
	}

	public String getStrTitle() {
		return strTitle;
	}

	public void setStrTitle(String strTitle) {
		this.strTitle = strTitle;
	}

	public void setStrAlbum(String strAlbum) {
		this.strAlbum = strAlbum;
	}

	public String getStrArtist() {
		return strArtist;
	}

	public void setStrArtist(String strArtist) {
		this.strArtist = strArtist;
	}

	public void setStrComposer(String strComposer) {
		this.strComposer = strComposer;
	}

	public String getStrSLink() {
		return strSLink;
	}

	public void setStrSLink(String strSLink) {
		this.strSLink = strSLink;
	}

	public void setStrTlink(String strTlink) {
		this.strTlink = strTlink;
	}

	public void setStrDura(String strDura) {
		this.strDura = strDura;
	}
}
