package com.drasano.expo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drasano.expo.exhibition.ExhibitionActivity;
import com.drasano.expo.exhibition.ExhibitionProfileActivity;
import com.drasano.expo.lite.R;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Starts each test at the app's start, against the web API stub, and walks the app by its own
 * clicks: a click's next screen is built from the intent that the click started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ExpoTestBase {

	@Before
	public void startStub() throws Exception {
		// On a phone Support.FILE_PATH and Obj_PDFViewer's "/sdcard" are one folder.
		ShadowEnvironment.setExternalStorageDirectory(Paths.get("/sdcard"));
		StubServer.start();
	}

	/** Starts MainActivity as the launcher does and returns the welcome screen it opens. */
	protected WelcomeActivity start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.drasano.expo.lite");
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		return open(main, WelcomeActivity.class);
	}

	/** Starts the app and opens the main menu from the side menu. */
	protected MenuActivity menu() {
		WelcomeActivity welcome = start();
		click(welcome, "Menu");
		return open(welcome, "Menu", MenuActivity.class);
	}

	/** Opens the exhibitor list and the profile of the exhibitor at that row, once its details are in. */
	protected ExhibitionProfileActivity profile(MenuActivity menu, int row) {
		ExhibitionActivity list = open(menu, "Exhibitors", ExhibitionActivity.class);
		tapRow((ListView) list.findViewById(R.id.listView1), row);
		ExhibitionProfileActivity profile = open(list, ExhibitionProfileActivity.class);
		waitFor(() -> !text(profile, R.id.tv_companyname).isEmpty());
		return profile;
	}

	/** Builds the screen that the activity started last, which must be of the given class. */
	protected static <T extends Activity> T open(Activity from, Class<T> screen) {
		Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity());
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Clicks the visible view that shows this text, and builds the screen that it opens. */
	protected static <T extends Activity> T open(Activity from, String text, Class<T> screen) {
		click(from, text);
		return open(from, screen);
	}

	protected static void click(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		for (View v : found) {
			if (((TextView) v).getText().toString().equals(text)) {
				v.performClick();
				idle();
				return;
			}
		}
		throw new AssertionError("no view shows " + text);
	}

	/** Taps a row of a list or grid once its adapter has the row. */
	protected static void tapRow(AdapterView<?> list, int position) {
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	/** Clicks the positive button of the dialog shown last. */
	protected static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** The message of the dialog shown last. */
	protected static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Waits until the image view shows a bitmap, and returns its width: each stub image has its own. */
	protected static int imageWidth(Activity activity, int id) {
		return imageWidth(activity.getWindow().getDecorView(), id);
	}

	protected static int imageWidth(View parent, int id) {
		ImageView view = parent.findViewById(id);
		return waitFor(() -> view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : null);
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Library code answers on its own threads: polls, running the main looper, for at most 10 s. */
	protected static <T> T waitFor(Supplier<T> probe) {
		for (int i = 0; i < 200; i++) {
			idle();
			T value = probe.get();
			if (value != null && !Boolean.FALSE.equals(value)) {
				return value;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("timed out");
	}
}
