package com.drasano.expo.qrscanner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;

/**
 * Shows nothing: it encodes the text it is started with as a QR code and returns the code's PNG
 * bytes to IntentIntegrator.initiateEncode's activity, or cancels when the text does not fit.
 */
public class EncodeActivity extends Activity {

	static final String TEXT = "ENCODE_DATA";
	static final String PNG = "ENCODE_PNG";
	private static final int SIZE = 400;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			BitMatrix matrix = new QRCodeWriter().encode(getIntent().getStringExtra(TEXT), BarcodeFormat.QR_CODE, SIZE, SIZE);
			int[] pixels = new int[SIZE * SIZE];
			for (int y = 0; y < SIZE; y++) {
				for (int x = 0; x < SIZE; x++) {
					pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, png);
			setResult(RESULT_OK, new Intent().putExtra(PNG, png.toByteArray()));
		} catch (WriterException e) {
			e.printStackTrace();
		}
		finish();
	}
}
