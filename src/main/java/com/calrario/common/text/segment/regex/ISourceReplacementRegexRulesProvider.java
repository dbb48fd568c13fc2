/*
 * Extends the segment info provider contract with access to a list of regex source-replacement
 * rules.
 */
package com.calrario.common.text.segment.regex;

import com.calrario.common.text.segment.ISegmentInfoProvider;

import java.util.List;

public interface ISourceReplacementRegexRulesProvider extends ISegmentInfoProvider {

	public List<SourceReplacementRegexRule> getRegexRules();
	
	
}
