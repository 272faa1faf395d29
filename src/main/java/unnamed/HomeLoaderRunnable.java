/*
 * Loads the home content through HomeAct's parser, shares it with BaseActivity, then updates the
 * dialogs on the UI thread.
 */
package unnamed;

import com.brabelor.musiclib.BaseActivity;
import com.brabelor.utilities.AppConstants;
import com.cyrenia.anjaan.HomeAct;

/** Parses the content off the UI thread and hands it to the library screens. */
public class HomeLoaderRunnable implements Runnable {

	final HomeAct homeAct;

	public HomeLoaderRunnable(HomeAct homeAct) {
		this.homeAct = homeAct;
	}

	@Override
	public void run() {
		// This call blocks until parsing ends, so the parser is only published to BaseActivity
		// once it holds the parsed data.
		homeAct.parser.parseData(homeAct.entity.strXMLURL, homeAct.entity.strVerXMLURL);
		BaseActivity.parser = homeAct.parser;
		// Dialogs must be touched on the UI thread: the spinner closes first, then the alert
		// appears only if the parse gave no data.
		homeAct.runOnUiThread(new Runnable() {
			public void run() {
				HomeAct.getUtilities(homeAct).dismissProgressDialog();
				if (homeAct.parser.isDataEmpty())
					HomeAct.getUtilities(homeAct).showTost(AppConstants.DialogTitle, AppConstants.DataNotAvailable);
			}
		});
	}
}
