package unnamed;

import com.cyrenia.anjaan.SplashAct;

/** Runs the splash delay's end, which is the same check as SplashNavigationTask's. */
public class LaunchDelayTask extends SplashNavigationTask {

	public LaunchDelayTask(SplashAct splashAct) {
		super(splashAct);
	}
}
