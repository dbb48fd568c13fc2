/*
 * Holds the element, attribute and value names of the xtm XLIFF Extract format as shared string
 * constants, so code that reads and writes it uses one spelling. Names that contain a colon carry
 * their namespace prefix and match only qualified names under that prefix. The other names are
 * unprefixed XLIFF names. The class has no state and cannot be instantiated.
 */
package com.calrario.xtmcommon.xliff;

/**
 * Constants related to "xtm:" XLIFF Extract file-type format.
 */
@SuppressWarnings("javadoc")
public final class XtmXliffConstants {

	/**
	 * The extension has no leading dot, so callers must add the separator themselves.
	 */
	public static final String EXT_XLF = "xlf";
	
	public static final String TAG_XLIFF = "xliff";

	public static final String TAG_FILE = "file";
	public static final String TAG_HEADER = "header";

	public static final String TAG_SKL = "skl";
	public static final String TAG_INTERNAL_FILE = "internal-file";
	public static final String ATTR_CRC = "crc";

	/**
	 * The prefix is part of the string, so a comparison with a local name alone will not match.
	 */
	public static final String TAG_XREF_PROP_GROUP = "xref:prop-group";

	public static final String ATTR_NAME = "name";
	/**
	 * Value of ATTR_NAME that marks the property group holding the reference maps.
	 */
	public static final String VAL_NAME_REF_MAPS = "ref-maps";

	public static final String TAG_XREF_PROP = "xref:prop";
	public static final String ATTR_PROP_TYPE = "prop-type";
	/**
	 * Values of ATTR_PROP_TYPE that tell the two kinds of map property apart.
	 */
	public static final String VAL_PROP_TYPE_GMAP = "gmap";
	public static final String VAL_PROP_TYPE_XMAP = "xmap";

	/**
	 * The metrics names also carry their prefix; COUNT_GROUP below is the same element name
	 * without it.
	 */
	public static final String TAG_METRICS = "metrics:metrics";
	public static final String TAG_METRICS_STAGE = "metrics:stage";
	public static final String TAG_METRICS_COUNT_GROUP = "metrics:count-group";

	public static final String ATTR_TYPE = "type";
	public static final String ATTR_VALUE = "value";

	public static final String TAG_BODY = "body";

	public static final String ATTR_ORIGIN_FILE = "origin-file";
	public static final String ATTR_ID = "id";
	public static final String TAG_G = "g";
	public static final String TAG_X = "x";
	public static final String TAG_XTM_JOINING_FILE = "xtm_file";
	public static final String TAG_SKELETON = "skeleton";
	public static final String TAG_INLINE = "inline";
	public static final String ATTR_INLINE_ID = "inline:id";
	/**
	 * The same attribute without and with its xtm prefix; choose the form that matches how names
	 * are compared.
	 */
	public static final String ATTR_XTM_JOINING_FILE = "x-file";
	public static final String ATTR_NS_XTM_JOINING_FILE = "xtm:x-file";

	public static final String TAG_SKL_TRANS_UNIT = "skl:trans-unit";

	public static final String TAG_TRANS_UNIT = "trans-unit";
	public static final String TAG_GROUP = "group";

	public static final String MAXWIDTH = "maxwidth";
	public static final String MINWIDTH = "minwidth";

	public static final String TAG_ALT_TRANS = "alt-trans";
	public static final String TAG_SOURCE = "source";
	public static final String TAG_TARGET = "target";
	public static final String ATTR_SOURCE_LANGUAGE = "source-language";
	public static final String ATTR_TARGET_LANGUAGE = "target-language";

	public static final String T_PREFIX = "t";
	public static final String COUNT = "count";
	public static final String ATTR_COUNT_TYPE = "count-type";

	public static final String COUNT_GROUP = "count-group";
	public static final String TEXT_UNITS = "TextUnitCount";

	public static final String XLIFF_VERSION_1_2 = "1.2";

	public static final String TOOL = "tool";
	public static final String PRODUCT_NAME = "product-name";
	public static final String PRODUCT_VERSION = "product-version";

	/**
	 * OLD_SCHEMA_XLIFF_EXTRACT differs from XLIFF_EXTRACT only in using spaces instead of
	 * underscores.
	 */
	public static final String XTM_XLIFF_EXTRACT = "xtm-intl_XLIFF_Extract";
	public static final String XLIFF_EXTRACT = "xml-intl_XLIFF_Extract";
	public static final String OLD_SCHEMA_XLIFF_EXTRACT = "xml-intl XLIFF Extract";
	public static final String XLIFF_EXTRACT_VERSION = "1.0";
	/**
	 * The two product names share the single product version below.
	 */
	public static final String XMLTM_PRODUCT_NAME = "XML-INTL Ltd. xml:tm";
	public static final String XTMTM_PRODUCT_NAME = "XTM International Limited xml:tm";
	public static final String XMLTM_PRODUCT_VERSION = "2.0";

	public static final String ORIGINAL = "original";
	public static final String ORIGIN = "origin";
	
	// attribute that indicates a file has transcreation translation
	public static final String ATTR_TRANSCREATION_ENABLED = "transcreation-enabled";
	// attribute specifying number of alternative translations
	public static final String ATTR_TRANSCREATION_NUMBER_OF_ALTERNATIVES = "transcreation-number-of-alternatives";
	
	public static final String NOTE = "note";
	/**
	 * Unlike the other attribute names, this one includes its xtm prefix.
	 */
	public static final String XTM_POPULATE_TARGET_WITH_SOURCE = "xtm:populate-target-with-source";

	/**
	 * Throwing here also makes reflective instantiation fail, not just ordinary construction.
	 */
	private XtmXliffConstants() {
		throw new UnsupportedOperationException(
				"Class with constants, do not create instance");
	}

}
