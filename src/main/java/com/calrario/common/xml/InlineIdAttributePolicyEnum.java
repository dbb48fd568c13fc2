package com.calrario.common.xml;

/**
 * Enum indicating how inline elements (sub/sup, p tags etc.) should be
 * generated with respect to the ID attribute that some of these elements have
 * in the NORM or ALLINCLUDING level of XLIFF extraction.
 */
public enum InlineIdAttributePolicyEnum {
    /**
     * No ID attribute shall be generated
     */
    NO_ID,
    /**
     * Leave existing ID attributes in the XLIFF
     */
    LEAVE,
    /**
     * Generate IDs for all inline elements, regardless of whether the element
     * type is configured to possess an ID attribute in the current extraction
     * level. Existing IDs will be overridden!
     */
    GENERATE
}
