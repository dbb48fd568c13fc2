/*
 * Compiles a search phrase once, in the constructor, into a java.util.regex Pattern, then reports
 * whether or where it occurs in segment text. In plain mode the phrase is optionally trimmed,
 * entity-encoded, stripped of A0 spaces, regex-escaped and interleaved with the injection string.
 * Spaces and escaped {sp}/{zwsp} markers are then widened to also match their native characters,
 * and the result is grouped and optionally anchored to whole words or the whole segment. In regex
 * mode the user phrase is compiled as given unless it matches a shape listed in the enum, which
 * substitutes a prefixed form. Both modes prepend the inline case-insensitive flag when case is
 * ignored.
 */
package com.calrario.common.text.phrasesearch;

import com.calrario.common.ranges.IntegerRangeUtils;
import com.calrario.common.ranges.impl.IntegerRange;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhraseSearcher {

	/**
	 * Marker looked for at the start of a regex-mode phrase in prepareRegexPattern.
	 */
	public static final String				XTM_TAG_REPLACEMENT				= "<XTMTAG>";
    /**
     * Inline flag put before the pattern text; compiled with UNICODE_CASE so that case folding
     * also covers non-ASCII letters.
     */
    public static final String				CASE_INSENSITIVE_FLAG			= "(?i)";

	private boolean							casesensitive;

	private boolean							matchWholeWords;

	private boolean							matchWholeSegments;

	private String							phrase;

	private Pattern							pattern;

	private boolean							encodeText;

	private String							phraseInjection;

	private boolean							isUseRegex;

	/** Known problematic regex phrases and the regex to use instead */
	enum PhraseSearcherRegexEnum {
		//wrong followed by right order in constructor
		REGEX_DOT ( "[\\s\\t]*(\\.)+",  "^(?!<>)"	, true),
		REGEX_CHAR ( "[\\s\\t]*(\\\\w)+",  "^(?!<>)"	, true),
		REGEX_CHAR_WITH_DOT ( "[\\s\\t]*(\\\\w\\.)+", "^(?!<>)",  true),
		REGEX_STARTS_WITH_A_DOT ( "[\\s\\t]*(\\.)+.+","^(?!<>)"	,  false);

		private String rightRegex;

		private String wrongRegex;

		private boolean isSingleDotCase;

		PhraseSearcherRegexEnum(String wrongRegex, String rightRegex, boolean isSingleDotCase){
			this.rightRegex = rightRegex;
			this.wrongRegex = wrongRegex;
			this.isSingleDotCase = isSingleDotCase;
		}

		/**
		 * Returns the first entry, in declaration order, whose wrongRegex matches the whole
		 * phrase, or null for null or unmatched input. For example '..' matches REGEX_DOT, while
		 * '.a' fails the first three entries and matches REGEX_STARTS_WITH_A_DOT.
		 */
		public static PhraseSearcherRegexEnum getEnum(String phrase) {
			if(phrase != null){
				for (PhraseSearcherRegexEnum regexEnum : PhraseSearcherRegexEnum.values()) {
					if(phrase.matches(regexEnum.wrongRegex)){
						return regexEnum;
					}
				}
			}
			return null;
		}

		public boolean isSingleDotCase() {
			return isSingleDotCase;
		}

		/**
		 * Prefixes the given phrase with rightRegex, so '..' becomes '^(?!<>)..'; an empty
		 * rightRegex yields an empty string. The phrase is passed in rather than kept on the
		 * shared constant, so searchers in other threads cannot swap it.
		 */
		public String getRightRegex(String phrase) {
			String result = null;
			if (TextUtils.isNotEmpty(this.rightRegex)) {
				result = this.rightRegex + phrase;
			} else {
				result = "";
			}
			return result;
		}
	}

	/**
	 * All settings are fixed here, and the pattern is compiled at once, so an invalid regex-mode
	 * phrase throws PatternSyntaxException from the constructor.
	 */
	public PhraseSearcher(String phrase, boolean casesensitive, boolean matchWholeWords,
					   boolean matchWholeSegments, boolean encodeText, String phraseInjection, boolean isUseRegex) {
		this.phrase = phrase;
		this.casesensitive = casesensitive;
		this.matchWholeWords = matchWholeWords;
		this.matchWholeSegments = matchWholeSegments;
		this.encodeText = encodeText;
		this.phraseInjection = phraseInjection;
		this.isUseRegex = isUseRegex;
		manageThePattern();
	}

	/**
	 * prepare the pattern structures either for plain or eregular express mode
	 */
	private void manageThePattern(){
		if (this.isUseRegex) {
			prepareRegexPattern(this.phrase);
		}
		else {
			preparePlainTextPattern();
		}
	}

	/**
	 * Build the pattern for plain text case
	 */
	private void preparePlainTextPattern(){
		// Trim when matching whole segments
		String phraseToUse = (this.matchWholeSegments && (this.phrase != null))
				? this.phrase.trim() : this.phrase;
		
		String regExp;
	
		// Proceed
		regExp = encodeText(phraseToUse);
		regExp = TextUtils.removeA0Spaces(regExp); 
		regExp = TextUtils.escapeRegexpExtender(regExp);
		// Order matters here. Escaping runs before injection, so manageInjection can keep each
		// backslash with its escaped character. manageSpecialSpaces then expects the escaped,
		// injected form of the markers.
		regExp = manageInjection(regExp);
		regExp = manageSpecialSpaces(regExp);
		
		// Perform match group related stuff
		regExp = "(" + regExp + ")";
		
		// Perform the whole segment or whole word match
		if (matchWholeSegments) {
			// Anchors require the whole text to equal the phrase, which is why the phrase was
			// trimmed above.
			regExp = "^" + regExp + "$";
		} 
		else if (matchWholeWords) {
			// The lookarounds require a non-letter, non-digit character or a text boundary on each
			// side without consuming it, so 'cat' matches in 'a cat.' but not in 'cats'.
			regExp = "(?<=[^\\p{N}\\p{L}]|^)" + regExp + "(?=[^\\p{N}\\p{L}]|$)";
		}
        
 		// Perform ignoring case
        if (!casesensitive) {
			regExp = CASE_INSENSITIVE_FLAG + regExp;
		}

		this.pattern = Pattern.compile(regExp, Pattern.UNICODE_CASE);
	}
	
	/**
	 * prepare the regular express pattern structure: just compile the user input phrase
	 * @param phase The user input phrase
	 */
	private void prepareRegexPattern(String phase){
		 boolean isSingleDotCase = false;
		// Tested on the original phrase, before any enum substitution.
		boolean startsWith0Tag = phase.startsWith(XTM_TAG_REPLACEMENT);
		PhraseSearcherRegexEnum regexEnum = PhraseSearcherRegexEnum.getEnum(this.phrase);
		String phraseToUse = this.phrase;
		if (regexEnum != null) {
			phraseToUse = regexEnum.getRightRegex(this.phrase);
			isSingleDotCase = regexEnum.isSingleDotCase();
		}
		if (startsWith0Tag && isSingleDotCase)  {
			phraseToUse = "(?<=>)([^<>])";
		}
		if (!casesensitive) {
			phraseToUse = CASE_INSENSITIVE_FLAG + phraseToUse;
		}
		this.pattern = Pattern.compile(phraseToUse, Pattern.UNICODE_CASE);
	}

	/**
	 * Converts characters to XML character entities only when encodeText is set; otherwise the
	 * phrase is returned unchanged.
	 */
	private String encodeText(String phrase) {
		if ( encodeText ) {
			phrase = XMLUtils.processCharacterEntities( phrase, true );
		}
		return phrase;
	}

	/**
	 * Inserts the phrase injection sequence between the characters of the phrase,
	 * without splitting backslash escape sequences
	 * @param phase The escaped user input for search
	 * @return The phrase with the injection sequence inserted
	 */
	private String manageInjection(String phase){

		StringBuffer finalPhrase = new StringBuffer ();
		// True right after an unpaired backslash, which suppresses the injection before the
		// escaped character. With injection 'X', 'a\.b' becomes 'aX\.Xb'.
		boolean backspaceFlag = false;
		if (this.phraseInjection != null) {
			for (int i = 0; i < phase.length(); i++) {
	
				if (i > 0 && !backspaceFlag) {
					finalPhrase.append(this.phraseInjection);
				}
				if (!backspaceFlag && phase.charAt(i) == '\\')
					backspaceFlag = true;
				else if (backspaceFlag) {
					backspaceFlag = false;
				}
				finalPhrase.append(phase.charAt(i));
			}
		} else {
			finalPhrase.append(phase);
		}

		return finalPhrase.toString();
	}
	
	private String manageSpecialSpaces(String regExp) {
		// Allows any number of injection strings between the marker letters, because
		// manageInjection placed them there.
		String injRep = "";
		if (this.phraseInjection != null) {
			injRep = "(" + Pattern.quote(this.phraseInjection) + ")*";
		}
		
		// Match escaped special spaces either escaped or as native characters
		regExp = regExp.replaceAll("\\\\\\{" + injRep + "s" + injRep 
				+ "p" + injRep + "\\\\\\}", "(\\\\\\\\*\\\\{sp\\\\\\\\*\\\\}|\u00A0)");
		regExp = regExp.replaceAll("\\\\\\{" + injRep + "z" + injRep 
				+ "w" + injRep + "s" + injRep 
				+ "p" + injRep + "\\\\\\}", "(\\\\\\\\*\\\\{zwsp\\\\\\\\*\\\\}|\u200B)");
		
		// Make spaces catching alternative non-breaking spaces
		regExp = regExp.replaceAll("\\s", "(\\\\s|\u00A0)+");
		return regExp;
	}

	public boolean isPhraseInText(final String text) {

		boolean found = false;
		Matcher m = this.pattern.matcher(text);
		// True on the first match anywhere; unlike findPhraseInText, inline tag ranges are not
		// considered.
		if (m.find()) {
			found = true;
		}
		return found;
	}

	/**
	 * find the occurrence in the given text
	 * @param tagsIndexes ranges of the inline tags in the text
	 */
	public List<PhraseSearcherDescriptor> findPhraseInText(final String text, List<IntegerRange> tagsIndexes) {

		List<PhraseSearcherDescriptor> descriptors = new ArrayList<PhraseSearcherDescriptor>();

		Matcher m = this.pattern.matcher(text);
		while (m.find()) {
			String group = m.group();
            // In regex mode, empty matches, such as those from 'a*', are dropped. Plain-mode
            // matches are kept unless they fall inside a tag.
            boolean properForColouring = ((this.isUseRegex && TextUtils.isNotEmpty(group)) || !this.isUseRegex)
											&& isNotInlineTag(m, tagsIndexes);
			if(properForColouring) {
				PhraseSearcherDescriptor descriptor = new PhraseSearcherDescriptor();
				descriptor.setStartIndex(m.start());
				descriptor.setEndIndex(m.end());
				descriptor.setFoundPhrase(group);
				// Numbers are 1-based and count only the kept matches, so they stay consecutive
				// when some matches are skipped.
				descriptor.setNumber(descriptors.size() + 1);
				descriptors.add(descriptor);
			}
		}
		return descriptors;
	}

	private boolean isNotInlineTag(Matcher matcher, List<IntegerRange> tagsIndexes) {
		boolean result = true;
		// When tagsIndexes holds no ranges every match counts; otherwise a match is rejected when
		// IntegerRangeUtils finds its start-to-end span covered by a single tag range.
		if(ArrayUtils.isNotEmpty(tagsIndexes)){
			result = !IntegerRangeUtils.isWholeSpaceCoveredBySingleRange(tagsIndexes, matcher.start(),
					matcher.end()); 
		}
		return result;
	}

}
