/*
 * Abstract base for bilingual formats. Its protected lookups turn a configured string into a
 * constant of enums declared in the Xlf and Po helpers. When the value is absent or matches no
 * constant, they return the fallback the caller passes. It also exposes the raw "multilingual"
 * element for callers that read its contents themselves.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.calrario.common.cfg.MultiXMLConf;
import com.calrario.common.text.TextUtils;

import org.w3c.dom.Element;

public abstract class ExtractBilingualSubContextHelper extends ExtractMultiXMLSubContextHelper {
	private static final String TRANSLATED_SEGMENT_ACTION = "translatedSegmentAction";
	private static final String TRANSLATED_SEGMENT_MATCH_TYPE = "translatedSegmentMatchType";
	private static final String TAG_MULTILINGUAL_CONFIG = "multilingual";
	
	private static final long serialVersionUID = 1L;

	public ExtractBilingualSubContextHelper() {
		super();
	}

	public ExtractBilingualSubContextHelper(MultiXMLConf multiXMLConf) {
		super(multiXMLConf);
	}
	
	/**
	 * Compares each constant's toString() with the configured text, ignoring case, and stops at
	 * the first match. Only null skips the loop. An empty string is still compared, and the
	 * fallback stays only if nothing matches.
	 */
	protected ExtractXlfMultiSubContextHelper.TranslateNoAction getTranslatedSegmentAction(ExtractXlfMultiSubContextHelper.TranslateNoAction fallback) {
		ExtractXlfMultiSubContextHelper.TranslateNoAction selectedAction = fallback;
		String actionAttributeValue = findValue(TRANSLATED_SEGMENT_ACTION);
		if (actionAttributeValue != null) {
			for (ExtractXlfMultiSubContextHelper.TranslateNoAction action : ExtractXlfMultiSubContextHelper.TranslateNoAction.values()) {
				if (action.toString().equalsIgnoreCase(actionAttributeValue)) {
					selectedAction = action;
					break;
				}
			}
		}
		return selectedAction;
	}

	/**
	 * Unlike the action lookup, this compares name() and skips both null and empty values through
	 * isNotEmpty. Text that matches no constant, case aside, leaves the fallback in place.
	 */
	protected ExtractPoMultiSubContextHelper.TranslatedSegmentMatchType getTranslatedSegmentMatchType(ExtractPoMultiSubContextHelper.TranslatedSegmentMatchType fallback) {
		ExtractPoMultiSubContextHelper.TranslatedSegmentMatchType selectedMatchType = fallback;
		String attributeValue = findValue(TRANSLATED_SEGMENT_MATCH_TYPE);
		if (TextUtils.isNotEmpty(attributeValue)) {
			for (ExtractPoMultiSubContextHelper.TranslatedSegmentMatchType matchTypeCandidate : ExtractPoMultiSubContextHelper.TranslatedSegmentMatchType.values()) {
				if (matchTypeCandidate.name().equalsIgnoreCase(attributeValue)) {
					selectedMatchType = matchTypeCandidate;
					break;
				}
			}
		}
		
		return selectedMatchType;
	}

	/**
	 * Returns the element itself, unparsed, so the caller reads its attributes and children
	 * directly.
	 */
	public Element getMultilingualExcelConfig() {
		return getMultiXMLConf().findElementByTagName(TAG_MULTILINGUAL_CONFIG);
	}	
}
