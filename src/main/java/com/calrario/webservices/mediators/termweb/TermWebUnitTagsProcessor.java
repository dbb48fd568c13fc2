/*
 * Splits a segment into plain text and XLIFF markup, then merges that markup into a version of the
 * text with mrk tags added. Each markup match is removed and stored under its start offset in the
 * original segment. The restorer walks the decorated text counting original offsets and reinserts
 * markup where the count reaches a stored offset. Any mrk tags open at that point are closed
 * around the markup and then reopened.
 */
package com.calrario.webservices.mediators.termweb;

import com.calrario.common.text.utils.XMLTextUtils;
import com.calrario.tm2.editor.TagManager;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.mutable.MutableInt;

public final class TermWebUnitTagsProcessor {

	/**
	 * Matches either an opening mrk together with the self-closing mrk tags directly after it, as
	 * one unit, or a closing tag. That unit is what gets reopened after markup.
	 */
	private static final Pattern MRK_TAG_PATTERN = Pattern
			.compile("(<mrk(\\s+[^=>]+=\"[^\"]*\")*\\s*>(<mrk(\\s+[^=>]+=\"[^\"]*\")*\\s*/>)*)|(</mrk>)");

	private static final String CLOSING_MRK_TAG = "</mrk>";

	private final String segmentTextOnly;
	/**
	 * Keys are start offsets in the original segment, counting the markup itself. They stay
	 * ascending because the scan runs left to right.
	 */
	private final Map<Integer, String> indexToXliffMarkup;

	public static TermWebUnitTagsProcessor of(String segment) {
		LinkedHashMap<Integer, String> xliffMarkup = new LinkedHashMap<>();

		String segmentTextOnly = obtainTextOnlyForm(segment, xliffMarkup);

		return new TermWebUnitTagsProcessor(segmentTextOnly, xliffMarkup);
	}

	private TermWebUnitTagsProcessor(String segmentTextOnly, LinkedHashMap<Integer, String> indexToXliffMarkup) {
		this.segmentTextOnly = segmentTextOnly;
		this.indexToXliffMarkup = indexToXliffMarkup;
	}

	/**
	 * For "a<b/>c" the text is "ac" and the map holds 1 -> "<b/>".
	 */
	private static String obtainTextOnlyForm(String segment, Map<Integer, String> xliffMarkup) {
		int segmentLength = segment.length();
		StringBuilder builder = new StringBuilder(segmentLength);
		Matcher matcher = TagManager.REGEX_SINGLE_MARKUP.matcher(segment);
		int lastMatchEndIndex = 0;
		while (matcher.find()) {
			int matchStartIndex = matcher.start();
			int matchEndIndex = matcher.end();

			if (lastMatchEndIndex != matchStartIndex) {
				String text = segment.substring(lastMatchEndIndex, matchStartIndex);
				builder.append(text);
			}

			String match = segment.substring(matchStartIndex, matchEndIndex);

			xliffMarkup.put(matchStartIndex, match);
			lastMatchEndIndex = matchEndIndex;
		}
		// Append the rest of the string
		if (segmentLength != lastMatchEndIndex) {
			String text = segment.substring(lastMatchEndIndex, segmentLength);
			builder.append(text);
		}

		return builder.toString();
	}

	/**
	 * Each call uses a new restorer with a fresh copy of the offsets, so this can run more than
	 * once.
	 */
	public String restoreXliffMarkup(String decoratedSegment) {
		TermWebUnitXliffMarkupRestorer xliffMarkupRestorer = new TermWebUnitXliffMarkupRestorer(decoratedSegment);

		String segment = xliffMarkupRestorer.restoreXliffMarkup();

		return segment;
	}

	private final class TermWebUnitXliffMarkupRestorer {
		private final String decoratedSegment;
		private final LinkedList<Integer> xliffMarkupIndexes;
		/**
		 * Original-segment offset: it grows by 1 per copied text character and by the markup
		 * length per inserted markup, while mrk tags add nothing.
		 */
		private final MutableInt segmentIndex;
		/**
		 * Stack of open mrk units; a closing tag pops the latest.
		 */
		private final LinkedList<String> openedMrkTags;

		public TermWebUnitXliffMarkupRestorer(String decoratedSegment) {
			this.decoratedSegment = decoratedSegment;
			this.xliffMarkupIndexes = new LinkedList<>(indexToXliffMarkup.keySet());
			this.segmentIndex = new MutableInt();
			this.openedMrkTags = new LinkedList<>();
		}

		public String restoreXliffMarkup() {
			StringBuilder builder = new StringBuilder();
			Matcher matcher = MRK_TAG_PATTERN.matcher(decoratedSegment);
			int lastMatchEndIndex = 0;
			while (matcher.find()) {
				int matchStartIndex = matcher.start();
				int matchEndIndex = matcher.end();

				String mrkTag = decoratedSegment.substring(matchStartIndex, matchEndIndex);

				boolean beforeClosingMrk = XMLTextUtils.isClosingTag(mrkTag);
				// Text just before a closing tag does not flush markup at its end offset, so that
				// markup lands after the closing tag. For "a<b/>c" decorated as "a<mrk x>c</mrk>",
				// the offset is 1 after 'a', "<b/>" goes before "<mrk x>", and the offset becomes
				// 5.
				appendSubstringAddingMarkup(builder, lastMatchEndIndex, matchStartIndex, beforeClosingMrk);

				appendMrkTag(builder, mrkTag);
				lastMatchEndIndex = matchEndIndex;
			}
			// Append the rest of the string
			int decoratedSegmentLength = decoratedSegment.length();
			appendSubstringAddingMarkup(builder, lastMatchEndIndex, decoratedSegmentLength, false);
			
			// Append markup that has not been placed within the text yet
			for(Integer xliffMarkupIndex : xliffMarkupIndexes) {
				String xliffMarkup = indexToXliffMarkup.get(xliffMarkupIndex);
				builder.append(xliffMarkup);
			}

			return builder.toString();
		}

		private void appendMrkTag(StringBuilder builder, String mrkTag) {

			if (XMLTextUtils.isClosingTag(mrkTag)) {
				openedMrkTags.removeLast();
			} else {
				// Opening or self-closing tag
				openedMrkTags.add(mrkTag);
			}
			builder.append(mrkTag);
		}

		private void appendSubstringAddingMarkup(StringBuilder builder, int substringStartIndex, int substringEndIndex,
				boolean beforeClosingMrk) {
			// -1 means no markup is left, and since offsets are never negative it never matches.
			int nextXliffMarkupIndex = xliffMarkupIndexes.isEmpty() ? -1 : xliffMarkupIndexes.getFirst();
			for (int index = substringStartIndex; index < substringEndIndex; index++) {
				nextXliffMarkupIndex = appendXliffMarkup(builder, nextXliffMarkupIndex);

				char charAtIndex = decoratedSegment.charAt(index);
				builder.append(charAtIndex);
				segmentIndex.increment();
			}

			if (!beforeClosingMrk) {
				appendXliffMarkup(builder, nextXliffMarkupIndex);
			}
		}

		private int appendXliffMarkup(StringBuilder builder, int nextXliffMarkupIndex) {
			boolean firstXliffTagAtCurrentIndex = true;
			boolean reopenMrkTags = false;
			// Adjacent markup starts where the previous item ends, so adding each length lets the
			// loop insert the whole run.
			while (segmentIndex.intValue() == nextXliffMarkupIndex) {
				xliffMarkupIndexes.removeFirst();

				String xliffMarkup = indexToXliffMarkup.get(segmentIndex.toInteger());
				// Open tags are closed before the first markup item and reopened after the last:
				// "<mrk x>ab</mrk>" with "<b/>" after 'a' yields "<mrk x>a</mrk><b/><mrk
				// x>b</mrk>".
				if (firstXliffTagAtCurrentIndex) {
					if (!openedMrkTags.isEmpty()) {
						// Close mrk tags
						for (int i = 0; i < openedMrkTags.size(); i++) {
							builder.append(CLOSING_MRK_TAG);
						}
						reopenMrkTags = true;
					}
					firstXliffTagAtCurrentIndex = false;
				}
				builder.append(xliffMarkup);
				nextXliffMarkupIndex = xliffMarkupIndexes.isEmpty() ? -1 : xliffMarkupIndexes.getFirst();
				segmentIndex.add(xliffMarkup.length());
			}

			if (reopenMrkTags) {
				// Open mrk tags
				for (String openedMrkTag : openedMrkTags) {
					builder.append(openedMrkTag);
				}
			}
			return nextXliffMarkupIndex;
		}
	}

	public String getSegmentTextOnly() {
		return segmentTextOnly;
	}

}
