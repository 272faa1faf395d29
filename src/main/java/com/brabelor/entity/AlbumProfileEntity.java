/*
 * Plain public fields that configure an album profile screen: a layout id, a text view id, header
 * and body text, and an optional typeface. The text color defaults to white.
 */
package com.brabelor.entity;

import android.graphics.Color;
import android.graphics.Typeface;

public class AlbumProfileEntity {

	public int res_layout_albumprofile_screen;
	public int res_id_txtvwAlbumProfileText;
	public String headerText;
	public String albumProfileContentText;
	public int albumProfileContentTextColor = Color.WHITE;
	public boolean Typeface_Required = false;
	public Typeface typeface;
	public boolean showAdOnActivityLaunch = false;

}
