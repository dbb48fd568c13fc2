/*
 * Exercises ConcordanceResultTextPreparator by building a translation unit from given source and
 * target text, running process with a search phrase, and checking the marked output. Every test
 * goes through getProcessedPreparator, which fixes the stemmer and sets only the search side and
 * match type on the options, so all other option values stay at whatever the options class starts
 * with. Matches appear as span elements. Tests either compare text lengths, pull the span texts
 * out with jsoup in getResults, or compare the whole marked string.
 */
package com.calrario.webappcommon.concordance;

import com.calrario.common.testutils.GeneralTestClass;
import com.calrario.common.text.StemmerFacade;
import com.calrario.common.text.TextUtilsException;
import com.calrario.tm.api.dto.TMSearchType;
import com.calrario.tm.db.tu.Tu;
import com.calrario.webappcommon.concordance.exceptions.ConcordancePhraseNotFoundException;
import com.calrario.webapps.utils.common.decorators.ConcordanceSearchDecorateOptionsTO;
import com.calrario.xtmcommon.tmapi.MatchType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Entities;
import org.jsoup.select.Elements;
import org.junit.Assert;
import org.junit.Test;

public class ConcordanceResultTextPreparatorTest extends GeneralTestClass {

	/**
	 * Tag name that getResults collects; each marked match is wrapped in one span, so each span
	 * counts as one hit.
	 */
	private static final String TAG_SPAN = "span";

	@Test
	public void test01_searchInSource() throws ConcordancePhraseNotFoundException, TextUtilsException {
		TMSearchType searchInType = TMSearchType.SOURCE;
		String sourceText = "I have booked a book.";
		String targetText = "I have booked a book.";
		String searchPhrase = "book";

		// Source and target are identical, so any length difference between the two outputs can
		// only come from markup added on the searched side.
		ConcordanceResultTextPreparator preparator = getProcessedPreparator(MatchType.PHRASE_MATCH, searchInType, sourceText,
				targetText, searchPhrase);

		String markedSource = preparator.getMarkedSource();
		String markedTarget = preparator.getMarkedTarget();
		// Inserted span markup only makes text longer, so a longer marked source means at least
		// one match was marked, while an equal target length means the target came back as given.
		Assert.assertTrue("Text wasn't found in source!", markedSource.length() > sourceText.length());
		Assert.assertTrue("Text was found in target!", markedTarget.length() == targetText.length());
	}

	@Test
	public void test01_searchInTarget() throws ConcordancePhraseNotFoundException, TextUtilsException {
		TMSearchType searchInType = TMSearchType.TARGET;
		String sourceText = "I have booked a book.";
		String targetText = "I have booked a book.";
		String searchPhrase = "book";

		ConcordanceResultTextPreparator preparator = getProcessedPreparator(MatchType.PHRASE_MATCH, searchInType, sourceText,
				targetText, searchPhrase);

		String markedSource = preparator.getMarkedSource();
		String markedTarget = preparator.getMarkedTarget();
		// The same length check mirrored: with TARGET chosen, only the target grows and the source
		// must come back unchanged.
		Assert.assertTrue("Text wasn't found in target!", markedTarget.length() > targetText.length());
		Assert.assertTrue("Text was found in source!", markedSource.length() == sourceText.length());
	}

	@Test
	public void test03_searchExactMatchesOnly() throws ConcordancePhraseNotFoundException, TextUtilsException {
		TMSearchType searchInType = TMSearchType.SOURCE;
		String sourceText = "I have booked a book.";
		String targetText = "";
		String searchPhrase = "booked";

		// With BROAD_MATCH and the phrase booked, only the exact word is marked and book is not,
		// so exactly one span holds booked.
		ConcordanceResultTextPreparator preparator = getProcessedPreparator(MatchType.BROAD_MATCH, searchInType, sourceText,
				targetText, searchPhrase);

		String markedSource = preparator.getMarkedSource();
		Collection<String> results = getResults(markedSource);

		Assert.assertTrue("One result should be found", results.size() == 1);
		Assert.assertTrue("Must contain searched text", results.contains("booked"));
	}

	@Test
	public void test04_searchNotExactMatchesToo() throws ConcordancePhraseNotFoundException, TextUtilsException {
		TMSearchType searchInType = TMSearchType.SOURCE;
		String sourceText = "I have booked a book.";
		String targetText = "";
		String searchPhrase = "booked";

		// Same input as the previous test but with PHRASE_MATCH, under which the shorter form book
		// is also marked.
		ConcordanceResultTextPreparator preparator = getProcessedPreparator(MatchType.PHRASE_MATCH, searchInType, sourceText,
				targetText, searchPhrase);

		String markedSource = preparator.getMarkedSource();
		List<String> results = getResults(markedSource);

		// Two spans are expected, and getResults keeps document order, so booked comes first and
		// the later book second.
		Assert.assertTrue("One result should be found", results.size() == 2);
		Assert.assertTrue("Must contain searched text", "booked".equals(results.get(0)));
		Assert.assertTrue("Must contain searched text", "book".equals(results.get(1)));
	}

	@Test
	public void test05_specialCharacters() throws ConcordancePhraseNotFoundException, TextUtilsException {
		TMSearchType searchInType = TMSearchType.SOURCE;
		String sourceText = "Square [bracket] bracket test.";
		String targetText = "";
		// The leading square bracket checks that the phrase is matched literally and not read as a
		// pattern character.
		String searchPhrase = "[bracket";

		ConcordanceResultTextPreparator preparator = getProcessedPreparator(MatchType.BROAD_MATCH, searchInType, sourceText,
				targetText, searchPhrase);

		String markedSource = preparator.getMarkedSource();
		List<String> results = getResults(markedSource);

		// Two spans: the literal [bracket and the following plain bracket, in text order.
		Assert.assertTrue("Two results should be found", results.size() == 2);
		Assert.assertTrue("Must contain searched text", "[bracket".equals(results.get(0)));
		Assert.assertTrue("Must contain searched text", "bracket".equals(results.get(1)));
	}

	@Test
	public void test06_encodingIssueSearchInSourceExact() throws ConcordancePhraseNotFoundException, TextUtilsException {
		TMSearchType searchInType = TMSearchType.SOURCE;
		// The text holds already escaped entities around the phrase, and the expected output keeps
		// them escaped, so marking must neither decode them nor escape them again.
		String sourceText = "&lt;c=007ffe&gt;{0}&lt;/c&gt;ギルドに加入しました。 該当するギルドページに&lt;c=be3814&gt;移動&lt;/c&gt;しますか？";
		String targetText = "You joined the guild &lt;c=007ffe&gt;{0}&lt;/c&gt;. Would you like to view the &lt;c=be3814&gt;guild page&lt;/c&gt;?";
		String searchPhrase = "ギルドに加入しました。";

		ConcordanceResultTextPreparator preparator = getProcessedPreparator(MatchType.BROAD_MATCH, searchInType, sourceText,
				targetText, searchPhrase);

		String markedSource = preparator.getMarkedSource();
		String markedTarget = preparator.getMarkedTarget();

		// Only the phrase is wrapped, in a span with the concWord class and inline red color;
		// everything else, including the escaped entities and the following space, stays exactly
		// as input.
		String expectedSourceText = "&lt;c=007ffe&gt;{0}&lt;/c&gt;" + //
				"<span style=\"color: red;\" class=\"concWord\">ギルドに加入しました。</span> " + //
				"該当するギルドページに&lt;c=be3814&gt;移動&lt;/c&gt;しますか？";

		List<String> results = getResults(markedSource);
		Assert.assertTrue("One result should be found", results.size() == 1);
		Assert.assertEquals(expectedSourceText, markedSource);
		// Searching the source must return the target string unchanged.
		Assert.assertEquals(targetText, markedTarget);
	}

	@Test
	public void test06_encodingIssueSearchInTargetExact() throws ConcordancePhraseNotFoundException, TextUtilsException {
		TMSearchType searchInType = TMSearchType.TARGET;
		String sourceText = "&lt;c=007ffe&gt;{0}&lt;/c&gt;ギルドに加入しました。 該当するギルドページに&lt;c=be3814&gt;移動&lt;/c&gt;しますか？";
		String targetText = "You joined the guild &lt;c=007ffe&gt;{0}&lt;/c&gt;. Would you like to view the &lt;c=be3814&gt;guild page&lt;/c&gt;?";
		String searchPhrase = "joined the guild";

		ConcordanceResultTextPreparator preparator = getProcessedPreparator(MatchType.BROAD_MATCH, searchInType, sourceText,
				targetText, searchPhrase);

		String markedSource = preparator.getMarkedSource();
		String markedTarget = preparator.getMarkedTarget();

		// Only the searched words are wrapped; the escaped tags after them stay as they were.
		String expectedTargetText = "You " +
				"<span style=\"color: red;\" class=\"concWord\">joined the guild</span> " + //
				"&lt;c=007ffe&gt;{0}&lt;/c&gt;. Would you like to view the &lt;c=be3814&gt;guild page&lt;/c&gt;?";

		List<String> results = getResults(markedTarget);
		Assert.assertTrue("One result should be found", results.size() == 1);
		// Mirrors the source case: the side that was not searched comes back unchanged.
		Assert.assertEquals(sourceText, markedSource);
		Assert.assertEquals(expectedTargetText, markedTarget);
	}

	/**
	 * Parses marked text as HTML and returns the text of every span in document order. Tests index
	 * into this list, so order matters, and input without spans gives an empty list.
	 */
	private List<String> getResults(String markedSource) {
		Document doc = Jsoup.parse(markedSource);
		doc.outputSettings().escapeMode(Entities.EscapeMode.xhtml);
		doc.outputSettings().charset("UTF-8");
		doc.outputSettings().prettyPrint(false);
		Elements spanElements = doc.getElementsByTag(TAG_SPAN);
		List<String> foundTexts = new ArrayList<>();
		for (Element spanElement : spanElements) {
			// text() returns the span content with entities decoded, so assertions compare against
			// plain strings.
			String foundText = spanElement.text();
			foundTexts.add(foundText);
		}
		return foundTexts;
	}
	
	/**
	 * Builds options, a stemmer and a Tu, then calls process once. The marked getters read the
	 * result of that call, so process must run before they are used.
	 */
	private ConcordanceResultTextPreparator getProcessedPreparator(MatchType matchType, TMSearchType searchInType, String sourceText,
			String targetText, String searchPhrase) throws ConcordancePhraseNotFoundException, TextUtilsException {
		ConcordanceSearchDecorateOptionsTO options = new ConcordanceSearchDecorateOptionsTO();
		
		options.setSearchIn(searchInType);
		options.setMatchType(matchType);
		// A new stemmer per call keeps the tests independent of each other; all of them use the
		// same en_GB locale.
		StemmerFacade stemmer = new StemmerFacade("en_GB", true);

		Tu tu = new Tu();
		tu.setSrcText(sourceText);
		// setTuText carries the target side of the unit here.
		tu.setTuText(targetText);

		ConcordanceResultTextPreparator preparator = new ConcordanceResultTextPreparator(options, stemmer);
		preparator.process(tu, searchPhrase);

		return preparator;
	}

}
