/*
 * JUnit tests that pin down which invisible characters ZeroWidthCharactersRemover.process deletes,
 * each comparing a source string with its exact expected output. The zero width space, zero width
 * non-joiner, zero width joiner and zero width no-break space (U+FEFF) must disappear. The
 * no-break space U+00A0 and the left-to-right and right-to-left marks must stay unchanged.
 */
package com.calrario.common.text;

import org.junit.Assert;
import org.junit.Test;

public class ZeroWidthCharactersRemoverTest {
	@Test
	public void removeZeroWidthSpace1() {
		// Nothing replaces a deleted character: the real spaces and the hyphen survive, so co,
		// U+200B, ntain, U+200B, ing becomes containing.
		String source = "This\u200B is \u200Ba text co\u200Bntain\u200Bing only zero\u200B-\u200Bwidth spa\u200Bces.";
		String expected = "This is a text containing only zero-width spaces.";
		
		String actual = ZeroWidthCharactersRemover.process(source);
		Assert.assertEquals(expected, actual);
	}
	@Test
	public void removeZeroWidthSpace2() {
		// Both adjacent U+200B before the no-break space go, leaving This directly followed by
		// U+00A0. U+200E and U+200F are also format characters but must stay, so only the listed
		// zero width ones are removed.
		String source = "This\u200B\u200B\u00A0 is \u200Ba text\u00A0co\u200B\u200Bnta\u200Ein\u200Bing zero\u200B-\u200Bwidth spa\u200Bces and other uni\u200Fcode characters.";
		String expected = "This\u00A0 is a text\u00A0conta\u200Eining zero-width spaces and other uni\u200Fcode characters.";
		
		String actual = ZeroWidthCharactersRemover.process(source);
		Assert.assertEquals(expected, actual);
	}
	
	@Test
	public void removeZeroWidthNonJoiner1() {
		// Same sentence as the zero width space case but with U+200C, so each removable character
		// is checked on its own.
		String source = "This\u200C is \u200Ca text co\u200Cntain\u200Cing only zero\u200C-\u200Cwidth spa\u200Cces.";
		String expected = "This is a text containing only zero-width spaces.";
		
		String actual = ZeroWidthCharactersRemover.process(source);
		Assert.assertEquals(expected, actual);
	}
	@Test
	public void removeZeroWidthNonJoiner2() {
		String source = "This\u200C\u00A0 is \u200Ca text\u00A0co\u200Cnta\u200Ein\u200Cing zero\u200C-\u200Cwidth spa\u200Cces and other uni\u200Fcode characters.";
		String expected = "This\u00A0 is a text\u00A0conta\u200Eining zero-width spaces and other uni\u200Fcode characters.";
		
		String actual = ZeroWidthCharactersRemover.process(source);
		Assert.assertEquals(expected, actual);
	}
	
	@Test
	public void removeZeroWidthJoiner1() {
		// U+200D variant of the same single-character check.
		String source = "This\u200D is \u200Da text co\u200Dntain\u200Ding only zero\u200D-\u200Dwidth spa\u200Dces.";
		String expected = "This is a text containing only zero-width spaces.";
		
		String actual = ZeroWidthCharactersRemover.process(source);
		Assert.assertEquals(expected, actual);
	}
	@Test
	public void removeZeroWidthJoiner2() {
		String source = "This\u200D\u00A0 is \u200Da text\u00A0co\u200Dnta\u200Ein\u200Ding zero\u200D-\u200Dwidth spa\u200Dces and other uni\u200Fcode characters.";
		String expected = "This\u00A0 is a text\u00A0conta\u200Eining zero-width spaces and other uni\u200Fcode characters.";
		
		String actual = ZeroWidthCharactersRemover.process(source);
		Assert.assertEquals(expected, actual);
	}
	
	@Test
	public void removeZeroWidthNoBreakSpace1() {
		// U+FEFF is removed anywhere in the string, not only at the start where a byte order mark
		// would sit.
		String source = "This\uFEFF is \uFEFFa text co\uFEFFntain\uFEFFing only zero\uFEFF-\uFEFFwidth spa\uFEFFces.";
		String expected = "This is a text containing only zero-width spaces.";
		
		String actual = ZeroWidthCharactersRemover.process(source);
		Assert.assertEquals(expected, actual);
	}
	@Test
	public void removeZeroWidthNoBreakSpace2() {
		String source = "This\uFEFF\u00A0 is \uFEFFa text\u00A0co\uFEFFnta\u200Ein\uFEFFing zero\uFEFF-\uFEFFwidth spa\uFEFFces and other uni\u200Fcode characters.";
		String expected = "This\u00A0 is a text\u00A0conta\u200Eining zero-width spaces and other uni\u200Fcode characters.";
		
		String actual = ZeroWidthCharactersRemover.process(source);
		Assert.assertEquals(expected, actual);
	}
	
	@Test
	public void removeAllZeroWidthCharacters() {
		// All four removable characters in one string, showing that a single call handles them
		// together and leaves the kept characters where the per-character cases do.
		String source = "This\uFEFF\u00A0 is \u200Ca text\u00A0co\u200Dnta\u200Ein\u200Bing zero\u200B-\u200Cwidth spa\u200Dces and other uni\u200Fcode characters.";
		String expected = "This\u00A0 is a text\u00A0conta\u200Eining zero-width spaces and other uni\u200Fcode characters.";
		
		String actual = ZeroWidthCharactersRemover.process(source);
		Assert.assertEquals(expected, actual);
	}
}
