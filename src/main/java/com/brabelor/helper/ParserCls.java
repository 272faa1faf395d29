/*
 * Loads catalogue entries from XML into four in-memory lists, audio, video, wallpaper and
 * more-apps, choosing the kind of each Content tag by its attribute count. parseData drives the
 * flow: it first calls parseVersion, which fetches a version document, compares its number with
 * the one kept in shared preferences, and either asks for a refetch or parses the cached file
 * itself. On a refetch parseData downloads the catalogue, passes a copy to DownloadHelper and
 * parses it, falling back to an XML file bundled in assets when that step fails. The lists are
 * only appended to, so repeated runs on one instance add entries again.
 */
package com.brabelor.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Environment;

import com.cyrenia.anjaan.R;
import com.brabelor.template.AudioCls;
import com.brabelor.template.MoreAppsCls;
import com.brabelor.template.VideoCls;
import com.brabelor.template.WallpapersCls;
import com.brabelor.utilities.MyLog;
import com.brabelor.utilities.Utilities;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Scanner;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ParserCls implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * File parsed locally: parseVersion points it at the cache under the appName folder, the
	 * assets fallback in parseData at the copy under DownloadHelper.strDirectory.
	 */
	private File fileLocal;
	String XML_NAME_IN_ASSETS = "Anjaan.xml";
	ArrayList<AudioCls> alAudio = new ArrayList<AudioCls>();
	ArrayList<VideoCls> alVideo = new ArrayList<VideoCls>();
	ArrayList<MoreAppsCls> alMoreApps = new ArrayList<MoreAppsCls>();
	String appName;
	Float version=1f;
	/**
	 * version starts at 1 and versionNo at 0; only setVersion aligns them. versionNo is the value
	 * parseVersion compares, and it keeps its value across calls on the same instance.
	 */
	float versionNo=0.0f;
	float versionSaved=0.0f;
	/**
	 * Set only when parseVersion parses the cached file itself; nothing resets it to false.
	 */
	public boolean bIsLocal=false;

	DownloadHelper downloader;
	private Utilities mUtilities;

	public Float getVersion() {
		return version;
	}


	public void setVersion(Float version) {
		this.version = version;
		versionNo = version;
	}


	ArrayList<WallpapersCls> alWallpaper = new ArrayList<WallpapersCls>();
	Context cntxtParserCls=null;

	public ArrayList<AudioCls> getAlAudio() {
		return alAudio;
	}


	public void setAlAudio(ArrayList<AudioCls> alAudio) {
		this.alAudio = alAudio;
	}


	public ArrayList<MoreAppsCls> getAlMoreApps() {
		return alMoreApps;
	}


	public void setAlMoreApps(ArrayList<MoreAppsCls> alMoreApps) {
		this.alMoreApps = alMoreApps;
	}


	public ArrayList<VideoCls> getAlVideo() {
		return alVideo;
	}


	public void setAlVideo(ArrayList<VideoCls> alVideo) {
		this.alVideo = alVideo;
	}


	public ArrayList<WallpapersCls> getAlWallpaper() {
		return alWallpaper;
	}


	public void setAlWallpaper(ArrayList<WallpapersCls> alWallpaper) {
		this.alWallpaper = alWallpaper;
	}

	/**
	 * The app name is read once: it names the DownloadHelper directory and the cache folder used
	 * by parseVersion.
	 */
	public ParserCls(Context cntxtParserCls) {
		this.cntxtParserCls = cntxtParserCls;

		downloader = new DownloadHelper(this.cntxtParserCls);
		appName = this.cntxtParserCls.getResources().getString(R.string.app_name);

		downloader.setDirectory(appName);
		mUtilities = new Utilities(this.cntxtParserCls);
	}
	
	/**
	 * The source asset is fixed; fileName names only the destination inside dirName on external
	 * storage. mkdir creates just the last folder level. IOExceptions are printed and swallowed.
	 */
	public void copyFnction(Context context, String dirName, String fileName)
	{
		File outDir = new File(Environment.getExternalStorageDirectory() + "/" + dirName);
		if(!outDir.exists())
			outDir.mkdir();
		try {
			InputStream in = context.getAssets().open("humpty.xml");
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			File outFile = new File(outDir, fileName);
			copyAssetFile(reader, outFile);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Copies one char at a time while the BufferedWriter batches the real writes. The finally
	 * block closes the writer and also the caller's reader, on success or on error.
	 */
	public void copyAssetFile(BufferedReader reader, File outFile) throws IOException {
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new FileWriter(outFile));
			int read;
			while((read = reader.read()) != -1) 
				out.write(read);

			return;
		} finally {
			if(out != null) out.close();
			if (reader != null) reader.close();
		}
	}

	/**
	 * Returns false only when an exception escapes the download-and-parse block; it returns true
	 * both when parseVersion already loaded the cache and when the assets fallback was taken.
	 */
	public boolean parseData(String apkUrl, String xmlUrl) 
	{
		// Initial state
		boolean r1=true;
		// PARSING VERSION DATA
		if(parseVersion(apkUrl,xmlUrl) == false)
		{
			// false means parseVersion found no newer version but a cached file, and has already
			// filled the lists from it.
			MyLog.d("NOT NEW VERSION","DONT PARSE AGAIN");
		}
		else	//IF NEW VERSION DATA IS NOT DOWNLOADED PROPERLY THEN PARSERCLS WILL PARSE DATA LOCALLY
		{
			// The connectivity result is only logged; the download below is tried either way, and
			// offline the connect failure leads into the assets fallback.
			if(mUtilities.isOnline(cntxtParserCls) == false)
			{
				MyLog.d("CONNECTION STATUS","DEVICE IS DISCONNECTED.....................");
			}
			else
				MyLog.d("CONNECTION STATUS","DEVICE IS CONNECTED.....................");
			MyLog.d("PARSER CLS","=================== DATA PARSING IS STARTED ===============");

			try {
				// apkUrl holds the catalogue; xmlUrl was used only for the version check.
				URL url = new URL(apkUrl);

				XmlPullParserFactory  factory = XmlPullParserFactory.newInstance();
				factory.setNamespaceAware(false);
				XmlPullParser parser = factory.newPullParser();
				parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

				URLConnection conn = url.openConnection();

				// A process-wide setting: it turns off HTTP connection reuse for every later
				// URLConnection, not just this one.
				System.setProperty("http.keepAlive", "false");
				boolean status = false;
				try {

					conn.connect();
					
					// The body is buffered once as a string because a stream can be read only
					// once: one stream built from it feeds the parser, a second goes to
					// DownloadHelper.
					String strLine = convertStreamToString(conn.getInputStream());
					parser.setInput(getStreamFromString(strLine), "UTF-8");
					
					// The copy result alone decides the path: if it is false, the fetched data is
					// not parsed and the assets file is used instead.
					status = downloader.CopyXmlFileFromServer(apkUrl,getStreamFromString(strLine));
										
				}
				catch(Exception e)
				{
					MyLog.d("ParserCls", "CONNECTION ERROR");
					status = false;
				}
				if(status == true)
				{
					MyLog.d("FILE DOWNLOAD","is success TRUE");

					// Events are pulled only now, from the already-buffered string, after the copy
					// step succeeded.
					int eventType = parser.getEventType();
					while(eventType != XmlPullParser.END_DOCUMENT){
						switch(eventType){
						case XmlPullParser.START_TAG:

							if(parser.getName().equalsIgnoreCase("Content"))
							{
								Integer Id=null;
								String strTitle = null;
								String strAlbum=null;
								String strArtist=null;
								String strComposer=null;
								String strLink=null;
								String strTimeDuration=null;
								String strTlink=null;
								String strCategory=null;
								String strWLink=null;
								String strVLink=null;
								String strAppName=null;
								String strAppLink=null;

								// The attribute count alone picks the kind: 8 audio, 7 video, 2
								// wallpaper, 3 more-apps; any other count adds nothing. Values are
								// read by position, not by name, so attribute order in the XML
								// must match the indexes below.
								int countAthr = parser.getAttributeCount();
								if(countAthr == 8){
									strCategory = "Audio";
								}	
								if(countAthr == 7){
									strCategory = "Video";
								}	
								if(countAthr == 2){
									strCategory = "Wallpaper";
								}	
								if(countAthr == 3){
									strCategory = "Moreapps";
								}

								if(countAthr == 8)
								{
									AudioCls audioObj = new AudioCls();
									// A non-numeric id throws NumberFormatException; the outer
									// catch then returns false, and entries added before it stay
									// in the lists.
									Id = Integer.parseInt(parser.getAttributeValue(0));
									strTitle = parser.getAttributeValue(1);
									strAlbum = parser.getAttributeValue(2);
									strArtist = parser.getAttributeValue(3);
									strComposer = parser.getAttributeValue(4);
									strLink = parser.getAttributeValue(5);
									strTlink = parser.getAttributeValue(6);
									strTimeDuration = parser.getAttributeValue(7);

									audioObj.setiId(Id);
									audioObj.setStrTitle(strTitle);
									audioObj.setStrAlbum(strAlbum);
									audioObj.setStrArtist(strArtist);
									audioObj.setStrComposer(strComposer);
									audioObj.setStrSLink(strLink);
									audioObj.setStrTlink(strTlink);
									audioObj.setStrDura(strTimeDuration);

									alAudio.add(audioObj);
								}


								if(countAthr == 7)
								{
									VideoCls videoObj = new VideoCls();
									Id = Integer.parseInt(parser.getAttributeValue(0));
									strTitle = parser.getAttributeValue(1);
									// Index 2 of a video tag is not read.
									strArtist = parser.getAttributeValue(3);
									strVLink = parser.getAttributeValue(4);
									strTlink = parser.getAttributeValue(5);
									strTimeDuration = parser.getAttributeValue(6);

									videoObj.setiId(Id);
									videoObj.setStrTitle(strTitle);
									videoObj.setStrArtist(strArtist);
									videoObj.setStrVLink(strVLink);
									videoObj.setStrTlink(strTlink);
									videoObj.setStrDura(strTimeDuration);

									alVideo.add(videoObj);

								}

								if(countAthr == 2)
								{
									WallpapersCls wallpaperObj = new WallpapersCls();
									Id = Integer.parseInt(parser.getAttributeValue(0));
									strWLink = parser.getAttributeValue(1);

									wallpaperObj.setiId(Id);
									wallpaperObj.setStrWLink(strWLink);

									alWallpaper.add(wallpaperObj);


								}

								if(countAthr == 3)
								{
									MoreAppsCls moreappsObj = new MoreAppsCls();
									Id = Integer.parseInt(parser.getAttributeValue(0));
									strAppName = parser.getAttributeValue(1);
									strAppLink = parser.getAttributeValue(2);

									moreappsObj.setiId(Id);
									moreappsObj.setStrAppName(strAppName);
									moreappsObj.setStrAppLink(strAppLink);

									alMoreApps.add(moreappsObj);

								}

								MyLog.d("ParserCls",strCategory + " = " + parser.getAttributeValue(1));
							}
							break;
						default:
							break;
						}
						eventType = parser.next();
					}
				}
				else
				{
					MyLog.d("FILE DOWNLOAD","is failure FALSE");
					// Copy the bundled asset out to external storage, then parse that copy; if the
					// copy fails nothing is parsed and the method still returns true.
					if(copyFileFromAssets(XML_NAME_IN_ASSETS))
					{
						// Same path copyFileFromAssets writes to: the asset name with ".xml"
						// removed, so Anjaan.xml becomes a file named Anjaan.
						fileLocal = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+DownloadHelper.strDirectory+"/"+XML_NAME_IN_ASSETS.replace(".xml", ""));
						parseFromLocalFile(fileLocal);
					}
					return r1;
				}
			}catch (Exception e) {
				e.printStackTrace();
				return false;

			}
			MyLog.d("ParserCls", "alAudio = " + alAudio.size());
			MyLog.d("ParserCls", "alVideo = " + alVideo.size());
			MyLog.d("ParserCls", "alWallpaper = " + alWallpaper.size());
		}
		return r1;
	}

	/**
	 * Writes the named asset into the strDirectory folder on external storage, removing ".xml"
	 * from the name, and reports success. mkdirs creates any missing parent folders; any
	 * IOException, such as a missing asset, yields false.
	 */
	private boolean copyFileFromAssets(String fileName) {
		MyLog.d("ParserCls", "started copying file from assets");
		AssetManager assetManager = cntxtParserCls.getAssets();
		String localFile = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+DownloadHelper.strDirectory+"/"+fileName.replace(".xml", "");
		File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+DownloadHelper.strDirectory+"/");
		if(!file.exists())
			file.mkdirs();
		boolean result=true;
		File newFile;
		InputStream in;
		OutputStream out ;
		try {
			newFile = new File(localFile);
			in = assetManager.open(fileName);

			out = new FileOutputStream(newFile);
			copyFile(in, out);
			in.close();
			out.flush();
			out.close();
			MyLog.d("ParserCls", "success copying file from assets");
		} catch (IOException e) {
			MyLog.d("ParserCls", "failure copying file from assets");
			e.printStackTrace();
			result=false;
		}
		return result;
	}

	/**
	 * Copies in 1024-byte chunks, writing only the count actually read so a short final chunk adds
	 * no stale bytes. Neither stream is closed here.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		while((read = in.read(buffer)) != -1){
			out.write(buffer, 0, read);
		}
	}

	/**
	 * Returns true when the catalogue should be fetched again, false only when a cached copy
	 * exists and was parsed here. The fetched version comes from a Content tag with exactly one
	 * attribute in the document at xmlUrl.
	 */
	public boolean parseVersion(String apkUrl, String xmlUrl) 
	{
		boolean r=true;

		MyLog.d("PARSER CLS","=================== VERSION PARSING IS STARTED ===============");

		if(mUtilities.isOnline(cntxtParserCls) == false)
		{
			MyLog.d("CONNECTION STATUS","DEVICE IS DISCONNECTED.....................");
		}
		else
		{
			MyLog.d("CONNECTION STATUS","DEVICE IS CONNECTED.....................");
			// A new helper, separate from the field, used only to store the version document.
			DownloadHelper downloader = new DownloadHelper(cntxtParserCls);

			try {
				URL url = new URL(xmlUrl);
				
				XmlPullParserFactory  factory = XmlPullParserFactory.newInstance();
				factory.setNamespaceAware(false);
				XmlPullParser parser = factory.newPullParser();
				parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

				URLConnection conn = url.openConnection();

				System.setProperty("http.keepAlive", "false");

				conn.connect();

				
				String strLine = convertStreamToString(conn.getInputStream());
				parser.setInput(getStreamFromString(strLine), "UTF-8");

				// Its success flag is ignored; the version is parsed either way.
				downloader.CopyXmlFileFromServer(xmlUrl,getStreamFromString(strLine));


				int eventType = parser.getEventType();
				while(eventType != XmlPullParser.END_DOCUMENT){
					switch(eventType){
					case XmlPullParser.START_TAG:

						if(parser.getName().equalsIgnoreCase("Content"))
						{
							int countAthr = parser.getAttributeCount();
							// If several one-attribute tags appear, the last one wins.
							if(countAthr == 1)
								setVersion(Float.parseFloat(parser.getAttributeValue(0)));

						}
						break;
					default:
						break;
					}
					eventType = parser.next();
				}
			}catch (Exception e) {
				// Failures are printed and swallowed, leaving versionNo as it was, which is 0 on a
				// new instance; offline, this block is skipped with the same result.
				e.printStackTrace();
			}
		}

		SharedPreferences prefs = cntxtParserCls.getSharedPreferences("versionNo", Context.MODE_WORLD_READABLE);
		// The default 1 means nothing stored yet, so a stored 1 looks the same as none.
		versionSaved = prefs.getFloat("VERSION", 1f);

		// GENERATING FILE NAME FROM LINKS

		String strItemName=apkUrl.substring(apkUrl.lastIndexOf("/")+1,apkUrl.lastIndexOf("."));
		// strItemName is the last path segment of apkUrl minus its extension, e.g.
		// .../data/songs.xml gives songs; that segment must contain a dot, or substring throws.
		File fDir=new File(Environment.getExternalStorageDirectory().getAbsoluteFile()+"/"+appName) ;
		fileLocal=new File(fDir+"/"+strItemName);
		MyLog.d("PARSER CLS","fileLocal = "+fileLocal);
		// First run: stored default 1 and fetched 2.5 saves 2.5 and returns true. Later, stored
		// 2.5 and fetched 3 takes the next branch. Stored 3 and fetched 3, or offline with
		// versionNo 0, falls through to the cached file. With the default stored, any fetched
		// value above 0 is saved, even 0.5.
		if(versionSaved == 1f && versionNo >0f)
		{
			// COMMIT THE DOWNLOADED VERSION
			SharedPreferences.Editor edit = prefs.edit();
			edit.putFloat("VERSION", versionNo);
			edit.commit();
			MyLog.d("PARSER CLS","versionSaved == 1f && versionNo > 0f");
		}
		else if(versionSaved < versionNo)
		{
			// DONT PARSE FROM PREVIOUS XML FILE
			// COMMIT THE NEWER VERSION
			SharedPreferences.Editor edit = prefs.edit();
			edit.putFloat("VERSION", versionNo);
			edit.commit();
			MyLog.d("PARSER CLS","versionSaved < versionNo");
		}
		else if(fileLocal.exists())
		{
			MyLog.d("PARSER CLS","file.exists()");
			// Only this branch returns false, telling parseData its lists are already filled.
			r=false;
			bIsLocal=true;
			MyLog.d("PARSER CLS","fileLocal = "+fileLocal);
			parseFromLocalFile(fileLocal);
		}
		else
		{
			// No newer version and no cached file: true is returned, so parseData downloads again.
			MyLog.d("PARSER CLS","Unknown");
			MyLog.d("PARSER CLS","VERSION NO="+versionNo);
			MyLog.d("PARSER CLS","VERSION SAVED="+versionSaved);
			// DO NOTHING
		}

		return r;
	}

	/**
	 * Same tag dispatch as parseData but reading a file. Any failure, including a missing file, is
	 * printed and swallowed, leaving entries added before it. convertStreamToString closes the
	 * file stream.
	 */
	private void parseFromLocalFile(File fileLocal) 
	{
		MyLog.d("parseFromLocalFile","=================== LOCAL DATA PARSING IS STARTED ===============");

		FileInputStream fin=null;
		try {
			fin = new FileInputStream(fileLocal.getPath());

			XmlPullParserFactory  factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			String strLine = convertStreamToString(fin);
			parser.setInput(getStreamFromString(strLine), "UTF-8");

			int eventType = parser.getEventType();
			while(eventType != XmlPullParser.END_DOCUMENT){
				switch(eventType){
				case XmlPullParser.START_TAG:

					if(parser.getName().equalsIgnoreCase("Content"))
					{
						Integer Id=null;
						String strTitle = null;
						String strAlbum=null;
						String strArtist=null;
						String strComposer=null;
						String strLink=null;
						String strTimeDuration=null;
						String strTlink=null;
						String strCategory=null;
						String strWLink=null;
						String strVLink=null;
						String strAppName=null;
						String strAppLink=null;

						// Kinds and attribute positions match parseData: 8 audio, 7 video, 2
						// wallpaper, 3 more-apps.
						int countAthr = parser.getAttributeCount();
						if(countAthr == 8){
							strCategory = "Audio";
						}	
						if(countAthr == 7){
							strCategory = "Video";
						}	
						if(countAthr == 2){
							strCategory = "Wallpaper";
						}	
						if(countAthr == 3){
							strCategory = "Moreapps";
						}

						if(countAthr == 8)
						{
							AudioCls audioObj = new AudioCls();
							Id = Integer.parseInt(parser.getAttributeValue(0));
							strTitle = parser.getAttributeValue(1);
							strAlbum = parser.getAttributeValue(2);
							strArtist = parser.getAttributeValue(3);
							strComposer = parser.getAttributeValue(4);
							strLink = parser.getAttributeValue(5);
							strTlink = parser.getAttributeValue(6);
							strTimeDuration = parser.getAttributeValue(7);

							audioObj.setiId(Id);
							audioObj.setStrTitle(strTitle);
							audioObj.setStrAlbum(strAlbum);
							audioObj.setStrArtist(strArtist);
							audioObj.setStrComposer(strComposer);
							audioObj.setStrSLink(strLink);
							audioObj.setStrTlink(strTlink);
							audioObj.setStrDura(strTimeDuration);

							alAudio.add(audioObj);
						}


						if(countAthr == 7)
						{
							VideoCls videoObj = new VideoCls();
							Id = Integer.parseInt(parser.getAttributeValue(0));
							strTitle = parser.getAttributeValue(1);
							strArtist = parser.getAttributeValue(3);
							strVLink = parser.getAttributeValue(4);
							strTlink = parser.getAttributeValue(5);
							strTimeDuration = parser.getAttributeValue(6);

							videoObj.setiId(Id);
							videoObj.setStrTitle(strTitle);
							videoObj.setStrArtist(strArtist);
							videoObj.setStrVLink(strVLink);
							videoObj.setStrTlink(strTlink);
							videoObj.setStrDura(strTimeDuration);

							alVideo.add(videoObj);

						}

						if(countAthr == 2)
						{
							WallpapersCls wallpaperObj = new WallpapersCls();
							Id = Integer.parseInt(parser.getAttributeValue(0));
							strWLink = parser.getAttributeValue(1);

							wallpaperObj.setiId(Id);
							wallpaperObj.setStrWLink(strWLink);

							alWallpaper.add(wallpaperObj);


						}

						if(countAthr == 3)
						{
							MoreAppsCls moreappsObj = new MoreAppsCls();
							Id = Integer.parseInt(parser.getAttributeValue(0));
							strAppName = parser.getAttributeValue(1);
							strAppLink = parser.getAttributeValue(2);

							moreappsObj.setiId(Id);
							moreappsObj.setStrAppName(strAppName);
							moreappsObj.setStrAppLink(strAppLink);

							alMoreApps.add(moreappsObj);

						}

						MyLog.d("parseFromLocalFile",strCategory + " = " + parser.getAttributeValue(1));
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}


		}
		catch (Exception e) {
			e.printStackTrace();
		}

		MyLog.d("parseFromLocalFile", "alAudio = " + alAudio.size());
		MyLog.d("parseFromLocalFile", "alVideo = " + alVideo.size());
		MyLog.d("parseFromLocalFile", "alWallpaper = " + alWallpaper.size());

	}

	static String convertStreamToString(InputStream is) {
		// "\\A" matches only the start of input, so the whole stream is one token
		// Closing the scanner closes the stream as well
		Scanner s = new Scanner(is,"UTF-8").useDelimiter("\\A");
		// An empty stream has no token, so the result is an empty string.
		String str = s.hasNext() ? s.next() : "";
		s.close();
		return str;
	}

	/**
	 * Every Java platform must support UTF-8, so the catch is not expected to run and the result
	 * is non-null in practice; the bytes match the UTF-8 the parsers are told to expect.
	 */
	InputStream getStreamFromString(String strLine)
	{
		ByteArrayInputStream byteArrayInputStream=null;
		try {
			byteArrayInputStream = new ByteArrayInputStream(strLine.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return byteArrayInputStream;

	}
	
	/**
	 * More-apps entries are not counted: a catalogue holding only 3-attribute tags still reports
	 * empty.
	 */
	public boolean isDataEmpty()
	{
		if((alAudio.size() == 0) &&
				(alVideo.size() == 0) &&
				(alWallpaper.size() == 0))
			return true;
		return false;
	}
}
