package com.calrario.common.text.whitespaces;

/**
 * Interface for class responsible for checking if a character is a whitespace character
 */
public interface IWhitespaceCharacterRecognizer {

	/**
	 * Method returns if the character is a whitespace character. What is a whitespace character depends on the implementation
	 *
	 * @param character			a character to check
	 * @return					if the character represents a whitespace character
	 */
	boolean isWhitespaceCharacter(final char character);

}
