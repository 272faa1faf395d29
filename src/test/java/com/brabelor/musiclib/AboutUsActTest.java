/*
 * Robolectric tests for screens reached from Home: About Us with its link dialogs and register
 * button, the registration form with its stored preferences and server post, the header section
 * popup, and AlbumProfileActivity with and without an entity. The AppHost rule supplies the app
 * setup and host.server, whose registrations map holds each posted form keyed by regId. Each test
 * starts from Home launched in setUp.
 */
package com.brabelor.musiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brabelor.entity.AlbumProfileEntity;
import com.brabelor.pushnotification.android.UserRegistration;
import com.brabelor.utilities.AppConstants;
import com.cyrenia.anjaan.AppHost;
import com.cyrenia.anjaan.HomeAct;
import com.cyrenia.anjaan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActTest {

	@Rule
	public AppHost host = new AppHost();
	HomeAct home;

	@Before
	public void setUp() throws Exception {
		// The screens below are built without setting their entities here, so they rely on the
		// state Home's launch leaves behind.
		home = AppHost.launchToHome();
	}

	@After
	public void tearDown() {
		// The entity is static and outlives a test, so it is reset here; otherwise the
		// finish-without-entity check could fail depending on test order.
		AlbumProfileActivity.initContent(null);
	}

	@Test
	public void aboutUsShowsTheTextAndLogosThatOpenTheirLinks() {
		// setup drives create, start and resume, so the views are ready before the assertions.
		ActivityController<AboutUsAct> controller = Robolectric.buildActivity(AboutUsAct.class).setup();
		AboutUsAct about = controller.get();
		assertEquals("About Us", about.txtvwHeaderTitle.getText().toString());
		TextView text = (TextView) about.findViewById(R.id.xtxtAboutText);
		assertTrue(text.getText().toString().startsWith("Anjaan\nListen to the songs"));
		assertEquals(Color.WHITE, text.getCurrentTextColor());

		// A logo click only asks first; the negative button must close the dialog without starting
		// any activity.
		about.findViewById(R.id.ximgvwClientLogo).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Redirecting to "));
		assertTrue(shadowOf(dialog).getMessage().toString().endsWith(". Do you want to continue?"));
		assertEquals(AppConstants.DialogTitle, shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The dismissal is awaited before checking that nothing was started.
		AppHost.waitFor(() -> !dialog.isShowing());
		assertNull(shadowOf(about).getNextStartedActivity());
		about.findViewById(R.id.ximgvwBrandLogo).performClick();
		// Only the positive button opens the link, as an ACTION_VIEW intent on the brand address.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppHost.waitFor(() -> shadowOf(about).peekNextStartedActivity() != null);
		Intent view = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("http://www.brand.example"), view.getData());

		View register = about.findViewById(R.id.ximgvwRegister);
		assertEquals(View.VISIBLE, register.getVisibility());
		register.performClick();
		assertEquals(RegistrationAct.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
		// Storing UserRegistration and then pausing and resuming checks that the register button
		// is re-evaluated on resume and hidden once registered.
		PreferenceManager.getDefaultSharedPreferences(about).edit().putString("str_name", "Ravi").putBoolean("UserRegistration", true).commit();
		controller.pause().resume();
		assertEquals(View.INVISIBLE, register.getVisibility());
	}

	@Test
	public void registrationFormStoresAndSendsTheDetails() {
		// regId is static; setting it before the form opens gives the server post a known key to
		// look up.
		UserRegistration.regId = "APA91b-form";
		ActivityController<RegistrationAct> controller = Robolectric.buildActivity(RegistrationAct.class).setup();
		RegistrationAct form = controller.get();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(form);
		// An empty name must show a toast, keep the form open and store nothing.
		form.findViewById(R.id.xpushbtnRegister).performClick();
		assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
		assertFalse(prefs.contains("str_name"));

		((EditText) form.findViewById(R.id.xpushedtName)).setText("Ravi");
		((EditText) form.findViewById(R.id.xpushedtlocation)).setText("Pune");
		((EditText) form.findViewById(R.id.xpushedtEmaiId)).setText("ravi@mail.example");
		((CheckBox) form.findViewById(R.id.xpushCheckBox)).setChecked(true);
		// With every field filled, one click stores the four details, sets UserRegistration and
		// finishes the form.
		form.findViewById(R.id.xpushbtnRegister).performClick();
		assertTrue(form.isFinishing());
		assertEquals("Ravi", prefs.getString("str_name", null));
		assertEquals("Pune", prefs.getString("str_city", null));
		assertEquals("ravi@mail.example", prefs.getString("str_email", null));
		assertTrue(prefs.getBoolean("bool_updates", false));
		assertTrue(prefs.getBoolean("UserRegistration", false));
		// The server post is awaited rather than assumed done at click time.
		AppHost.waitFor(() -> host.server.registrations.containsKey("APA91b-form"));
		Map<String, String> registered = host.server.registrations.get("APA91b-form");
		assertEquals("Ravi", registered.get("name"));
		assertEquals("Pune", registered.get("city"));
		assertEquals("ravi@mail.example", registered.get("email"));
		// productCode is not a form field; ServerUtilities.register adds it alongside the details.
		assertEquals("YOUR_PRODUCT_CODE", registered.get("productCode"));
	}

	@Test
	public void skipClosesTheFormAndStoresNothing() {
		RegistrationAct form = Robolectric.buildActivity(RegistrationAct.class).setup().get();
		form.findViewById(R.id.xpushbtnSkip).performClick();
		// Skip must finish without writing UserRegistration at all, not even false.
		assertTrue(form.isFinishing());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(form).contains("UserRegistration"));
	}

	@Test
	public void headerPopupListsTheSectionsAndOpensThePick() {
		TriviaAct trivia = Robolectric.buildActivity(TriviaAct.class).setup().get();
		assertEquals("Trivia", trivia.txtvwHeaderTitle.getText().toString());
		// The header's play/pause control is visible on this screen too.
		assertEquals(View.VISIBLE, trivia.findViewById(R.id.ximgvwPlayPause).getVisibility());

		// Tapping the header title opens a popup listing four sections.
		trivia.txtvwHeaderTitle.performClick();
		assertTrue(trivia.popupWindow.isShowing());
		ListView sections = (ListView) trivia.popupWindow.getContentView().findViewById(R.id.xlstvwDropdown);
		assertEquals(4, sections.getAdapter().getCount());
		assertEquals("Wallpapers", sections.getAdapter().getItem(2));
		// Picking position 2, Wallpapers, must close the popup and start WallPaperAct.
		sections.performItemClick(null, 2, 2);
		assertFalse(trivia.popupWindow.isShowing());
		// The start is read from home's shadow, so the pick is launched through HomeAct rather
		// than the trivia screen.
		assertEquals(WallPaperAct.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void albumProfileShowsItsTextOrFinishesWithoutOne() {
		// With no entity stored, the screen finishes straight away.
		assertTrue(Robolectric.buildActivity(AlbumProfileActivity.class).setup().get().isFinishing());

		AlbumProfileEntity entity = new AlbumProfileEntity();
		// Reuses the About Us layout and text view, since the entity only needs a layout that
		// holds a text view.
		entity.res_layout_albumprofile_screen = R.layout.aboutus_screen;
		entity.res_id_txtvwAlbumProfileText = R.id.xtxtAboutText;
		entity.headerText = "Album";
		entity.albumProfileContentText = "<b>Anjaan</b> has six songs.";
		entity.albumProfileContentTextColor = Color.YELLOW;
		AlbumProfileActivity.initContent(entity);
		AlbumProfileActivity profile = Robolectric.buildActivity(AlbumProfileActivity.class).setup().get();
		assertFalse(profile.isFinishing());
		assertEquals("Album", profile.txtvwHeaderTitle.getText().toString());
		TextView text = (TextView) profile.findViewById(R.id.xtxtAboutText);
		// The bold tags are gone from the shown text, so the content is rendered as HTML.
		assertEquals("Anjaan has six songs.", text.getText().toString());
		assertEquals(Color.YELLOW, text.getCurrentTextColor());
	}
}
