/*
 * Checks the screens and system actions that the game reaches through static calls. Each call
 * starts an activity, and openStartedScreen takes that intent from the game's queue and builds the
 * screen from it, so its views can be read. Some tests set Robolectric qualifiers first, and the
 * screens they build afterwards use that density and size. The rating reminder is answered through
 * its dialog buttons, and the test then counts the calls that reached the game.
 */
package com.garnolia.solitaire.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolia.solitairefree.RunningGame;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

public class ScreensTest extends RunningGame {
	private static final String HELP_PAGE = "file:///android_asset/help.html";
	private static final String SUPPORT_PAGE = "http://www.studio.example/support.html";

	/** Starts the screen that the game asked for, as Android would. */
	private <T extends Activity> T openStartedScreen(Class<T> screen) {
		// getNextStartedActivity removes the intent it returns, so each call here uses up one
		// started screen; the class check fails if the game started a different screen.
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Building from the game's own intent keeps its extras, and setup takes the screen through
		// create, start and resume, so its views exist.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void helpPageOpensAtTheAnchorOrAtTheTop() throws Exception {
		// HelpPage adds '#' for any anchor extra that is not null, so the bare URL expected for ""
		// means ShowHelpPage leaves the extra out when the anchor is empty.
		for (String anchor : new String[] { "vegas", "" }) {
			Solitaire.ShowHelpPage(anchor);
			String url = anchor.isEmpty() ? HELP_PAGE : HELP_PAGE + "#" + anchor;
			HelpPage page = openStartedScreen(HelpPage.class);
			// HelpPage sets a bare WebView as its content view, so that view is the first child of
			// android.R.id.content.
			WebView view = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
			assertEquals(url, shadowOf(view).getLastLoadedUrl());
		}
		// The asset must hold an element with the id vegas, so the anchor used above lands on a
		// real section.
		try (InputStream help = game.getAssets().open("help.html")) {
			assertTrue(new String(help.readAllBytes(), StandardCharsets.UTF_8).contains("id=\"vegas\""));
		}
	}

	private static int iconColour(LinearLayout row) {
		// The icon is the row's first child; its centre pixel gives the colour it was drawn in.
		Bitmap icon = ((BitmapDrawable) ((ImageView) row.getChildAt(0)).getDrawable()).getBitmap();
		return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
	}

	@Test
	public void achievementsShowARowWithItsIconForEachEntry() {
		Scores.ShowAchievements(new String[] { "First Win", "Speedy", "Vegas Pro" },
				new String[] { "Win a game", "Win in two minutes", "End with $500" }, new boolean[] { true, false, true });
		LinearLayout list = openStartedScreen(AchievementsActivity.class).findViewById(R.id.achievement_list);
		// Rows and dividers alternate, so entry i is child 2 * i.
		assertEquals(6, list.getChildCount()); // each row is followed by a divider
		int unlocked = 0xFFF0B000;
		int locked = 0xFF606060;
		for (int i = 0; i < 3; i++) {
			LinearLayout row = (LinearLayout) list.getChildAt(2 * i);
			// Only the second entry was passed false, so only its icon must use the locked colour.
			assertEquals(i == 1 ? locked : unlocked, iconColour(row));
		}
		// Child 2 is the second entry's row; its second child holds the texts, with the title
		// first.
		TextView title = (TextView) ((LinearLayout) ((LinearLayout) list.getChildAt(2)).getChildAt(1)).getChildAt(0);
		assertEquals("Speedy", title.getText().toString());

		Scores.ShowAchievements(new String[0], new String[0], new boolean[0]);
		// Empty arrays give an empty list, with no divider either.
		assertEquals(0, ((LinearLayout) openStartedScreen(AchievementsActivity.class).findViewById(R.id.achievement_list)).getChildCount());

		// Icons are a fifth of an inch on any screen: 64 px at 320 dpi.
		RuntimeEnvironment.setQualifiers("xhdpi");
		Scores.ShowAchievements(new String[] { "First Win" }, new String[] { "Win a game" }, new boolean[] { true });
		LinearLayout dense = openStartedScreen(AchievementsActivity.class).findViewById(R.id.achievement_list);
		assertEquals(64, ((ImageView) ((LinearLayout) dense.getChildAt(0)).getChildAt(0)).getMaxHeight());
	}

	@Test
	public void highScoresShowPointsAndDollars() {
		// A negative Vegas score must show as "$-5", with the sign after the dollar sign.
		Scores.ShowHighScores(120, -5);
		HighScoresActivity scores = openStartedScreen(HighScoresActivity.class);
		assertEquals("120 points", ((TextView) scores.findViewById(R.id.standard_score_label)).getText().toString());
		assertEquals("$-5", ((TextView) scores.findViewById(R.id.vegas_score_label)).getText().toString());
	}

	private static void answerRatingReminder(int button) {
		// Every answer goes through the same dialog, so its message is checked each time; idling
		// after the click runs anything the button posted to the main looper.
		Solitaire.RatingReminder("market://details?id=com.garnolia.solitairefree");
		AlertDialog reminder = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("If you like Solitaire please rate it ★★★★★! Thanks!", shadowOf(reminder).getMessage().toString());
		reminder.getButton(button).performClick();
		idleMainLooper();
	}

	@Test
	public void ratingReminderRatesDeclinesOrWaits() {
		// Rating opens the store address and records that the game should not ask again.
		answerRatingReminder(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Uri.parse("market://details?id=com.garnolia.solitairefree"), shadowOf(game).getNextStartedActivity().getData());
		assertEquals(Arrays.asList("SetDontRequestRating(true)"), callsSinceStart());

		// Declining records the same flag but opens nothing, so the flag call has now been made
		// twice.
		answerRatingReminder(DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(game).getNextStartedActivity());
		assertEquals(Collections.nCopies(2, "SetDontRequestRating(true)"), callsSinceStart());

		// The neutral answer opens nothing and records nothing, so the count stays at 2.
		answerRatingReminder(DialogInterface.BUTTON_NEUTRAL);
		assertNull(shadowOf(game).getNextStartedActivity());
		assertEquals(2, callsSinceStart().size());
	}

	@Test
	public void urlOpensTheAddressOrElseTheSupportPage() {
		Url.Open("https://www.example.com/solitaire");
		assertEquals(Uri.parse("https://www.example.com/solitaire"), shadowOf(game).getNextStartedActivity().getData());

		// Only a browser for the support page is installed now.
		shadowOf(game.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "com.example.browser";
		browser.activityInfo.name = "Browser";
		shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(SUPPORT_PAGE)), browser);
		Url.Open("nothing://opens.this");
		assertEquals(Uri.parse(SUPPORT_PAGE), shadowOf(game).getNextStartedActivity().getData());
	}

	@Test
	public void statusBarHidesAndShowsAgain() {
		Solitaire.SetStatusBarShowing(false);
		// Hiding the status bar sets FLAG_FULLSCREEN on the game's window, and showing it clears
		// the flag; the getter follows each change.
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertFalse(Solitaire.GetStatusBarShowing());
		Solitaire.SetStatusBarShowing(true);
		assertEquals(0, game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertTrue(Solitaire.GetStatusBarShowing());
	}

	@Test
	public void deviceFactsMatchTheDisplayTheManifestAndTheDevice() {
		// 400 by 700 dp at xhdpi's scale of 2 gives 800 by 1400 px, and √(800² + 1400²) ≈ 1612.5
		// px divided by 320 dpi gives about 5.04 inches.
		RuntimeEnvironment.setQualifiers("w400dp-h700dp-xhdpi");
		assertEquals(800, Solitaire.GetScreenWidth());
		assertEquals(1400, Solitaire.GetScreenHeight());
		assertEquals(2.0f, Solitaire.GetScale(), 0f);
		// The diagonal of 800x1400 pixels at 320 dpi.
		assertEquals(5.04f, Solitaire.GetScreenInches(), 0.01f);
		assertEquals("1.0", Solitaire.GetVersion());
		ShadowBuild.setManufacturer("Acme");
		ShadowBuild.setModel("Tab 7");
		// The model string is the manufacturer and the model joined by one space.
		assertEquals("Acme Tab 7", Solitaire.GetModelString());
	}
}
