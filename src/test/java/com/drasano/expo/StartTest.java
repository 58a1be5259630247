/*
 * Robolectric tests of the splash, welcome and side-menu screens, each driving activities through
 * the base class helpers against the web API stub. One test stops the stub to check that the
 * splash still reaches the welcome screen when the API gives no answer, then restarts it.
 */
package com.drasano.expo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.drasano.expo.lite.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 1, 2, 3, 15 and 17: splash, welcome, side menu, hall map and about. */
public class StartTest extends ExpoTestBase {

	@Test
	public void splashLoadsTheDetailsAndWelcomeShowsTheCover() {
		// The splash keeps the hall map file name in a static field on MainActivity, and the
		// welcome cover is the stub's 120-pixel-wide image.
		WelcomeActivity welcome = start();
		assertEquals("hall.png", MainActivity.ep_hallmap);
		assertEquals(120, imageWidth(welcome, R.id.ep_cover));
	}

	@Test
	public void splashOpensWelcomeWhenTheApiGivesNothing() throws Exception {
		// The static field keeps its value across tests in one JVM, so it is cleared first;
		// otherwise a cover loaded by an earlier test would fail the null check.
		MainActivity.ep_cover = null;
		StubServer.stop();
		try {
			start();
			assertNull(MainActivity.ep_cover);
		} finally {
			// Restarting in finally keeps the stub answering for later tests even when the
			// assertion fails.
			StubServer.start();
		}
	}

	@Test
	public void backOnWelcomeAsksToExit() {
		WelcomeActivity welcome = start();
		welcome.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to exit?", shadowOf(dialog).getMessage());
		// The negative button declines the exit, so the welcome screen must stay open.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertFalse(welcome.isFinishing());
	}

	@Test
	public void sideMenuOpensClosesAndEachEntryReplacesTheScreen() {
		Activity screen = start();
		click(screen, "Menu");
		assertEquals(View.VISIBLE, screen.findViewById(R.id.menu_left).getVisibility());
		click(screen, "Close");
		assertEquals(View.GONE, screen.findViewById(R.id.menu_left).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_menuOn).getVisibility());

		// Entries and their expected activities are paired by index. Each pass reopens the side
		// menu on the current screen, because picking an entry finishes that screen and the next
		// one takes its place, ending back on Welcome.
		String[] entries = {"Menu", "Downloads", "Favourites", "Generate QR", "Hall Map", "About", "Welcome"};
		Class<?>[] screens = {MenuActivity.class, ViewDownloadActivity.class, FavActivity.class,
				GenerateQRActivity.class, HallMapActivity.class, AboutActivity.class, WelcomeActivity.class};
		for (int i = 0; i < entries.length; i++) {
			click(screen, "Menu");
			Activity next = open(screen, entries[i], screens[i].asSubclass(Activity.class));
			assertTrue(screen.isFinishing());
			// Only the hall map screen is checked for its image, which is 100 pixels wide.
			if (next instanceof HallMapActivity) {
				assertEquals(100, imageWidth(next, R.id.ep_hallmap));
			}
			screen = next;
		}

		// Location starts an outside view intent with a geo URI aimed at the maps package, and
		// unlike the other entries it leaves the current screen open.
		click(screen, "Menu");
		click(screen, "Location");
		Intent map = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, map.getAction());
		assertEquals("geo:3.1390,101.6869", map.getDataString());
		assertEquals("com.google.android.apps.maps", map.getComponent().getPackageName());
		assertFalse(screen.isFinishing());
	}
}
