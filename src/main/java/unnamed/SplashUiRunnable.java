/*
 * Performs the splash's final step, starting HomeAct from SplashAct.
 */
package unnamed;

import android.content.Intent;

import com.cyrenia.anjaan.HomeAct;
import com.cyrenia.anjaan.SplashAct;

/** Opens Home and finishes the splash, once. */
public class SplashUiRunnable implements Runnable {

	final SplashAct splashAct;

	public SplashUiRunnable(SplashAct splashAct) {
		this.splashAct = splashAct;
	}

	@Override
	public void run() {
		// finish marks the splash as finishing, so any later run returns here and Home starts only
		// once.
		if (splashAct.isFinishing())
			return;
		splashAct.startActivity(new Intent(splashAct, HomeAct.class));
		splashAct.finish();
	}
}
