/*
 * Measures and lays out Home's window at 480 by 800 so the grid creates its tile children, prints
 * their titles and the parsed counts, then draws that same view tree into a bitmap of equal size.
 */
package com.cyrenia.anjaan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brabelor.helper.ParserCls;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start: launches the app against the stub content server, prints Home's tiles and
 * what was parsed, and writes a screenshot of Home to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Rule
	public AppHost host = new AppHost();

	@Test
	public void start() throws Exception {
		HomeAct home = AppHost.launchToHome();
		GridView grid = (GridView) home.findViewById(R.id.xgrdvwHome);
		View root = home.getWindow().getDecorView();
		// In Robolectric the grid has no child views until it is measured and laid out, so without
		// these two calls the loop would print no tiles and the drawing would be empty.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		for (int i = 0; i < grid.getChildCount(); i++)
			System.out.println("Tile: " + ((TextView) grid.getChildAt(i).findViewById(R.id.xtxtvwItemTitle)).getText());
		// This is the parser launchToHome waited on, by then the same object as
		// BaseActivity.parser.
		ParserCls parser = home.parser;
		System.out.println("Songs: " + parser.getAlAudio().size() + ", videos: " + parser.getAlVideo().size()
				+ ", wallpapers: " + parser.getAlWallpaper().size());
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory; FileOutputStream throws if target does
		// not exist there.
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/home.png");
	}
}
