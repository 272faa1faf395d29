/*
 * Sends registration and unregistration to the server as URL-encoded form posts through post.
 * register adds the product code from settingProductCode and the form details from default
 * preferences, and marks the device registered with GCMRegistrar only after an HTTP 200;
 * unregister clears that mark the same way. register reports failure as false, unregister only
 * logs it.
 */
package com.brabelor.pushnotification.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brabelor.entity.ServerUtilitiesEntity;
import com.brabelor.utilities.MyLog;
import com.google.android.gcm.GCMRegistrar;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/** Registers the device's push id and the user's details with the app's server. */
public class ServerUtilities {

	static final String SERVER_URL = "http://content.example/apps/Anjaan/Push";
	private static final String TAG = "ServerUtilities";
	public static ServerUtilitiesEntity pushEntity;
	/**
	 * Static, so a code set through any instance applies to every later register; while unset,
	 * post sends it as the text "null".
	 */
	static String strProductCode;

	public ServerUtilities(Context context) {
	}

	public void settingProductCode(String productCode) {
		strProductCode = productCode;
	}

	/**
	 * Sends the registration id, the product code and the details the registration form stored.
	 * Returns whether the server took them.
	 */
	public boolean register(Context context, String regId) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Insertion order is kept, so the fields appear in the body in the order they are put.
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("regId", regId);
		params.put("productCode", strProductCode);
		params.put("name", prefs.getString("str_name", ""));
		params.put("city", prefs.getString("str_city", ""));
		params.put("email", prefs.getString("str_email", ""));
		// Sent as the text "true" or "false".
		params.put("updates", String.valueOf(prefs.getBoolean("bool_updates", false)));
		try {
			post(SERVER_URL + "/register", params);
			// Reached only when post returned, meaning the server answered 200.
			GCMRegistrar.setRegisteredOnServer(context, true);
			MyLog.d(TAG, "registered " + regId);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public void unregister(Context context, String regId) {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("regId", regId);
		try {
			post(SERVER_URL + "/unregister", params);
			GCMRegistrar.setRegisteredOnServer(context, false);
			MyLog.d(TAG, pushEntity.str_server_unregistered);
		} catch (Exception e) {
			MyLog.d(TAG, context.getString(pushEntity.res_str_id_server_unregister_error, e.getMessage()));
		}
	}

	private static void post(String endpoint, Map<String, String> params) throws Exception {
		StringBuilder body = new StringBuilder();
		// Pairs join with '&' as key=value, values URL-encoded in UTF-8: regId "a b" and city
		// "Pune" give regId=a+b&city=Pune. Keys are not encoded.
		for (Map.Entry<String, String> param : params.entrySet()) {
			if (body.length() > 0)
				body.append('&');
			body.append(param.getKey()).append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
		}
		byte[] bytes = body.toString().getBytes("UTF-8");
		HttpURLConnection conn = (HttpURLConnection) new URL(endpoint).openConnection();
		try {
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			// The exact byte length lets the body stream without being buffered first.
			conn.setFixedLengthStreamingMode(bytes.length);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(bytes);
			out.close();
			int status = conn.getResponseCode();
			// Any status but 200 throws; the finally block still disconnects.
			if (status != HttpURLConnection.HTTP_OK)
				throw new java.io.IOException("Post failed with error code " + status);
		} finally {
			conn.disconnect();
		}
	}
}
