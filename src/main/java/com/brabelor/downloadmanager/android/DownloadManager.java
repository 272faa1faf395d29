package com.brabelor.downloadmanager.android;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.brabelor.utilities.MyLog;
import com.cyrenia.anjaan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads media into the app's folder on external storage, one background thread per url. A
 * download is written under a ".part" name and renamed when it is whole, so only a finished file
 * counts as COMPLETE, also after a restart.
 */
public class DownloadManager {

	public enum Status {
		NOT_DOWNLOADED, IN_PROGRESS, COMPLETE
	}

	/** Called on the UI thread. */
	public interface DownloadListener {
		void onProgress(String url, int percent);

		void onComplete(String url, boolean success);
	}

	private static DownloadManager instance;
	/** The app's folder on external storage, named after the app. */
	private final String mDirectoryName;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/** Percent of each running download, by url. */
	private final Map<String, Integer> mRunning = new HashMap<String, Integer>();
	private final Map<String, DownloadListener> mListeners = new HashMap<String, DownloadListener>();

	private DownloadManager(Context context) {
		mDirectoryName = context.getString(R.string.app_name);
	}

	public static synchronized DownloadManager getInstance(Context context) {
		if (instance == null)
			instance = new DownloadManager(context.getApplicationContext());
		return instance;
	}

	public File getFile(String url) {
		return new File(new File(Environment.getExternalStorageDirectory(), mDirectoryName), url.substring(url.lastIndexOf("/") + 1));
	}

	public synchronized Status getStatus(String url) {
		if (mRunning.containsKey(url))
			return Status.IN_PROGRESS;
		return getFile(url).exists() ? Status.COMPLETE : Status.NOT_DOWNLOADED;
	}

	/** Percent done of a running download, 0 when none runs. */
	public synchronized int getProgress(String url) {
		Integer percent = mRunning.get(url);
		return percent == null ? 0 : percent;
	}

	public synchronized void startDownload(final String url, DownloadListener listener) {
		if (mRunning.containsKey(url))
			return;
		mRunning.put(url, 0);
		mListeners.put(url, listener);
		new Thread(new Runnable() {
			public void run() {
				download(url);
			}
		}).start();
	}

	/** Stops the download; its partial file is removed and its listener told it failed. */
	public void cancelDownload(String url) {
		DownloadListener listener;
		synchronized (this) {
			if (mRunning.remove(url) == null)
				return;
			listener = mListeners.remove(url);
		}
		new File(getFile(url).getPath() + ".part").delete();
		report(listener, url, -1, false);
	}

	private void download(String url) {
		File file = getFile(url);
		File part = new File(file.getPath() + ".part");
		boolean success = false;
		try {
			file.getParentFile().mkdirs();
			URLConnection conn = new URL(url).openConnection();
			int length = conn.getContentLength();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(part);
			try {
				byte[] buffer = new byte[8192];
				long total = 0;
				int read;
				while ((read = in.read(buffer)) != -1 && isRunning(url)) {
					out.write(buffer, 0, read);
					total += read;
					if (length > 0)
						progress(url, (int) (total * 100 / length));
				}
			} finally {
				out.close();
				in.close();
			}
			success = isRunning(url) && part.renameTo(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!success)
			part.delete();
		MyLog.d("DownloadManager", url + (success ? " downloaded" : " failed"));
		final boolean result = success;
		// The end is made known on the UI thread, together with the listener's call.
		mHandler.post(new Runnable() {
			public void run() {
				DownloadListener listener;
				synchronized (DownloadManager.this) {
					if (mRunning.remove(url) == null)
						return;
					listener = mListeners.remove(url);
				}
				listener.onComplete(url, result);
			}
		});
	}

	private synchronized boolean isRunning(String url) {
		return mRunning.containsKey(url);
	}

	private void progress(String url, int percent) {
		DownloadListener listener;
		synchronized (this) {
			if (!mRunning.containsKey(url) || mRunning.get(url) == percent)
				return;
			mRunning.put(url, percent);
			listener = mListeners.get(url);
		}
		report(listener, url, percent, false);
	}

	private void report(final DownloadListener listener, final String url, final int percent, final boolean success) {
		if (listener == null)
			return;
		mHandler.post(new Runnable() {
			public void run() {
				if (percent >= 0)
					listener.onProgress(url, percent);
				else
					listener.onComplete(url, success);
			}
		});
	}
}
