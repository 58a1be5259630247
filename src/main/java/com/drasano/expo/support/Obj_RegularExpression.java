package com.drasano.expo.support;

/**
 * Checks on text that the user typed or saved.
 */
public class Obj_RegularExpression {

	/**
	 * True for null, for "" and for text of white space only.
	 */
	public boolean isNull(String text) {
		return text == null || text.matches("\\s*");
	}
}
