package com.drasano.expo.qrscanner;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;

/**
 * Starts the QR scanner app, or this app's EncodeActivity, for a result, and reads either answer
 * back in parseActivityResult, which the activity calls from onActivityResult.
 */
public class IntentIntegrator {

	public static final int REQUEST_CODE = 49374;
	public static final int ENCODE_REQUEST_CODE = 49630;

	private final Activity activity;

	public IntentIntegrator(Activity activity) {
		this.activity = activity;
	}

	public void initiateScan() {
		activity.startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), REQUEST_CODE);
	}

	/**
	 * Encodes the card as MECARD text, "MECARD:N:Ann;ORG:Acme;TEL:555;;": fields split by ';', each
	 * key from its value by ':', the further phone numbers and e-mail addresses as more TEL and
	 * EMAIL fields. Empty fields are left out.
	 */
	public void initiateEncode(String name, String company, String phone, String email, String address,
			String website, String memo, String[] phones, String[] emails) {
		StringBuilder card = new StringBuilder("MECARD:");
		field(card, "N", name);
		field(card, "ORG", company);
		field(card, "TEL", phone);
		field(card, "EMAIL", email);
		field(card, "ADR", address);
		field(card, "URL", website);
		field(card, "NOTE", memo);
		for (String p : phones) {
			field(card, "TEL", p);
		}
		for (String e : emails) {
			field(card, "EMAIL", e);
		}
		card.append(';');

		Intent intent = new Intent(activity, EncodeActivity.class);
		intent.putExtra(EncodeActivity.TEXT, card.toString());
		activity.startActivityForResult(intent, ENCODE_REQUEST_CODE);
	}

	private static void field(StringBuilder card, String key, String value) {
		if (value != null && value.length() > 0) {
			card.append(key).append(':').append(value).append(';');
		}
	}

	/**
	 * Returns null for any other request. A scan's type is ZXing's name for what the text in its
	 * barcode format holds (ADDRESSBOOK, URI, TEL, PRODUCT ...), and its result the text as ZXing
	 * would display it.
	 */
	public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode != REQUEST_CODE && requestCode != ENCODE_REQUEST_CODE) {
			return null;
		}
		if (resultCode != Activity.RESULT_OK) {
			return new IntentResult(null, null, null, null);
		}
		if (requestCode == ENCODE_REQUEST_CODE) {
			return new IntentResult(null, null, null, intent.getByteArrayExtra(EncodeActivity.PNG));
		}
		String contents = intent.getStringExtra("SCAN_RESULT");
		BarcodeFormat format = BarcodeFormat.valueOf(intent.getStringExtra("SCAN_RESULT_FORMAT"));
		ParsedResult parsed = ResultParser.parseResult(new Result(contents, null, null, format));
		return new IntentResult(contents, parsed.getType().toString(), parsed.getDisplayResult(), null);
	}
}
