/*
 * Stands in for the external scanner app by answering its SCAN request with a chosen text and
 * format, then checks the ResultActivity that opens. It covers how each kind of code is split into
 * rows, what a tap or dialog button on a row starts, and what goes into the scan history. The
 * history test also covers the history screen's order, reopening, deletion and clearing, and the
 * last test covers a cancelled scan.
 */
package com.drasano.expo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.widget.ListView;
import android.widget.TextView;

import com.drasano.expo.lite.R;
import com.drasano.expo.util.DB_History;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

/** Jobs 13 and 14: the scanner's result screen and the scan history. */
public class ScanTest extends ExpoTestBase {

	/**
	 * Formats are ZXing BarcodeFormat names, and QR_CODE is used unless a test needs another.
	 */
	private static ResultActivity scan(Activity from, String text) {
		return scan(from, "QR_CODE", text);
	}

	/** Clicks Scan and stands in for the scanner app, which hands back this text and its format. */
	private static ResultActivity scan(Activity from, String format, String text) {
		click(from, "Scan");
		// Clicking Scan must start the SCAN action for a result. The test answers it with the
		// extras that IntentIntegrator.parseActivityResult reads, and the result screen is the
		// next activity started.
		ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
		assertEquals("com.google.zxing.client.android.SCAN", request.intent.getAction());
		shadowOf(from).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text).putExtra("SCAN_RESULT_FORMAT", format));
		return open(from, ResultActivity.class);
	}

	private static String row(Activity activity, int listId, int position, int textId) {
		ListView rows = activity.findViewById(listId);
		// Builds a fresh row view from the adapter, so a row can be read without the list being
		// laid out.
		return ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(textId)).getText().toString();
	}

	/** Taps a result row and clicks a button of the dialog that the tap opens. */
	private static void tapAndChoose(ResultActivity result, int position, int button) {
		tapRow((ListView) result.findViewById(R.id.ListView01), position);
		// The tap opens a dialog whose buttons are found by id: btn_01 adds the contact or dials,
		// and btn_02 sends a text.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(button).performClick();
	}

	private static List<String> history() {
		return new DB_History(RuntimeEnvironment.getApplication()).selectAllData(1);
	}

	@Test
	public void aScannedCardListsItsFieldsAddsTheContactAndCallsOrTexts() {
		WelcomeActivity welcome = start();
		// The card yields rows in the order name, company, phone, email, website, address, and the
		// scan alone adds one history entry.
		ResultActivity card = scan(welcome, "MECARD:N:Ann Lee;ORG:Acme Robotics;TEL:0123456;EMAIL:ann@acme.example;URL:http://acme.example;ADR:7 Ash St;;");
		assertEquals("NAME:", row(card, R.id.ListView01, 0, R.id.ItemTitle));
		assertEquals("Ann Lee", row(card, R.id.ListView01, 0, R.id.info));
		assertEquals("Acme Robotics", row(card, R.id.ListView01, 1, R.id.info));
		assertEquals("0123456", row(card, R.id.ListView01, 2, R.id.info));
		assertEquals("http://acme.example", row(card, R.id.ListView01, 4, R.id.info));
		assertEquals(1, history().size());

		tapAndChoose(card, 0, R.id.btn_01);
		// The contact is written as separate inserts: the raw contact first, then the name at
		// index 1, the phone at 2 and the e-mail at 4.
		List<ShadowContentResolver.InsertStatement> inserts = shadowOf(card.getContentResolver()).getInsertStatements();
		assertEquals(ContactsContract.RawContacts.CONTENT_URI, inserts.get(0).getUri());
		assertEquals("Ann Lee", inserts.get(1).getContentValues().getAsString(StructuredName.GIVEN_NAME));
		assertEquals("0123456", inserts.get(2).getContentValues().getAsString(Phone.NUMBER));
		assertEquals("ann@acme.example", inserts.get(4).getContentValues().getAsString(Email.ADDRESS));

		// On the phone row btn_01 dials and btn_02 texts. The e-mail, website and address rows
		// start their intent on a plain tap, the address through a maps directions URL.
		tapAndChoose(card, 2, R.id.btn_01);
		assertEquals("tel:0123456", shadowOf(card).getNextStartedActivity().getDataString());
		tapAndChoose(card, 2, R.id.btn_02);
		assertEquals("smsto:0123456", shadowOf(card).getNextStartedActivity().getDataString());
		tapRow((ListView) card.findViewById(R.id.ListView01), 3);
		assertEquals("mailto:ann@acme.example", shadowOf(card).getNextStartedActivity().getDataString());
		tapRow((ListView) card.findViewById(R.id.ListView01), 4);
		assertEquals("http://acme.example", shadowOf(card).getNextStartedActivity().getDataString());
		tapRow((ListView) card.findViewById(R.id.ListView01), 5);
		assertEquals("http://maps.google.com/maps?f=d&daddr=7 Ash St", shadowOf(card).getNextStartedActivity().getDataString());

		// The VERSION line makes no row and the empty ORG an empty one: row 2 is still the number.
		ResultActivity vcard = scan(welcome, "BEGIN:VCARD\nVERSION:3.0\nN:Ann Lee\nORG:\nTEL:0987654\nEND:VCARD");
		assertEquals("", row(vcard, R.id.ListView01, 1, R.id.info));
		tapAndChoose(vcard, 2, R.id.btn_01);
		assertEquals("tel:0987654", shadowOf(vcard).getNextStartedActivity().getDataString());
	}

	@Test
	public void aScannedUrlOrPlaceOpensItsAppOrTheErrorDialogWhenNoneTakesIt() {
		WelcomeActivity welcome = start();
		ResultActivity url = scan(welcome, "http://acme.example/fair");
		assertEquals("WEBSITE URL:", row(url, R.id.ListView01, 0, R.id.ItemTitle));
		tapRow((ListView) url.findViewById(R.id.ListView01), 0);
		assertEquals("http://acme.example/fair", shadowOf(url).getNextStartedActivity().getDataString());

		// A geo code opens the maps app's package with a directions URL built from the row's own
		// text.
		ResultActivity geo = scan(welcome, "geo:3.1,101.6");
		tapRow((ListView) geo.findViewById(R.id.ListView01), 0);
		Intent maps = shadowOf(geo).getNextStartedActivity();
		assertEquals("com.google.android.apps.maps", maps.getComponent().getPackageName());
		assertEquals("http://maps.google.com/maps?f=d&daddr=" + row(geo, R.id.ListView01, 0, R.id.info), maps.getDataString());

		// From here Robolectric throws ActivityNotFoundException for an intent nothing resolves,
		// and the app answers the same URL tap with an error dialog.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tapRow((ListView) url.findViewById(R.id.ListView01), 0);
		assertEquals("Error URL: http://acme.example/fair", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void historyListsScansNewestFirstReopensWithoutSavingAndDeletes() {
		WelcomeActivity welcome = start();
		assertEquals("TEL:", row(scan(welcome, "tel:0123456"), R.id.ListView01, 0, R.id.ItemTitle));
		assertEquals("TEXT:", row(scan(welcome, "Hello fair"), R.id.ListView01, 0, R.id.ItemTitle));
		// A product barcode format gives the BAR CODE title.
		assertEquals("BAR CODE:", row(scan(welcome, "EAN_13", "4006381333931"), R.id.ListView01, 0, R.id.ItemTitle));
		ResultActivity sms = scan(welcome, "smsto:0987654:See you");
		tapRow((ListView) sms.findViewById(R.id.ListView01), 0);
		Intent text = shadowOf(sms).getNextStartedActivity();
		// The SMS code's number becomes the smsto URI and its message the sms_body extra.
		assertEquals("smsto:0987654", text.getDataString());
		assertEquals("See you", text.getStringExtra("sms_body"));

		click(welcome, "History");
		HistoryActivity history = open(welcome, HistoryActivity.class);
		// The list is newest first, so row 0 is the SMS scan and row 3 the first scan. Each row
		// shows the number, not the message.
		assertEquals("0987654", row(history, R.id.ListView01, 0, R.id.saveText));
		assertEquals("0123456", row(history, R.id.ListView01, 3, R.id.saveText));
		tapRow((ListView) history.findViewById(R.id.ListView01), 2);
		assertEquals("Hello fair", row(open(history, ResultActivity.class), R.id.ListView01, 0, R.id.info));
		// Opening a scan from the history adds no entry, so four remain.
		assertEquals(4, history().size());

		ListView rows = history.findViewById(R.id.ListView01);
		// The long click is consumed and opens a dialog whose positive button reopens row 3, the
		// TEL scan, again without saving.
		assertTrue(rows.getOnItemLongClickListener().onItemLongClick(rows, null, 3, 3));
		confirm();
		assertEquals("TEL:", row(open(history, ResultActivity.class), R.id.ListView01, 0, R.id.ItemTitle));
		assertEquals(4, history().size());
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 3, 3);
		// The negative button deletes the row, and the history screen starts itself again with
		// three rows.
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		history = open(history, HistoryActivity.class);
		assertEquals(3, ((ListView) history.findViewById(R.id.ListView01)).getAdapter().getCount());

		// The options item with id 1 empties the history, and the screen restarts with no rows.
		shadowOf(history).clickMenuItem(1);
		history = open(history, HistoryActivity.class);
		assertEquals(0, ((ListView) history.findViewById(R.id.ListView01)).getAdapter().getCount());

		// An SMS code in capitals and with no message still opens the messages app.
		ResultActivity bare = scan(welcome, "SMSTO:0123456");
		tapRow((ListView) bare.findViewById(R.id.ListView01), 0);
		assertEquals("smsto:0123456", shadowOf(bare).getNextStartedActivity().getDataString());
	}

	@Test
	public void aCancelledScanOpensNothingToKeep() {
		WelcomeActivity welcome = start();
		click(welcome, "Scan");
		// A cancel carries no intent, which parseActivityResult answers with all fields null. The
		// result screen still opens but is already finishing, and the history stays empty.
		shadowOf(welcome).receiveResult(shadowOf(welcome).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertTrue(open(welcome, ResultActivity.class).isFinishing());
		assertEquals(0, history().size());
	}
}
