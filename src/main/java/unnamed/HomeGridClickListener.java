package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyrenia.anjaan.HomeAct;

/** Opens the screen of the home item at the clicked position. */
public class HomeGridClickListener implements AdapterView.OnItemClickListener {

	final HomeAct homeAct;

	public HomeGridClickListener(HomeAct homeAct) {
		this.homeAct = homeAct;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		homeAct.startActivity(new Intent(homeAct, homeAct.homeItems.get(position).getItemActivity()));
	}
}
