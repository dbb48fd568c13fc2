/*
 * Scores similarity from the Levenshtein distance scaled by the longer string's length.
 */
package com.calrario.common.text.metrics;

import org.apache.commons.lang3.StringUtils;

public class LevenshteinMetric implements IStringMetric
{
	@Override
	public float count(String s1, String s2) {

		int lev = StringUtils.getLevenshteinDistance(s1, s2);
		float maxValue = Math.max(s1.length(), s2.length());
		float score=0;
		// Two empty strings count as identical, which also avoids dividing by zero.
		if (maxValue == 0)
			score = 1;
		else
			score = 1.0f - lev / maxValue;
		// The score is cut down to whole percent. For example, distance 1 over length 4 gives
		// 0.75, which returns 75.0.
		double percent = Math.floor (score * 100);
		return (int) percent; 
	}

}
