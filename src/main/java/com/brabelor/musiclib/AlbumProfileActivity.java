/*
 * Shows an album profile screen built from an AlbumProfileEntity that initContent stores in a
 * static field before launch. onCreate finishes when none was set; otherwise initViews sets the
 * HTML text, its colour, the header and an optional typeface. The class also overrides
 * showFullScreenAd to load an AdMob interstitial and show it once loaded.
 */
package com.brabelor.musiclib;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.brabelor.entity.AlbumProfileEntity;
import com.brabelor.utilities.AppConstants;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AlbumProfileActivity extends BaseActivity {

	AlbumProfileEntity mAlbumProfileEntity;
	public static AlbumProfileEntity albumProfileEntity;
	InterstitialAd interstitial;

	private TextView txtvwAlbumProfileText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		childActivity = AlbumProfileActivity.class;

		if (albumProfileEntity != null) {
			mAlbumProfileEntity = albumProfileEntity;
		}
		if (albumProfileEntity == null) {
			mAlbumProfileEntity = AlbumProfileActivity.albumProfileEntity;
		}
		if (mAlbumProfileEntity != null) {

			setContentView(mAlbumProfileEntity.res_layout_albumprofile_screen);

			initViews();

		} else {
			finish();
		}
	}

	private void initViews() {

		// Needs the entity's layout to be set first, since the text view is looked up by the
		// entity's ID.
		txtvwAlbumProfileText = (TextView) findViewById(mAlbumProfileEntity.res_id_txtvwAlbumProfileText);
		txtvwAlbumProfileText
				.setTextColor(mAlbumProfileEntity.albumProfileContentTextColor);
		txtvwAlbumProfileText
				.setText(Html
						.fromHtml(mAlbumProfileEntity.albumProfileContentText));
		txtvwHeaderTitle.setText(mAlbumProfileEntity.headerText);

		// The typeface is applied only when the flag is set and a typeface is actually present.
		if (mAlbumProfileEntity.Typeface_Required
				&& mAlbumProfileEntity.typeface != null)
			txtvwAlbumProfileText.setTypeface(mAlbumProfileEntity.typeface);

		if (mAlbumProfileEntity.showAdOnActivityLaunch) {
		}

	}

	public static void initContent(AlbumProfileEntity entity) {
		albumProfileEntity = entity;

	}

	// Full screen ad
	@Override
	public void showFullScreenAd() {
		// Creates a new interstitial on each call. It is shown from onAdLoaded, so nothing appears
		// until loading succeeds, and a failed load only passes the error code to the base
		// listener. Exceptions during setup are printed and swallowed.
		try {

			interstitial = new InterstitialAd(AlbumProfileActivity.this);
			interstitial.setAdUnitId(AppConstants.ADMOB_INTERSTITIAL_AD_UNIT_ID);

			AdRequest adRequest = new AdRequest.Builder().build();

			interstitial.loadAd(adRequest);
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					interstitial.show();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {

					super.onAdFailedToLoad(errorCode);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

}
