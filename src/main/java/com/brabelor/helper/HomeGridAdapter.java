/*
 * Feeds a list of HomeItemCls objects to an AdapterView: each cell is inflated from the layout ID
 * held in a HomeEntityCls, and its background resource and title come from the item at that
 * position. The list is kept by reference, not copied.
 */
package com.brabelor.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabelor.template.HomeItemCls;

import java.util.ArrayList;

public class HomeGridAdapter extends BaseAdapter  {
	Context cntxt;
	ArrayList<HomeItemCls> alHomeItems;
	HomeEntityCls homeEntity;
	private LayoutInflater inflater;

	public HomeGridAdapter(Context cntxt,ArrayList<HomeItemCls> alHomeItems,HomeEntityCls homeEntity)
	{
		this.cntxt=cntxt;
		this.alHomeItems=alHomeItems;
		this.homeEntity=homeEntity;
		// The inflater is fetched once here and reused for every cell.
		this.inflater = (LayoutInflater)cntxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);




	}

	@Override
	public int getCount() {

		return alHomeItems.size();
	}

	@Override
	public HomeItemCls getItem(int position) {

		return alHomeItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// IDs are just positions: item 0 has ID 0, and IDs shift when items are inserted or
		// removed.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {


		View vi = convertView;
		if (vi == null) {
			// attachToRoot is false because the AdapterView adds the cell itself; parent is still
			// passed so the root's layout params apply.
			vi = inflater.inflate(homeEntity.grdvwHomeItemID, parent,false);
		}
		// Bind on every call so recycled views show the current item
		LinearLayout llayoutHomeItemBkg=(LinearLayout)vi.findViewById(homeEntity.linlayHomeItemBkgID);
		llayoutHomeItemBkg.setBackgroundResource(alHomeItems.get(position).getImgvwBkgResID());
		TextView txtvwHomeItemTitle=(TextView)vi.findViewById(homeEntity.txtvwHomeItemTitleID);
		txtvwHomeItemTitle.setText(alHomeItems.get(position).getStrTitleText());
		return vi;
	}



}
