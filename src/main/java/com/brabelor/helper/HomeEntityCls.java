/*
 * Plain public fields for the home screen: the content and version XML urls, the grid and item
 * view ids, and the items themselves.
 */
package com.brabelor.helper;

import com.brabelor.template.HomeItemCls;

import java.util.ArrayList;

public class HomeEntityCls {

	public int layoutid;
	public String strXMLURL;
	public String strVerXMLURL;
	public int grdvwHomeID;
	public int grdvwHomeItemID;
	public int linlayHomeItemBkgID;
	public int txtvwHomeItemTitleID;
	public ArrayList<HomeItemCls> alHomeItems;

}
