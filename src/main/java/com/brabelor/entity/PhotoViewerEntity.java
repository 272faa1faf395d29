/*
 * Layout and view ids that PhotoViewerAct reads for its pager and pages.
 */
package com.brabelor.entity;

public class PhotoViewerEntity {

	public int res_layout_photoviewer_item;
	public int res_layout_photoviewer_screen;
	public int res_id_viewPager;
	public int res_id_touchimgvwphoto;

}
