/*
 * Describes one home screen entry: its title, a background image resource id, and the activity
 * class that HomeGridClickListener starts when the entry is clicked.
 */
package com.brabelor.template;

public class HomeItemCls {
	private String strTitleText;
	private int imgvwBkgResID;
	private Class<?> itemActivity;

	public String getStrTitleText() {
		return strTitleText;
	}

	public void setStrTitleText(String strTitleText) {
		this.strTitleText = strTitleText;
	}

	public int getImgvwBkgResID() {
		return imgvwBkgResID;
	}

	public void setImgvwBkgResID(int imgvwBkgResID) {
		this.imgvwBkgResID = imgvwBkgResID;
	}

	public Class<?> getItemActivity() {
		return itemActivity;
	}

	public void setItemActivity(Class<?> itemActivity) {
		this.itemActivity = itemActivity;
	}
}
