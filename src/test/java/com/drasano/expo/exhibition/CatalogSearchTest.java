/*
 * Checks the catalog list and the keyword search. A helper joins the title of every adapter row
 * into one string, so each test can compare a whole list in one assertion. The search test also
 * checks that an empty keyword is refused and that a searched keyword is kept in the history list,
 * where tapping it gives the same results again.
 */
package com.drasano.expo.exhibition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drasano.expo.ExpoTestBase;
import com.drasano.expo.MenuActivity;
import com.drasano.expo.PhotoGalleryActivity;
import com.drasano.expo.lite.R;

import org.junit.Test;

/** Jobs 7 and 8: the catalog and the search with its history. */
public class CatalogSearchTest extends ExpoTestBase {

	private static String titles(CatalogActivity catalog) {
		ListView rows = catalog.findViewById(R.id.listView1);
		// The adapter may still be null when the activity opens, since the rows arrive from the
		// API stub later.
		waitFor(() -> rows.getAdapter() != null);
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			// Each row view is built with no view to reuse and its title read; every title is
			// followed by ';', so three rows give "A;B;C;" and no rows give an empty string.
			titles.append(((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.lv_title)).getText()).append(';');
		}
		return titles.toString();
	}

	@Test
	public void catalogListsAllProductsAndATapShowsThatImage() {
		CatalogActivity catalog = open(menu(), "Catalog", CatalogActivity.class);
		assertEquals("Robot Arm;R&D Floor Robot;Canned Tuna;", titles(catalog));
		// Row 2 is the third product; tapping it opens its photo, which is 63 pixels wide.
		tapRow((ListView) catalog.findViewById(R.id.listView1), 2);
		PhotoGalleryActivity photo = open(catalog, PhotoGalleryActivity.class);
		assertEquals(63, imageWidth(photo, R.id.image));
	}

	@Test
	public void searchRefusesAnEmptyKeywordKeepsItsHistoryAndShowsTheMatches() {
		MenuActivity menu = menu();
		SearchActivity search = open(menu, "Search", SearchActivity.class);
		click(search, "Search");
		assertEquals("Keyword cannot be empty", alert());
		assertNull(shadowOf(search).getNextStartedActivity());

		((EditText) search.findViewById(R.id.et_search)).setText("r&d");
		CatalogActivity results = open(search, "Search", CatalogActivity.class);
		assertEquals("R&D Floor Robot;", titles(results));

		// A fresh search screen shows one history entry, the keyword just searched, and tapping it
		// runs that search again.
		SearchActivity again = open(menu, "Search", SearchActivity.class);
		ListView history = again.findViewById(R.id.listView1);
		assertEquals(1, history.getAdapter().getCount());
		tapRow(history, 0);
		assertEquals("R&D Floor Robot;", titles(open(again, CatalogActivity.class)));
	}
}
