/*
 * Shows an about screen whose layout, text, colours, logos and flags all come from an
 * AboutUsEntity that initContent places in a static field before the activity starts. onCreate
 * finishes at once when no entity was set. Otherwise initViews binds the HTML text and wires the
 * optional brand and client logos, which ask for confirmation before opening a browser, and an
 * optional register button. onResume hides that button once stored preferences show the user as
 * registered. onStart and onStop report the screen to Google Analytics, and back either shows the
 * exit dialog or closes the screen, as the entity's flag decides.
 */
package com.brabelor.musiclib;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.brabelor.entity.AboutUsEntity;
import com.brabelor.utilities.AppConstants;

/**
 * This activity is used to give information about client details and developer
 * details
 */
public class AboutUsAct extends BaseActivity {

	/**
	 * Instance copy of the static entity that the rest of the screen reads.
	 */
	AboutUsEntity mAboutUsEntity;
	public static AboutUsEntity aboutUsEntity;

	ImageView imgvwBrandLogo;
	ImageView imgvwClientLogo;
	ImageView imgvwRegister;

	TextView txtvwAboutText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		childActivity = AboutUsAct.class;
		if (aboutUsEntity != null) {
			mAboutUsEntity = aboutUsEntity;
		}
		if (mAboutUsEntity == null) {
			mAboutUsEntity = AboutUsAct.aboutUsEntity;
		}
		if (mAboutUsEntity != null) {
			setContentView(mAboutUsEntity.aboutuslayoutid);
			initViews();
		} else {
			finish();
		}
	}

	/**
	 * Needs setContentView to have run with the entity's layout, since every view ID below is
	 * looked up in it. Each optional control is looked up and wired only when its flag is set, so
	 * its field stays null otherwise.
	 */
	private void initViews() {

		txtvwAboutText = (TextView) findViewById(mAboutUsEntity.txtvwAboutTextID);
		txtvwAboutText.setTextColor(mAboutUsEntity.aboutContentTextColor);
		// The about text is HTML, so its tags are rendered rather than shown literally.
		txtvwAboutText.setText(Html.fromHtml(mAboutUsEntity.aboutusText));
		txtvwHeaderTitle.setText(mAboutUsEntity.headerText);
		if (mAboutUsEntity.Typeface_Required)
			txtvwAboutText.setTypeface(mAboutUsEntity.typeface);
		if (mAboutUsEntity.Brand_Logo_Required) {
			imgvwBrandLogo = (ImageView) findViewById(mAboutUsEntity.imgvwBrandLogoID);
			imgvwBrandLogo.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					showAlertDialog(mAboutUsEntity.strBrandLink);
				}
			});
		}
		if (mAboutUsEntity.Client_Logo_Required) {
			imgvwClientLogo = (ImageView) findViewById(mAboutUsEntity.imgvwClientLogoID);
			imgvwClientLogo.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					showAlertDialog(mAboutUsEntity.strClientLink);
				}
			});
		}
		if (mAboutUsEntity.User_Registration_Required) {
			imgvwRegister = (ImageView) findViewById(mAboutUsEntity.imgvwRegisterID);
			imgvwRegister.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					Intent intentReg = new Intent(AboutUsAct.this, RegistrationAct.class);
					startActivity(intentReg);
					
					
				}
			});
		}
		
		
		if (mAboutUsEntity.showAdOnActivityLaunch) {
		}

	}

	protected void showAlertDialog(final String url) {
		AlertDialog alert;
		final String displayurl = url.replace("http://www.", "");
		final int index = displayurl.indexOf(".com");
		alert = new AlertDialog.Builder(this).create();
		final StringBuilder alerttext = new StringBuilder(
				"Redirecting to ");
		alerttext.append(displayurl.substring(0, index + 4));
		alerttext.append(". Do you want to continue?");
		alert.setMessage(alerttext);
		alert.setTitle(AppConstants.DialogTitle);
		// Neither an outside touch nor back dismisses the dialog, so the user must pick Yes or No.
		alert.setCanceledOnTouchOutside(false);
		alert.setCancelable(false);
		alert.setButton("Yes", new DialogInterface.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				startActivity(intent);
			}
		});
		alert.setButton2("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();

			}
		});
		alert.show();
	}

	public static void initContent(AboutUsEntity entity) {
		aboutUsEntity = entity;

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mAboutUsEntity.User_Registration_Required) {
			
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen, so coming back from RegistrationAct rechecks the
		// preferences and hides the button once registration is stored.
		if (mAboutUsEntity.User_Registration_Required) {
			imgvwRegister.setVisibility(View.VISIBLE);
			checkIfRegistered();
		}
	}

	/**
	 * This method checks if the user was already registered
	 */
	private void checkIfRegistered() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		Boolean UserRegistrationFlag = prefs.getBoolean("UserRegistration",
				false);
		String name = prefs.getString("str_name", " ");
		String city=prefs.getString("str_city"," ");
		// When both the stored name and city are still at the " " default, the user counts as not
		// registered even if the flag is true; a true flag with either field saved hides the
		// button.
		if (name.equalsIgnoreCase(" ") && city.equalsIgnoreCase(" ")) {
			UserRegistrationFlag = false;
		}
		if (UserRegistrationFlag) {
			imgvwRegister.setVisibility(View.INVISIBLE);
		} else {
			
			imgvwRegister.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Analytics failures are caught and printed so they cannot stop the screen from starting.
		try {
			EasyTracker.getInstance(AboutUsAct.this).activityStart(this);
			GoogleAnalytics.getInstance(AboutUsAct.this).getTracker(
					AppConstants.Google_Analytics_ID);

			TrackEvent(new StringBuilder(getClass().getName()).append(
					" screen").toString(), "Screen viewed", null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(AboutUsAct.this).activityStop(this);
	}
	
	@Override
	public void onBackPressed() {
		
		// The entity decides whether back on this screen asks to exit or simply closes it.
		if(mAboutUsEntity.Exit_From_Here){
			showExitDialog();
		}else{
			super.onBackPressed();
			finish();
			super.finish();
		}
	}
	
	
}
