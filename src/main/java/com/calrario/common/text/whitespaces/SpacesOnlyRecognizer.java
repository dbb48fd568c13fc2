/*
 * Recognizes only the ordinary space character U+0020 as whitespace, so tabs, line breaks and
 * no-break spaces are treated as content.
 */
package com.calrario.common.text.whitespaces;

/**
 * Class for determining a whitespace character (it is only standard space - 32 UTF 8)
 */
public class SpacesOnlyRecognizer implements IWhitespaceCharacterRecognizer {

	public static final SpacesOnlyRecognizer INSTANCE = new SpacesOnlyRecognizer();

	private SpacesOnlyRecognizer() {}

	public boolean isWhitespaceCharacter(final char whitespaceCharacter) {

		boolean result = whitespaceCharacter == ' ';

		return result;

	}

}
