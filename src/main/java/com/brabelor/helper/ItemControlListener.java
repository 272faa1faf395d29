package com.brabelor.helper;

/** Passes a click on a list item's control to the screen that owns the list. */
public interface ItemControlListener {

	void OnDownloadClick(int position);
}
