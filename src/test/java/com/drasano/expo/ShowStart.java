/*
 * Starts the app through the shared test base, then walks the welcome screen's view tree depth
 * first and prints each visible text and each bitmap image with its pixel size and the URL AQuery
 * stored under its URL tag.
 */
package com.drasano.expo;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.drasano.expo.lite.R;

import org.junit.Test;

/**
 * The README's start, left out of the test suite: runs the app from its launcher intent against
 * the web API stub and prints what the welcome screen holds.
 */
public class ShowStart extends ExpoTestBase {

	@Test
	public void showWelcome() {
		WelcomeActivity welcome = start();
		imageWidth(welcome, R.id.ep_cover);
		System.out.println("\n" + welcome.getClass().getName() + " shows:");
		print(welcome.getWindow().getDecorView(), "  ");
	}

	/**
	 * A view that is not VISIBLE returns at once, so its whole subtree is left out, whether it is
	 * INVISIBLE or GONE.
	 */
	private static void print(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// Only views with a positive id get their resource entry name, so a view without an id
		// (View.NO_ID is -1) prints just its class name.
		String name = v.getClass().getSimpleName()
				+ (v.getId() > 0 ? " " + v.getResources().getResourceEntryName(v.getId()) : "");
		if (v instanceof TextView) {
			System.out.println(indent + name + ": \"" + ((TextView) v).getText() + "\"");
		} else if (v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable) {
			BitmapDrawable image = (BitmapDrawable) ((ImageView) v).getDrawable();
			System.out.println(indent + name + ": " + image.getBitmap().getWidth() + "x"
					+ image.getBitmap().getHeight() + " image from " + v.getTag(AQuery.TAG_URL));
		}
		if (v instanceof ViewGroup) {
			// Children print in index order, each two spaces deeper than its parent.
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
			}
		}
	}
}
