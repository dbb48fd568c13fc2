package com.calrario.tmapi;

/**
 * Custom attributes constants placed in one place.
 */
public interface CustomAttributesConstants {

    /** Option constant */
    static final String OPTION = "option";

    /** Yes constant */
    static final String YES = "yes";

    /** Default constant */
    static final String DEFAULT = "default";

    /** Column order num constant */
    static final String COLUMN_ORDER_NUM = "column-order-num";

    /** Column width constant */
    static final String COLUMN_WIDTH = "column-width";

    /** Column display name constant */
    static final String COLUMN_DISPLAY_NAME = "column-display-name";

    /** Show as columns constant */
    static final String SHOW_AS_COLUMNS = "show-as-columns";

    /** Copy attributes to all segments in parapraph constant */
    static final String COPY_ATTRS_TO_SEGMENTS_IN_PARAGRAPH = "copy-attrs-to-all-segments-in-paragraph";

    /** Use attributes in matches constant */
    static final String USE_ATTRS_IN_MATCHES = "use-attrs-in-matches";

    ///////////// This interface only holds constants ////////////////
    void doNotImplementThisInterface();
}
