/*
 * Reads the CSV separator and the source and target encodings. Each comes from the "text"
 * attribute of an element with a fixed tag name, and each is null when the element is absent. Only
 * the separator is unescaped, in two passes, so the configuration can spell control characters as
 * backslash sequences.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.google.common.collect.ImmutableMap;
import com.calrario.common.cfg.MultiXMLConf;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

public class ExtractCsvMultiSubContextHelper extends ExtractMultiXMLSubContextHelper {

	private static final long serialVersionUID = 2968087825346719377L;
	/**
	 * Matches a backslash followed by n, r or t, but only when no backslash comes before it. In a
	 * doubled backslash followed by t, the pair is left for the second pass.
	 */
	private static final Pattern ESCAPE_SEQUENCE_REGEX = Pattern.compile("(?<!\\\\)\\\\[nrt]");
	private static final Pattern MULTI_BACKSHLASH_REGEX = Pattern.compile("(\\\\+)\\\\");
	
	/**
	 * Keys are two-character strings, a backslash plus a letter. They cover every text the escape
	 * pattern can match.
	 */
	private static final Map<String,String> ESCAPE_SEQUENCE_REPLACEMENTS = ImmutableMap.of("\\n", "\n", "\\r", "\r", "\\t", "\t");
	
	private static final String TAG_SEPARATOR = "separator";
	private static final String TAG_SOURCE_ENCODING = "sourceEncoding";
	private static final String TAG_TARGET_ENCODING = "targetEncoding";
	private static final String ATTR_TEXT = "text";

	public ExtractCsvMultiSubContextHelper(MultiXMLConf multiXMLConf) {
		super(multiXMLConf);
	}

	public String getSeparator() {
		String result = null;
		Element separatorElement = getMultiXMLConf().findElementByTagName(TAG_SEPARATOR);
		if (separatorElement != null) {
			result = separatorElement.getAttribute(ATTR_TEXT);
			// Example: attribute text backslash-t becomes a real tab character.
			// Backslash-backslash-t skips the first pass, and the second pass reduces it to the
			// literal two characters backslash-t.
			result = unescapeBackshlashes(result);
		}
		return result;
	}

	public String getSourceEncoding() {
		String result = null;
		Element encodingElement = getMultiXMLConf().findElementByTagName(TAG_SOURCE_ENCODING);
		if (encodingElement != null) {
			result = encodingElement.getAttribute(ATTR_TEXT);
		}
		return result;
	}
	

	public String getTargetEncoding() {
		String result = null;
		Element encodingElement = getMultiXMLConf().findElementByTagName(TAG_TARGET_ENCODING);
		if (encodingElement != null) {
			result = encodingElement.getAttribute(ATTR_TEXT);
		}
		return result;
	}
	

	/**
	 * text must be non-null. Callers pass a DOM getAttribute result, which is an empty string
	 * rather than null when the attribute is missing, so an empty separator comes back as "".
	 */
	private String unescapeBackshlashes(String text) {
		String result = null;
		// StringBuffer is used because Matcher.appendReplacement and appendTail build into it.
		StringBuffer resultBuffer = new StringBuffer();
		Matcher matcher = ESCAPE_SEQUENCE_REGEX.matcher(text); 
		while (matcher.find()) {
			String foundSequence = matcher.group();
			String sequenceReplacement = ESCAPE_SEQUENCE_REPLACEMENTS.get(foundSequence);
			if (sequenceReplacement != null) {
				// quoteReplacement stops the matcher from reading backslashes or dollar signs in
				// the replacement as group references.
				matcher.appendReplacement(resultBuffer, Matcher.quoteReplacement(sequenceReplacement));
			}
		}
		matcher.appendTail(resultBuffer);
		result = resultBuffer.toString();
		// Clears the buffer so the second pass builds its result from scratch in the same object.
		resultBuffer.setLength(0);
	
		// Drop one backslash from each run of two or more consecutive backslashes.
		matcher = MULTI_BACKSHLASH_REGEX.matcher(result);
		while (matcher.find()) {
			String groupWithoutLastBackshlash = matcher.group(1);
			matcher.appendReplacement(resultBuffer, Matcher.quoteReplacement(groupWithoutLastBackshlash));
		}
		matcher.appendTail(resultBuffer);
		result = resultBuffer.toString();
		
		return result;
	}
	
}
