/*
 * Breaks long unbroken runs of text by inserting a caller-supplied marker, while passing
 * angle-bracket tags and ampersand-to-semicolon entities through whole. A single left-to-right
 * scan counts non-space characters since the last space or inserted marker. Past the alert
 * threshold, the next special character or tag gets a marker before it. Past the maximum, a marker
 * goes in before the current character, unless that character is one of the listed Thai marks.
 * unwrapText removes the marker again.
 */
package com.calrario.common.text;

/**
 * Class is responsible for text wrapping.
 */
public class TextWrapper {

	/**
	 * stands for maximum number of characters witch doesn't contain space.
	 */
	public static final int MAX_CHARACTERS_NUMBER = 45;
	/**
	 * constants used in escapeHTML method.
	 */
	public static final String LT = "<";
    /** LT Html entity. */
	public static final String LT_ENTITY = "&lt;";
	/**
	 * number of characters in a row after which text may be wrapped at the
	 * next special character or tag. Each entity counts as one character.
	 */
	public static final int ALLERT_CHARACTERS_NUMBER = 35;

	/**
	 * Wraps text with HTML characters.
	 * @param text
	 *            textual representation that will be wrapped
	 * @param tag to be inserted
	 * @return wrapped text
	 */
	public static String wrapText(final String text, final String tag) {
		return wrapText(text, tag, ALLERT_CHARACTERS_NUMBER,
				MAX_CHARACTERS_NUMBER);
	}

	/**
	 * escape HTML text escapes HTML special characters In this case only
	 * character "<" gets escaped.
	 * @param text
	 * @return
	 */
	public static String escapeHTML(final String text) {
		// replaceAll takes a regex, but < has no special meaning there, so it is replaced
		// literally. Only < is escaped, so & and > stay as they are.
		return text.replaceAll(LT, LT_ENTITY);

	}

	/**
	 * Wraps text with space facilitator character.
	 * @param aText
	 *            textual representation tha will be wrapped
	 * @param tag to be inserted.
	 * @param allertCharacterNumber
	 *            number of characters in a row after which text may be
	 *            wrapped at the next special character or tag.
	 * @param maxCharacterNumber
	 *            stands for nubmer of characters that is allow to be without
	 *            break or space line.
	 * @return wrapped text
	 */
	public static String wrapText(final String aText, final String tag,
			final int allertCharacterNumber, final int maxCharacterNumber) {
		return wrapText(aText, tag, allertCharacterNumber, maxCharacterNumber,
				false);
	}

	/**
	 * Wraps text with space facilitator character.
	 * @param aText
	 *            textual representation tha will be wrapped
	 * @param tag to be inserted.
	 * @param allertCharacterNumber
	 *            number of characters in a row after which text may be
	 *            wrapped at the next special character or tag.
	 * @param maxCharacterNumber
	 *            stands for nubmer of characters that is allow to be without
	 *            break or space line.
	 * @param htmlEscape
	 *            if escaping should be performed on input text.
	 * @return wrapped text
	 */
	public static String wrapText(final String aText, final String tag,
			final int allertCharacterNumber, final int maxCharacterNumber,
			final boolean htmlEscape) {

		// A null text gives an empty string, not null.
		StringBuffer finalText = new StringBuffer();
		String text = aText;
		if (text != null) {
			if (htmlEscape) {
				// Escaping first turns every < into &lt;, so the scan then sees an entity rather
				// than the start of a tag.
				text = escapeHTML(text);
			}
			boolean inTag = false;
			boolean inEntity = false;
			int charactersInRow = 0;
			boolean allert = false;

			for (int i = 0; i < text.length(); i++) {
				char character = text.charAt(i);
				if ((!inTag) && (!inEntity)) {
					// The counter is bumped before the checks. So the ampersand or angle bracket
					// that opens an entity or tag counts as one character, and what follows it up
					// to the closer counts as none.
					charactersInRow++;
					// text
					if (isSpace(character)) {
						// do not count spaces
						charactersInRow = 0;
						// A space ends the run, so counting and any pending alert start over.
						allert = false;
					} else if (allert && isSpecialCharacter(character)) {
						// in case special non spaced character, if we are close
						// to end of row
						// insert tag
						finalText.append(tag);
						// The marker was appended ahead of the special character, so the break
						// falls in front of it and the character starts the new run at zero.
						charactersInRow = 0;
						allert = false;
					} else if (isEntityOpen(character)) {
						// open special entity
						inEntity = true;
					} else if (isTagOpen(character)) {
						// open single tag
						inTag = true;
						// A tag reached while alerted gets the marker in front of it, and the tag
						// itself is then copied through unchanged.
						if (allert) {
							// close to end of row, insert tag
							finalText.append(tag);
							charactersInRow = 0;
							allert = false;
						}

					} else if (charactersInRow > allertCharacterNumber) {
						// close to end of row
						if (charactersInRow > maxCharacterNumber) {
							// The Thai marks listed below only set the alert. The forced marker
							// then waits for the next character that is not one of them, which is
							// still over the limit.
							if (isSpecialThaiChar(character)) {
								// put Special Thai charactes, as they can not
								// be separated from text.
								allert = true;
							} else {
								// if we have more then max allowed character,
								// insert space
								finalText.append(tag);
								// Worked example with the defaults 35 and 45 on a 50-letter word.
								// The 36th letter sets the alert. At the 46th letter the count
								// exceeds 45, so the marker goes in before it and the count
								// restarts at zero, leaving that letter uncounted.
								charactersInRow = 0;
								allert = false;
							}
						} else {
							allert = true;
						}

					}
					// Every character outside tags and entities is copied after any marker, so a
					// marker always sits before the character that triggered it.
					finalText.append(character);
				} else if (inTag) {
					// in tag
					finalText.append(character);
					// Characters inside a tag are copied without counting, up to and including the
					// first >.
					if (isTagClose(character)) {
						// close tag
						inTag = false;
					}
				} else if (inEntity) {
					// in entity
					finalText.append(character);
					// Entity text is copied uncounted up to the first semicolon. An ampersand with
					// no later semicolon leaves the rest of the text uncounted.
					if (isEntityClose(character)) {
						// close entity
						inEntity = false;
					}
				}
			}
		}
        
		return finalText.toString();
	}

	/**
	 * Checks if given character is SPECIAL THAI character.
	 * @return has to be SPECIAL THAI character
	 */
	private static boolean isSpecialThaiChar(final char c) {
		boolean special = false;
		// Only these listed code points delay a forced break; any other character is handled like
		// an ordinary letter.
		if (c == 0xE33 //SARA AM
				|| c == 0xE34 //SARA I
				|| c == 0xE35 //SARA II
				|| c == 0xE36 //SARA UE
				|| c == 0xE37 //SARA UEE
				|| c == 0xE38 //SARA U
				|| c == 0xE39 //SARA UU
				|| c == 0xE48 //MAI EK
				|| c == 0xE31 //MAI HAN-AKAT.
				|| c == 0xE49 //MAI THO
				|| c == 0xE47 //MAITAIKHU
				|| c == 0xE4A  //MAI TRI
				|| c == 0xE4C //THANTHAKHAT
				|| c == 0xE4B //MAI CHATTAWA

		) {
			special = true;
		}
		return special;
	}

	/**
	 * Checks if given character is space character.
	 * @param character
	 *            character to check
	 * @return given character as space character
	 */

	private static boolean isSpace(final char character) {
		// isSpaceChar is true only for Unicode space, line and paragraph separators, so tab and
		// newline do not end a run.
		return Character.isSpaceChar(character);
	}

	/**
	 * Checks if given character is special character that can be everywhere in
	 * tex and it preceeds each text, therefore it has to be intrested if
	 * occurss in the end of the row and add space facilitator character.
	 * @param character
	 *            character to check
	 * @return if given character is special character
	 */

	private static boolean isSpecialCharacter(final char character) {
		// Once the alert is set, these five characters become break points; otherwise they count
		// as ordinary characters.
		return (character == '?' || character == '_' || character == '-'
				|| character == '~' || character == '=');
	}

	/**
	 * Checks if given character is entity opener.
	 * @param character
	 *            character to check
	 * @return if given character is entity opener
	 */
	private static boolean isEntityOpen(final char character) {
		return character == '&';
	}

	/**
	 * Checks if given character is entity closer.
	 * @param character
	 *            character to check
	 * @return if given character is entity closer
	 */
	private static boolean isEntityClose(final char character) {
		return character == ';';
	}

	/**
	 * Checks if given character is tag opener.
	 * @param character
	 *            character to check
	 * @return if given character is tag opener
	 */
	private static boolean isTagOpen(final char character) {
		return character == '<';
	}

	/**
	 * Checks if given character is tag closer.
	 * @param character
	 *            character to check
	 * @return if given character is tag closer
	 */
	private static boolean isTagClose(final char character) {
		return character == '>';
	}

	/**
	 * Wraps text with zero width space entity.
	 * @param aText
	 *            textual representation that will be wrapped
	 * @return wrapped text
	 */

	public static String wrapText(final String aText) {
		// Uses the default thresholds 35 and 45 with the zero-width space entity as the marker, so
		// the breaks do not show when rendered as HTML.
		return wrapText(aText, "&#8203;", ALLERT_CHARACTERS_NUMBER,
				MAX_CHARACTERS_NUMBER);
	}

	/**
	 * Unwraps text.
	 * @param text
	 *            text that will be unwrapped.
	 * @param separatorToRemove
	 *            separator that will be removed.
	 * @return unwrapped text.
	 */
	public static String unwrapText(final String text,
			final String separatorToRemove) {
		String result = null;
		if (text != null) {
			// Removes every occurrence of the separator, including any that were in the text
			// before wrapping; null stays null.
			result = text.replace(separatorToRemove, "");
		}
		return result;
	}

	/** Main method, does nothing. */
	public static void main(String[] args) {

	}

}
