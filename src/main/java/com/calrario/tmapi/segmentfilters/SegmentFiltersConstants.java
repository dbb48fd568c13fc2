/*
 * Shared string keys and markers for segment filter parameters: property keys for dates, ranges,
 * users, steps and search options, prefixes for status and checkbox entries, and group names for
 * custom attributes and filter profiles.
 */
package com.calrario.tmapi.segmentfilters;

/**
 * Fields of an interface are implicitly public, static and final, so each string here is a
 * compile-time constant inlined into the classes that use it; changing a value means recompiling
 * those classes.
 */
public interface SegmentFiltersConstants {
  /**
   * Values come in two styles, upper-case markers such as COMMENT_USER, GENERAL_FILTER and
   * MATCHED, and camelCase property keys such as creator, and the case of each must be kept
   * exactly.
   */
  public static final String COMMENT_USER = "COMMENT_USER";
  public static final String CREATOR = "creator";
  public static final String CREATED_FROM = "createdFrom";
  public static final String CREATED_TO = "createdTo";
  public static final String CREATORS_LIST = "creatorsList";
  public static final String CREATORS_LIST_DISABLED = "creatorsListDisabled";
  public static final String WORKFLOW_STEPS_MAPPING = "workflowStepsMapping";
  public static final String IS_TARGET = "isTarget";
  public static final String NUMBER_OF_DAYS = "numberOfDays";
  public static final String SEARCH_TYPE = "searchType";
  public static final String SEGMENT_TEXT = "segmentText";
  public static final String SOURCE = "source";
  public static final String TARGET = "target";
  public static final String TYPE = "type";
  public static final String COMMENT_TYPE = "commentType";
  public static final String DEFAULT = "default";
  public static final String STEP = "step";
  public static final String WORKFLOW_STEP = "workflowStep";
  public static final String CHECK_CURRENT_FILTERS = "checkCurrentFilters";
  public static final String GENERAL_FILTER = "GENERAL_FILTER";
  /**
   * STATUS_ and CHECKBOX_ end in an underscore and are prefixes rather than complete keys.
   */
  public static final String STATUS_PREFIX = "STATUS_";
  public static final String COMPARISON_TYPE = "comparisonType";
  public static final String RANGE_FROM = "rangeFrom";
  public static final String RANGE_TO = "rangeTo";
  public static final String CHECKBOXES_DATA = "checkboxesData";
  public static final String CHECKBOX_PREFIX = "CHECKBOX_";
  public static final String MATCHED = "MATCHED";
  public static final String USER_ID = "userId";
  public static final String DATE_FROM = "dateFrom";
  public static final String DATE_TO = "dateTo";
  public static final String MATCHED_FUZZY = "MATCHED_FUZZY";
  public static final String DISABLED = "disabled";
  public static final String SEARCH_FIELD = "searchField";
  public static final String PHRASE = "phrase";
  public static final String NEGATED = "negated";
  public static final String WORKFLOW_STEPS = "workflowSteps";
  public static final String RANGE_EXCLUDING = "rangeExcluding";

  // Custom attribute
  public static final String CUSTOM_ATTR_FILTER_TYPE = "CUSTOM_ATTRIBUTE";
  public static final String DISPLAY_NAME = "displayName";
  public static final String VALUES = "values";

  // profile
  public static final String FILTER_PROFILE_GROUP = "FILTER_PROFILE";
  /**
   * The value of CURRENT_USER differs from its constant name, so search by the value when looking
   * for it in data.
   */
  public static final String CURRENT_USER = "XTM_CURRENT_USER";

  public static final String SEGMENT_ID = "segmentId";
  public static final String SEARCH_METHOD = "searchMethod";
  public static final String ALL_SEGMENTS_EXCEPT_REPEATS_FILTER_NAME =
      "ALL_SEGMENTS_EXCEPT_REPEATS";
  public static final String EXCLUDE_NOT_ALLOWED = "excludeNotAllowed";
}
