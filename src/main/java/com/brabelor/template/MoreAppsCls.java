/*
 * Holds one listed app's id, name and link, each set through its own setter.
 */
package com.brabelor.template;

public class MoreAppsCls {
	private int iId;
	private String strAppName;
	private String strAppLink;

	public void setiId(int iId) {
		this.iId = iId;
	}

	public void setStrAppName(String strAppName) {
		this.strAppName = strAppName;
	}

	public void setStrAppLink(String strAppLink) {
		this.strAppLink = strAppLink;
	}
}
