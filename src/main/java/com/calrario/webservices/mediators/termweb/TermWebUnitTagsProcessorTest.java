/*
 * Checks a processor that takes one XLIFF segment with inline g and x tags, strips those tags to
 * give plain text, and later puts them back into a copy of that text that has mrk term tags added.
 * Every test follows the same order: of(segment), then getSegmentTextOnly, then restoreXliffMarkup
 * on decorated text with the same characters. The processor instance carries the removed tags
 * between the two calls. Several cases check that when an mrk span crosses a g boundary, the mrk
 * is split into pieces so the result still nests properly.
 */
package com.calrario.webservices.mediators.termweb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Each test builds its own processor from its own segment, and only adds mrk tags to the plain
 * text before restoring, so the character offsets traced below refer to that plain text.
 */
public class TermWebUnitTagsProcessorTest {

	/**
	 * With no inline tags both steps leave the text as it is: the plain text equals the input, and
	 * restoring it gives the input back.
	 */
	@Test
	public void test_noXliffMarkupAndNoMrkTags_unchangedText() {
		String segment = "German astronomer and mathematician";
		TermWebUnitTagsProcessor tagsProcessor = TermWebUnitTagsProcessor.of(segment);

		String actualSegmentTextOnly = tagsProcessor.getSegmentTextOnly();

		assertEquals(segment, actualSegmentTextOnly);

		String actualDecoratedSegment = tagsProcessor.restoreXliffMarkup(actualSegmentTextOnly);

		assertEquals(segment, actualDecoratedSegment);
	}

	/**
	 * With no inline tags to reinsert, the mrk tags in the decorated text come back exactly as
	 * given.
	 */
	@Test
	public void test_noXliffMarkupAndMrkTag_resultHasMrk() {
		String segment = "German astronomer and mathematician";
		TermWebUnitTagsProcessor tagsProcessor = TermWebUnitTagsProcessor.of(segment);

		String actualSegmentTextOnly = tagsProcessor.getSegmentTextOnly();

		assertEquals(segment, actualSegmentTextOnly);

		String decoratedSegmentTextOnly = "German <mrk mtype=\"term\">astronomer</mrk> and mathematician";
		String actualDecoratedSegment = tagsProcessor.restoreXliffMarkup(decoratedSegmentTextOnly);

		assertEquals(decoratedSegmentTextOnly, actualDecoratedSegment);
	}

	/**
	 * The g and x tags return at their original text positions: x at offset 6, right after
	 * "German", and the g wrapping the whole 35-character text.
	 */
	@Test
	public void test_xliffMarkupAndNoMrkTag_resultHasXliffMarkup() {
		String segment = "<g id=\"i1\">German<x id=\"x1\"/> astronomer and mathematician</g>";
		TermWebUnitTagsProcessor tagsProcessor = TermWebUnitTagsProcessor.of(segment);

		String actualSegmentTextOnly = tagsProcessor.getSegmentTextOnly();

		assertEquals("German astronomer and mathematician", actualSegmentTextOnly);

		String decoratedSegmentTextOnly = "German astronomer and mathematician";
		String actualDecoratedSegment = tagsProcessor.restoreXliffMarkup(decoratedSegmentTextOnly);
		String expectedDecoratedSegment = "<g id=\"i1\">German<x id=\"x1\"/> astronomer and mathematician</g>";

		assertEquals(expectedDecoratedSegment, actualDecoratedSegment);
	}

	/**
	 * Several tags at offset 0 and several at the end offset 35 are restored in their original
	 * order, with the g close coming before the two trailing x tags.
	 */
	@Test
	public void test_hasFewTagsAtStartAndEndOfSegment() {
		String segment = "<g id=\"i1\"><x id=\"x1\"/><x id=\"x2\"/>German astronomer and mathematician</g><x id=\"x3\"/><x id=\"x4\"/>";
		TermWebUnitTagsProcessor tagsProcessor = TermWebUnitTagsProcessor.of(segment);

		String actualSegmentTextOnly = tagsProcessor.getSegmentTextOnly();

		assertEquals("German astronomer and mathematician", actualSegmentTextOnly);

		String decoratedSegmentTextOnly = "German astronomer and mathematician";
		String actualDecoratedSegment = tagsProcessor.restoreXliffMarkup(decoratedSegmentTextOnly);
		String expectedDecoratedSegment = "<g id=\"i1\"><x id=\"x1\"/><x id=\"x2\"/>German astronomer and mathematician</g><x id=\"x3\"/><x id=\"x4\"/>";

		assertEquals(expectedDecoratedSegment, actualDecoratedSegment);
	}

	/**
	 * The g close and the x tag both fall at offset 17, and the output keeps the g close first, as
	 * in the input.
	 */
	@Test
	public void test_xliffMarkupOneAfterAnother_resultHasXliffMarkup() {
		String segment = "German <g id=\"i1\">astronomer</g><x id=\"x1\"/> and mathematician";
		TermWebUnitTagsProcessor tagsProcessor = TermWebUnitTagsProcessor.of(segment);

		String actualSegmentTextOnly = tagsProcessor.getSegmentTextOnly();

		assertEquals("German astronomer and mathematician", actualSegmentTextOnly);

		String decoratedSegmentTextOnly = "German astronomer and mathematician";
		String actualDecoratedSegment = tagsProcessor.restoreXliffMarkup(decoratedSegmentTextOnly);
		String expectedDecoratedSegment = "German <g id=\"i1\">astronomer</g><x id=\"x1\"/> and mathematician";

		assertEquals(expectedDecoratedSegment, actualDecoratedSegment);
	}

	/**
	 * The mrk over offsets 7 to 17 lies wholly inside the g, so it is inserted unchanged between
	 * the x at offset 6 and the g close at 35.
	 */
	@Test
	public void test_xliffMarkupAndMrkTag_resultHasXliffMarkupAndMrk() {
		String segment = "<g id=\"i1\">German<x id=\"x1\"/> astronomer and mathematician</g>";
		TermWebUnitTagsProcessor tagsProcessor = TermWebUnitTagsProcessor.of(segment);

		String actualSegmentTextOnly = tagsProcessor.getSegmentTextOnly();

		assertEquals("German astronomer and mathematician", actualSegmentTextOnly);

		String decoratedSegmentTextOnly = "German <mrk mtype=\"term\">astronomer</mrk> and mathematician";
		String actualDecoratedSegment = tagsProcessor.restoreXliffMarkup(decoratedSegmentTextOnly);
		String expectedDecoratedSegment = "<g id=\"i1\">German<x id=\"x1\"/> <mrk mtype=\"term\">astronomer</mrk>"
				+ " and mathematician</g>";

		assertEquals(expectedDecoratedSegment, actualDecoratedSegment);
	}

	/**
	 * The g closes at offset 12, inside the term at 7 to 17, so the single mrk is split: one mrk
	 * over "astro" closes before the g close, and a second mrk with the same attributes covers
	 * "nomer" after it.
	 */
	@Test
	public void test_mrkBreaksXmlValidity_additionalMrkIsCreated() {
		String segment = "<g id=\"i1\">German<x id=\"x1\"/> astro</g>nomer and mathematician";
		TermWebUnitTagsProcessor tagsProcessor = TermWebUnitTagsProcessor.of(segment);

		String actualSegmentTextOnly = tagsProcessor.getSegmentTextOnly();

		assertEquals("German astronomer and mathematician", actualSegmentTextOnly);

		String decoratedSegmentTextOnly = "German <mrk mtype=\"term\">astronomer</mrk> and mathematician";
		String actualDecoratedSegment = tagsProcessor.restoreXliffMarkup(decoratedSegmentTextOnly);
		String expectedDecoratedSegment = "<g id=\"i1\">German<x id=\"x1\"/> <mrk mtype=\"term\">astro</mrk></g><mrk "
				+ "mtype=\"term\">nomer</mrk> and mathematician";

		assertEquals(expectedDecoratedSegment, actualDecoratedSegment);
	}

	/**
	 * When the split mrk starts with nested empty mrk elements, each resulting piece repeats those
	 * elements at its own start.
	 */
	@Test
	public void test_mrkWithNestedMrkTagsBreaksXmlValidity_additionalMrkIsCreated() {
		String segment = "<g id=\"i1\">German<x id=\"x1\"/> astro</g>nomer and mathematician";
		TermWebUnitTagsProcessor tagsProcessor = TermWebUnitTagsProcessor.of(segment);

		String actualSegmentTextOnly = tagsProcessor.getSegmentTextOnly();

		assertEquals("German astronomer and mathematician", actualSegmentTextOnly);

		String decoratedSegmentTextOnly = "German <mrk mtype=\"term\">" + "<mrk mtype=\"term\"/><mrk mtype=\"term\"/>"
				+ "astronomer</mrk> and mathematician";
		String actualDecoratedSegment = tagsProcessor.restoreXliffMarkup(decoratedSegmentTextOnly);
		String expectedDecoratedSegment = "<g id=\"i1\">German<x id=\"x1\"/> <mrk mtype=\"term\">"
				+ "<mrk mtype=\"term\"/><mrk mtype=\"term\"/>" + "astro</mrk></g><mrk mtype=\"term\">"
				+ "<mrk mtype=\"term\"/><mrk mtype=\"term\"/>" + "nomer</mrk> and mathematician";

		assertEquals(expectedDecoratedSegment, actualDecoratedSegment);
	}

	/**
	 * This is the reverse case: the g opens at offset 12 inside the term, so the first mrk closes
	 * before the g opens and the second mrk opens just inside it, while the g still closes at the
	 * text end.
	 */
	@Test
	public void test_xliffTagBreaksXmlValidity_additionalMrkIsCreated() {
		String segment = "German<x id=\"x1\"/> astro<g id=\"i1\">nomer and mathematician</g>";
		TermWebUnitTagsProcessor tagsProcessor = TermWebUnitTagsProcessor.of(segment);

		String actualSegmentTextOnly = tagsProcessor.getSegmentTextOnly();

		assertEquals("German astronomer and mathematician", actualSegmentTextOnly);

		String decoratedSegmentTextOnly = "German <mrk mtype=\"term\">astronomer</mrk> and mathematician";
		String actualDecoratedSegment = tagsProcessor.restoreXliffMarkup(decoratedSegmentTextOnly);
		String expectedDecoratedSegment = "German<x id=\"x1\"/> <mrk mtype=\"term\">astro</mrk>"
				+ "<g id=\"i1\"><mrk mtype=\"term\">nomer</mrk> and mathematician</g>";

		assertEquals(expectedDecoratedSegment, actualDecoratedSegment);
	}

	/**
	 * The g opens at 12 and closes at 17, exactly where the term ends, so the second mrk closes
	 * right before the g close and no third piece is made.
	 */
	@Test
	public void test_xliffTagBreaksXmlValidity2_additionalMrkIsCreated() {
		String segment = "German<x id=\"x1\"/> astro<g id=\"i1\">nomer</g> and mathematician";
		TermWebUnitTagsProcessor tagsProcessor = TermWebUnitTagsProcessor.of(segment);

		String actualSegmentTextOnly = tagsProcessor.getSegmentTextOnly();

		assertEquals("German astronomer and mathematician", actualSegmentTextOnly);

		String decoratedSegmentTextOnly = "German <mrk mtype=\"term\">astronomer</mrk> and mathematician";
		String actualDecoratedSegment = tagsProcessor.restoreXliffMarkup(decoratedSegmentTextOnly);
		String expectedDecoratedSegment = "German<x id=\"x1\"/> <mrk mtype=\"term\">astro</mrk>"
				+ "<g id=\"i1\"><mrk mtype=\"term\">nomer</mrk></g> and mathematician";

		assertEquals(expectedDecoratedSegment, actualDecoratedSegment);
	}

	/**
	 * The g spans offsets 8 to 16, strictly inside the term at 7 to 17, so the term is cut into
	 * three mrk pieces: "a" before the g, "stronome" inside it and "r" after it.
	 */
	@Test
	public void test_xliffIsNestedInMrk_additionalMrkIsCreated() {
		String segment = "German<x id=\"x1\"/> a<g id=\"i1\">stronome</g>r and mathematician";
		TermWebUnitTagsProcessor tagsProcessor = TermWebUnitTagsProcessor.of(segment);

		String actualSegmentTextOnly = tagsProcessor.getSegmentTextOnly();

		assertEquals("German astronomer and mathematician", actualSegmentTextOnly);

		String decoratedSegmentTextOnly = "German <mrk mtype=\"term\">astronomer</mrk> and mathematician";
		String actualDecoratedSegment = tagsProcessor.restoreXliffMarkup(decoratedSegmentTextOnly);
		String expectedDecoratedSegment = "German<x id=\"x1\"/> <mrk mtype=\"term\">a</mrk>"
				+ "<g id=\"i1\"><mrk mtype=\"term\">stronome</mrk></g><mrk mtype=\"term\">r</mrk> and mathematician";

		assertEquals(expectedDecoratedSegment, actualDecoratedSegment);
	}

	/**
	 * The g starts and ends exactly at the term's bounds, 7 and 17, so the mrk goes inside the g
	 * rather than around it and is not split; the x at 17 stays after the g close.
	 */
	@Test
	public void test_inlineWrapsTerm_mrkIsInsideInline() {
		String segment = "German <g id=\"i1\">astronomer</g><x id=\"x1\"/> and mathematician";
		TermWebUnitTagsProcessor tagsProcessor = TermWebUnitTagsProcessor.of(segment);

		String actualSegmentTextOnly = tagsProcessor.getSegmentTextOnly();

		assertEquals("German astronomer and mathematician", actualSegmentTextOnly);

		String decoratedSegmentTextOnly = "German <mrk mtype=\"term\">astronomer</mrk> and mathematician";
		String actualDecoratedSegment = tagsProcessor.restoreXliffMarkup(decoratedSegmentTextOnly);
		String expectedDecoratedSegment = "German <g id=\"i1\"><mrk mtype=\"term\">astronomer</mrk></g><x id=\"x1\"/>"
				+ " and mathematician";

		assertEquals(expectedDecoratedSegment, actualDecoratedSegment);
	}

	/**
	 * The term covers offsets 0 to 4, the same range as g i1, so its mrk goes inside that g and no
	 * empty mrk appears before or after it. An mrk attribute other than mtype is kept as given.
	 */
	@Test
	public void test_whenMrkAtTheBeginning_doesNotCreateEmptyMrk() {
		String segment = "<g id=\"i1\">test</g> <g id=\"i2\">with new line in excel</g>";
		TermWebUnitTagsProcessor tagsProcessor = TermWebUnitTagsProcessor.of(segment);

		String actualSegmentTextOnly = tagsProcessor.getSegmentTextOnly();

		assertEquals("test with new line in excel", actualSegmentTextOnly);

		String decoratedSegmentTextOnly = "<mrk term-id=\"0\">test</mrk> with new line in excel";
		String actualDecoratedSegment = tagsProcessor.restoreXliffMarkup(decoratedSegmentTextOnly);
		String expectedDecoratedSegment = "<g id=\"i1\"><mrk term-id=\"0\">test</mrk></g>"
				+ " <g id=\"i2\">with new line in excel</g>";

		assertEquals(expectedDecoratedSegment, actualDecoratedSegment);
	}

	/**
	 * Each of the five terms lies inside one g or the other. "excel" ends at offset 27, the text
	 * end where g i2 closes, and its mrk closes before that g close.
	 */
	@Test
	public void test_whenMrkAtTheEnd_validXmlAndDoesNotCreateEmprtyMrk() {
		String segment = "<g id=\"i1\">test</g> <g id=\"i2\">with new line in excel</g>";
		TermWebUnitTagsProcessor tagsProcessor = TermWebUnitTagsProcessor.of(segment);

		String actualSegmentTextOnly = tagsProcessor.getSegmentTextOnly();

		assertEquals("test with new line in excel", actualSegmentTextOnly);

		String decoratedSegmentTextOnly = "<mrk term-id=\"0\">test</mrk> <mrk term-id=\"1\">with</mrk>"
				+ " <mrk term-id=\"2\">new</mrk>" + " <mrk term-id=\"3\">line</mrk> in <mrk term-id=\"4\">excel</mrk>";
		String actualDecoratedSegment = tagsProcessor.restoreXliffMarkup(decoratedSegmentTextOnly);
		String expectedDecoratedSegment = "<g id=\"i1\"><mrk term-id=\"0\">test</mrk></g> <g id=\"i2\">"
				+ "<mrk term-id=\"1\">with</mrk>" + " <mrk term-id=\"2\">new</mrk>"
				+ " <mrk term-id=\"3\">line</mrk>" + " in <mrk term-id=\"4\">excel</mrk></g>";

		assertEquals(expectedDecoratedSegment, actualDecoratedSegment);
	}

	/**
	 * The terms " with" (offsets 4 to 9) and " new" (9 to 13) meet at offset 9, where g i2 opens.
	 * The g open is placed between the first mrk's close and the second mrk's open, so neither
	 * term is split.
	 */
	@Test
	public void test_whenMrkOneAfterAnotherAndGInlineBetweenThem_gInlineIsRestored() {
		String segment = "<g id=\"i1\">test</g> with<g id=\"i2\"> new line in excel</g>";
		TermWebUnitTagsProcessor tagsProcessor = TermWebUnitTagsProcessor.of(segment);

		String actualSegmentTextOnly = tagsProcessor.getSegmentTextOnly();

		assertEquals("test with new line in excel", actualSegmentTextOnly);

		String decoratedSegmentTextOnly = "<mrk term-id=\"0\">test</mrk>"
				+ "<mrk term-id=\"1\"> with</mrk><mrk term-id=\"2\"> new</mrk> line in excel";
		String actualDecoratedSegment = tagsProcessor.restoreXliffMarkup(decoratedSegmentTextOnly);
		String expectedDecoratedSegment = "<g id=\"i1\">" + "<mrk term-id=\"0\">test</mrk></g>"
				+ "<mrk term-id=\"1\"> with</mrk>" + "<g id=\"i2\">" + "<mrk term-id=\"2\"> new</mrk>"
				+ " line in excel</g>";

		assertEquals(expectedDecoratedSegment, actualDecoratedSegment);
	}
}
