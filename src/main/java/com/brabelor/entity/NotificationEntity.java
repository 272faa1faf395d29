/*
 * Settings that BaseActivity.showNotification reads; HomeActClass is a flattened component name
 * used as the tap target.
 */
package com.brabelor.entity;

import android.graphics.Bitmap;

public class NotificationEntity {

	public boolean Large_Icon = false;
	public Bitmap Large_Icon_Bitmap;
	public int Small_Icon_Res_ID;
	public String Content_Text;
	public String Content_Title;
	public String Content_Ticker;
	public String HomeActClass;

}
