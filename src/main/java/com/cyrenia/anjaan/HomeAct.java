/*
 * Shows a portrait home screen whose grid and layout come from a static HomeEntityCls that must be
 * stored through setHomeEntity before launch; if none was stored, the activity finishes at once.
 * onCreate copies that entity into the instance, shares its item list with BaseActivity, builds
 * the grid, then shows a progress dialog and starts a HomeLoaderRunnable on a new thread. An extra
 * can push SongListAct straight on top. Back presses open a confirm-exit dialog, and onStart and
 * onStop report the screen to Google Analytics.
 */
package com.cyrenia.anjaan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.brabelor.helper.HomeEntityCls;
import com.brabelor.helper.HomeGridAdapter;
import com.brabelor.helper.ParserCls;
import com.brabelor.musiclib.BaseActivity;
import com.brabelor.musiclib.SongListAct;
import com.brabelor.template.HomeItemCls;
import com.brabelor.utilities.AppConstants;
import com.brabelor.utilities.MyLog;
import com.brabelor.utilities.Utilities;

import java.util.ArrayList;

import unnamed.HomeItemClickListener;
import unnamed.HomeLoaderRunnable;
import unnamed.HomeGridClickListener;
import unnamed.ExitConfirmListener;
import unnamed.ExitCancelListener;

public class HomeAct extends Activity
{
	public Context				context;
	public HomeEntityCls		entity;
	/**
	 * Static handoff that outlives any one instance in the process; a fresh process where nothing
	 * called setHomeEntity leaves it null.
	 */
	public static HomeEntityCls	homeEntity;
	public ArrayList<HomeItemCls>	homeItems;
	private GridView			gridView;
	private Utilities			utilities;
	public ParserCls parser;

	/**
	 * Static accessor so helper classes holding a HomeAct can reach the private field; it returns
	 * null until onCreate has created the Utilities.
	 */
	public static Utilities getUtilities(HomeAct homeAct)
	{
		return homeAct.utilities;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// entity is only ever filled from the static handoff, so when it is null the check below
		// falls through to finish().
		if (homeEntity != null)
		{
			entity		= homeEntity;
			homeItems	= entity.alHomeItems;
		}
		else
		{
			MyLog.d("HomeAct", "static homeEntity is null");
		}
		if (entity != null)
		{
			// Publishes the same list reference, not a copy, so BaseActivity sees the items this
			// grid shows.
			BaseActivity.alHomeItems = homeItems;
			setContentView(entity.layoutid);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			context = this;
			// Runs after setContentView so findViewById can find the grid, and after context is
			// set because the adapter is built with it.
			setupGrid();		
			parser = new ParserCls(this);
			utilities = new Utilities(this);
			Thread launchParser = new Thread(new HomeLoaderRunnable(HomeAct.this));
			// The thread was created above but is started only after the dialog is up, so loading
			// begins with the dialog already showing.
			utilities.showProgressDialog(context);
			launchParser.start();
			
			Bundle extras = getIntent().getExtras();
			if (extras != null)
			{
				// getBoolean yields false for a missing key, so only an explicit true opens
				// SongListAct over the home screen.
				if (extras.getBoolean("SongListAct"))
				{
					Intent intentSongListAct = new Intent(context, SongListAct.class);
					intentSongListAct.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
					startActivity(intentSongListAct);
				}
			}
			
		}
		else
		{
			finish();
		}
	}

	/**
	 * Field initializer runs during construction, before onCreate; it is only handed out when the
	 * popup window option is on.
	 */
	AdapterView.OnItemClickListener	itemClickListener	= new HomeItemClickListener(HomeAct.this);

	private void setupGrid()
	{
		// With no items the grid gets no adapter or listener, and gridView stays null.
		if (homeItems != null)
		{
			gridView = (GridView) findViewById(entity.grdvwHomeID);
			HomeGridAdapter adapter = new HomeGridAdapter(context, homeItems, entity);
			gridView.setAdapter(adapter);
			gridView.setOnItemClickListener(new HomeGridClickListener(HomeAct.this));

			// Reads BaseActivity.baseEntity, which must already be non-null here.
			if (BaseActivity.baseEntity.Popup_Window_Required)
				BaseActivity.mItemClickListener = itemClickListener;
		}
	}

	public static void setHomeEntity(HomeEntityCls entity)
	{
		homeEntity = entity;
	}

	AlertDialog.Builder	exitDialogBuilder;

	/**
	 * This method creates Builder for Exit Dialog
	 */
	@SuppressLint("InlinedApi")
	void showExitDialog()
	{
		// Wraps the context in the Holo light dialog theme so the dialog gets that style.
		ContextThemeWrapper cw = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog);
		exitDialogBuilder = new AlertDialog.Builder(cw);
		exitDialogBuilder.setTitle(getString(R.string.app_name));
		exitDialogBuilder.setMessage("Do you want to exit?");
		exitDialogBuilder.setPositiveButton("Yes", new ExitConfirmListener(HomeAct.this));
		exitDialogBuilder.setNegativeButton("No", new ExitCancelListener(HomeAct.this));
	}

	@Override
	public void onBackPressed()
	{
		// The builder is rebuilt on each back press and back does not finish the activity itself;
		// the Yes and No listeners decide what happens.
		showExitDialog();
		exitDialogBuilder.show();
	}

	public void trackEvent(String category, String action, String title, Long value)
	{
		EasyTracker.getInstance(this).send(MapBuilder.createEvent(category, action, title, value).build());
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
		// Uses the tracking id held in AppConstants.
		GoogleAnalytics.getInstance(this).getTracker(AppConstants.Google_Analytics_ID);
		String title = getClass().getName() + " screen";
		trackEvent(title, "Screen viewed", "App Start", null);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
