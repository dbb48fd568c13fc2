/*
 * Segment info provider exposing all loaded CSS rules and lookup of rules by configured element
 * key.
 */
package com.calrario.common.text.segment.cssrules;

import com.calrario.common.text.segment.ISegmentInfoProvider;

import java.util.List;

public interface ICssRulesProvider extends ISegmentInfoProvider
{
	
	List<CssRules> obtainCssRules();
	
	CssRules findRulesForElement(String elementName);

}
