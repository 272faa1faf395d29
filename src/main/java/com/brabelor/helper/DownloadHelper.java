package com.brabelor.helper;

import android.content.Context;
import android.os.Environment;

import com.brabelor.utilities.MyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes the XML files read from the server into the app's folder on external storage, where
 * ParserCls reads them back.
 */
public class DownloadHelper {

	/** The app's folder on external storage, named after the app. */
	public static String strDirectory;

	public DownloadHelper(Context context) {
	}

	public void setDirectory(String directory) {
		strDirectory = directory;
	}

	/**
	 * Saves the stream under the url's file name without its extension, for example
	 * ".../Live/Anjaan.xml" as "&lt;external storage&gt;/&lt;strDirectory&gt;/Anjaan".
	 */
	public boolean CopyXmlFileFromServer(String url, InputStream in) {
		try {
			File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + strDirectory);
			if (!dir.exists())
				dir.mkdirs();
			String name = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
			OutputStream out = new FileOutputStream(new File(dir, name));
			try {
				byte[] buffer = new byte[1024];
				int read;
				while ((read = in.read(buffer)) != -1)
					out.write(buffer, 0, read);
			} finally {
				out.close();
				in.close();
			}
			MyLog.d("DownloadHelper", "saved " + url);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
