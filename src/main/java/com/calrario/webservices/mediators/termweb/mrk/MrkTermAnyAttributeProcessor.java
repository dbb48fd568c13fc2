/*
 * Copies every name="value" pair in an MRK into the term's additional-info maps, skipping names in
 * the ignore list. Each name loses a leading term: prefix. It then goes to the source map if what
 * remains starts with source, otherwise to the additional data map, keyed by TERMWEB_ plus that
 * remainder. The MRK is never rewritten.
 */
package com.calrario.webservices.mediators.termweb.mrk;

import com.calrario.xtmterm.to.TermAdditionalInfo;
import com.calrario.xtmterm.to.TermDTO;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Any attributes but the ignored ones (exact match) will be stored as follows:
 * the 'term:' prefix will be removed from the attribute name; if the remainder
 * starts with 'source', the attribute goes to the additional source data map,
 * otherwise to the additional data map. The key is the remainder prefixed
 * with 'TERMWEB_'.
 */
public class MrkTermAnyAttributeProcessor implements IMrkAttributeProcessor {

	/**
	 * Compared against the full, unstripped name, so an entry must include any term: prefix to
	 * match.
	 */
	private List<String> attributesToIgnore;
	
	/**
	 * Group 1 takes the run of non-whitespace before =, group 2 the text inside the quotes.
	 */
	private static final Pattern ATTRIBUTE_PATTERN = Pattern.compile("(\\S*)=\"([^\"]*)\"");
	private static final int NAME_GROUP = 1, VALUE_GROUP = 2;	// One based grouping
	
	private static final String TERM_BEGINNING = "term:";
	private static final String SOURCE_PREFIX = "source";
	
	public MrkTermAnyAttributeProcessor(final List<String> attributesToIgnore) {
		this.attributesToIgnore = attributesToIgnore;
	}
	
	public String extractAttributeToTermDTO(final String mrk, final TermDTO term, final long termNumber) {
		final Matcher mrkMatcher = ATTRIBUTE_PATTERN.matcher(mrk);
		
		// Scans all matches, not just the first; a repeated name overwrites the earlier entry
		// under the same key.
		while (mrkMatcher.find()) {
			final String name = mrkMatcher.group(NAME_GROUP);
			if (!attributesToIgnore.contains(name)) {
				addAttribute(term.getAdditionalInfo(), name, mrkMatcher.group(VALUE_GROUP));
			}
		}
		
		// Returns null in every case, whether or not any attributes were copied.
		return null;
	}
	
	private String removeAttributeBeginning(String attribute) {
		if (attribute.startsWith(TERM_BEGINNING)) {
			attribute = attribute.substring(TERM_BEGINNING.length());
		}
		return attribute;
	}
	
	private void addAttribute(final TermAdditionalInfo additionalInfo, String name, String value) {
		name = removeAttributeBeginning(name);
		// Example: term:sourceNote goes to the source map as TERMWEB_sourceNote, while term:note
		// goes to the additional data map as TERMWEB_note.
		final Map<String, String> mapToAdd = name.startsWith(SOURCE_PREFIX) ?
				additionalInfo.getAdditionalSourceData() : additionalInfo.getAdditionalData();
		
		mapToAdd.put(TERMWEB_PREFIX + name, value);
	}
	
	@Override
	public boolean replacesAttributeWithinMrk() {
		return false;
	}
	
	@Override
	public String getAttributeName() {
		// This processor has no single attribute name, so it returns null.
		return null;
	}
	
}
