/*
 * Checks brochure downloads against the stub server. A profile's Brochure button saves the file
 * under the exhibitor's name and hands it to a PDF viewer, and the Downloads screen lists and
 * reopens it. A failed request leaves no file and shows an alert, and with no viewer installed a
 * tap starts nothing. removeDownloads empties the shared folder after each test, so no test sees
 * another's files.
 */
package com.drasano.expo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import com.drasano.expo.exhibition.ExhibitionProfileActivity;
import com.drasano.expo.lite.R;
import com.drasano.expo.util.Support;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 6 (brochure) and 16: brochure downloads and the downloads screen. */
public class DownloadsTest extends ExpoTestBase {

	private final File folder = new File("/sdcard" + Support.FILE_NAME);

	@After
	public void removeDownloads() {
		// Files go first because a directory must be empty before File.delete removes it, and
		// listFiles is only called when the folder exists.
		for (File file : folder.exists() ? folder.listFiles() : new File[0]) {
			file.delete();
		}
		folder.delete();
	}

	/**
	 * Registers a fake activity for ACTION_VIEW on application/pdf in Robolectric's package
	 * manager, so the app finds a viewer to hand the PDF to.
	 */
	private static void installPdfViewer() {
		ResolveInfo viewer = new ResolveInfo();
		viewer.activityInfo = new ActivityInfo();
		viewer.activityInfo.packageName = "pdf.viewer";
		viewer.activityInfo.name = "pdf.viewer.View";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setType("application/pdf"), viewer);
	}

	@Test
	public void brochureIsSavedUnderTheExhibitorsNameAndDownloadsOpensIt() throws Exception {
		installPdfViewer();
		MenuActivity menu = menu();
		ExhibitionProfileActivity profile = profile(menu, 0);
		click(profile, "Brochure");
		File saved = new File(folder, "Acme Robotics.pdf");
		// The download runs on a background task, and the viewer intent is only started in
		// onPostExecute, so the test polls for it.
		Intent shown = waitFor(() -> shadowOf(profile).getNextStartedActivity());
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/www/pdf/acme.pdf")), Files.readAllBytes(saved.toPath()));
		assertEquals(saved.getPath(), shown.getData().getPath());

		click(menu, "Menu");
		ViewDownloadActivity downloads = open(menu, "Downloads", ViewDownloadActivity.class);
		ListView rows = downloads.findViewById(R.id.listView1);
		assertEquals("Acme Robotics.pdf", rows.getAdapter().getItem(0));
		tapRow(rows, 0);
		Intent view = shadowOf(downloads).getNextStartedActivity();
		assertEquals("application/pdf", view.getType());
		assertEquals(saved.getPath(), view.getData().getPath());
	}

	@Test
	public void aFailedDownloadSavesNothingAndSaysSo() throws Exception {
		ExhibitionProfileActivity profile = profile(menu(), 1);
		// The stub stops only after the profile has loaded, so only the brochure request fails;
		// finally restarts it even when an assertion throws.
		StubServer.stop();
		try {
			click(profile, "Brochure");
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog());
			assertEquals("Fail to download.", alert());
			assertFalse(new File(folder, "Blue Ocean Foods.pdf").exists());
		} finally {
			StubServer.start();
		}
	}

	@Test
	public void withoutAPdfViewerATappedDownloadStartsNothing() throws Exception {
		folder.mkdirs();
		// A one-byte file written straight into the folder is enough for the Downloads list, and
		// this test registers no viewer.
		Files.write(new File(folder, "Old.pdf").toPath(), new byte[] {'%'});
		WelcomeActivity welcome = start();
		click(welcome, "Menu");
		ViewDownloadActivity downloads = open(welcome, "Downloads", ViewDownloadActivity.class);
		tapRow((ListView) downloads.findViewById(R.id.listView1), 0);
		assertNull(shadowOf(downloads).getNextStartedActivity());
	}
}
