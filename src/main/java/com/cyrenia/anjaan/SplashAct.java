/*
 * Launcher splash screen that, only when it is the task root, configures every feature screen of
 * the shared music library and then hands off after a delay. Each configure method fills an entity
 * with layout, view and drawable ids plus fixed texts and passes it to a static init or field on
 * the target class, so those screens depend on this activity running first in the process. It then
 * sets app-wide constants, push-notification entities and the registration entity, and runs push
 * registration, which reads the product code and may start a background registration thread.
 * Finally it posts two main-thread tasks: SplashNavigationTask after 60 seconds and
 * LaunchDelayTask after splashDelay milliseconds.
 */
package com.cyrenia.anjaan;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.android.gcm.GCMRegistrar;
import com.brabelor.entity.AboutUsEntity;
import com.brabelor.entity.BaseEntity;
import com.brabelor.entity.GCMIntentServiceEntity;
import com.brabelor.entity.NotificationEntity;
import com.brabelor.entity.PhotoViewerEntity;
import com.brabelor.entity.ServerUtilitiesEntity;
import com.brabelor.entity.SongListEntity;
import com.brabelor.entity.TriviaEntity;
import com.brabelor.entity.UserRegistrationEntity;
import com.brabelor.entity.VideoListEntity;
import com.brabelor.entity.VideoViewEntity;
import com.brabelor.entity.WallpaperEntity;
import com.brabelor.helper.HomeEntityCls;
import com.brabelor.musiclib.AboutUsAct;
import com.brabelor.musiclib.BaseActivity;
import com.brabelor.musiclib.PhotoViewerAct;
import com.brabelor.musiclib.SongListAct;
import com.brabelor.musiclib.TriviaAct;
import com.brabelor.musiclib.VideoListAct;
import com.brabelor.musiclib.VideoViewAct;
import com.brabelor.musiclib.WallPaperAct;
import com.brabelor.pushnotification.android.GCMIntentService;
import com.brabelor.pushnotification.android.GCMReceiver;
import com.brabelor.pushnotification.android.ServerUtilities;
import com.brabelor.pushnotification.android.UserRegistration;
import com.brabelor.template.HomeItemCls;
import com.brabelor.utilities.AppConstants;
import com.brabelor.utilities.AppPreferenceManager;
import com.brabelor.utilities.Utilities;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import unnamed.SplashNavigationTask;
import unnamed.SplashUiRunnable;
import unnamed.LaunchDelayTask;
import unnamed.RegistrationTask;

public class SplashAct extends Activity
{
	public Context context;

	public ServerUtilities						serverUtilities;
	/**
	 * Both XML addresses are copied into the home entity by configureHome.
	 */
	String anjaanXmlUrl					= "http://content.example/apps/Anjaan/XML/Live/Anjaan.xml";
	String versionXmlUrl					= "http://content.example/apps/Anjaan/XML/Live/Version.xml";
	
	/**
	 * Holds the Base64 SHA digest of the app signature written by printHashKey; with several
	 * signatures the last one wins.
	 */
	public static String						hashKey;
	public static String						packageName;
	AppPreferenceManager					preferenceManager;

	/**
	 * userRegistered is read from default shared preferences in registerPush and gates online
	 * registration.
	 */
	boolean		initialFlag												= true, userRegistered;
	/**
	 * Milliseconds before LaunchDelayTask runs, so 2000 means two seconds.
	 */
	int			splashDelay										= 2000;
	int			retryCount										= 1;
	UserRegistration	userRegistration;
	GCMReceiver	gcmReceiver;
	
	private Utilities utilities;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// An instance that is not the root of its task finishes without configuring anything; the
		// splash layout has already been set by then.
		if (!isTaskRoot())
		{
			finish();
		}
		else
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			// Must be set before printHashKey, which looks up package info by this name.
			packageName = getApplicationContext().getPackageName();
			context = this;
			utilities = new Utilities(this);
			printHashKey();
			preferenceManager = new AppPreferenceManager(context);
			// The shortcut broadcast is sent until the preference records that it was created.
			if (!preferenceManager.getappShortCutCreated())
				createShortcut();

			// Order matters for push setup: constants, GCM entities and the registration entity
			// are all set before registerPush, which passes the product code and relies on
			// UserRegistration.userEntity.
			configureHome();
			configureBase();
			configureSongs();
			configureVideos();
			configureWallpapers();
			configureAboutUs();
			configureTrivia();
			configureAppConstants();
			configureGcmEntities();
			configureRegistrationEntity();
			registerPush();
			
			// 60 seconds becomes 60000 ms in scheduleDelayedTask; both this and the launch below
			// are posted to the main looper.
			scheduleDelayedTask(60);
			startDelayedLaunch();
		}
	}
	
	private void scheduleDelayedTask(int time) 
	{
		// new Handler() binds to the calling thread's Looper, so callers must be on a thread that
		// has one, such as the main thread.
		Handler handler = new Handler();
		// time is in seconds: 60 gives 60 * 1000 = 60000 ms; int math overflows past about 2147483
		// seconds.
		handler.postDelayed(new SplashNavigationTask(this), time * 1000);
	}

	/**
	 * Static wrapper that lets outside helper classes reach the private scheduling method.
	 */
	public static void scheduleSplashDelay(SplashAct splashAct, int time) 
	{
		splashAct.scheduleDelayedTask(time);
	}
	
	/**
	 * Public entry point that delegates to the private process check.
	 */
	public static boolean isAppRunningInForeground(Context context)
	{
		return isProcessForeground(context);
	}

	/**
	 * Checks whether this app's process is running in the foreground.
	 */
	private static boolean isProcessForeground(Context context)
	{
		// Returns true only if a running process with foreground importance has a name equal to
		// the package name; a null process list gives false, and processes running under other
		// names never match.
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (appProcesses != null)
		{
			final String packageName = context.getPackageName();
			for (RunningAppProcessInfo appProcess : appProcesses)
			{
				if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName))
					return true;
			}
		}
		return false;
	}

	public void postToUiThread()
	{
		try
		{
			// runOnUiThread runs the runnable at once when called on the UI thread and posts it
			// otherwise.
			runOnUiThread(new SplashUiRunnable(SplashAct.this));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Builds the shortcut that reopens SplashAct with ACTION_MAIN, using the app name and icon,
	 * and sends it as the launcher install broadcast.
	 */
	private void createShortcut()
	{
		try
		{
			Intent shortcutIntent = new Intent(getApplicationContext(), SplashAct.class);
			shortcutIntent.setAction(Intent.ACTION_MAIN);
			shortcutIntent.putExtra("duplicate", false);
			Intent intent = new Intent();
			intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getApplicationContext().getString(R.string.app_name));
			intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.drawable.app_icon));
			intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
			getApplicationContext().sendBroadcast(intent);
			// The preference is set only after the broadcast is sent without an exception, so a
			// failure means another attempt on the next launch.
			preferenceManager.setappShortCutCreated(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void registerPush()
	{
		// Failures in push setup are printed and swallowed so the splash flow continues.
		try
		{
			gcmReceiver = new GCMReceiver();
			serverUtilities = new ServerUtilities(context);
			userRegistration = new UserRegistration();
			serverUtilities.settingProductCode(AppConstants.ApplicationProductCode);
			userRegistration.doPushNotifiacationProcess(context);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		try
		{
			// Defaults to false when the key was never written.
			userRegistered = sp.getBoolean("UserRegistration", false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Online registration starts only when a registration id has been obtained and preferences
		// do not yet record the user as registered.
		if (!UserRegistration.regId.equals("") && !userRegistered)
			registerUserOnline();
	}

	private void startDelayedLaunch()
	{
		// Posts LaunchDelayTask to the main looper after splashDelay ms.
		new Handler().postDelayed(new LaunchDelayTask(SplashAct.this), splashDelay);
	}

	private void printHashKey()
	{

		try
		{
			// GET_SIGNATURES fills info.signatures; the loop overwrites hashKey for each one.
			PackageInfo info = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures)
			{
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				// "SHA" is the standard JCA name for SHA-1; Base64.DEFAULT ends the text with a
				// line break.
				hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
				Log.d("hash key", hashKey);
				System.out.println("hash key " + hashKey);
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Stores the icon id, app name and the SplashAct class name under the GCMIntentService keys in
	 * default shared preferences.
	 */
	private void saveLaunchPreferences()
	{
		try
		{
			SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = defaultPrefs.edit();
			editor.putInt(GCMIntentService.APP_ICON_RES_ID, R.drawable.app_icon);
			editor.putString(GCMIntentService.APP_NAME, getString(R.string.app_name));
			editor.putString(GCMIntentService.FIRST_CLASS, "com.cyrenia.anjaan.SplashAct");
			// commit() writes synchronously and returns before the method ends.
			editor.commit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Starts RegistrationTask on a new thread only when Utilities reports the device online;
	 * otherwise nothing is started and nothing is retried here.
	 */
	public void registerUserOnline()
	{
		if (utilities.isOnline(SplashAct.this))
		{
			Thread registerUserThread = new Thread(new RegistrationTask(SplashAct.this));
			registerUserThread.start();
		}
	}

	private void configureRegistrationEntity()
	{
		UserRegistrationEntity registrationEntity = new UserRegistrationEntity();
		registrationEntity.res_layout_pushnotification_loginform = R.layout.pushnotification_loginform;
		registrationEntity.res_id_xtxtvwFacebookDetails = R.id.xtxtvwFacebookDetails;
		registrationEntity.res_id_xedtxtpushedtName = R.id.xpushedtName;
		registrationEntity.res_id_xedtxtpushedtlocation = R.id.xpushedtlocation;
		registrationEntity.res_id_xedtxtpushedtEmaiId = R.id.xpushedtEmaiId;
		registrationEntity.res_id_xbtnpushRegister = R.id.xpushbtnRegister;
		registrationEntity.res_id_xchkpushCheckBox = R.id.xpushCheckBox;
		registrationEntity.res_id_xbtnpushSkip = R.id.xpushbtnSkip;
		registrationEntity.str_app_name = getString(R.string.app_name);
		// The registration flow continues to HomeAct.
		registrationEntity.NextActivityClass = HomeAct.class;
		// Saves the launch preferences as part of setting up registration, before the entity is
		// published.
		saveLaunchPreferences();
		UserRegistration.userEntity = registrationEntity;
	}

	private void configureGcmEntities() 
	{
		GCMIntentServiceEntity GCMEntity = new GCMIntentServiceEntity();
		GCMEntity.str_gcm_registered = getString(R.string.gcm_registered);
		GCMEntity.str_gcm_unregistered = getString(R.string.gcm_unregistered);
		GCMEntity.res_drawable_app_icon = R.drawable.app_icon;
		GCMEntity.res_str_id_gcm_deleted = R.string.gcm_deleted;
		GCMEntity.res_str_id_gcm_error = R.string.gcm_error;
		GCMEntity.res_str_id_gcm_recoverable_error = R.string.gcm_recoverable_error;
		GCMEntity.res_drawable_app_icon = R.drawable.app_icon;
		GCMEntity.str_app_name = getString(R.string.app_name);
		// The push service is given SplashAct as the class to open.
		GCMEntity.FisrtActivityClass = SplashAct.class;
		GCMIntentService.pushEntity = GCMEntity;
		ServerUtilitiesEntity serverUtilitiesEntity = new ServerUtilitiesEntity();
		serverUtilitiesEntity.res_str_id_server_unregister_error = R.string.server_unregister_error;
		serverUtilitiesEntity.str_server_unregistered = getString(R.string.server_unregistered);
		ServerUtilities.pushEntity = serverUtilitiesEntity;
	}

	private void configureAppConstants()
	{
		AppConstants.twitter_consumer_key = "";
		AppConstants.twitter_secret_key = "";
		AppConstants.Flurry_Key = "";
		AppConstants.Flurry_Key_Tablet = "";
		AppConstants.CALLBACK_URL = "";
		AppConstants.Facebook_App_ID = getString(R.string.facebookId);
		// Read later by registerPush, which is why this method runs before it in onCreate.
		AppConstants.ApplicationProductCode = "YOUR_PRODUCT_CODE";
		AppConstants.NetworkErrorMessage = "Internet connection is not available.";
		AppConstants.ServerErrorMessage = "Unable to fetch data.Please try again later.";
		AppConstants.DataNotAvailable = "Internet connection is not available.";
		AppConstants.DialogTitle = "Anjaan";
		AppConstants.ADMOB_BANNER_AD_UNIT_ID = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
		AppConstants.ADMOB_INTERSTITIAL_AD_UNIT_ID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
		// Read by onStart in this activity and in HomeAct when getting the analytics tracker.
		AppConstants.Google_Analytics_ID = "YOUR_GOOGLE_ANALYTICS_ID";
	}


	private void configureTrivia()
	{
		TriviaEntity triviaEntity = new TriviaEntity();
		triviaEntity.triviaLayoutID = R.layout.trivia_screen;
		triviaEntity.headerText = "Trivia";
		// Hands the trivia layout and header to TriviaAct.
		TriviaAct.initContent(triviaEntity);
	}

	private void configureAboutUs()
	{
		AboutUsEntity aboutUsEntity = new AboutUsEntity();
		aboutUsEntity.aboutuslayoutid = R.layout.aboutus_screen;
		aboutUsEntity.txtvwAboutTextID = R.id.xtxtAboutText;
		aboutUsEntity.headerText = "About Us";
		aboutUsEntity.aboutusText = getResources().getString(R.string.about_us_content);
		aboutUsEntity.Client_Logo_Required = true;
		aboutUsEntity.Brand_Logo_Required = true;
		aboutUsEntity.imgBrandLogoResID = R.drawable.logo_brabelor;
		aboutUsEntity.imgClientLogoResID = R.drawable.sonymusiclogo;
		aboutUsEntity.imgvwBrandLogoID = R.id.ximgvwBrandLogo;
		aboutUsEntity.imgvwClientLogoID = R.id.ximgvwClientLogo;
		aboutUsEntity.strBrandLink = "http://www.brand.example";
		aboutUsEntity.strClientLink = "http://www.client.example";
		aboutUsEntity.User_Registration_Required = true;
		aboutUsEntity.imgvwRegisterID = R.id.ximgvwRegister;
		// Passes both logo settings, link texts and the registration image id to AboutUsAct.
		AboutUsAct.initContent(aboutUsEntity);
	}

	private void configureWallpapers()
	{
		WallpaperEntity wallpaperEntity = new WallpaperEntity();
		wallpaperEntity.wallpaperLayoutid = R.layout.wallpaper_screen;
		wallpaperEntity.wallpaperItemLayoutID = R.layout.wallpaper_item;
		wallpaperEntity.gridvwId = R.id.xgrdvwPhoto;
		wallpaperEntity.imgvwitemID = R.id.ximgvwPhoto;
		wallpaperEntity.imgvwDwnlditemId = R.id.ximgvwDwnldPhoto;
		wallpaperEntity.progBarWallpaperDownloadID = R.id.xprogbarWallpaper;
		wallpaperEntity.headerText = "Wallpapers";
		// Wallpaper grid settings go to WallPaperAct, and the photo pager settings below go to
		// PhotoViewerAct.
		WallPaperAct.initWallpaperAct(wallpaperEntity);
		PhotoViewerEntity photoViewerEntity = new PhotoViewerEntity();
		photoViewerEntity.res_layout_photoviewer_item = R.layout.photoviewer_item;
		photoViewerEntity.res_layout_photoviewer_screen = R.layout.photoviewer_screen;
		photoViewerEntity.res_id_viewPager = R.id.xpagerPhoto;
		photoViewerEntity.res_id_touchimgvwphoto = R.id.touchimgvwphoto;
		PhotoViewerAct.initPhotoViewer(photoViewerEntity);
	}

	private void configureHome()
	{
		HomeEntityCls homeEntity = new HomeEntityCls();
		homeEntity.layoutid = R.layout.activity_home;
		homeEntity.strXMLURL = anjaanXmlUrl;
		homeEntity.strVerXMLURL = versionXmlUrl;
		homeEntity.grdvwHomeID = R.id.xgrdvwHome;
		homeEntity.grdvwHomeItemID = R.layout.home_grid_item;
		homeEntity.linlayHomeItemBkgID = R.id.xlinlayHomeGridItemBkg;
		homeEntity.txtvwHomeItemTitleID = R.id.xtxtvwItemTitle;
		homeEntity.alHomeItems = new ArrayList<HomeItemCls>();
		// Fills the home grid with four items, each pairing a title and background drawable with
		// the activity it opens, in the order they are added.
		addHomeItems(homeEntity.alHomeItems);
		// Static handoff that HomeAct.onCreate reads; without it HomeAct finishes immediately.
		HomeAct.setHomeEntity(homeEntity);
	}

	/**
	 * Each item is a new HomeItemCls; the variable is reused only as a local reference.
	 */
	private void addHomeItems(ArrayList<HomeItemCls> alHomeItems)
	{
		HomeItemCls itemCls = new HomeItemCls();
		itemCls.setStrTitleText("Songs");
		itemCls.setImgvwBkgResID(R.drawable.songs);
		itemCls.setItemActivity(SongListAct.class);
		alHomeItems.add(itemCls);

		itemCls = new HomeItemCls();
		itemCls.setStrTitleText("Videos");
		itemCls.setImgvwBkgResID(R.drawable.videos);
		itemCls.setItemActivity(VideoListAct.class);
		alHomeItems.add(itemCls);

		itemCls = new HomeItemCls();
		itemCls.setStrTitleText("Wallpapers");
		itemCls.setImgvwBkgResID(R.drawable.wallpapers);
		itemCls.setItemActivity(WallPaperAct.class);
		alHomeItems.add(itemCls);

		itemCls = new HomeItemCls();
		itemCls.setStrTitleText("About Us");
		itemCls.setImgvwBkgResID(R.drawable.aboutus);
		itemCls.setItemActivity(AboutUsAct.class);
		alHomeItems.add(itemCls);
	}

	private void configureVideos()
	{
		VideoListEntity videoListEntity = new VideoListEntity();
		videoListEntity.videolistLayoutid = R.layout.video_screen;
		videoListEntity.videoItemLayoutid = R.layout.video_row;
		videoListEntity.lstvwVideoid = R.id.xlstvwVideo;
		videoListEntity.txtvwTitleid = R.id.xtxtvwTitle;
		videoListEntity.txtvwArtistid = R.id.xtxtvwArtist;
		videoListEntity.imgvwDwnloadid = R.id.ximgvwDownload;
		videoListEntity.res_id_list_play = R.id.ximgvwPlay;
		videoListEntity.imgvwThumbid = R.id.ximgvwThumb;
		videoListEntity.progBarVideoDownloadID = R.id.xprogBarvideoDownload;
		videoListEntity.framelayParentid = R.id.xfrmlayParent;
		videoListEntity.linlayProgressVideoParentID = R.id.xlinlayvideoProgressParent;
		videoListEntity.txtvwDownloadPercentID = R.id.xtxtvwDownloadPercent;
		videoListEntity.headerText = "Videos";
		// The list screen settings go to VideoListAct and the player layout below to VideoViewAct.
		VideoListAct.initVideoListAct(videoListEntity);
		VideoViewEntity videoViewEntity = new VideoViewEntity();
		videoViewEntity.videoviewLayoutid = R.layout.videoview_screen;
		videoViewEntity.videovwID = R.id.xvideovw;
		VideoViewAct.initvideoView(videoViewEntity);
	}

	private void configureBase()
	{
		BaseEntity baseEntity = new BaseEntity();
		baseEntity.baseLayoutid = R.layout.base_screen;
		baseEntity.customPopupId = R.layout.custom_popup;
		baseEntity.popupItemId = R.layout.dropdown_custom_item;
		baseEntity.adviewId = R.id.xadView;
		baseEntity.linlayMainid = R.id.xlinlayMain;
		baseEntity.txtvwtitleid = R.id.xtxtvwBaseTitle;
		baseEntity.skBarId = R.id.xskBar;
		baseEntity.imgvwplaypauseid = R.id.ximgvwPlayPause;
		baseEntity.imgvwprevid = R.id.ximgvwPrev;
		baseEntity.imgvwnextid = R.id.ximgvwNext;
		baseEntity.imgPauseResID = R.drawable.pause;
		baseEntity.imgPlayResID = R.drawable.play;
		baseEntity.appiconid = R.drawable.app_icon;
		baseEntity.imgDownloadResID = R.drawable.download;
		baseEntity.imgvwDownloadID = R.id.ximgvwDownload;
		baseEntity.imgvwShareid = R.id.ximgvwShare;
		baseEntity.txtvwHeaderTitleid = R.id.xtxtvwHeaderTitle;
		baseEntity.txtvwCurrTimeID = R.id.xtxtvwCurrTime;
		baseEntity.txtvwTotalTimeID = R.id.xtxtvwTotalTime;
		baseEntity.Song_Repeat_Required = true;
		baseEntity.imgvwRepeatID = R.id.ximgvwRepeat;
		baseEntity.imgRepeatOffResID = R.drawable.repeat_off;
		baseEntity.imgRepeatOneResID = R.drawable.repeat_once;
		baseEntity.imgRepeatAllResID = R.drawable.repeat_all;
		baseEntity.EXTRA_SUBJECT = getResources().getString(R.string.app_name);
		// Text placed in the share intent, with the app name wrapped in single quotes by the char
		// literals.
		baseEntity.EXTRA_TEXT = "Checkout amazing " + '\'' + "Anjaan" + '\'' + " app by Northwind Records at Google Play Store http://short.example/AnjaanAndroid";
		baseEntity.EXTRA_TITLE = "This is Title";
		baseEntity.SHARE_TYPE = "text/plain";
		baseEntity.CHOOSER_TITLE = "Share via...";
		baseEntity.IN_APP_REQUIRED = false;
		baseEntity.IN_APP_PRODUCT_ID = " ";
		baseEntity.IN_APP_BASE_64_KEY = " ";
		// Play_First_Song and Popup_Window_Required are read elsewhere; HomeAct checks the popup
		// flag to decide whether to install its item click listener.
		baseEntity.Play_First_Song = true;
		baseEntity.Popup_Window_Required = true;
		baseEntity.lstvwpopupId = R.id.xlstvwDropdown;
		baseEntity.txtvwpopupID = R.id.xtxtvwDropdownmenu;
		baseEntity.customPopupId = R.layout.custom_popup;
		baseEntity.popupItemId = R.layout.dropdown_custom_item;
		baseEntity.Song_Notification_Required = true;
		baseEntity.notificationEntity = new NotificationEntity();
		// set object of NotificationEntity to store notification settings 
		baseEntity.notificationEntity.Large_Icon = true;
		// The large notification icon is decoded now and kept in the entity as a Bitmap.
		baseEntity.notificationEntity.Large_Icon_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
		baseEntity.notificationEntity.Small_Icon_Res_ID = R.drawable.app_icon;
		baseEntity.notificationEntity.Content_Text = "App is running!";
		baseEntity.notificationEntity.Content_Title = "Anjaan";
		baseEntity.notificationEntity.Content_Ticker = "Anjaan App is running!";
		// Component name written as package name, slash, fully qualified class name.
		baseEntity.notificationEntity.HomeActClass = "com.cyrenia.anjaan/com.cyrenia.anjaan.HomeAct"; 
		// Publishes the base settings that HomeAct.setupGrid later reads through
		// BaseActivity.baseEntity.
		BaseActivity.initBaseAct(baseEntity);
	}

	private void configureSongs()
	{
		SongListEntity songListEntity = new SongListEntity();
		songListEntity.songlistLayoutid = R.layout.songs_screen;
		songListEntity.lstvwid = R.id.lstvwSongs;
		songListEntity.songlistitemlayoutid = R.layout.song_list_item;
		songListEntity.txttitleid = R.id.xtxtvwSongTitle;
		songListEntity.txtartistid = R.id.xtxtvwSongArtist;
		songListEntity.progBarDownloadID = R.id.xprogBarDownload;
		songListEntity.headerText = "Songs";
		songListEntity.txtvwDownloadPercentID = R.id.xtxtvwDownloadPercent;
		songListEntity.imgvwListPlayPauseID = R.id.ximgvwListPlayPause;
		songListEntity.Item_Download_Required = true;
		songListEntity.imgvwItemDownloadID = R.id.ximgvwListItemDownload;
		// Highlighted and normal list rows are told apart by these two colors.
		songListEntity.res_color_item_highlight = Color.RED;
		songListEntity.res_color_item_normal = Color.BLACK;
		SongListAct.initSongListAct(songListEntity);
	}

	/**
	 * Sends one analytics event; value may be null, as onStart passes.
	 */
	public void trackEvent(String category, String action, String title, Long value)
	{
		EasyTracker.getInstance(this).send(MapBuilder.createEvent(category, action, title, value).build());
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
		GoogleAnalytics.getInstance(this).getTracker(AppConstants.Google_Analytics_ID);
		String title = getClass().getName() + " screen";
		// Reports a screen view whose category is the class name followed by " screen".
		trackEvent(title, "Screen viewed", "App Start", null);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		// Paired with activityStart in onStart.
		EasyTracker.getInstance(this).activityStop(this);
	}

	/**
	 * context is set only in the task-root branch of onCreate, so an instance that finished early
	 * skips the registrar cleanup.
	 */
	@Override
	protected void onDestroy()
	{
		// The GCMRegistrar cleanup runs before super.onDestroy, in the instance that set context.
		if (context != null)
			GCMRegistrar.onDestroy(context);
		super.onDestroy();
	}

}
