/*
 * Stores whether the app shortcut was created, as one boolean in a private preferences file; it
 * reads false until set.
 */
package com.brabelor.utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferenceManager {

	private static final String PREFS_NAME = "AppPreferences";
	private static final String KEY_SHORTCUT_CREATED = "appShortCutCreated";
	private SharedPreferences mPreferences;

	public AppPreferenceManager(Context context) {
		mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public boolean getappShortCutCreated() {
		return mPreferences.getBoolean(KEY_SHORTCUT_CREATED, false);
	}

	public void setappShortCutCreated(boolean created) {
		// commit writes synchronously, so a read right after sees the new value.
		mPreferences.edit().putBoolean(KEY_SHORTCUT_CREATED, created).commit();
	}
}
