/*
 * Reads two DITA switches from the "decision" attribute of named elements. A missing value keeps
 * each method's default. Boolean.parseBoolean reads the text, so only "true", in any case, counts
 * as true, and text such as "yes" gives false.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.calrario.common.cfg.MultiXMLConf;

public class ExtractDitaMultiSubContextHelper extends ExtractMultiXMLSubContextHelper implements IDitaRegistrySettings {
	private static final long serialVersionUID = 2333013829615760323L;

	
	private static final String TAG_EXCLUDE_REFERENCED_FILES = "excludeReferencedFiles";
	private static final String TAG_GENERATE_TWO_COLUMN_PREVIEW = "generateTwoColumnsPreview";
	private static final String ATTR_DECISION = "decision";
	
	public ExtractDitaMultiSubContextHelper(MultiXMLConf multiXMLConf) {
		super(multiXMLConf);
	}

	@Override
	public boolean shouldExcludeReferencedFiles() {
		// Defaults to true, so referenced files are excluded unless the configuration sets the
		// decision explicitly.
		boolean result = true;
		String decisionAttribute = getMultiXMLConf().findElementAttributeByTagName(TAG_EXCLUDE_REFERENCED_FILES, ATTR_DECISION);
		if (decisionAttribute != null) {
			result = Boolean.parseBoolean(decisionAttribute);
		}
		return result;
	}
	
	public boolean shouldGenerateTwoColumnPreview() {
		// Defaults to false, so the two-column preview is generated only when the configuration
		// says "true".
		boolean result = false;
		String decisionAttribute = getMultiXMLConf().findElementAttributeByTagName(TAG_GENERATE_TWO_COLUMN_PREVIEW, ATTR_DECISION);
		if (decisionAttribute != null) {
			result = Boolean.parseBoolean(decisionAttribute);
		}
		return result;
	}

}
