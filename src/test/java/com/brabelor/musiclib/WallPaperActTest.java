/*
 * Robolectric tests that check the wallpaper grid and the full-screen viewer by the colour of the
 * images they show. Native graphics mode makes decoded images hold real pixels, and each test
 * wallpaper is a single colour, so one pixel is enough to tell them apart. Images load in the
 * background, so assertShows waits for a drawable before it samples the centre pixel.
 */
package com.brabelor.musiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.brabelor.downloadmanager.android.DownloadManager;
import com.cyrenia.anjaan.AppHost;
import com.cyrenia.anjaan.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallPaperActTest {

	/** The colours of wall1.jpg, wall2.jpg and wall3.jpg. */
	static final int[] COLOURS = { Color.rgb(255, 165, 0), Color.rgb(128, 0, 128), Color.rgb(0, 128, 128) };
	@Rule
	public AppHost host = new AppHost();
	WallPaperAct wallpapers;
	GridView grid;

	@Before
	public void setUp() throws Exception {
		AppHost.launchToHome();
		wallpapers = Robolectric.buildActivity(WallPaperAct.class).setup().get();
		grid = (GridView) wallpapers.findViewById(R.id.xgrdvwPhoto);
	}

	/** Waits for the image the view shows and tells whether it has the colour, give or take JPEG's error. */
	private static void assertShows(int colour, ImageView image) {
		// Loading is asynchronous, so the check waits for a drawable before reading any pixels.
		AppHost.waitFor(() -> image.getDrawable() != null);
		Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
		int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
		// Each channel must be within 7 of the expected value: for orange (255, 165, 0), a pixel
		// of (250, 170, 4) passes, while (240, 165, 0) fails on red.
		assertTrue(Math.abs(Color.red(pixel) - Color.red(colour)) < 8 && Math.abs(Color.green(pixel) - Color.green(colour)) < 8
				&& Math.abs(Color.blue(pixel) - Color.blue(colour)) < 8);
	}

	@Test
	public void gridShowsTheWallpapersAndDownloadsOne() {
		assertEquals("Wallpapers", wallpapers.txtvwHeaderTitle.getText().toString());
		assertEquals(3, grid.getAdapter().getCount());
		// Cell i must show wallpaper i, so the grid keeps the order of the source list.
		for (int i = 0; i < 3; i++)
			assertShows(COLOURS[i], (ImageView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.ximgvwPhoto));

		String link = WallPaperAct.getWallpapers().get(2).getStrWLink();
		DownloadManager downloadManager = DownloadManager.getInstance(wallpapers);
		// Downloading the third wallpaper shows its progress bar; on completion the file is
		// wall3.jpg under Anjaan, and the bar and the download button are both hidden.
		grid.getAdapter().getView(2, null, grid).findViewById(R.id.ximgvwDwnldPhoto).performClick();
		assertEquals(View.VISIBLE, grid.getAdapter().getView(2, null, grid).findViewById(R.id.xprogbarWallpaper).getVisibility());
		AppHost.waitFor(() -> downloadManager.getStatus(link) == DownloadManager.Status.COMPLETE);
		assertTrue(downloadManager.getFile(link).getPath().endsWith("Anjaan/wall3.jpg"));
		View item = grid.getAdapter().getView(2, null, grid);
		assertEquals(View.INVISIBLE, item.findViewById(R.id.xprogbarWallpaper).getVisibility());
		assertEquals(View.INVISIBLE, item.findViewById(R.id.ximgvwDwnldPhoto).getVisibility());
	}

	@Test
	public void tapOpensTheViewerOnThatWallpaperAndSwipesInGridOrder() {
		// Tapping item 1 opens the viewer on page 1 of all three wallpapers.
		grid.performItemClick(null, 1, 1);
		Intent intent = shadowOf(wallpapers).getNextStartedActivity();
		assertEquals(PhotoViewerAct.class.getName(), intent.getComponent().getClassName());
		PhotoViewerAct viewer = Robolectric.buildActivity(PhotoViewerAct.class, intent).setup().get();
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.xpagerPhoto);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(3, pager.getAdapter().getCount());
		// Each page i that the adapter makes shows colour i, so swiping runs in grid order.
		for (int i = 0; i < 3; i++) {
			pager.setCurrentItem(i);
			View page = (View) pager.getAdapter().instantiateItem(pager, i);
			assertShows(COLOURS[i], (ImageView) page.findViewById(R.id.touchimgvwphoto));
		}
	}
}
