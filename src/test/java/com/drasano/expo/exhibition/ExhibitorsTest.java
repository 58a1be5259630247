/*
 * Robolectric tests of the menu's section buttons, the exhibitor list, an exhibitor's profile and
 * the favourites list, run against the web API stub. Profiles are opened through the base class
 * helper by list position, and each profile button is checked by the intent or alert it produces.
 * The favourite button is clicked twice on the same profile, and the Favourites screen is reopened
 * after each click, so the saved list is read fresh each time.
 */
package com.drasano.expo.exhibition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Gallery;
import android.widget.ListView;

import com.drasano.expo.ExpoTestBase;
import com.drasano.expo.FavActivity;
import com.drasano.expo.HallMapActivity;
import com.drasano.expo.MenuActivity;
import com.drasano.expo.PhotoGalleryActivity;
import com.drasano.expo.lite.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4 (the menu's sections), 5, 6 and 11: exhibitors, their profiles and favourites. */
public class ExhibitorsTest extends ExpoTestBase {

	@Test
	public void menuButtonsOpenTheirSections() {
		MenuActivity menu = menu();
		open(menu, "Exhibitors", ExhibitionActivity.class);
		open(menu, "Search", SearchActivity.class);
		open(menu, "Hall Map", HallMapActivity.class);
		open(menu, "Catalog", CatalogActivity.class);
		open(menu, "Sponsors", SponsorsActivity.class);
	}

	@Test
	public void listShowsEachExhibitorAndATapOpensThatProfile() {
		MenuActivity menu = menu();
		ExhibitionActivity list = open(menu, "Exhibitors", ExhibitionActivity.class);
		ListView rows = list.findViewById(R.id.listView1);
		// The list adapter appears only after the exhibitors load; the stub has two, and the
		// second row's icon is 42 pixels wide.
		waitFor(() -> rows.getAdapter() != null);
		assertEquals(2, rows.getAdapter().getCount());
		assertEquals(42, imageWidth(rows.getAdapter().getView(1, null, rows), R.id.lv_icon));

		// Position 1 opens the second exhibitor; its address field joins phone, fax and e-mail on
		// separate lines.
		ExhibitionProfileActivity profile = profile(menu, 1);
		assertEquals("Blue Ocean Foods", text(profile, R.id.tv_companyname));
		assertEquals("Hall B, booth 3", text(profile, R.id.tv_companycode));
		assertTrue(text(profile, R.id.tv_about).startsWith("Seafood from the bay"));
		assertTrue(text(profile, R.id.tv_address).contains("Tel: 0355556666\nFax: 0355556667\nEmail: hello@blueocean.example"));
		assertEquals(42, imageWidth(profile, R.id.img_companyicon));
		assertEquals(92, imageWidth(profile, R.id.img_cover));
		Gallery gallery = profile.findViewById(R.id.gallery1);
		// The gallery's adapter stays null until the photos load, so the count is waited for; this
		// exhibitor has one photo.
		assertEquals(1, (int) waitFor(() -> gallery.getAdapter() == null ? null : gallery.getAdapter().getCount()));
	}

	@Test
	public void favouriteSavesThenRemovesAndFavouritesOpensTheProfile() {
		MenuActivity menu = menu();
		ExhibitionProfileActivity profile = profile(menu, 0);
		// The button toggles: the first click saves the exhibitor and the second click, further
		// down, removes it, and the toast tells which happened.
		click(profile, "Favourite");
		assertEquals("Saved to Favourites List", ShadowToast.getTextOfLatestToast());

		// Favourites is reached through the side menu on the menu screen.
		click(menu, "Menu");
		FavActivity favourites = open(menu, "Favourites", FavActivity.class);
		ListView rows = favourites.findViewById(R.id.listView1);
		assertEquals(1, rows.getAdapter().getCount());
		tapRow(rows, 0);
		ExhibitionProfileActivity again = open(favourites, ExhibitionProfileActivity.class);
		// Opening from Favourites loads the profile again, so the name is waited for before it is
		// compared.
		assertEquals("Acme Robotics", waitFor(() -> text(again, R.id.tv_companyname)));

		click(profile, "Favourite");
		assertEquals("Removed from Favourites List", ShadowToast.getTextOfLatestToast());
		click(menu, "Menu");
		// A new Favourites screen reads the stored list again, so it shows the removal done on the
		// other profile.
		favourites = open(menu, "Favourites", FavActivity.class);
		assertEquals(0, ((ListView) favourites.findViewById(R.id.listView1)).getAdapter().getCount());
	}

	@Test
	public void profileActionsSendTheirIntents() {
		ExhibitionProfileActivity profile = profile(menu(), 1);

		// On a profile, Hall Map opens the photo gallery with that exhibitor's own 72-pixel-wide
		// map image, not the shared hall map screen.
		PhotoGalleryActivity hallMap = open(profile, "Hall Map", PhotoGalleryActivity.class);
		assertEquals(72, imageWidth(hallMap, R.id.image));

		// Call and Office both raise the same confirmation with the same number, and only after
		// confirming is an ACTION_CALL with a tel URI started.
		for (String button : new String[] {"Call", "Office"}) {
			click(profile, button);
			assertEquals("Call 0355556666", alert());
			confirm();
			Intent call = shadowOf(profile).getNextStartedActivity();
			assertEquals(Intent.ACTION_CALL, call.getAction());
			assertEquals("tel:0355556666", call.getDataString());
		}

		// SMS sends the number as an "address" extra on an SMS-typed intent rather than as a URI.
		click(profile, "SMS");
		Intent sms = shadowOf(profile).getNextStartedActivity();
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals("0355556666", sms.getStringExtra("address"));

		click(profile, "E-mail");
		assertEquals("mailto:hello@blueocean.example", shadowOf(profile).getNextStartedActivity().getDataString());

		click(profile, "Map");
		assertEquals("geo:3.1012,101.6543", shadowOf(profile).getNextStartedActivity().getDataString());

		// Back finishes the profile itself instead of starting another screen.
		click(profile, "Back");
		assertTrue(profile.isFinishing());
	}
}
