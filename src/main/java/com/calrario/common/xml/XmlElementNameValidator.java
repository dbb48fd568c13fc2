/*
 * Checks whether a string can serve as an XML element name by comparing each UTF-16 unit against
 * two static lists of allowed characters, each character stored as a (high byte, low byte) tuple.
 * The static block fills the start list from single characters and byte-pair ranges, then copies
 * it into the name list and adds more. validate converts each character with stringToBytes and
 * looks it up with a linear contains scan. Names beginning with xml in any letter case are
 * rejected.
 */
package com.calrario.common.xml;

import com.calrario.common.collections.Tuple;

import java.util.ArrayList;
import java.util.List;

public class XmlElementNameValidator {

	private static List<Tuple<Byte, Byte>> legitStartNameCharacters;
	private static List<Tuple<Byte, Byte>> legitNameCharacters;

	static {
		legitStartNameCharacters = new ArrayList<Tuple<Byte, Byte>>();
		legitNameCharacters = new ArrayList<Tuple<Byte, Byte>>();

		legitStartNameCharacters.add(stringToBytes(":"));
		for (char c='a'; c<='z'; ++c) {
			legitStartNameCharacters.add(stringToBytes(String.valueOf(c)));
			legitStartNameCharacters.add(stringToBytes(String.valueOf(c).toUpperCase()));
		}

		legitStartNameCharacters.add(stringToBytes("_"));
		addInterval(0, 0, 0xC0, 0xD6, legitStartNameCharacters);
		addInterval(0, 0, 0xD8, 0xF6, legitStartNameCharacters);
		addInterval(0, 2, 0xF8, 0xFF, legitStartNameCharacters);
		addInterval(3, 3, 0x70, 0x7D, legitStartNameCharacters);
		addInterval(3, 31, 0x7F, 0xFF, legitStartNameCharacters);
		addInterval(32, 32, 0xC, 0xD, legitStartNameCharacters);
		addInterval(32, 33, 0x70, 0x8F, legitStartNameCharacters);
		addInterval(44, 47, 0x0, 0xEF, legitStartNameCharacters);
		addInterval(48, 0xD7, 1, 0xFF, legitStartNameCharacters);
		addInterval(0xF9, 0xFD, 0x0, 0xCF, legitStartNameCharacters);
		addInterval(0xFD, 0xFF, 0xF0, 0xFD, legitStartNameCharacters);


		// The name list starts as a copy of the start list, so every legal start character is also
		// legal later in the name.
		legitNameCharacters.addAll(legitStartNameCharacters);
		legitNameCharacters.add(stringToBytes("-"));
		legitNameCharacters.add(stringToBytes("."));
		for (char c='0'; c<='9'; ++c) {
			legitNameCharacters.add(stringToBytes(String.valueOf(c)));
		}
		legitNameCharacters.add(new Tuple<Byte, Byte>((byte)0, (byte)0xB7));
		addInterval(3, 3, 0x0, 0x6F, legitNameCharacters);
		addInterval(32, 32, 0x3F, 0x40, legitNameCharacters);

	}

	/**
	 * Needs a non-empty name, since substring(0, 1) throws on an empty string. Every check is
	 * ANDed in without stopping early; for example "1siema" fails because digits are only in the
	 * name list, and "XmLsiema" fails on the xml prefix.
	 */
	public static boolean validate(String elementName) {
		boolean result = !startsWithXml(elementName);

		int startCodePoint = elementName.codePointAt(0);
		String startChar = elementName.substring(0, 1);
		result &= (startCodePoint >= 0x10000) ? startCodePoint <= 0xEFFFF : isNameStartChar(startChar);

		for (int i=Character.charCount(startCodePoint); i<elementName.length(); ++i) {
			int codePoint = elementName.codePointAt(i);
			if (codePoint >= 0x10000) {
				// A surrogate pair is one name character; XML allows #x10000 to #xEFFFF.
				result &= codePoint <= 0xEFFFF;
				++i;
				continue;
			}
			String currChar = elementName.substring(i, i+1);
			result &= isNameChar(currChar);
		}

		return result;
	}

	public static boolean validate(List<String> elementNames) {
		boolean result = true;

		for (String elementName : elementNames) {
			result &= validate(elementName);
		}

		return result;
	}

	// Adds every character from (left1, right1) to (left2, right2) as (high byte, low byte) pairs
	private static void addInterval(int left1, int left2, int right1, int right2, List<Tuple<Byte, Byte>> out) {
		for (int i=left1; i<=left2; ++i) {
			// Only the first high byte starts at right1 and only the last stops at right2; rows in
			// between cover 0 to 0xFF. For example (3, 31, 0x7F, 0xFF) adds 0x037F to 0x03FF, then
			// full rows 0x04 through 0x1F.
			int leftBound = (i==left1) ? right1 : 0;
			int rightBound = (i==left2) ? right2 : 0xFF;

			for (int j=leftBound; j<=rightBound; ++j) {
				out.add(new Tuple<Byte, Byte>((byte)i, (byte)j));
			}
		}
	}

	private static boolean startsWithXml(String elementName) {
		boolean result = elementName.toLowerCase().startsWith("xml");
		return result;
	}


	private static boolean isNameChar(String string) {
		return legitNameCharacters.contains(stringToBytes(string));
	}

	private static boolean isNameStartChar(String string) {
		return legitStartNameCharacters.contains(stringToBytes(string));
	}

	public static String bytesToString(Tuple<Byte, Byte> bytes ) {
		// Masking with 0xFF undoes sign extension of bytes such as (byte)0xB7, so the tuple (0,
		// 0xB7) gives the char 0x00B7.
		char c = (char)(((bytes.getLeft() & 0xFF) << 8) + (bytes.getRight() & 0xFF));
		return String.valueOf(c);
	}

	public static Tuple<Byte, Byte> stringToBytes(String str) {
		char[] buffer = str.toCharArray();
		byte[] bytes = new byte[buffer.length << 1];
		for(int i=0; i<buffer.length; i++)
		{
			int bpos = i << 1;
			bytes[bpos] = (byte) ((buffer[i]&0xFF00)>>8);
			bytes[bpos+1] = (byte) (buffer[i]&0x00FF);
		}
		// Only the first character is kept, so a longer string maps to its first UTF-16 unit and
		// an empty string throws.
		Tuple<Byte, Byte> result = new Tuple<Byte, Byte>(bytes[0], bytes[1]);
		return result;
	}

	public static final void main(String[] args) {
		System.out.println(validate("siema"));
		System.out.println(validate("<siema>"));
		System.out.println(validate("1siema"));
		System.out.println(validate("siema1"));
		System.out.println(validate("-siema"));
		System.out.println(validate("no siema"));
		System.out.println(validate("\u00D6siema"));
		System.out.println(validate("\u00D7siema"));
		System.out.println(validate("\u00D8siema"));
		System.out.println(validate("\u2fefsiema"));
		System.out.println(validate("\u2ff0siema"));
		System.out.println(validate("XmLsiema"));
	}
}
