package com.drasano.expo.qrscanner;

/**
 * What came back to IntentIntegrator.parseActivityResult: a scan's text with its type and display
 * text, or the PNG bytes of a generated code. All are null when the user cancelled.
 */
public final class IntentResult {

	private final String contents;
	private final String type;
	private final String result;
	private final byte[] bytes;

	IntentResult(String contents, String type, String result, byte[] bytes) {
		this.contents = contents;
		this.type = type;
		this.result = result;
		this.bytes = bytes;
	}

	public String getContents() {
		return contents;
	}

	public String getType() {
		return type;
	}

	public String getResult() {
		return result;
	}

	public byte[] getByte() {
		return bytes;
	}
}
