/*
 * Gathers namespace URIs as constants, each paired with a PREFIX_ field holding its usual prefix.
 * An implementing class can use all of them without qualification.
 */
package com.calrario.common.xml;

/**
 * Convenience Interface to hold all the Namespace URLs and default prefixes used by GMX-V and XLIFF.  This
 * allows for easier access and change to these values.  Simply implement this interface to have access
 * to all the static fields.
 */
public interface Namespaces {
    /**
     * The reserved namespace that XML always binds to the xml prefix, used by attributes such as
     * xml:lang and xml:space.
     */
    public static final String XML = "http://www.w3.org/XML/1998/namespace";
    public static final String PREFIX_XML = "xml";
    public static final String XLIFF = "urn:oasis:names:tc:xliff:document:1.2";
    public static final String PREFIX_XLIFF = "xliff";
    /**
     * A namespace URI and a schema location separated by one space, which is the pair form an
     * xsi:schemaLocation value takes.
     */
    public static final String XLIFF_1_2_TRANSITIONAL_SCHEMA = XLIFF + " http://www.schemas.example/docs/xliff-core-1.2-transitional.xsd";
    public static final String GMXV_METRICS = "urn:lisa-metrics-tags";
    public static final String PREFIX_METRICS = "metrics";
    public static final String XLIFF_TERM_EXTENSIONS = "urn:xliff-term-extensions";
    public static final String PREFIX_TERM_EXTENSIONS = "term";
    public static final String XREF = "urn:calrario-xref";
    public static final String PREFIX_XREF = "xref";

    /**
     * The XML Schema instance namespace, bound here to xsi, which holds attributes such as
     * schemaLocation.
     */
    public static final String XML_SCHEMA = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String PREFIX_XML_SCHEMA = "xsi";

    public static final String XTM_XLIFF_EXTENSIONS = "urn:xliff-xtm-extensions";
    public static final String PREFIX_XTM_XLIFF_EXTENSIONS = "xtm";

}
