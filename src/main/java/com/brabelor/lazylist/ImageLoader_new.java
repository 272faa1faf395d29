/*
 * Each DisplayImage call first records the url the view now wants. It then either shows the bitmap
 * cached for that url, or blanks the view and queues a fetch on a pool of three threads shared by
 * every loader. The worker decodes the stream, caches the bitmap by url and posts to the UI
 * thread.
 */
package com.brabelor.lazylist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from their urls off the UI thread and keeps them in memory. A view is given the
 * image only if it still wants that url when the image arrives.
 */
public class ImageLoader_new {

	/**
	 * Static, so every loader instance shares it; entries are never removed, so it holds one
	 * bitmap per distinct url for the life of the process.
	 */
	private static final Map<String, Bitmap> memoryCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	/**
	 * Weak keys let views that are gone drop out; the value is the url each view last asked for.
	 */
	private final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private static final ExecutorService executorService = Executors.newFixedThreadPool(3);
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader_new(Context context) {
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		// Clears an earlier image so a reused view shows nothing while its new one loads.
		imageView.setImageDrawable(null);
		executorService.submit(new Runnable() {
			public void run() {
				final Bitmap loaded = getBitmap(url);
				// A failed fetch is not cached, so a later DisplayImage for the same url tries
				// again.
				if (loaded == null)
					return;
				memoryCache.put(url, loaded);
				handler.post(new Runnable() {
					public void run() {
						if (url.equals(imageViews.get(imageView)))
							imageView.setImageBitmap(loaded);
					}
				});
			}
		});
	}

	private Bitmap getBitmap(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
