/*
 * The registration form. onCreate takes its layout and ids from the static
 * UserRegistration.userEntity and binds the fields and both buttons. Register requires a name,
 * stores the entries and a registered flag in the default shared preferences, then calls
 * ServerUtilities.register with UserRegistration.regId on a new thread and closes. Skip closes
 * with nothing stored.
 */
package com.brabelor.musiclib;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.brabelor.entity.UserRegistrationEntity;
import com.brabelor.pushnotification.android.ServerUtilities;
import com.brabelor.pushnotification.android.UserRegistration;

/** The user's registration form; the details go to the server with the push registration id. */
public class RegistrationAct extends Activity {

	UserRegistrationEntity mEntity;
	EditText edtxtName, edtxtLocation, edtxtEmail;
	CheckBox chkUpdates;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mEntity = UserRegistration.userEntity;
		// Without an entity the screen closes before any layout is set.
		if (mEntity == null) {
			finish();
			return;
		}
		setContentView(mEntity.res_layout_pushnotification_loginform);
		edtxtName = (EditText) findViewById(mEntity.res_id_xedtxtpushedtName);
		edtxtLocation = (EditText) findViewById(mEntity.res_id_xedtxtpushedtlocation);
		edtxtEmail = (EditText) findViewById(mEntity.res_id_xedtxtpushedtEmaiId);
		chkUpdates = (CheckBox) findViewById(mEntity.res_id_xchkpushCheckBox);
		findViewById(mEntity.res_id_xbtnpushRegister).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				register();
			}
		});
		findViewById(mEntity.res_id_xbtnpushSkip).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	void register() {
		// The name is the only required field; one made only of spaces, such as "   ", trims to
		// empty and is refused.
		if (edtxtName.getText().toString().trim().length() == 0) {
			Toast.makeText(this, "Please enter your name", Toast.LENGTH_SHORT).show();
			return;
		}
		// commit writes at once, before the network call starts and the screen closes.
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putString("str_name", edtxtName.getText().toString().trim())
				.putString("str_city", edtxtLocation.getText().toString().trim())
				.putString("str_email", edtxtEmail.getText().toString().trim())
				.putBoolean("bool_updates", chkUpdates.isChecked())
				.putBoolean("UserRegistration", true)
				.commit();
		final ServerUtilities serverUtilities = new ServerUtilities(this);
		// The background call gets the application context, since the screen finishes right after
		// starting it and the call's result is not shown.
		final android.content.Context context = getApplicationContext();
		new Thread(new Runnable() {
			public void run() {
				serverUtilities.register(context, UserRegistration.regId);
			}
		}).start();
		finish();
	}
}
