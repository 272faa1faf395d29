package unnamed;

import android.content.DialogInterface;

import com.brabelor.musiclib.BaseActivity;
import com.cyrenia.anjaan.HomeAct;

/** Yes on the exit dialog: stops the player and closes Home. */
public class ExitConfirmListener implements DialogInterface.OnClickListener {

	final HomeAct homeAct;

	public ExitConfirmListener(HomeAct homeAct) {
		this.homeAct = homeAct;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		BaseActivity.stopPlayer(homeAct);
		homeAct.finish();
	}
}
