/*
 * Holds the compiled before and after regular expressions of one SRX rule. Both are compiled in
 * the constructor, so invalid pattern text throws PatternSyntaxException there.
 */
package com.calrario.common.text.segment;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * Rule class contains two patterns(before and after).
 *
 */
public class Rule implements Serializable  {

	private static final long serialVersionUID = 3093703888063552641L;

	private Pattern beforeRule;
	private Pattern afterRule;

	public Rule(String beforeRule, String afterRule) {
		this.beforeRule = Pattern.compile(beforeRule);
		// The added "^" anchors the after pattern to the start of the input, e.g. "\\s" becomes
		// "^\\s", so a match must begin at the start of the text it is applied to.
		this.afterRule = Pattern.compile("^"+afterRule);
	}

	public Pattern getBeforeRule() {
		return beforeRule;
	}
	public Pattern getAfterRule() {
		return afterRule;
	}

	@Override
	public String toString() {
		String result=String.format("before rule: %s%n   after rule: %s%n", beforeRule, afterRule);
		return result;
	}
}
