/*
 * Holds app-wide strings in static fields that are not final. The service keys, ids and dialog
 * texts stay null until assigned, while the download and network messages start with English
 * defaults.
 */
package com.brabelor.utilities;

/**
 * App-wide texts and keys. SplashAct.configureAppConstants fills the keys before Home opens.
 */
public class AppConstants {

	public static String twitter_consumer_key;
	public static String twitter_secret_key;
	public static String Flurry_Key;
	public static String Flurry_Key_Tablet;
	public static String CALLBACK_URL;
	public static String Facebook_App_ID;
	public static String ApplicationProductCode;
	public static String NetworkErrorMessage;
	public static String ServerErrorMessage;
	public static String DataNotAvailable;
	public static String DialogTitle;
	public static String ADMOB_BANNER_AD_UNIT_ID;
	public static String ADMOB_INTERSTITIAL_AD_UNIT_ID;
	public static String Google_Analytics_ID;

	/**
	 * Defaults only: like the other fields, these can be reassigned at run time.
	 */
	public static String DOWNLOAD_CANCEL_CONFIRMATION_TEXT = "Do you want to cancel this download?";
	public static String STATUS_DOWNLOAD_INIT = "Starting...";
	public static String NO_NETWORKAVAIL_MSG_TITLE = "No Network";
	public static String NO_NETWORKAVAIL_MSG = "Internet connection is not available. Please try again later.";
}
