/*
 * Plain public fields that BaseActivity reads through its static baseEntity. They hold the base
 * layout and its container, the header and player bar view ids, the play, pause, download and
 * repeat images, the share intent texts, and the notification settings. Every flag defaults to
 * false, which turns off repeat, the header popup, the song notification and playing the first
 * song.
 */
package com.brabelor.entity;

public class BaseEntity {

	public int baseLayoutid;
	public int customPopupId;
	public int popupItemId;
	public int adviewId;
	/**
	 * Id of the container inside baseLayoutid; BaseActivity inflates each child screen's layout
	 * into it.
	 */
	public int linlayMainid;
	public int txtvwtitleid;
	public int skBarId;
	public int imgvwplaypauseid;
	public int imgvwprevid;
	public int imgvwnextid;
	public int imgPauseResID;
	public int imgPlayResID;
	public int appiconid;
	public int imgDownloadResID;
	public int imgvwDownloadID;
	public int imgvwShareid;
	public int txtvwHeaderTitleid;
	public int txtvwCurrTimeID;
	public int txtvwTotalTimeID;
	public boolean Song_Repeat_Required = false;
	public int imgvwRepeatID;
	public int imgRepeatOffResID;
	public int imgRepeatOneResID;
	public int imgRepeatAllResID;
	public String EXTRA_SUBJECT;
	public String EXTRA_TEXT;
	public String EXTRA_TITLE;
	public String SHARE_TYPE;
	public String CHOOSER_TITLE;
	public boolean IN_APP_REQUIRED = false;
	public String IN_APP_PRODUCT_ID;
	public String IN_APP_BASE_64_KEY;
	public boolean Play_First_Song = false;
	public boolean Popup_Window_Required = false;
	public int lstvwpopupId;
	public int txtvwpopupID;
	public boolean Song_Notification_Required = false;
	public NotificationEntity notificationEntity;

}
