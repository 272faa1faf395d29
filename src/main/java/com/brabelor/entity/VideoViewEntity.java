/*
 * Plain public fields: the layout and view resource ids of a video screen.
 */
package com.brabelor.entity;

public class VideoViewEntity {

	public int videoviewLayoutid;
	public int videovwID;

}
