/*
 * Exercises PhraseSearcher end to end. Each test builds a searcher from a phrase, flags and an
 * optional pattern, runs findPhraseInText over a fixed text, and checks the returned
 * PhraseSearcherDescriptor list for size, found text and offsets. Offsets are character positions
 * in the searched string and the end index is exclusive, so a hit of length n ends at start plus
 * n. In these tests the second constructor argument turns on case sensitivity, and the sixth is a
 * pattern allowed between phrase characters. The second findPhraseInText argument lists ranges
 * whose characters are never returned as hits.
 */
package com.calrario.common.text.phrasesearch;

import com.google.common.collect.Lists;
import com.calrario.common.ranges.impl.IntegerRange;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class PhraseSearcherTest {
	/**
	 * Holds every spelling that the {sp} and {zwsp} placeholders are checked against: a real
	 * zero-width space at index 5, a no-break space at 37, backslash-escaped forms at 12 and 44,
	 * unescaped literal forms at 23 and 57, and ordinary spaces such as those at 20 and 54. Each
	 * "\\{" in the source is two characters, a backslash and a brace, which the asserted offsets
	 * count.
	 */
	private final static String TEXT_WITH_SPECIAL_SPACES = "bla a"
			+ "\u200b" + "A Bla a\\{sp\\}A a A{zwsp}a bla A"
			+ "\u00a0" + "a Bla A\\{zwsp\\}A a A{sp}A";

	/**
	 * Each "<XTMTAG>" here is eight characters long, and TAGS_INDEXES marks exactly these
	 * occurrences. The other angle brackets, such as the "<0>" at 32 and the lone "<" at 56, lie
	 * outside every range and are the only ones a search may return.
	 */
	private final static String TEXT_WITH_XTM_REPLACEMENTS = "TEST - <XTMTAG> this<XTMTAG>> is<0> <XTMTAG>><XTMTAG> a < text ><XTMTAG>with > terms<XTMTAG>> and <XTMTAG>inlines<XTMTAG>";

	/**
	 * Each range spans one "<XTMTAG>" with an exclusive end. The first marker occupies 7 to 14, so
	 * its range is (7, 15). The eight ranges ascend and never overlap.
	 */
	private static final List<IntegerRange> TAGS_INDEXES = Lists
			.newArrayList(new IntegerRange(7, 15), new IntegerRange(20, 28),
					new IntegerRange(36, 44), new IntegerRange(45, 53),
					new IntegerRange(64, 72), new IntegerRange(84, 92),
					new IntegerRange(98, 106), new IntegerRange(113, 121));

	/**
	 * Compares plain text with the same words broken up by <XTMTAG> markers, under four searcher
	 * settings. With "tomo" and no pattern, the simple text yields tomo at 8, Tomo and TOMO. The
	 * complex text yields only two, because "T<XTMTAG>omo" is split by a marker. Its first hit
	 * starts at 16, after "this is " and one eight-character marker.
	 */
	@Test
	public void testPhraseSearcher() {
		String simpleText = "this is tomo test.Tomo is because Bob wanted to write TOM and accidently wrote TOMO";
		String complexText = "this is <XTMTAG>tomo<XTMTAG> test.<XTMTAG>T<XTMTAG>omo is because Bob wanted to write <XTMTAG>T<XTMTAG><XTMTAG>O<XTMTAG><XTMTAG>M<XTMTAG> and accidently wrote TOMO";

		PhraseSearcher phraseSearcher = new PhraseSearcher("tomo", false, false, false, false, null, false);

		List<PhraseSearcherDescriptor> simpleDescriptors = phraseSearcher.findPhraseInText(simpleText, null);
		List<PhraseSearcherDescriptor> complexDescriptors = phraseSearcher.findPhraseInText(complexText, null);

		Assert.assertEquals(3, simpleDescriptors.size());
		Assert.assertEquals(8, simpleDescriptors.get(0).getStartIndex());
		Assert.assertEquals("TOMO", simpleDescriptors.get(2).getFoundPhrase());
		Assert.assertEquals(2, complexDescriptors.size());
		Assert.assertEquals(16, complexDescriptors.get(0).getStartIndex());
		Assert.assertEquals("TOMO", complexDescriptors.get(1).getFoundPhrase());

		// Case-sensitive "tom" matches only the lowercase "tomo" in each text, because Tomo, TOM
		// and TOMO all fail on case.
		phraseSearcher = new PhraseSearcher("tom", true, false, false, false, null, false);
		simpleDescriptors = phraseSearcher.findPhraseInText(simpleText, null);
		complexDescriptors = phraseSearcher.findPhraseInText(complexText, null);

		Assert.assertEquals(1, simpleDescriptors.size());
		Assert.assertEquals(1, complexDescriptors.size());

		// Setting the third flag as well drops even that hit. The only lowercase "tom" in either
		// text is the start of the longer word "tomo".
		phraseSearcher = new PhraseSearcher("tom", true, true, false, false, null, false);
		simpleDescriptors = phraseSearcher.findPhraseInText(simpleText, null);
		complexDescriptors = phraseSearcher.findPhraseInText(complexText, null);

		Assert.assertEquals(0, simpleDescriptors.size());
		Assert.assertEquals(0, complexDescriptors.size());

		// With "(<XTMTAG>)*" allowed between characters, case-insensitive "tom" finds four hits in
		// each text, including the marker-split spellings in the complex one. The third complex
		// hit shows that markers between letters become part of the found phrase, while the marker
		// before the T does not.
		phraseSearcher = new PhraseSearcher("tom", false, false, false, false, "(<XTMTAG>)*", false);
		simpleDescriptors = phraseSearcher.findPhraseInText(simpleText, null);
		complexDescriptors = phraseSearcher.findPhraseInText(complexText, null);

		Assert.assertEquals(4, simpleDescriptors.size());
		Assert.assertEquals(4, complexDescriptors.size());

		Assert.assertEquals("T<XTMTAG><XTMTAG>O<XTMTAG><XTMTAG>M", complexDescriptors.get(2).getFoundPhrase());
	}

	/**
	 * The "(" in the phrase is matched as a literal character rather than opening a group. In the
	 * complex text the pattern lets a marker sit between the space and the bracket. The ")" and
	 * the marker after the "a" lie past the phrase and are left out of the found text.
	 */
	@Test
	public void testPhraseSearcherWithBrackets() {
		String simpleText = "bla bla (a";
		String complexText = "bla bla <XTMTAG>(a)<XTMTAG>";

		PhraseSearcher phraseSearcher = new PhraseSearcher(" (a", false, false, false, false, "(<XTMTAG>)*", false);

		List<PhraseSearcherDescriptor> simpleDescriptors = phraseSearcher.findPhraseInText(simpleText, null);
		List<PhraseSearcherDescriptor> complexDescriptors = phraseSearcher.findPhraseInText(complexText, null);

		Assert.assertEquals(1, simpleDescriptors.size());
		Assert.assertEquals(" (a", simpleDescriptors.get(0).getFoundPhrase());
		Assert.assertEquals(1, complexDescriptors.size());
		Assert.assertEquals(" <XTMTAG>(a", complexDescriptors.get(0).getFoundPhrase());
	}

	/**
	 * Backslashes in the phrase are matched literally too. The Java literal " \\(\\\\a" holds one
	 * backslash before the bracket and two before the a, and the text holds the same sequence.
	 */
	@Test
	public void testPhraseSearcherWithBrackets2() {
		String simpleText = "bla bla \\(\\\\a";
		String complexText = "bla bla <XTMTAG>\\(\\\\a)<XTMTAG>";

		PhraseSearcher phraseSearcher = new PhraseSearcher(" \\(\\\\a", false, false, false, false, "(<XTMTAG>)*", false);

		List<PhraseSearcherDescriptor> simpleDescriptors = phraseSearcher.findPhraseInText(simpleText, null);
		List<PhraseSearcherDescriptor> complexDescriptors = phraseSearcher.findPhraseInText(complexText, null);

		Assert.assertEquals(1, simpleDescriptors.size());
		Assert.assertEquals(" \\(\\\\a", simpleDescriptors.get(0).getFoundPhrase());
		Assert.assertEquals(1, complexDescriptors.size());
		Assert.assertEquals(" <XTMTAG>\\(\\\\a", complexDescriptors.get(0).getFoundPhrase());
	}

	/**
	 * The last constructor flag is set here and in the next two tests. With the second flag false,
	 * "bLa" matches both "bla" and "Bla". Each result keeps the casing found in the text, not the
	 * casing of the phrase.
	 */
	@Test
	public void testPhraseSearcherRegexCaseInsensitive() {
		String simpleText = "bla Bla a";

		PhraseSearcher phraseSearcher = new PhraseSearcher("bLa", false, false, false, false, null, true);

		List<PhraseSearcherDescriptor> simpleDescriptors = phraseSearcher.findPhraseInText(simpleText, null);

		Assert.assertEquals(2, simpleDescriptors.size());
		Assert.assertEquals("bla", simpleDescriptors.get(0).getFoundPhrase());
		Assert.assertEquals("Bla", simpleDescriptors.get(1).getFoundPhrase());
	}

	/**
	 * With the second flag true, only the exact casing "Bla" is returned and "bla" is skipped.
	 */
	@Test
	public void testPhraseSearcherRegexCaseSensitivePositive() {
		String simpleText = "bla Bla a";

		PhraseSearcher phraseSearcher = new PhraseSearcher("Bla", true, false, false, false, null, true);

		List<PhraseSearcherDescriptor> simpleDescriptors = phraseSearcher.findPhraseInText(simpleText, null);

		Assert.assertEquals(1, simpleDescriptors.size());
		Assert.assertEquals("Bla", simpleDescriptors.get(0).getFoundPhrase());
	}

	/**
	 * Neither "bla" nor "Bla" equals "bLa" exactly, so the result is an empty list; it cannot be
	 * null, since size() is called on it.
	 */
	@Test
	public void testPhraseSearcherRegexCaseSensitiveNegative() {
		String simpleText = "bla Bla a";

		PhraseSearcher phraseSearcher = new PhraseSearcher("bLa", true, false, false, false, null, true);

		List<PhraseSearcherDescriptor> simpleDescriptors = phraseSearcher.findPhraseInText(simpleText, null);

		Assert.assertEquals(0, simpleDescriptors.size());
	}

	/**
	 * The {sp} placeholder matches the no-break space at 36 to 39, the escaped form at 12, and the
	 * literal "{sp}" at 57. It never matches an ordinary space: "A a" at 19 and "a A" at 21 would
	 * fit a case-insensitive match yet are not returned. The escaped "a\{sp\}A" is eight
	 * characters, so it ends at 20.
	 */
	@Test
	public void testPhraseSearcherNoBreakSpaces() {
		PhraseSearcher phraseSearcher = new PhraseSearcher("a{sp}A", false, false, false, false, null, false);

		List<PhraseSearcherDescriptor> simpleDescriptors = phraseSearcher
				.findPhraseInText(TEXT_WITH_SPECIAL_SPACES, null);

		Assert.assertEquals(3, simpleDescriptors.size());

		Assert.assertEquals("a\\{sp\\}A", simpleDescriptors.get(0).getFoundPhrase());
		Assert.assertEquals(12, simpleDescriptors.get(0).getStartIndex());
		Assert.assertEquals(20, simpleDescriptors.get(0).getEndIndex());

		Assert.assertEquals("A" + "\u00a0" + "a", simpleDescriptors.get(1).getFoundPhrase());
		Assert.assertEquals(36, simpleDescriptors.get(1).getStartIndex());
		Assert.assertEquals(39, simpleDescriptors.get(1).getEndIndex());

		Assert.assertEquals("A{sp}A", simpleDescriptors.get(2).getFoundPhrase());
		Assert.assertEquals(57, simpleDescriptors.get(2).getStartIndex());
		Assert.assertEquals(63, simpleDescriptors.get(2).getEndIndex());
	}

	/**
	 * Likewise {zwsp} matches three spellings: the real zero-width space between a and A at 4 to
	 * 7, the literal "A{zwsp}a" at 23 to 31, and the escaped "A\{zwsp\}A", whose ten characters
	 * run from 44 to 54.
	 */
	@Test
	public void testPhraseSearcherZeroWidthSpaces() {
		PhraseSearcher phraseSearcher = new PhraseSearcher("a{zwsp}A", false, false, false, false, null, false);

		List<PhraseSearcherDescriptor> simpleDescriptors = phraseSearcher
				.findPhraseInText(TEXT_WITH_SPECIAL_SPACES, null);

		Assert.assertEquals(3, simpleDescriptors.size());

		Assert.assertEquals("a" + "\u200b" + "A", simpleDescriptors.get(0).getFoundPhrase());
		Assert.assertEquals(4, simpleDescriptors.get(0).getStartIndex());
		Assert.assertEquals(7, simpleDescriptors.get(0).getEndIndex());

		Assert.assertEquals("A{zwsp}a", simpleDescriptors.get(1).getFoundPhrase());
		Assert.assertEquals(23, simpleDescriptors.get(1).getStartIndex());
		Assert.assertEquals(31, simpleDescriptors.get(1).getEndIndex());

		Assert.assertEquals("A\\{zwsp\\}A", simpleDescriptors.get(2).getFoundPhrase());
		Assert.assertEquals(44, simpleDescriptors.get(2).getStartIndex());
		Assert.assertEquals(54, simpleDescriptors.get(2).getEndIndex());
	}

	/**
	 * Case sensitivity applies to the letters around the placeholder. "A" plus no-break space plus
	 * "a" and "A{sp}A" both fail on the leading letter, which leaves only the escaped form at 12.
	 */
	@Test
	public void testPhraseSearcherNoBreakSpacesCaseSensitive() {
		PhraseSearcher phraseSearcher = new PhraseSearcher("a{sp}A", true, false, false, false, null, false);

		List<PhraseSearcherDescriptor> simpleDescriptors = phraseSearcher
				.findPhraseInText(TEXT_WITH_SPECIAL_SPACES, null);

		Assert.assertEquals(1, simpleDescriptors.size());

		Assert.assertEquals("a\\{sp\\}A", simpleDescriptors.get(0).getFoundPhrase());
		Assert.assertEquals(12, simpleDescriptors.get(0).getStartIndex());
		Assert.assertEquals(20, simpleDescriptors.get(0).getEndIndex());
	}

	/**
	 * Only the literal at 23 has a capital A followed by a small a. The zero-width hit and the
	 * escaped one each differ in case at one end.
	 */
	@Test
	public void testPhraseSearcherZeroWidthSpacesCaseSensitive() {
		PhraseSearcher phraseSearcher = new PhraseSearcher("A{zwsp}a", true, false, false, false, null, false);

		List<PhraseSearcherDescriptor> simpleDescriptors = phraseSearcher
				.findPhraseInText(TEXT_WITH_SPECIAL_SPACES, null);

		Assert.assertEquals(1, simpleDescriptors.size());

		Assert.assertEquals("A{zwsp}a", simpleDescriptors.get(0).getFoundPhrase());
		Assert.assertEquals(23, simpleDescriptors.get(0).getStartIndex());
		Assert.assertEquals(31, simpleDescriptors.get(0).getEndIndex());
	}

	/**
	 * Adding the between-character pattern does not change placeholder matching. The single
	 * case-sensitive hit is still the real zero-width space at 4 to 7.
	 */
	@Test
	public void testPhraseSearcherZeroWidthSpacesCaseSensitivePhraseInjection() {
		PhraseSearcher phraseSearcher = new PhraseSearcher("a{zwsp}A", true, false, false, false, "(<XTMTAG>)*", false);

		List<PhraseSearcherDescriptor> simpleDescriptors = phraseSearcher
				.findPhraseInText(TEXT_WITH_SPECIAL_SPACES, null);

		Assert.assertEquals(1, simpleDescriptors.size());

		Assert.assertEquals("a" + "\u200b" + "A", simpleDescriptors.get(0).getFoundPhrase());
		Assert.assertEquals(4, simpleDescriptors.get(0).getStartIndex());
		Assert.assertEquals(7, simpleDescriptors.get(0).getEndIndex());
	}

	/**
	 * As with {zwsp}, the pattern leaves {sp} matching intact. The result is the same single
	 * escaped hit at 12 to 20 as without the pattern.
	 */
	@Test
	public void testPhraseSearcherNoBreakSpacesCaseSensitivePhraseInjection() {
		PhraseSearcher phraseSearcher = new PhraseSearcher("a{sp}A", true, false, false, false, "(<XTMTAG>)*", false);

		List<PhraseSearcherDescriptor> simpleDescriptors = phraseSearcher
				.findPhraseInText(TEXT_WITH_SPECIAL_SPACES, null);

		Assert.assertEquals(1, simpleDescriptors.size());

		Assert.assertEquals("a\\{sp\\}A", simpleDescriptors.get(0).getFoundPhrase());
		Assert.assertEquals(12, simpleDescriptors.get(0).getStartIndex());
		Assert.assertEquals(20, simpleDescriptors.get(0).getEndIndex());
	}

	/**
	 * Passing TAGS_INDEXES keeps every "<" that opens a marker out of the results. Of the ten "<"
	 * in the text, only the one at 32 in "<0>" and the one at 56 in "a < text" are returned, each
	 * one character long.
	 */
	@Test
	public void testPhraseSearcherCheckInlinesLTPhraseInjection() {
		PhraseSearcher phraseSearcher = new PhraseSearcher("<", true, false, false, false, "(<XTMTAG>)*", false);

		List<PhraseSearcherDescriptor> simpleDescriptors = phraseSearcher.findPhraseInText(TEXT_WITH_XTM_REPLACEMENTS,
																						   TAGS_INDEXES);

		Assert.assertEquals(2, simpleDescriptors.size());

		Assert.assertEquals("<", simpleDescriptors.get(0).getFoundPhrase());
		Assert.assertEquals("<", simpleDescriptors.get(1).getFoundPhrase());

		Assert.assertEquals(32, simpleDescriptors.get(0).getStartIndex());
		Assert.assertEquals(33, simpleDescriptors.get(0).getEndIndex());

		Assert.assertEquals(56, simpleDescriptors.get(1).getStartIndex());
		Assert.assertEquals(57, simpleDescriptors.get(1).getEndIndex());
	}

	/**
	 * Of the fourteen ">" characters, the eight that close markers fall inside the ranges. The six
	 * returned are the doubled ones right after a marker (28, 44, 92), the one in "<0>" at 34, and
	 * the free-standing ones at 63 and 77, in ascending order.
	 */
	@Test
	public void testPhraseSearcherCheckInlinesGTPhraseInjection() {
		PhraseSearcher phraseSearcher = new PhraseSearcher(">", true, false, false, false, "(<XTMTAG>)*", false);

		List<PhraseSearcherDescriptor> simpleDescriptors = phraseSearcher.findPhraseInText(TEXT_WITH_XTM_REPLACEMENTS,
																						   TAGS_INDEXES);

		Assert.assertEquals(6, simpleDescriptors.size());

		Assert.assertEquals(">", simpleDescriptors.get(0).getFoundPhrase());
		Assert.assertEquals(">", simpleDescriptors.get(1).getFoundPhrase());
		Assert.assertEquals(">", simpleDescriptors.get(2).getFoundPhrase());
		Assert.assertEquals(">", simpleDescriptors.get(3).getFoundPhrase());
		Assert.assertEquals(">", simpleDescriptors.get(4).getFoundPhrase());
		Assert.assertEquals(">", simpleDescriptors.get(5).getFoundPhrase());

		Assert.assertEquals(28, simpleDescriptors.get(0).getStartIndex());
		Assert.assertEquals(29, simpleDescriptors.get(0).getEndIndex());

		Assert.assertEquals(34, simpleDescriptors.get(1).getStartIndex());
		Assert.assertEquals(35, simpleDescriptors.get(1).getEndIndex());

		Assert.assertEquals(44, simpleDescriptors.get(2).getStartIndex());
		Assert.assertEquals(45, simpleDescriptors.get(2).getEndIndex());

		Assert.assertEquals(63, simpleDescriptors.get(3).getStartIndex());
		Assert.assertEquals(64, simpleDescriptors.get(3).getEndIndex());

		Assert.assertEquals(77, simpleDescriptors.get(4).getStartIndex());
		Assert.assertEquals(78, simpleDescriptors.get(4).getEndIndex());

		Assert.assertEquals(92, simpleDescriptors.get(5).getStartIndex());
		Assert.assertEquals(93, simpleDescriptors.get(5).getEndIndex());
	}

	/**
	 * The three-character phrase is found whole from 32 to 35. It lies in the gap between the
	 * ranges (20, 28) and (36, 44), and the pattern between its characters matches zero markers
	 * here.
	 */
	@Test
	public void testPhraseSearcherCheckInlinesReplacementPhraseInjection() {
		PhraseSearcher phraseSearcher = new PhraseSearcher("<0>", true, false, false, false, "(<XTMTAG>)*", false);

		List<PhraseSearcherDescriptor> simpleDescriptors = phraseSearcher.findPhraseInText(TEXT_WITH_XTM_REPLACEMENTS,
																						   TAGS_INDEXES);

		Assert.assertEquals(1, simpleDescriptors.size());

		Assert.assertEquals("<0>", simpleDescriptors.get(0).getFoundPhrase());

		Assert.assertEquals(32, simpleDescriptors.get(0).getStartIndex());
		Assert.assertEquals(35, simpleDescriptors.get(0).getEndIndex());
	}

	/**
	 * An ordinary space in the phrase also matches the no-break space. Case-sensitive "A a"
	 * returns the plain hits at 19 and 53 and the no-break one at 36, ordered by start index.
	 */
	@Test
	public void testPhraseSearcherResultWithNBSPPhraseInjection() {
		PhraseSearcher phraseSearcher = new PhraseSearcher("A a", true, false, false, false, "(<XTMTAG>)*", false);

		List<PhraseSearcherDescriptor> simpleDescriptors = phraseSearcher
				.findPhraseInText(TEXT_WITH_SPECIAL_SPACES, null);

		Assert.assertEquals(3, simpleDescriptors.size());

		Assert.assertEquals("A a", simpleDescriptors.get(0).getFoundPhrase());
		Assert.assertEquals(19, simpleDescriptors.get(0).getStartIndex());
		Assert.assertEquals(22, simpleDescriptors.get(0).getEndIndex());

		Assert.assertEquals("A" + "\u00a0" + "a", simpleDescriptors.get(1).getFoundPhrase());
		Assert.assertEquals(36, simpleDescriptors.get(1).getStartIndex());
		Assert.assertEquals(39, simpleDescriptors.get(1).getEndIndex());

		Assert.assertEquals("A a", simpleDescriptors.get(2).getFoundPhrase());
		Assert.assertEquals(53, simpleDescriptors.get(2).getStartIndex());
		Assert.assertEquals(56, simpleDescriptors.get(2).getEndIndex());
	}
}
