/*
 * Plain data holder with no methods: every field is public and set directly by callers. Defaults
 * give white content text, both logo flags on, and the exit, typeface and ad-on-launch flags off;
 * the rest start as zero, false or null.
 */
package com.brabelor.entity;

import android.graphics.Color;
import android.graphics.Typeface;

public class AboutUsEntity {
	
	public int imgClientLogoResID;
	public int imgBrandLogoResID;
	public String headerText;
	public String aboutusText;
	public int aboutContentTextColor=Color.WHITE;
	public String strClientLink;
	public String strBrandLink;
	public int imgvwRegisterID;
	public int imgvwClientLogoID;
	public int imgvwBrandLogoID;
	public int txtvwAboutTextID;
	public int aboutuslayoutid;
	public boolean Exit_From_Here=false;
	public boolean User_Registration_Required;
	public boolean Client_Logo_Required = true;
	public boolean Brand_Logo_Required = true;
	public boolean Typeface_Required=false;
	public Typeface typeface;
	public boolean showAdOnActivityLaunch = false;

}
