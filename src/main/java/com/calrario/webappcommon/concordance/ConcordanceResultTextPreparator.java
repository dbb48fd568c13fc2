/*
 * Builds HTML for one translation unit's source and target and wraps the search hits in a red span
 * on whichever side the options name as searched. Both texts are reduced to text-only form with
 * entities decoded first. Hits are then wrapped in plain marker words, the marker offsets are
 * recorded and put back into the untouched text, and only then are entities re-encoded and the
 * markers swapped for HTML, so encoding never reaches the span markup. Broad match marks the whole
 * analysed phrase, while other match types split the phrase into words and mark words starting
 * with a word or its stem. Each process call overwrites the two result fields.
 */
package com.calrario.webappcommon.concordance;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Ordering;
import com.google.common.collect.Sets;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.StemmerFacade;
import com.calrario.common.text.TextUtils;
import com.calrario.common.text.TextUtilsException;
import com.calrario.common.text.analyzer.XTMAnalyzer;
import com.calrario.common.xml.XMLUtils;
import com.calrario.tm.api.dto.TMSearchType;
import com.calrario.tm.db.tu.Tu;
import com.calrario.webappcommon.concordance.exceptions.ConcordancePhraseNotFoundException;
import com.calrario.webapps.utils.common.decorators.ConcordanceSearchDecorateOptionsTO;
import com.calrario.xtmcommon.tmapi.MatchType;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * Prepare highlighted source and target segments.
 * 
 * Since highlighting marks and HTML markup in the source and target is quite a challenge to avoid breaking some HTML
 * tags and entities, the following algorithm is used. 1. The needed matches are located and substituted by the span
 * tags. The strings of the span tags are temporary and unique in the source and target. 2. Character entities handling
 * is performed. 3. The temporary tags are then substituted by the specific highlighting tags.
 * 
 */
class ConcordanceResultTextPreparator {
	private static final XTMLogger logger = new XTMLogger(ConcordanceResultTextPreparator.class);

	/** Splitter for words. It adds whitespaces and special characters to it. */
	private static final String SPLITTER = "[\\s\\(\\);.,\\[\\]\\-\\+\\*]";

	/** Start Span that will be replaced */
	private static final String START_SPAN = "xtm_concordance_span_start";
	/** End Span that will be replaced */
	private static final String END_SPAN = "xtm_concordance_span_end";
	/** Start HTML Span that replaces START_SPAN */
	private static final String START_HTML_SPAN = "<span style=\"color: red;\" class=\"concWord\">";
	/** End HTML Span that replaces END_SPAN */
	private static final String END_HTML_SPAN = "</span>";
	/** element comparison by length */
	private static final Comparator<String> LENGTH_ORDERING = (String left, String right) -> {
		return Integer.valueOf(left.length()).compareTo(Integer.valueOf(right.length()));
	};

	private final ConcordanceSearchDecorateOptionsTO options;

	private final StemmerFacade stemmer;

	/**
	 * Overwritten by every process call and null before the first one.
	 */
	private String markedSource;
	private String markedTarget;

	/**
	 * @param options
	 *            Options for the search and decoration
	 * @param stemmer
	 *            Stemmer used for stemming
	 */
	ConcordanceResultTextPreparator(ConcordanceSearchDecorateOptionsTO options, StemmerFacade stemmer) {
		this.options = options;
		this.stemmer = stemmer;
	}

	/**
	 * Prepare the text Highlight the entity in the Source / Target field.
	 * 
	 * @param rec
	 *            Tu instance to process.
	 * @param searchPhrase
	 *            Search phrase to highlight
	 * @throws ConcordancePhraseNotFoundException
	 */
	public void process(Tu rec, String searchPhrase) throws ConcordancePhraseNotFoundException {
		String source = TextUtils.createTextElementOnlyForm(rec.getSrcText());
		source = XMLUtils.processCharacterEntities(source, false);

		String target = TextUtils.createTextElementOnlyForm(rec.getTuText());
		target = XMLUtils.processCharacterEntities(target, false);

		// When the search side is SOURCE, the source is the text that gets checked and marked; for
		// every other search type the target is used.
		String markedText = TMSearchType.SOURCE == options.getSearchIn() ? source : target;
		// For broad match the phrase check runs outside the try below, so a
		// ConcordancePhraseNotFoundException leaves process with both result fields unchanged.
		String wordToMark = (options.getMatchType() == MatchType.BROAD_MATCH)
				? prepareWordToMarkForExactMatching(searchPhrase, markedText)
				: searchPhrase;

		try {
			final String textToMark = (options.getSearchIn() == TMSearchType.SOURCE) ? source : target;
			String marked = "";
			if (options.getMatchType() == MatchType.BROAD_MATCH) {
				// Markers only ever add characters, so an unchanged length means nothing matched;
				// the second attempt then retries with the search phrase stripped of surrounding
				// whitespace, e.g. " cat " becomes "cat".
				int lengthBefore = textToMark.length();
				marked = markConcWordExact(textToMark, wordToMark, searchPhrase);
				if (lengthBefore == marked.length()) {
					String searchPhraseWithStrippedSpaces = StringUtils.stripToEmpty(searchPhrase);
					marked = markConcWordExact(textToMark, searchPhraseWithStrippedSpaces, searchPhrase);
				}
				// The broad path swaps markers for HTML here, while markConcWord does this itself.
				marked = processCharacterEntitiesAndReplaceSpans(marked);
			} else {
				marked = markConcWord(textToMark, wordToMark);
			}
			if (options.getSearchIn() == TMSearchType.SOURCE) {
				markedSource = marked;
				// The side that was not searched is only re-encoded, never marked.
				markedTarget = XMLUtils.processCharacterEntities(target, true);
			} else {
				markedSource = XMLUtils.processCharacterEntities(source, true);
				markedTarget = marked;
			}
		} catch (Exception e) {
			logger.error("Cannot mark: " + source + " : " + wordToMark + " : " + e.getMessage());
			markedSource = XMLUtils.processCharacterEntities(source, true);
			markedTarget = XMLUtils.processCharacterEntities(target, true);
		}
	}

	/**
	 * 
	 * Handle highlighting of curly apostrophe
	 * 
	 * @param searchPhrase
	 *            Search phrase
	 * @param markedText
	 *            Search segment
	 * @return new search phrase value
	 * @throws ConcordancePhraseNotFoundException
	 */
	private String prepareWordToMarkForExactMatching(String searchPhrase, String markedText)
			throws ConcordancePhraseNotFoundException {

		// The straight apostrophe is replaced by the curly one in both the segment and the phrase
		// before both are analysed, so the two spellings compare equal; the contains test also
		// ignores case.
		Map<String, String> decoratorCurlyApostropheMap = Maps.newHashMap();
		decoratorCurlyApostropheMap.put("\'", "\u2019");
		String wordToMarkUnified = "";
		for (Map.Entry<String, String> entry : decoratorCurlyApostropheMap.entrySet()) {
			markedText = markedText.replace(entry.getKey(), entry.getValue());
			wordToMarkUnified = searchPhrase.replace(entry.getKey(), entry.getValue());
		}
		String wordToMark = XTMAnalyzer.analyze(wordToMarkUnified, "", false);
		String markedTextAnalyzed = XTMAnalyzer.analyze(markedText, "", false);
		if (markedTextAnalyzed.toLowerCase().contains(wordToMark.toLowerCase())) {
			return wordToMark;
		}
		throw new ConcordancePhraseNotFoundException();
	}

	/**
	 * Marks the words of the text that match the searched words or their stems.
	 * 
	 * @param text
	 * @param word
	 */
	private String markConcWord(String text, String word) {
		// Spaces are normalised in both the search phrase and the original text so the marker
		// offsets taken from the rebuilt text line up with originalText.
		word = TextUtils.replaceSpaces(word);

		String originalText = TextUtils.replaceSpaces(text);
		String markedText = replaceSpecialCharacters(text);

		List<String> unitWords = ArrayUtils.splitIntoList(markedText, SPLITTER);
		List<String> searchedWords = ArrayUtils.splitIntoList(word, SPLITTER);

		List<String> stemmedSearchedWords = null;
		try {
			// With no stemmer the raw words are used, and a stemming error also falls back to
			// them.
			stemmedSearchedWords = (stemmer == null) ? searchedWords : stemmer.stemmWordList(searchedWords);
		} catch (TextUtilsException e) {
			ExceptionUtil.getStackTrace(e);
			stemmedSearchedWords = searchedWords;
		}

		// This check guarantees at least one alternative, because with an empty set preparePattern
		// would remove its own opening bracket.
		if (stemmedSearchedWords.size() > 0) {
			Set<String> wordsForPattern = Sets.newHashSet();
			for (String searchWord : searchedWords) {
				if (TextUtils.isNotEmpty(searchWord)) {
					wordsForPattern.add(searchWord);
				}
			}

			wordsForPattern.addAll(stemmedSearchedWords);

			String patternString = preparePattern(wordsForPattern);
			patternString = TextUtils.replaceApostrophes(patternString);
			Pattern pattern = Pattern.compile(patternString, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

			StringBuilder textAfterReplaceBuilder = new StringBuilder();

			for (String unitWord : unitWords) {

				String wordToAdd = unitWord;

				Matcher matcher = pattern.matcher(unitWord);

				// matches() needs the whole unit word to start with one alternative; group(1) is
				// that prefix, so for the words running and run the unit word runnings is marked
				// as running followed by s.
				if (matcher.matches()) {
					wordToAdd = matcher.group(1);
					String group = START_SPAN + wordToAdd + END_SPAN;
					// group(1) is the unit word's own text at index 0, so the first literal
					// occurrence that replaceFirst finds is exactly that prefix.
					wordToAdd = unitWord.replaceFirst(Pattern.quote(wordToAdd), Matcher.quoteReplacement(group));
				}

				textAfterReplaceBuilder.append(wordToAdd);
				// Unit words are joined with one space in place of each separator, which keeps the
				// offsets in line with originalText when every separator was one character.
				textAfterReplaceBuilder.append(" ");
			}
			TextUtils.deleteLastChar(textAfterReplaceBuilder);
			String textAfterReplace = textAfterReplaceBuilder.toString();

			Map<Integer, String> findIndexes = findIndexes(textAfterReplace);
			markedText = restore(findIndexes, originalText);
			markedText = processCharacterEntitiesAndReplaceSpans(markedText);
		}

		return markedText;
	}

	/**
	 * 
	 * Marks the concordance word in the text. The doesn't split the search phrase but matches the text provided with
	 * the search phrase.
	 * 
	 * @param originalText
	 *            Text to process
	 * @param word
	 *            Inflected search phrase
	 * @param searchPhrase
	 *            Actual search phrase
	 * @return Highlighted text segment
	 */
	private String markConcWordExact(String originalText, String word, String searchPhrase) {
		StringBuffer markedText = new StringBuffer();

		Pattern pattern = prepareExactMatchingPattern(word, searchPhrase);

		String text = TextUtils.replaceApostrophes(originalText);
		Matcher m = pattern.matcher(text);

		while (m.find()) {
			// Each hit is wrapped in markers on the apostrophe-normalised copy; the offsets are
			// then moved back onto the unmodified originalText, so this assumes that
			// replaceApostrophes keeps the string length.
			m.appendReplacement(markedText,
					Matcher.quoteReplacement(START_SPAN + text.substring(m.start(), m.end()) + END_SPAN));
		}
		m.appendTail(markedText);

		Map<Integer, String> findIndexes = findIndexes(markedText.toString());
		originalText = restore(findIndexes, originalText);

		return originalText;
	}

	/**
	 * Method to prepare pattern instance for exact matching Pattern will respect the phrase and a phrase that differs
	 * by apostrophes.
	 * 
	 * @param word1
	 *            Phrase to mark
	 * @param word2
	 *            Actual search phrase, matched as an alternative if not empty
	 */
	private Pattern prepareExactMatchingPattern(String word1, String word2) {
		word1 = TextUtils.replaceApostrophes(word1);
		StringBuilder regex = new StringBuilder();
		// The lookbehind rejects a hit directly after an entity of up to four lowercase letters,
		// such as &lt;.
		regex.append("(?<!(&[a-z]{0,4};))("); // negative lookbehind to avoid the character entities
		if (TextUtils.isNotEmpty(word2)) {
			word2 = TextUtils.replaceApostrophes(word2);
			// The actual search phrase is listed first, so it wins when both alternatives match at
			// the same place.
			regex.append(Pattern.quote(word2));
			regex.append('|');
		}
		regex.append(Pattern.quote(word1));
		regex.append(")(?!(&[a-z]{0,4};))"); // negative lookahead to avoid the character entities

		Pattern pattern = Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
		return pattern;
	}

	/**
	 * Method to find indexes of START_SPAN and END_SPAN in the text.
	 * 
	 * @param text
	 * @return map of the found indexes to the span found there
	 */
	private Map<Integer, String> findIndexes(String text) {
		// Start and end markers are different strings, so they never share an index and can both
		// be keyed by position.
		Map<Integer, String> spansIndexesMap = new HashMap<Integer, String>();
		StringBuilder textBuilder = new StringBuilder(text);
		indexesOf(textBuilder, START_SPAN, spansIndexesMap);
		indexesOf(textBuilder, END_SPAN, spansIndexesMap);
		return spansIndexesMap;
	}

	/**
	 * Helper to find indexes of occurrences of a substring in a string
	 * 
	 * @param text
	 *            String where to search
	 * @param str
	 *            String to search for
	 * @param map
	 *            the integer indices of the found substring within the string are added to the map
	 */
	private void indexesOf(StringBuilder text, String str, Map<Integer, String> map) {
		int index = -1;
		// Searching again from index + 1 finds every occurrence in turn and ends when indexOf
		// returns -1.
		while ((index = text.indexOf(str, index + 1)) != -1) {
			map.put(index, str);
		}
	}

	/**
	 * Method to restore the found spans in the map back to the text
	 * 
	 * @param spans
	 * @param text
	 * @return The highlighted text segment
	 */
	private String restore(Map<Integer, String> spans, String text) {

		final Ordering<Map.Entry<Integer, String>> byKeys = new Ordering<Map.Entry<Integer, String>>() {
			@Override
			public int compare(Map.Entry<Integer, String> left, Map.Entry<Integer, String> right) {
				return left.getKey().compareTo(right.getKey());
			}
		};

		List<Map.Entry<Integer, String>> spansEntry = Lists.newArrayList(spans.entrySet());
		// Offsets were taken in the marked string, so each one already counts the markers before
		// it; inserting in ascending order therefore puts every marker back where it was.
		Collections.sort(spansEntry, byKeys);

		StringBuilder textBuilder = new StringBuilder(text);
		for (Map.Entry<Integer, String> entry : spansEntry) {
			textBuilder.insert(entry.getKey(), entry.getValue());
		}
		return textBuilder.toString();
	}

	/**
	 * Method to process the character entities (&nbsp; &lt; &gt; etc.) and replace START_SPAN and END_SPAN
	 */
	private String processCharacterEntitiesAndReplaceSpans(String markedText) {
		// Entities are encoded before the markers become HTML, so the span's angle brackets and
		// quotes are left as they are.
		markedText = XMLUtils.processCharacterEntities(markedText, true);
		markedText = markedText.replaceAll(START_SPAN, START_HTML_SPAN);
		markedText = markedText.replaceAll(END_SPAN, END_HTML_SPAN);
		return markedText;
	}

	/**
	 * Method to prepare Pattern for searching a text
	 * 
	 * @param wordsForPattern
	 * @return Pattern
	 */
	private String preparePattern(Set<String> wordsForPattern) {
		List<String> wordsForPatternList = Lists.newArrayList(wordsForPattern);
		Collections.sort(wordsForPatternList, LENGTH_ORDERING.reversed());
		StringBuffer patternBuff = new StringBuffer();
		patternBuff.append('(');
		for (String wordForPattern : wordsForPatternList) {
			patternBuff.append(Pattern.quote(wordForPattern));
			patternBuff.append('|');
		}
		// Removes the trailing bar, so the words a and bb give the pattern (\Qbb\E|\Qa\E).* with
		// the longest word first.
		patternBuff.deleteCharAt(patternBuff.length() - 1);
		patternBuff.append(").*");
		return patternBuff.toString();
	}

	/**
	 * Method to replace line ending characters with whitespaces and transforms the curly apostrophe into straight
	 * apostrophe
	 * 
	 * @param text
	 * @return The processed text
	 */
	private String replaceSpecialCharacters(String text) {
		text = TextUtils.replaceSpaces(text);
		text = TextUtils.replaceApostrophes(text);
		return text;
	}

	/**
	 * @return the processed text of the source with highlighting spans
	 */
	public String getMarkedSource() {
		return markedSource;
	}

	/**
	 * @return the processed text of the target with highlighting spans
	 */
	public String getMarkedTarget() {
		return markedTarget;
	}

}
