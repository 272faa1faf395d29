package unnamed;

import com.cyrenia.anjaan.SplashAct;

/**
 * Leaves the splash for Home once the app is in the foreground; until then it looks again every
 * second.
 */
public class SplashNavigationTask implements Runnable {

	final SplashAct splashAct;

	public SplashNavigationTask(SplashAct splashAct) {
		this.splashAct = splashAct;
	}

	@Override
	public void run() {
		if (splashAct.isFinishing())
			return;
		if (SplashAct.isAppRunningInForeground(splashAct))
			splashAct.postToUiThread();
		else
			SplashAct.scheduleSplashDelay(splashAct, 1);
	}
}
