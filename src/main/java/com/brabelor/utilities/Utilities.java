/*
 * Wraps a connectivity check and two dialogs: a loading spinner that must be shown and dismissed
 * through the same instance, and a one-button alert built on the constructor's context.
 */
package com.brabelor.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utilities {

	private Context mContext;
	private ProgressDialog mProgressDialog;

	public Utilities(Context context) {
		mContext = context;
	}

	public boolean isOnline(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// No active network gives null, which counts as offline.
		return networkInfo != null && networkInfo.isConnected();
	}

	public boolean isNetworkAvailable(Activity activity) {
		return isOnline(activity);
	}

	public void showProgressDialog(Context context) {
		try {
			// Indeterminate and not cancelable, so it stays until dismissProgressDialog runs;
			// errors such as a closed window are printed, not thrown.
			mProgressDialog = ProgressDialog.show(context, "", "Loading...", true, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void dismissProgressDialog() {
		try {
			if (mProgressDialog != null && mProgressDialog.isShowing())
				mProgressDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Cleared even when dismiss threw, so a repeat call does nothing.
		mProgressDialog = null;
	}

	public void showTost(String title, String message) {
		try {
			AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
			alertDialog.setTitle(title);
			alertDialog.setMessage(message);
			// A null listener means Ok only closes the dialog.
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", (android.content.DialogInterface.OnClickListener) null);
			alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
