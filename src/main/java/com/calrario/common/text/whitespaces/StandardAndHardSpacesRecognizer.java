/*
 * Recognizes exactly three characters as whitespace: the ordinary space, the no-break space U+00A0
 * and the en space U+2002. Tabs and line breaks return false.
 */
package com.calrario.common.text.whitespaces;

/**
 * Class that check if the character is a space - standard or hard
 */
public class StandardAndHardSpacesRecognizer implements IWhitespaceCharacterRecognizer {

	public static final StandardAndHardSpacesRecognizer INSTANCE = new StandardAndHardSpacesRecognizer();

	private StandardAndHardSpacesRecognizer() {}

	public boolean isWhitespaceCharacter(final char character) {

		boolean result = character == ' ' || character == '\u00a0' || character == '\u2002';

		return result;

	}

}
