/*
 * Drives the QR card generator through the app's own screens. The required fields are refused one
 * by one, and a filled card is encoded by EncodeActivity and its image decoded back with ZXing's
 * QRCodeReader. The saved card then fills the details screen, and the menu's Your QR rebuilds the
 * same code. encodeAndRead plays out the result round trip that Android would otherwise run.
 */
package com.drasano.expo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.drasano.expo.lite.R;
import com.drasano.expo.qrscanner.EncodeActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 12 and 4 (your QR): the QR card generator, its code and its details. */
public class QrCardTest extends ExpoTestBase {

	/**
	 * Built by IntentIntegrator.initiateEncode in its order N, ORG, TEL, EMAIL, ADR. The empty
	 * website and memo add no URL or NOTE field, and the final extra ';' closes the card.
	 */
	private static final String CARD = "MECARD:N:Ann Lee;ORG:Acme;TEL:0123456;EMAIL:ann@acme.example;ADR:1 Gear Street;;";

	private GenerateQRActivity generator() {
		WelcomeActivity welcome = start();
		click(welcome, "Menu");
		return open(welcome, "Generate QR", GenerateQRActivity.class);
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Fills in the card, leaving website and memo empty, and generates its code. */
	private static void generate(GenerateQRActivity generator) {
		type(generator, R.id.et_name, "Ann Lee");
		type(generator, R.id.et_company, "Acme");
		type(generator, R.id.et_email, "ann@acme.example");
		type(generator, R.id.et_pnumber, "0123456");
		type(generator, R.id.et_address, "1 Gear Street");
		click(generator, "Generate QR");
	}

	/** Runs the encoder that the activity started, hands its result back, and decodes the code shown. */
	private static String encodeAndRead(Activity activity) throws Exception {
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(49630, request.requestCode);
		// create() is enough, because EncodeActivity sets its result and finishes inside onCreate.
		// receiveResult then passes that result to the requesting activity's onActivityResult,
		// which opens YourQRCodeActivity.
		EncodeActivity encoder = Robolectric.buildActivity(EncodeActivity.class, request.intent).create().get();
		shadowOf(activity).receiveResult(request.intent, shadowOf(encoder).getResultCode(), shadowOf(encoder).getResultIntent());
		YourQRCodeActivity yourQr = open(activity, YourQRCodeActivity.class);
		Bitmap code = ((BitmapDrawable) ((ImageView) yourQr.findViewById(R.id.img_qr)).getDrawable()).getBitmap();
		// The shown bitmap's pixels are read and decoded, so the check covers the PNG bytes passed
		// back as well as the encoding.
		int[] pixels = new int[code.getWidth() * code.getHeight()];
		code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
		RGBLuminanceSource source = new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels);
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
	}

	@Test
	public void generateRefusesEachEmptyRequiredFieldInTurn() {
		GenerateQRActivity generator = generator();
		// Each click stops at the first empty field in the order name, company, email, phone, and
		// no screen starts while any is empty.
		click(generator, "Generate QR");
		assertEquals("Name cannot be empty", alert());
		type(generator, R.id.et_name, "Ann Lee");
		click(generator, "Generate QR");
		assertEquals("Company cannot be empty", alert());
		type(generator, R.id.et_company, "Acme");
		click(generator, "Generate QR");
		assertEquals("Email cannot be empty", alert());
		type(generator, R.id.et_email, "ann@acme.example");
		click(generator, "Generate QR");
		assertEquals("Phone Number cannot be empty", alert());
		assertNull(shadowOf(generator).getNextStartedActivity());
	}

	@Test
	public void generateSavesTheCardAndShowsACodeThatReadsBackAsIt() throws Exception {
		GenerateQRActivity generator = generator();
		// Before any card is saved, the details button only shows an alert.
		generator.findViewById(R.id.btn_r1).performClick();
		assertEquals("You no have fill in any information before.", alert());

		generate(generator);
		assertEquals(CARD, encodeAndRead(generator));

		generator.findViewById(R.id.btn_r1).performClick();
		YourQRDetailsActivity details = open(generator, YourQRDetailsActivity.class);
		// The details screen puts a space before each value, so the empty website shows a single
		// space.
		assertEquals(" Ann Lee", text(details, R.id.tv_name));
		assertEquals(" 0123456", text(details, R.id.tv_pnumber));
		assertEquals(" ", text(details, R.id.tv_website));
	}

	@Test
	public void menuYourQrRebuildsTheSavedCardOrSaysNoneWasGenerated() throws Exception {
		GenerateQRActivity generator = generator();
		click(generator, "Menu");
		MenuActivity menu = open(generator, "Menu", MenuActivity.class);
		click(menu, "Your QR");
		assertEquals("You no have Generate QR before.", alert());

		click(menu, "Menu");
		generator = open(menu, "Generate QR", GenerateQRActivity.class);
		generate(generator);
		// Takes the encoder request off the queue without running it; the menu's Your QR below
		// still finds the saved card.
		shadowOf(generator).getNextStartedActivityForResult();

		click(generator, "Menu");
		menu = open(generator, "Menu", MenuActivity.class);
		click(menu, "Your QR");
		// Your QR starts the encoder from the menu activity itself, with the same request code
		// 49630.
		assertEquals(CARD, encodeAndRead(menu));
	}
}
