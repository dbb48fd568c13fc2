/*
 * Turns a list of translation-unit records into one XML concordance document, highlighting where
 * the searched word occurs in the searched side, either source or target. Matching first replaces
 * the hit in a copy of the text with plain start and end marker strings. findIndexes then records
 * where each marker sits, and restore inserts the markers at those offsets into the original text.
 * Finally, processCharacterEntitiesAndReplaceSpans swaps the markers for escaped span markup.
 * Broad matching uses the analyzer plus a literal match; other match types use split, stemmed,
 * prefix word matching. Records that appear in the output are also kept in a list until the next
 * decorate call.
 */
package com.calrario.webapps.utils.common.decorators;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Ordering;
import com.google.common.collect.Sets;
import com.calrario.common.Constants;
import com.calrario.common.XTMLogger;
import com.calrario.common.conversion.LongConversion;
import com.calrario.common.datetime.IDataFormatter;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.StemmerFacade;
import com.calrario.common.text.TextUtils;
import com.calrario.common.text.TextUtilsException;
import com.calrario.common.text.TextWrapper;
import com.calrario.common.text.analyzer.XTMAnalyzer;
import com.calrario.common.text.utils.XMLTextUtils;
import com.calrario.common.xml.XMLUtils;
import com.calrario.tm.api.dto.TMSearchType;
import com.calrario.tm.db.tu.Tu;
import com.calrario.webapps.utils.decorators.IConcordanceDecorator;
import com.calrario.xtmcommon.customers.CustomerIdToNameMapping;
import com.calrario.xtmcommon.tmapi.MatchType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * This is the default implementation of the {@link IConcordanceDecorator}.
 */
public class ConcordanceDecorator implements IConcordanceDecorator {

	private static final XTMLogger logger = new XTMLogger(ConcordanceDecorator.class);

	/**
	 * Characters treated as word boundaries in markConcWord: whitespace, parentheses, semicolon,
	 * full stop, comma, square brackets, minus, plus and asterisk.
	 */
	private static final String SPLITTER = "[\\s\\(\\);.,\\[\\]\\-\\+\\*]";
	
	/**
	 * Static, so every instance shares it; decorate refills it with the same two
	 * entity-to-character pairs on each call.
	 */
	private static Map<String, String> decoratorReplaceMap = Maps.newHashMap();
    private StemmerFacade stemmer;
    private IDataFormatter dataFormatter;
    private CustomerIdToNameMapping customerIdToNameMapping;
    /**
     * Holds only the records written by the most recent decorate call, in output order.
     */
    private List<Tu> tuRecordsAfterDecoration;
    /**
     * Plain marker strings placed around hits while matching, later replaced by the escaped HTML
     * span strings below.
     */
    private final String startSpan = "xtm_concordance_span_start";  
	private final String endSpan = "xtm_concordance_span_end";  
	/**
	 * Already entity-escaped, so the highlight span lands as text inside the XML element, not as
	 * child elements.
	 */
	private final String startHtmlSpan = "&lt;span style='color: red;' class='concWord'&gt;";  
	private final String endHtmlSpan = "&lt;/span&gt;";
	
	/**
	 * Orders strings by length only; preparePattern reverses it so longer alternatives are tried
	 * first.
	 */
	private static Ordering<String> lengthOrdering = new Ordering<String>() {
        @Override
        public int compare(String left, String right) {
            int result = Integer.valueOf(left.length()).compareTo(Integer.valueOf(right.length()));
            return result;
        }
	};
	
    public ConcordanceDecorator(StemmerFacade stemmer, IDataFormatter dataFormatter, CustomerIdToNameMapping customerIdToNameMapping) {
        this.stemmer = stemmer;
        this.dataFormatter = dataFormatter;
        this.customerIdToNameMapping = customerIdToNameMapping;
        this.tuRecordsAfterDecoration = new ArrayList<Tu>();
    }

    @Override
    public String decorate(List<Tu> records, String word, ConcordanceSearchDecorateOptionsTO options) {
        StringBuffer result = new StringBuffer();
        int numberOfHits = 0;
        // Turns &apos; and &quot; in the entity-processed texts back into plain characters before
        // matching; processCharacterEntitiesAndReplaceSpans later re-escapes apostrophes.
        decoratorReplaceMap.put("&apos;", "'"); 
        decoratorReplaceMap.put("&quot;", "\"");

        // Clearing here means the list returned by getTuRecordsAfterDecoration reflects only this
        // call.
        tuRecordsAfterDecoration.clear();
        
        String encodedWord = XMLUtils.processCharacterEntities(word, true);
        result.append("<concordance word=\"").append(encodedWord).append("\">");
        
        int len = records.size();
   
        for (int i = 0; i < len; i++) {
            Tu rec = records.get(i);
            String source = "";
            String target = "";

            // Both sides are reduced to their text-element-only form and entity-processed; the
            // unsearched side is written out in this form without markers.
            source = TextUtils.createTextElementOnlyForm(rec.getSrcText());
            target = TextUtils.createTextElementOnlyForm(rec.getTuText());
            source = XMLUtils.processCharacterEntities(source, true);
            target = XMLUtils.processCharacterEntities(target, true);
            
            for (Map.Entry<String, String> entry : decoratorReplaceMap.entrySet()) {
            	source = source.replace(entry.getKey(), entry.getValue());
            	target = target.replace(entry.getKey(), entry.getValue());
            }

            String markedSource = source;
            String markedTarget = target;

            // For broad matching, the searched side is copied and straight apostrophes are
            // replaced by U+2019 in both the copy and the word, so the analyzed forms compare on
            // the same apostrophe.
            String markedText = (TMSearchType.SOURCE == options.getSearchIn()) ? source : target;
            
            String wordToMark;
            if (options.getMatchType() == MatchType.BROAD_MATCH) {
            	Map<String, String> decoratorCurlyApostropheMap = Maps.newHashMap();
            	decoratorCurlyApostropheMap.put("'", "\u2019");
            	String wordToMarkUnified = "";
            	for (Map.Entry<String, String> entry : decoratorCurlyApostropheMap.entrySet()) {
            		markedText = markedText.replace(entry.getKey(), entry.getValue());
            		wordToMarkUnified = word.replace(entry.getKey(), entry.getValue());
            	}
            	wordToMark = XTMAnalyzer.analyze(wordToMarkUnified, "", false);
            	String markedTextAnalyzed = XTMAnalyzer.analyze(markedText, "", false);
            	// A broad-match record whose analyzed text does not contain the analyzed word,
            	// ignoring case, is skipped completely: it is not written, counted or kept.
            	if (!markedTextAnalyzed.toLowerCase().contains(wordToMark.toLowerCase())) {
            		continue;
            	}
            } else {
            	wordToMark = word;
            }
            
            try {
                String textToMark = (options.getSearchIn() == TMSearchType.SOURCE) ? source : target;
                String marked = "";
                if (options.getMatchType() == MatchType.BROAD_MATCH) {
	                // An unchanged length means markConcWordExact inserted no markers for the
	                // analyzed word. The code then retries with the original word trimmed by
	                // stripToEmpty, and that trimmed value replaces word for later records too.
	                int lengthBefore = textToMark.length();
	                marked = markConcWordExact(textToMark, wordToMark);
	                if (lengthBefore == marked.length()) {
	            		word = StringUtils.stripToEmpty(word);
	            		marked = markConcWordExact(textToMark, word);
	            	}
	                
	                // Only the broad path converts markers here; markConcWord does its own
	                // conversion before returning.
	                marked = processCharacterEntitiesAndReplaceSpans(marked);
                } else {
                	marked = markConcWord(textToMark, wordToMark);
                }
                
                if (options.getSearchIn() == TMSearchType.SOURCE) {
                    markedSource = marked;
                } else {
                    markedTarget = marked;
                }

            } catch (Exception e) {
                // A marking failure is only logged, and the record is still written with its
                // unmarked text.
                logger.error("Cannot mark: " + source + " : " + wordToMark + " : " + e.getMessage());
            }
            
            // Project and filename are both gated by isCanShowProjectName, and each is wrapped
            // with the zero-width space string before being entity-processed; an empty filename
            // yields an empty element.
            String project = options.isCanShowProjectName() ? XMLUtils.processCharacterEntities(TextWrapper.wrapText(rec
                    .getProject(), Constants.ZERO_WIDTH_SPACE_STR, 1, 10, false), true) : "";

            String filename = TextUtils.isNotEmpty(rec.getFilename()) && options.isCanShowProjectName() ? XMLUtils
                    .processCharacterEntities(TextWrapper.wrapText(rec.getFilename(), Constants.ZERO_WIDTH_SPACE_STR, 1, 10,
                            false), true) : "";

            // Empty unless the customer may be shown and a mapping is present; see
            // prepareCustomerName.
            String customer = prepareCustomerName(rec.getCustomer(), options.isCanShowCustomer());

            String formattedDate = prepareTuDate(rec.getTudate());

            String segmentId = options.isCanShowSegmentId() && TextUtils.isNotEmpty(rec.getSegmentId()) ? XMLUtils
                    .processCharacterEntities(TextWrapper.wrapText(rec.getSegmentId(), Constants.ZERO_WIDTH_SPACE_STR, 1, 10,
                            false), true) : "";

            String reverseMatch = prepareReverseMatch(rec.isMatchReversed(), options);
            String variantMatch = prepareLanguageVariant(rec, options);

            // Each record becomes one tu element with the same fixed child order; the customer
            // name gets an extra encodeTags pass on top of its entity processing.
            result.append("<tu>").append("<source>").append(markedSource).append("</source>").append("<target>").append(markedTarget)
                    .append("</target>").append("<date>").append(formattedDate).append("</date>").append("<project>").append(project)
                    .append("</project>").append("<filename>").append(filename).append("</filename>").append("<customer>").append(
                            XMLTextUtils.encodeTags(customer)).append("</customer>")
                    .append("<segment-id>").append(segmentId).append("</segment-id>").append("<reverse-match>").append(reverseMatch)
                    .append("</reverse-match>").append(
                            "<variant-match>").append(variantMatch).append("</variant-match>").append("</tu>");

            numberOfHits++;
            tuRecordsAfterDecoration.add(rec);
        }

        // The hit count equals the number of tu elements written, which can be fewer than the
        // input records when broad matching skips some.
        result.append("<number-of-hits>").append(numberOfHits).append("</number-of-hits>");
        result.append("</concordance>");

        return result.toString();
    }

	/**
	 * Splits the text into words, then marks each word that starts with any searched word or its
	 * stem, ignoring case. Marker offsets are taken from the rejoined text and replayed onto the
	 * original with only spaces replaced. That replay lines up only if splitting and rejoining
	 * with single spaces keeps the text length.
	 */
	private String markConcWord(String text, String word) {
		word = TextUtils.replaceSpaces(word);
		String originalText = TextUtils.replaceSpaces(text);
		String markedText = replaceSpecialCharacters(text);
        List<String> unitWords = ArrayUtils.splitIntoList(markedText, SPLITTER);
        List<String> searchedWords = ArrayUtils.splitIntoList(word, SPLITTER);
        List<String> stemmedSearchedWords = null;

        try {
            // Without a stemmer, or when stemming throws TextUtilsException, the unstemmed words
            // are used.
            stemmedSearchedWords = stemmer == null ? searchedWords : stemmer.stemmWordList(searchedWords);
        } catch (TextUtilsException ex) {
            ExceptionUtil.getStackTrace(ex);
            stemmedSearchedWords = searchedWords;
        }

        
        // When there is nothing to search for, the text is returned with spaces and apostrophes
        // replaced and without any span conversion.
        if (stemmedSearchedWords.size() > 0) {
            // Combining the non-empty original words with their stems lets either form match; the
            // set drops duplicates such as a word that is its own stem.
            Set<String> wordsForPattern = Sets.newHashSet();
            for (String searchWord:searchedWords) {
                if (TextUtils.isNotEmpty(searchWord)) {
                    wordsForPattern.add(searchWord);
                }
            }
            
            wordsForPattern.addAll(stemmedSearchedWords);
            
	        String patternString = preparePattern(wordsForPattern);
	        patternString = TextUtils.replaceApostrophes(patternString);
	        Pattern pattern = Pattern.compile(patternString, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
	        StringBuilder textAfterReplaceBuilder = new StringBuilder();

            
            // With pattern "(\Qrunning\E|\Qrun\E).*", the unit word "Running" matches whole,
            // group(1) is "Running", and it becomes startSpan + "Running" + endSpan. The word
            // "walk" is appended as it is.
            for (String unitWord : unitWords) {
                String wordToAdd = unitWord;
                Matcher matcher = pattern.matcher(unitWord);
                if (matcher.matches()) {
                    wordToAdd = matcher.group(1);
                    String group = startSpan + wordToAdd + endSpan;
                    // The group text is taken from the unit word itself and is its prefix, so
                    // replaceFirst wraps exactly that prefix.
                    wordToAdd = unitWord.replaceFirst(Pattern.quote(wordToAdd), Matcher.quoteReplacement(group));
                }
                
                textAfterReplaceBuilder.append(wordToAdd);
                textAfterReplaceBuilder.append(" ");
            }
            
            // Removes the trailing space added after the last word, so the rejoined text has no
            // extra character at its end.
            TextUtils.deleteLastChar(textAfterReplaceBuilder);
            String textAfterReplace = textAfterReplaceBuilder.toString();

            Map<Integer, String> indexMapWithSpans = findIndexes(textAfterReplace);
            markedText = restore(indexMapWithSpans, originalText);
            markedText = processCharacterEntitiesAndReplaceSpans(markedText);
        }
        
        return markedText;
	}

	/**
	 * Marks every literal occurrence of the word, ignoring case, with markers. Apostrophes are
	 * replaced in both text and word before matching, and the marker offsets are then replayed
	 * onto the unreplaced text.
	 */
	private String markConcWordExact(String text, String word) {
		StringBuffer markedText = new StringBuffer();
		String originalText = text;
		text = TextUtils.replaceApostrophes(text);
		word = TextUtils.replaceApostrophes(word);
		// The lookarounds skip hits inside an entity: a match preceded by '&' and up to four
		// letters, or followed by up to four letters and ';', is ignored. For example, "amp"
		// inside "&amp;" is not marked.
		Matcher m = Pattern.compile("(?<!(&[a-z]{0,4}))"+Pattern.quote(word)+"(?!([a-z]{0,4};))",
				Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(text);
		while (m.find()) {
			// The replacement takes the matched slice from the text, so the original letter case
			// is kept inside the markers.
			m.appendReplacement(markedText, Matcher.quoteReplacement(startSpan + text.substring(m.start(), m.end()) + endSpan));
		} 
		m.appendTail(markedText);
		
		Map<Integer, String> indexMapWithSpans = findIndexes(markedText.toString());
		originalText = restore(indexMapWithSpans, originalText);
		return originalText;
	}

    /**
     * The customer id is the text after the underscore in the raw value, parsed quietly as a long.
     * When that is not a number, the result is an empty string rather than an error.
     */
    private String prepareCustomerName(String customerIdStrRaw, boolean canShowCustomer) {
        String customerName = "";

        if (canShowCustomer && customerIdToNameMapping != null) {
            String customerIdStr = XMLUtils.processCharacterEntities(TextUtils.afterUnderscore(customerIdStrRaw), true);
            Long customerId = LongConversion.getLongQuietly(customerIdStr);

            if (customerId != null) {
                customerName = XMLUtils.processCharacterEntities(customerIdToNameMapping.findCustomerName(customerId), true);
            }
        }
        
        return customerName;
    }

    /**
     * A null date gives an empty string; without a formatter, Date.toString is used.
     */
    private String prepareTuDate(Date tuDate) {
        String formattedDate = "";

        if (tuDate != null) {
            if (dataFormatter != null) {
                formattedDate = dataFormatter.formatDateWithTime(tuDate);
            } else {
                formattedDate = tuDate.toString();
            }
        }
        
        return formattedDate;
    }

    /**
     * Yields "true" only when the record was matched in reverse and the options allow reverse
     * matching.
     */
    private String prepareReverseMatch(boolean matchReversed, ConcordanceSearchDecorateOptionsTO options) {
        boolean isReverseMatch = matchReversed && options.getMatchingOptions().isAllowReverseMatching();
        
        return String.valueOf(isReverseMatch);
    }

    /**
     * Returns the record's language code for the searched side only when variant matching is
     * allowed for that side and the code differs from a non-empty search language. For example,
     * search "en-US" with record "en-GB" gives "en-GB"; otherwise the result is empty.
     */
    private String prepareLanguageVariant(Tu record, ConcordanceSearchDecorateOptionsTO options) {
        String variantLangCode = "";

        if ((options.getMatchingOptions().isAllowVariantMatchingForSource() && options.getSearchIn() == TMSearchType.SOURCE)
                || (options.getMatchingOptions().isAllowVariantMatchingForTarget() && options.getSearchIn() == TMSearchType.TARGET)) {

            String currentLangCode = options.getSearchIn() == TMSearchType.SOURCE ? record.getSrcLang() : record.getTgtLang();

            if (TextUtils.isNotEmpty(options.getSearchLangCode()) && !options.getSearchLangCode().equals(currentLangCode)) {
                variantLangCode = currentLangCode;
            }
        }

        return variantLangCode;
    }

    /**
     * Returns the live list, which the next decorate call clears and refills.
     */
    @Override
    public List<Tu> getTuRecordsAfterDecoration() {
        return tuRecordsAfterDecoration;
    }
	
	/**
	 * Maps each marker's start offset in the marked text to the marker string; start and end
	 * markers never share an offset, so no entry overwrites another.
	 */
	private Map<Integer, String> findIndexes(String text) {
        Map<Integer, String> spansIndexesMap = new HashMap<Integer, String>();
        StringBuilder textBuilder = new StringBuilder(text);
        indexesOf(textBuilder, startSpan, spansIndexesMap);
        indexesOf(textBuilder, endSpan, spansIndexesMap);
        return spansIndexesMap;
    }

    private void indexesOf(StringBuilder text, String str, Map<Integer, String> map) {
        int index = -1;

        // Searching from index + 1 finds every occurrence, including the first at offset 0, since
        // index starts at -1.
        while ((index = text.indexOf(str, index + 1)) != -1) {
            map.put(index, str);
        }
    }
    
    /**
     * Inserts markers in ascending offset order, so each offset already counts the markers
     * inserted before it. For example, in "my cat" the start marker goes in at 3, and the end
     * marker at 3 + 26 + 3 = 32, right after "cat".
     */
    private String restore(Map<Integer, String> spans, String text) {
        Ordering<Map.Entry<Integer, String>> byKeys = new Ordering<Map.Entry<Integer, String>>() {
            @Override
            public int compare(Map.Entry<Integer, String> left, Map.Entry<Integer, String> right) {
                return left.getKey().compareTo(right.getKey());
            }
        };
        List<Map.Entry<Integer, String>> spansEntry = Lists.newArrayList(spans.entrySet());
        Collections.sort(spansEntry, byKeys);
        
        StringBuilder textBuilder = new StringBuilder(text);

        for (Map.Entry<Integer, String> entry : spansEntry) {
            textBuilder.insert(entry.getKey().intValue(), entry.getValue());
        }

        return textBuilder.toString();
    }
	    
    private String processCharacterEntitiesAndReplaceSpans(String markedText) {
        // replaceAll treats the marker strings as regular expressions; they contain only letters
        // and underscores, so they match literally.
        markedText = markedText.replaceAll("'", "&apos;");
        markedText = markedText.replaceAll(startSpan, startHtmlSpan);
        markedText = markedText.replaceAll(endSpan, endHtmlSpan);
        
        return markedText;
    }
    
    /**
     * Builds "(w1|w2|...).*" with each word quoted and the longest first, so with matches() the
     * longest word that prefixes a unit word is captured as group 1.
     */
    private String preparePattern (Set<String> wordsForPattern) {
        List<String> wordsForPatternList = Lists.newArrayList(wordsForPattern);
        Collections.sort(wordsForPatternList, lengthOrdering.reverse());
        StringBuffer patternBuff = new StringBuffer();
        patternBuff.append("(");

        for (String wordForPattern:wordsForPatternList) {
            patternBuff.append(Pattern.quote(wordForPattern));
            patternBuff.append("|");
        }
        
        // Removes the trailing '|'; the set is never empty here, because markConcWord calls this
        // only when there is at least one stemmed word.
        patternBuff.deleteCharAt(patternBuff.length() - 1);
        patternBuff.append(").*");
        
        return patternBuff.toString();
    }
    
    /**
     * Replaces spaces and apostrophes; markConcWord splits this copy but replays the markers onto
     * text with only spaces replaced.
     */
    private String replaceSpecialCharacters(String text) {
    	text = TextUtils.replaceSpaces(text);
    	text = TextUtils.replaceApostrophes(text);
    	return text;
    }

}
