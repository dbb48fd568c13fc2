/*
 * Treats every character that Character.isWhitespace accepts as whitespace, so tabs and line
 * breaks count as well as spaces.
 */
package com.calrario.common.text.whitespaces;

public class AllWhitespacesRecognizer implements IWhitespaceCharacterRecognizer {

	public static final AllWhitespacesRecognizer INSTANCE = new AllWhitespacesRecognizer();

	private AllWhitespacesRecognizer() {
	}

	public boolean isWhitespaceCharacter(char character) {

		boolean result = Character.isWhitespace(character);

		return result;

	}

}
