package unnamed;

import android.content.DialogInterface;

import com.cyrenia.anjaan.HomeAct;

/** No on the exit dialog: closes the dialog and stays on Home. */
public class ExitCancelListener implements DialogInterface.OnClickListener {

	final HomeAct homeAct;

	public ExitCancelListener(HomeAct homeAct) {
		this.homeAct = homeAct;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
