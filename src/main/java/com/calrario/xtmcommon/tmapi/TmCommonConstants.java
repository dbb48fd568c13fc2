/*
 * Shared string names of tags, attributes, attribute values and prefixes for inline elements,
 * translation labels and custom attributes.
 */
package com.calrario.xtmcommon.tmapi;

/**
 * Constants common for translation memory
 * 
 *
 */
public class TmCommonConstants {

	public static final String TAG_IMG = "img";
	/**
	 * The inline attribute names all use the data- prefix that HTML reserves for custom data
	 * attributes.
	 */
	public static final String ATTR_INLINE_ID = "data-inlineid";
	public static final String ATTR_INLINE_TYPE = "data-inlinetype";
	public static final String ATTR_INLINE_NAME = "data-inlinename";
	public static final String ATTR_FORMATTING_HREF = "data-href";
	public static final String VAL_INLINE_TYPE_FORMATTING = "formatting";
	public static final String ATTR_CTYPE = "ctype";
	/**
	 * Ends in a hyphen because it is meant to be used as a prefix.
	 */
	public static final String VAL_CTYPE_X_FORMATTING = "x-formatting-";
	public static final String CUSTOM_ATTR_BACKTRANSLATION = "backtranslation";
    public static final String VAL_RECOMMENDED_TRANSLATION = "Recommended Translation";
    public static final String VAL_ALTERNATIVE_TRANSLATION = "Alternative Translation";

    public static final String XTM_SEGMENT_ID = "xtm:segmentId";
    public static final String CUSTOM_ATTRIBUTE_PREFIX = "ca_";
    public static final String CUSTOM_ATTR_ALTERNATIVE_TRANSLATION = "alternativeTranslation";
    public static final String XTM_PREFIX = "xtm";
    /**
     * Evaluates to "xtm:ca_", the namespace prefix followed by the custom attribute prefix.
     */
    public static final String CUSTOM_ATTRIBUTE_PREFIX_WITH_NAMESPACE_PREFIX = XTM_PREFIX + ":" + CUSTOM_ATTRIBUTE_PREFIX;
    /**
     * Evaluates to "xtm:ca_alternativeTranslation"; it is built from the constants above, so
     * changing either prefix changes this name too.
     */
    public static final String CUSTOM_ATTR_ALTERNATIVE_TRANSLATION_FULL_NAME = CUSTOM_ATTRIBUTE_PREFIX_WITH_NAMESPACE_PREFIX + CUSTOM_ATTR_ALTERNATIVE_TRANSLATION;
}
