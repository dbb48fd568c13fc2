/*
 * Reads two settings for unicode and strings extraction from the multi-XML configuration: whether
 * escaped characters become inline elements, and which escaped unicodes are converted. Each getter
 * rereads the configuration on every call and falls back to a default when the element or
 * attribute is absent.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.calrario.common.cfg.MultiXMLConf;
import com.calrario.common.text.TextUtils;

/**
 * Result helper for unicode and strings extractors.
 * 
 */
public class ExtractStringsMultiSubContextHelper extends ExtractMultiXMLSubContextHelper {

    private static final long serialVersionUID = -6003742999680160652L;

    /* Static Constants */
    private static final String ESCAPE_CHARS_AS_INLINES = "escapeCharactersAsInlines";
    private static final String DECISION_ATTR = "decision";

    private static final String ESCAPED_UNICODES_FOR_CONVERSION = "escapedUnicodesForConversion";
    private static final String UNICODES_ATTR = "unicodes";

    /**
     * Empty constructor
     */
    public ExtractStringsMultiSubContextHelper() {
    }

    public ExtractStringsMultiSubContextHelper(MultiXMLConf multiXMLConf) {
        super(multiXMLConf);
    }

    /**
     * Retrieves escaped character as inlines option
     * 
     * @return true - if escaped character should be shown as inline, false - otherwise
     */
    public boolean getEscapedCharsAsInlinesDecision() {
        boolean decision = false;
        String decisionStr = getMultiXMLConf().findElementAttributeByTagName(ESCAPE_CHARS_AS_INLINES, DECISION_ATTR);
        // A missing element or attribute leaves the default false without consulting
        // TextUtils.isTrue.
        if (decisionStr != null) {
            decision = TextUtils.isTrue(decisionStr);
        }
        return decision;
    }

    /**
     * Retrieves the list of escaped unicodes for conversion.
     * 
     * @return the configured unicodes, or an empty string if not configured
     */
    public String getEscapedUnicodesForConversion() {
        String unicodes = getMultiXMLConf().findElementAttributeByTagName(ESCAPED_UNICODES_FOR_CONVERSION, UNICODES_ATTR);
        if (unicodes == null) {
            // Turning null into an empty string lets callers test or scan the value without a null
            // check.
            unicodes = "";
        }
        return unicodes;
    }
}
