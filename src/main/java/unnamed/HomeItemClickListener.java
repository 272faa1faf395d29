package unnamed;

import com.cyrenia.anjaan.HomeAct;

/** The section popup's listener: opens the home item at the picked position, as the grid does. */
public class HomeItemClickListener extends HomeGridClickListener {

	public HomeItemClickListener(HomeAct homeAct) {
		super(homeAct);
	}
}
