/*
 * Wraps the pager layout in the base frame through setContentView. It gives the pager an adapter
 * that reads WallPaperAct's list on each call, inflates one page per position and hands its image
 * view to ImageLoader_new. The first page comes from the intent's "position" extra, 0 when it is
 * absent.
 */
package com.brabelor.musiclib;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brabelor.entity.PhotoViewerEntity;
import com.brabelor.lazylist.ImageLoader_new;

/** The wallpapers full size, one page each, starting at the tapped one. */
public class PhotoViewerAct extends BaseActivity {

	public static PhotoViewerEntity photoViewerEntity;
	ViewPager viewPager;
	ImageLoader_new imageLoader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		childActivity = PhotoViewerAct.class;
		// initPhotoViewer must run first; without it the screen closes before any layout is set.
		if (photoViewerEntity == null) {
			finish();
			return;
		}
		setContentView(photoViewerEntity.res_layout_photoviewer_screen);
		imageLoader = new ImageLoader_new(getApplicationContext());
		viewPager = (ViewPager) findViewById(photoViewerEntity.res_id_viewPager);
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return WallPaperAct.getWallpapers().size();
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = getLayoutInflater().inflate(photoViewerEntity.res_layout_photoviewer_item, container, false);
				imageLoader.DisplayImage(WallPaperAct.getWallpapers().get(position).getStrWLink(),
						(ImageView) page.findViewById(photoViewerEntity.res_id_touchimgvwphoto));
				// The page adds itself to the container and is returned as its key;
				// isViewFromObject compares the key by identity, and destroyItem removes the page.
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});
		viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
	}

	public static void initPhotoViewer(PhotoViewerEntity entity) {
		photoViewerEntity = entity;
	}
}
