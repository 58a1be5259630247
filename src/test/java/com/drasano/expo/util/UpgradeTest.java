/*
 * Stores one row in each of the three SQLite helpers, calls each helper's onUpgrade from version 1
 * to 2, then checks that every table reads back empty.
 */
package com.drasano.expo.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The favourites, search and scan history databases when a new version of the app upgrades them. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

	@Test
	public void anUpgradeRecreatesEachTableEmpty() {
		Context app = RuntimeEnvironment.getApplication();
		new DB_Fav(app).insertData("11", "Acme Robotics", "acme.png");
		new DB_Search(app).insertData("robot");
		new DB_History(app).insertData("tel:0123456", "TEL", "0123456");
		// The helpers are built again here and onUpgrade is called directly on each writable
		// database, so no real version change is needed.
		for (SQLiteOpenHelper db : new SQLiteOpenHelper[] {new DB_Fav(app), new DB_Search(app), new DB_History(app)}) {
			db.onUpgrade(db.getWritableDatabase(), 1, 2);
		}
		// Zero rows in all three tables shows that an upgrade drops the stored rows instead of
		// keeping them.
		assertEquals(0, new DB_Fav(app).selectAllData(0).size());
		assertEquals(0, new DB_Search(app).selectAllData(0).size());
		assertEquals(0, new DB_History(app).selectAllData(0).size());
	}
}
