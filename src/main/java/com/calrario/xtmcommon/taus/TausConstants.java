/*
 * Collects the fixed strings used to talk to the TAUS service: HTTP header names and values, URL
 * path pieces, request and response field names, and one regular expression that pulls a source
 * segment id out of text. Every member is a static final constant on a final class with a private
 * constructor, so the class holds no state and is never instantiated. Callers join the path pieces
 * and key names themselves.
 */
package com.calrario.xtmcommon.taus;

import java.util.regex.Pattern;

public final class TausConstants {

  /**
   * Matches the literal key sourceSegmentId, optional whitespace on both sides of an equals sign,
   * then one or more digits captured in the named group sourceSegmentId. For the text
   * "sourceSegmentId = 42" the group yields "42". The pattern is not anchored, so find() locates
   * it anywhere inside a longer string, and a key followed by no digits does not match at all.
   */
  public static final Pattern SOURCE_SEGMENT_ID_PATTERN =
      Pattern.compile("sourceSegmentId\\s*=\\s*(?<sourceSegmentId>[0-9]+)");

  /**
   * Header name, paired with one of the two media type values that follow when a request carries a
   * body.
   */
  public static final String CONTENT_TYPE = "Content-Type";

  /**
   * Media type for form-encoded bodies; JSON_CONTENT_TYPE is the alternative for JSON bodies.
   */
  public static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded";

  public static final String JSON_CONTENT_TYPE = "application/json";

  /**
   * Path pieces begin with a slash. Those without a trailing slash end a path, while those ending
   * in a slash come before another segment; for example, FILE_PART followed by 7 gives "/file/7".
   */
  public static final String BATCH = "/batch";

  public static final String BATCH_REVIEW = "/batchReview";

  public static final String CAT_TOOL = "/catTool";

  public static final String CONTENT_TYPE_PATH = "/contentType";

  public static final String DQF_FILE_ID = "/DQFFileId";

  public static final String DQF_PROJECT_ID = "/DQFProjectId";

  public static final String DQF_SEGMENT_ID = "/DQFSegmentId";

  public static final String DQF_TRANSLATION_ID = "/DQFTranslationId";

  public static final String ERROR_LEVEL = "/errorLevel";

  public static final String FILE = "/file";

  /**
   * FILE and FILE_PART differ only by the trailing slash, so pick the one that matches whether
   * another segment follows; using the wrong one gives a doubled or missing slash.
   */
  public static final String FILE_PART = "/file/";

  public static final String INDUSTRY = "/industry";

  public static final String LANGUAGE = "/language";

  public static final String LOGIN_PATH = "/login";

  public static final String MT_ENGINE = "/mtEngine";

  public static final String PROCESS = "/process";

  public static final String PROJECT_CHILD = "/project/child";

  public static final String PROJECT_CHILD_PART = "/project/child/";

  public static final String PROJECT_MASTER = "/project/master";

  public static final String PROJECT_MASTER_PART = "/project/master/";

  public static final String PROJECT_PART = "/project/";

  public static final String QUALITY_LEVEL = "/qualitylevel";

  public static final Object REVIEW = "/review";

  public static final Object REVIEW_PART = "/review/";
  
  public static final String REVIEW_SETTINGS = "/reviewSettings";

  public static final String SEGMENT_ORIGIN = "/segmentOrigin";

  public static final Object SEGMENT = "/segment";

  public static final Object SEGMENT_PART = "/segment/";

  public static final String SEVERITY = "/severity";

  public static final String SOURCE_SEGMENT_BATCH = "/sourceSegment/batch";

  public static final Object SOURCE_SEGMENT_PART = "/sourceSegment/";
  
  public static final String STATUS_PART = "/status";

  public static final String TARGET_LANG = "/targetLang";

  public static final String TARGET_LANG_PART = "/targetLang/";

  public static final Object TARGET_SEGMENT_BATCH = "/targetSegment/batch";

  public static final String TRANSLATION = "/translation";

  public static final String TRANSLATION_PART = "/translation/";

  public static final String USER = "/user";

  public static final String USER_PROJECT_TEMPLATE = "/user/projectTemplate";

  public static final String USER_PROJECT_TEMPLATE_PART = "/user/projectTemplate/";

  public static final String USER_REVIEW_TEMPLATE = "/user/reviewTemplate";

  public static final String USER_REVIEW_TEMPLATE_PART = "/user/reviewTemplate/";

  /**
   * From here on, the values carry no slash. They are field names used as header keys, form
   * parameters or JSON keys; for example, TausHeaderParamsProvider uses CLIENT_ID as a header
   * name.
   */
  public static final String API_KEY = "apiKey";

  public static final String ASSIGNEE = "assignee";

  public static final String CHARACTER_POS_END = "characterPosEnd";

  public static final String CHARACTER_POS_START = "characterPosStart";

  public static final String CLIENT_ID = "clientId";

  public static final String COMMENT = "comment";

  public static final String CONTENT_TYPE_ID = "contentTypeId";

  public static final String EDITED_SEGMENT = "editedSegment";

  public static final String EDITED_TEXT = "editedText";

  public static final String EMAIL = "email";

  public static final String ERROR_CATEGORY_ID = "errorCategoryId";

  public static final String ERROR_LEVEL_ID = "errorLevelId";
  
  public static final String ERROR_LEVEL_IDS = "errorLevelIds";

  public static final String ERROR_CATEGORY_IDS = "errorCategoryIds";

  public static final String FILE_ID = "fileId";

  public static final String FILE_NAME = "fileName";

  public static final String INDEX = "index";

  /**
   * INDEX, INDEX_NO and INDEX_NUMBER are different strings, as are TARGET_LANG_CODE and
   * TARGET_LANGUAGE_CODE. Swapping one for another changes the key that is sent, so they cannot
   * stand in for each other.
   */
  public static final String INDEX_NO = "indexNo";

  public static final String INDEX_NUMBER = "indexNumber";

  public static final String INDUSTRY_ID = "industryId";

  public static final String IS_PUBLIC = "isPublic";

  public static final String KUDOS = "kudos";

  public static final String MATCH_RATE = "matchRate";

  public static final String MT_ENGINE_ID = "mtEngineId";

  public static final String MT_ENGINE_VERSION = "mtEngineVersion";

  public static final String NAME = "name";

  public static final String NUMBER_OF_SEGMENTS = "numberOfSegments";

  public static final String PARENT_KEY = "parentKey";

  public static final String PASS_FAIL_THRESHOLD = "passFailThreshold";

  public static final String PASSWORD = "password";

  public static final String PROCESS_ID = "processId";

  public static final String PROJECT_ID = "projectId";

  public static final String PROJECT_KEY = "projectKey";

  public static final String PROJECT_TEMPLATE_ID = "projectTemplateId";

  public static final String REVIEW_ID = "reviewId";

  public static final String REVIEW_TEMPLATE_ID = "reviewTemplateId";

  public static final String REVIEW_TYPE = "reviewType";
  
  public static final String SAMPLING = "sampling";
  
  public static final String SEGMENT_ID = "segmentId";

  public static final String SEGMENT_ORIGIN_DETAIL = "segmentOriginDetail";

  public static final String SEGMENT_ORIGIN_ID = "segmentOriginId";

  public static final String SESSION_ID = "sessionId";

  public static final String SEVERITY_ID = "severityId";

  public static final String SEVERITY_WEIGHTS = "severityWeights";

  public static final String SOURCE_LANGUAGE_CODE = "sourceLanguageCode";

  public static final String SOURCE_SEGMENT = "sourceSegment";
  
  /**
   * Same text as the key that SOURCE_SEGMENT_ID_PATTERN searches for and as that pattern's group
   * name.
   */
  public static final String SOURCE_SEGMENT_ID = "sourceSegmentId";
  
  public static final String SOURCE_SEGMENTS = "sourceSegments";

  public static final String STATUS = "status";

  public static final String TARGET_LANG_CODE = "targetLangCode";

  public static final String TARGET_LANGUAGE_CODE = "targetLanguageCode";

  public static final String TARGET_LANGUAGE_CODES = "targetLanguageCodes";

  public static final String TARGET_SEGMENT = "targetSegment";

  public static final String TARGET_SEGMENTS = "targetSegments";

  public static final String TRANSLATION_ID = "translationId";
  
  public static final String TIME = "time";
  
  public static final String TYPE = "type";
  
  public static final String QUALITY_LEVEL_ID = "qualityLevelId";
  
  public static final String TEMPLATE_NAME = "templateName";

  /**
   * The private constructor blocks instantiation; the class exists only for its constants.
   */
  private TausConstants() {
  }
}
