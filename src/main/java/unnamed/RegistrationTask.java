package unnamed;

import android.preference.PreferenceManager;

import com.brabelor.pushnotification.android.UserRegistration;
import com.cyrenia.anjaan.SplashAct;

/** Registers the device and user online; on success the UserRegistration preference is set. */
public class RegistrationTask implements Runnable {

	final SplashAct splashAct;

	public RegistrationTask(SplashAct splashAct) {
		this.splashAct = splashAct;
	}

	@Override
	public void run() {
		if (splashAct.serverUtilities.register(splashAct.context, UserRegistration.regId))
			PreferenceManager.getDefaultSharedPreferences(splashAct.context).edit()
					.putBoolean("UserRegistration", true).commit();
	}
}
