/*
 * Holds the compiled regular expressions for one custom variable: a required full pattern, an
 * optional start and end pair with its character limit, and an optional exclusion pattern. Callers
 * obtain instances only through the static factories, which log and return null when the full
 * pattern text is empty. The private constructor compiles each text once, so the getters return
 * ready Pattern objects. Any optional part that was not configured stays null, so callers must
 * null-check the start, end, exclusion and limit getters.
 */
package com.calrario.xtmcommon.registry.helpers.extract.common;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.TextUtils;

import java.util.regex.Pattern;

public class CustomVariablesConfig {

	private static final XTMLogger logger = new XTMLogger(CustomVariablesConfig.class);

	private Pattern fullPattern;
	private Pattern startPattern;
	private Pattern endPattern;
	private Pattern exclusionPattern;
	private Integer searchCharsLimit;

	/**
	 * Factory method for creating the configuration entries.
	 *
	 * @param fullPatternText
	 *            the full regular expression pattern of the custom variable that is to
	 *            be matched in the source text
	 * @param startPatternText
	 *            the start regular expression pattern of the custom variable. Used only together with
	 *            endPatternText. Can be null.
	 * @param endPatternText
	 *            the end regular expression pattern of the custom variable. Used only together with
	 *            startPatternText. Can be null.
	 * @param exclusionText
	 *            the regular expression pattern of characters that cannot be present in
	 *            a custom variable. Can be null.
	 * @param searchCharsLimit
	 * 			  an Integer representing the number of characters between the token from startPatternText and
	 *            the token from endPatternText. Stored only if both start and end patterns are given.
	 * @return an instance of <code>{@link CustomVariablesConfig}</code> with the given entries set, if the
	 *         full pattern is not empty, otherwise it returns null and logs a specific error message.
	 */
	public static CustomVariablesConfig createInstance(String fullPatternText,
			String startPatternText, String endPatternText,
			String exclusionText, Integer searchCharsLimit) {

		// Stays null unless the full pattern text is non-empty, so callers of this factory must
		// handle a null result.
		CustomVariablesConfig result = null;
		// make sure some pattern is present
		if (fullPatternText.isEmpty()) {
			// Records the current thread stack so the caller that supplied the empty pattern can
			// be traced, and returns null instead of throwing.
			logger.error(ExceptionUtil
					.getCurrentThreadStack("One of custom variables configuration entries has empty pattern!"));
		} else {
			result = new CustomVariablesConfig(fullPatternText, startPatternText, endPatternText,
					exclusionText, searchCharsLimit);
		}
		return result;
	}

	/**
	 * Factory method for creating a configuration entry with only the full pattern set.
	 *
	 *
	 * @param fullPatternText
	 *            the full regular expression pattern of the custom variable that is to
	 *            be matched in the source text
	 * @return an instance of <code>{@link CustomVariablesConfig}</code> with the given entries set, if the
	 *         full pattern is not empty, otherwise it returns null and logs a specific error message.
	 */
	public static CustomVariablesConfig createInstance(String fullPatternText) {
		// Passes null for every optional part, so only the full pattern is compiled and all other
		// getters return null.
		return CustomVariablesConfig.createInstance(fullPatternText, null, null, null, null);
	}

	private CustomVariablesConfig(String fullPatternText, String startPatternText, String endPatternText,
			String exclusionText, Integer searchCharsLimit) {
		// The constructor throws instead of returning null; the factories check for an empty text
		// before calling it, so they never reach this throw.
		if (TextUtils.isEmpty(fullPatternText)) {
			throw new IllegalArgumentException("full pattern text cannot be empty");
		}
		// An invalid regular expression makes Pattern.compile throw PatternSyntaxException, which
		// propagates out of the factory because nothing here catches it.
		this.fullPattern = Pattern.compile(fullPatternText);

		// may be null if no start-end is configured
		if (TextUtils.isAllNotEmpty(startPatternText, endPatternText)) {
			// Start and end are kept only as a pair, together with the limit; if only one of them
			// is given, all three stay null, e.g. a start text with a null end text yields null
			// start, end and limit.
			this.startPattern = Pattern.compile(startPatternText);
			this.endPattern = Pattern.compile(endPatternText);
			this.searchCharsLimit = searchCharsLimit;
		}

		// exclusion pattern is optional
		if (TextUtils.isNotEmpty(exclusionText)) {
			// Compiled only when exclusion text is given; otherwise the getter returns null.
			this.exclusionPattern = Pattern.compile(exclusionText);
		}
	}

	public Pattern getFullPattern() {
		return fullPattern;
	}

	public Pattern getStartPattern() {
		return startPattern;
	}

	public Pattern getEndPattern() {
		return endPattern;
	}

	public Pattern getExclusionPattern() {
		return exclusionPattern;
	}

	public Integer getSearchCharsLimit() {
		return searchCharsLimit;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("CustomVariablesConfig [fullPattern=");
		// No null check is needed because the constructor always sets the full pattern before any
		// optional part.
		builder.append(fullPattern.pattern());
		builder.append(", startPattern=");
		builder.append(startPattern != null ? startPattern.pattern() : null);
		builder.append(", endPattern=");
		builder.append(endPattern != null ? endPattern.pattern() : null);
		builder.append(", exclusionPattern=");
		builder.append(exclusionPattern != null ? exclusionPattern.pattern() : null);
		builder.append(", searchCharsLimit=");
		builder.append(searchCharsLimit);
		builder.append("]");
		return builder.toString();
	}
}
