/*
 * Gathers the string constants that the editor's configuration code shares: interface attribute
 * keys, file-name suffixes, default values, and the element and attribute names of the XML
 * configuration file. Fields declared in an interface are implicitly public static final, so a
 * class such as ConfigurationReaderWriterFactory can implement it just to use these names
 * unqualified. HTML_EDITOR_PREFERENCES is the only member that is not a single string. It groups
 * several of the element names into one set.
 */
package com.calrario.webapps.preparators.editor.configuration;

import com.google.common.collect.Sets;

import java.util.Set;

/**
 * Common configuration functionality - holds commonly used interface attributes.
 *
 */
public interface ConfigurationCommon {
    /**
     * Interface keys, in the same camelCase style as ConcordanceDisplayMode.INTERFACE_NAME. Many
     * have a hyphenated ATTR_ counterpart below, for example FONT_SIZE "fontsize" beside
     * ATTR_FONT_SIZE "font-size". Mixing up the two spellings would read or write a different
     * name. "avaibleLoc" is matched as spelled.
     */
    public static final String AVAILABLE_LOCALES = "avaibleLoc";
    public static final String CONFIGURATION_SAVER = "configuration_saver";
    public static final String CONFIGURATION_PROPERTY = "configuration_property";
    public static final String CONFIGURATION_PROPERTY_VALUE = "configuration_property_value";
    public static final String REWRITE_SOURCE = "rewriteSource";
    public static final String CHANGING_STATUS = "changingStatus";
    public static final String FONT_SIZE = "fontsize";
    public static final String FONT_NAME = "fontname";
    public static final String FONT_WEIGHT = "fontweight";
    public static final String LAST_PROJECT_LANGUAGE = "lastProjectLanguage";
    public static final String LAST_PROJECT_NAME = "lastProjectName";
    public static final String UNIT_NUMBER = "unitNumber";
    public static final String LQA_ACTIVE = "lqaActive";
    public static final String SHOW_GOOGLE = "showGoogle";
    public static final String SHOW_ONLY_CURRENT = "showOnlyCurrentMatches";
    public static final String SHOW_SEGMENT_ID = "showSegmentId";
    public static final String SHOW_SEGMENT_KEY = "showSegmentKey";
    public static final String AUTO_RUNNING_SPELL = "autoRunningSpell";
    public static final String RUN_SPELL_FOR_EXACT = "runningSpellForICE";
    public static final String SHOW_QA_IF_WORD_IN_SOURCE = "showQAIfWordInSource";
    public static final String SHOW_COMMENTS = "showComments";
    public static final String SHOW_CHARACTER_COUNTER = "showCharacterCounter";

    /**
     * Default Document type. Default - XML Stax
     */
    public static final String DOCUMENT_TYPE_XML_STAX = "XML_STAX";
    /**
     * The three suffixes differ, so names built from one base with each suffix never collide: the
     * configuration, shortcuts and backup files stay separate.
     */
    public static final String CONFIGURATION_FILE_NAME_SUFFIX = "_configuration";
    public static final String SHORTCUTS_FILE_NAME_SUFFIX = "_shortcuts";
    public static final String CONFIGURATION_BACKUP_FILE_NAME_SUFFIX = "_backup";

    /**
     * Default values are kept as strings, so they can be written straight into string attributes.
     * Numeric ones such as "11" and "100" must be parsed by whoever needs a number.
     * SEGMENTS_PER_PAGE and the two CENTRALIZE_ constants among them are keys, not values.
     */
    public static final String TAHOMA = "Tahoma";
    public static final String FONT_SIZE_11 = "11";
    public static final String FONT_WEIGHT_NORMAL = "normal";
    public static final String LOCALE_CODE_EN_GB = "en_GB";
    public static final String REWRITE_SOURCE_YES = "yes";
    public static final String CHANGING_STATUS_YES = "yes";
    public static final String SEGMENTS_PER_PAGE = "segmentsPerPage";
    public static final String SEGMENTS_PER_PAGE_100 = "100";
    public static final String CENTRALIZE_ON_CLICK = "centralizeOnClick";
    public static final String CENTRALIZE_ON_KEYBOARD = "centralizeOnKeyboard";

    /**
     * Element names used in the XML configuration file. XML names are case-sensitive, so these
     * must match the file exactly.
     */
    public static final String NODE_USER = "user";
    public static final String NODE_PREFERENCES = "preferences";
    public static final String NODE_LAST_PROJECT = "last-project";
    public static final String NODE_PROJECTS = "projects";
    public static final String NODE_PROJECT = "project";
    public static final String NODE_SEGMENT_FILTERS = "segment-filters";
    public static final String NODE_SEGMENT_FILTER = "segment-filter";
    public static final String NODE_HTML_EDITOR_PREFERENCES = "html-editor-preferences";
    public static final String NODE_TARGET_DECORATION = "target-decoration";
    public static final String NODE_TABS_SEGMENT_ACTIVE = "tabs-segment-active";
    public static final String NODE_TABS_MATCHES_ACTIVE = "tabs-matches-active";
    public static final String NODE_TABS_COMMENTS_ACTIVE = "tabs-comments-active";
    public static final String NODE_UNIT_NAVIGATION_MODE = "unit-navigation-mode";

    /**
     * Collects the five element names tied to the HTML editor preferences node into a hash set.
     * Membership checks run in constant time, and iteration order is unspecified.
     */
    public static final Set<String> HTML_EDITOR_PREFERENCES = Sets.newHashSet(NODE_TARGET_DECORATION,
            NODE_TABS_SEGMENT_ACTIVE, NODE_TABS_MATCHES_ACTIVE, NODE_TABS_COMMENTS_ACTIVE,
            NODE_UNIT_NAVIGATION_MODE);

    /**
     * Attribute names used on those elements, all lowercase and hyphenated except
     * ATTR_RUNING_SPELL_FOR_ICE.
     */
    public static final String ATTR_ID = "id";
    public static final String ATTR_NAME = "name";
    public static final String ATTR_FILE_NAME = "filename";
    public static final String ATTR_COMPANY = "company";

    public static final String ATTR_LANGUAGE = "language";
    public static final String ATTR_FONT_NAME = "font-name";
    public static final String ATTR_FONT_SIZE = "font-size";
    public static final String ATTR_FONT_WEIGHT = "font-weight";
    public static final String ATTR_LOCALE_CODE = "locale-code";
    public static final String ATTR_CHANGING_STATUS = "changing-status";
    public static final String ATTR_REWRITE_SOURCE = "rewrite-source";
    public static final String ATTR_SEGMENT_FILTER = "segment-filter";
    public static final String ATTR_SHOW_GOOGLE = "show-google";
    public static final String ATTR_SHOW_MATCHES_CURRENT = "show-matches-current";
    public static final String ATTR_SHOW_SEGMENT_ID = "show-segment-id";
    public static final String ATTR_SHOW_COMMENTS = "show-comments";
    public static final String ATTR_UNIT_NUMBER = "unit-number";
    public static final String ATTR_LQA_ACTIVE = "lqa-active";
    public static final String ATTR_SEGMENTS_PER_PAGE = "segments-per-page";
    public static final String ATTR_CENTRALIZE_ON_CLICK = "centralize-on-click";
    public static final String ATTR_CENTRALIZE_ON_KEYBOARD = "centralize-on-keyboard";
    public static final String ATTR_SHOW_SEGMENT_KEY = "show-segment-key";
    public static final String ATTR_PROJECT_ID = "project-id";
    public static final String ATTR_FILTER_DETAILS = "filter-details";
    public static final String ATTR_FILTER_ACTIVITY = "filter-activity";
    public static final String ATTR_SHOW_QA_IF_WORD_IN_SOURCE = "show-qa-if-word-in-source";
    public static final String ATTR_AUTO_RUNNING_SPELL = "auto-running-spell";
    /**
     * The value keeps uppercase "ICE", unlike every other attribute here. Because XML names are
     * case-sensitive, "running-spell-for-ice" would not match.
     */
    public static final String ATTR_RUNING_SPELL_FOR_ICE = "running-spell-for-ICE";
    public static final String ATTR_HOT_LENGTH_CALCULATION = "hot-length-calculation";
    public static final String ATTR_SHOW_CHARACTER_COUNTER = "show-character-counter";
    public static final String ATTR_DOCKED_BOTTOM_PANEL_HEIGHT = "docked-bottom-panel-height";
    public static final String ATTR_DOCKED_PANEL_CONCORDANCE_WIDTH = "docked-panel-concordance-width";

    /**
     * Each of these four values repeats its own constant name.
     */
    public final static String LIMIT_SEGMENTS_TOOLTIP = "LIMIT_SEGMENTS_TOOLTIP";
    public final static String LIMIT_SEGMENTS_ALERT = "LIMIT_SEGMENTS_ALERT";
    public final static String LIMIT_SEGMENTS_IE7_TOOLTIP = "LIMIT_SEGMENTS_IE7_TOOLTIP";
    public final static String LIMIT_SEGMENTS_IE7_ALERT = "LIMIT_SEGMENTS_IE7_ALERT";
    /**
     * Underscore form "locale_code", distinct from ATTR_LOCALE_CODE "locale-code". Using one for
     * the other misses the value.
     */
    public static final String LOCALE_CODE = "locale_code";
    public static final String DISPLAY_INLINES = "displayInlines";
    public static final String AUTO_APPLIED_FILTERS = "autoAppliedFilters";

}
