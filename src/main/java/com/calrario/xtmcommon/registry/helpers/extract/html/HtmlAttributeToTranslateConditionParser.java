/*
 * Turns an XPath-like condition such as self::node()[@name='a' or @name='b'] into a Predicate over
 * tag nodes. parse keeps the text between the first '[' and the last ']'. It then scans that text
 * for @attr='value' tests and chains one equality predicate per test, folding them from left to
 * right.
 */
package com.calrario.xtmcommon.registry.helpers.extract.html;

import com.calrario.common.xml.html.TagNodeWrapper;

import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.htmlparser.Attribute;

public class HtmlAttributeToTranslateConditionParser {
	private static final String ATTRIBUTE_REGEX = "@(?<attributeName>[_a-zA-Z\\-]*)\\s*=\\s*'(?<attributeValue>[^']*)'";
	/**
	 * The optional joiner group captures the and or or before a test; the first test has no joiner
	 * and starts the chain.
	 */
	private static final Pattern ATTRIBUTE_PATTERN = Pattern.compile("(?<joiner>\\s*(?:and|or)\\s*)?"+ATTRIBUTE_REGEX);

	/**
	 * This method creates a predicate based on a condition. Supports only basic conditions at the moment.
	 * 
	 * @param condition Condition in text form
	 * @return Instance of {@link Predicate}. Can be null.
	 */
	public Predicate<TagNodeWrapper> parse(String condition) {
		// Cut condition to only what matters
		int condtionStart = condition.indexOf('[');
		int conditionEnd = condition.lastIndexOf(']');
		String conditionContent = condition.substring(condtionStart + 1, conditionEnd);

		Predicate<TagNodeWrapper> predicate = null;

		Matcher matcher = ATTRIBUTE_PATTERN.matcher(conditionContent);
		// Joins fold strictly left to right with no precedence, so a or b and c becomes (a or b)
		// and c. If nothing matches, the loop never runs and null is returned.
		while (matcher.find()) {
			String joiner = matcher.group("joiner");
			String attributeName = matcher.group("attributeName");
			String attributeValue = matcher.group("attributeValue");

			Predicate<TagNodeWrapper> attributePredicate = preparePredicate(attributeName, attributeValue);

			if (joiner != null) {
				if (joiner.contains("and")) {
					predicate = predicate.and(attributePredicate);
				} else {
					predicate = predicate.or(attributePredicate);
				}
			} else {
				predicate = attributePredicate;
			}
		}

		return predicate;
	}

	private Predicate<TagNodeWrapper> preparePredicate(String attributeName, String attributeValue) {
		Predicate<TagNodeWrapper> attributeTest = tagNode -> {
			Attribute attribute = tagNode.findAttributeIgnoringCase(attributeName);
			// The value comparison is exact and case-sensitive; only the attribute name lookup
			// goes through findAttributeIgnoringCase.
			boolean result = attribute != null && attribute.getValue() != null && attributeValue.equals(attribute.getValue());
			return result;
		};
		return attributeTest;
	}

}
