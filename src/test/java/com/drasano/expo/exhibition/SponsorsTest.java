/*
 * Checks the sponsor grid and a sponsor's profile against the web API stub. The grid is tapped
 * before anything is read, and the profile that tap started is only picked up after a hand-made
 * API answer with an incomplete sponsor is fed straight to the grid's JSON callback. The profile's
 * fields and each action button are then checked by text and by the intent they start.
 */
package com.drasano.expo.exhibition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.drasano.expo.ExpoTestBase;
import com.drasano.expo.lite.R;

import org.json.JSONObject;
import org.junit.Test;

/** Jobs 9 and 10: the sponsor grid and a sponsor's profile. */
public class SponsorsTest extends ExpoTestBase {

	@Test
	public void gridShowsEachSponsorAndATapOpensThatProfileWithItsActions() throws Exception {
		SponsorsActivity sponsors = open(menu(), "Sponsors", SponsorsActivity.class);
		GridView grid = sponsors.findViewById(R.id.gridView1);
		// Row 1 is the second sponsor; the profile this tap starts is the one opened further down.
		tapRow(grid, 1);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("Gold Coast Bank", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.gv_title)).getText());
		// An answer whose sponsor lacks its name leaves the grid as it was.
		sponsors.jsonCallback(null, new JSONObject("{\"Sponsor\": [{\"Logo\": \"metro.png\"}]}"), null);
		// The count stays at two, so the incomplete answer added no cell.
		assertEquals(2, grid.getAdapter().getCount());
		SponsorsProfileActivity profile = open(sponsors, SponsorsProfileActivity.class);

		// The profile fills its fields after its data loads, so the name is waited for.
		assertEquals("Metro Telecom", waitFor(() -> text(profile, R.id.tv_name)));
		// The description keeps a trailing newline.
		assertEquals("Wi-Fi in every hall.\n", text(profile, R.id.tv_description));
		assertTrue(text(profile, R.id.tv_address).contains("Tel: 0344445555"));
		assertEquals(52, imageWidth(profile, R.id.img_companyicon));

		// Call first asks for confirmation and starts ACTION_CALL only once it is accepted;
		// Website, E-mail and Map start intents at once with the sponsor's URL, mailto and geo
		// URIs.
		click(profile, "Call");
		confirm();
		Intent call = shadowOf(profile).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:0344445555", call.getDataString());
		click(profile, "Website");
		assertEquals("http://www.metro.example", shadowOf(profile).getNextStartedActivity().getDataString());
		click(profile, "E-mail");
		assertEquals("mailto:care@metro.example", shadowOf(profile).getNextStartedActivity().getDataString());
		click(profile, "Map");
		assertEquals("geo:3.1569,101.7123", shadowOf(profile).getNextStartedActivity().getDataString());
	}
}
