/*
 * Reads Android XML extraction decisions from the multi-XML configuration kept by the superclass.
 * Each getter finds the element with a given tag name and reads its "decision" attribute.
 * TextUtils.isTrue interprets the value. When the lookup returns null, the answer is false. The
 * getters share only the configuration object, so they can be called in any order.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.calrario.common.cfg.MultiXMLConf;
import com.calrario.common.text.TextUtils;

public class ExtractAndroidXmlMultiSubContextHelper extends
		ExtractMultiXMLSubContextHelper implements IExtractAndroidXmlSubContextHelper {

	private static final long serialVersionUID = 1826589280058043478L;
	
	private static final String PROCESS_QUOTES_ENTRY = "processQuotes";
	private static final String PROCESS_PLURAL_FORMS_ENTRY = "processPluralForms";
	private static final String ALWAYS_ESCAPE_APOSTROPHES = "alwaysEscapeApostrophes";
	private static final String DECISION_ATTRIBUTE = "decision";
	
	public ExtractAndroidXmlMultiSubContextHelper() {
		super();
	}
	
	public ExtractAndroidXmlMultiSubContextHelper(MultiXMLConf multiXMLConf) {
		super(multiXMLConf);
	}
	
	@Override
	public boolean getProcessQuotesDecision(){
		boolean decision = false;
		// A null lookup means the setting is not configured, so quote processing stays off. Any
		// text found is judged only by TextUtils.isTrue.
		String decisionStr = getMultiXMLConf().findElementAttributeByTagName(PROCESS_QUOTES_ENTRY, DECISION_ATTRIBUTE);
		if (decisionStr != null) {
			decision = TextUtils.isTrue(decisionStr);
		}
		return decision;
		
	}

	@Override
	public boolean getProcessPluralFormsDecision(){
		boolean decision = false;
		// Same pattern as the quotes decision, with a different tag. Plural-form processing is off
		// unless configured.
		String decisionStr = getMultiXMLConf().findElementAttributeByTagName(PROCESS_PLURAL_FORMS_ENTRY, DECISION_ATTRIBUTE);
		if (decisionStr != null) {
			decision = TextUtils.isTrue(decisionStr);
		}
		
		return decision;
	}

	@Override
	public boolean getAlwaysEscapeApostrophes() {
		boolean decision = false;
		// Apostrophe escaping is off unless the element's decision attribute is present and
		// TextUtils.isTrue accepts it.
		String decisionAsString = getMultiXMLConf().findElementAttributeByTagName(ALWAYS_ESCAPE_APOSTROPHES, DECISION_ATTRIBUTE);
		if (decisionAsString != null) {
			decision = TextUtils.isTrue(decisionAsString);
		}
		
		return decision;
	}

}
