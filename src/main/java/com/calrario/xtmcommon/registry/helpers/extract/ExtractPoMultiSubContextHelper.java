/*
 * Reads PO extraction settings on top of the bilingual helper base class. Its boolean decisions go
 * through the inherited findDecision, so each defaults to false when not configured. The
 * translated-segment action and match type are delegated to inherited overloads, with HIDE and
 * UNMATCHED passed as their defaults. getSourceElement combines two settings: enabling
 * useMsgidAsId forces msgstr to be the source and overrides any "source" entry.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.calrario.common.cfg.MultiXMLConf;
import com.calrario.common.text.TextUtils;
import java.util.Locale;

/**
 * The extract multi sub context helper, that extracts po specific properties.
 *
 */
public class ExtractPoMultiSubContextHelper extends ExtractBilingualSubContextHelper {

  private static final long serialVersionUID = 3323820935190270464L;

  /** The processQuotes entry name. */
  private static final String PROCESS_QUOTES_ENTRY = "processQuotes";

  /** The useMsgidAsId entry name. */
  private static final String USE_MSGID_AS_ID = "useMsgidAsId";

  /** The source entry name. */
  private static final String TAG_SOURCE = "source";

  /**
   * If a segment with the same source and target should be treated as translated
   */
  public static final String IS_SEGMENT_WITH_SAME_TARGET_AND_SOURCE_TRANSLATED
            = "segment-with-same-target-and-source-as-translated";

  /** Type of translated segment to import when using tz task **/
  public enum TranslatedSegmentMatchType {
    /** matches ICE **/
    ICE,
    /** matches Leveraged **/
    LEVERAGED,
    /** matches Unmatched **/
    UNMATCHED
  }
  
  /**
   * Constructor. The multi xml conf needs to be set explicitly. This constructor is needed by IoC,
   * and can be used if the multi xml conf of this class is not known at initialization time.
   */
  public ExtractPoMultiSubContextHelper() {
    super();
  }

  /**
   * Constructor.
   *
   * @param multiXMLConf
   *          the multi xml configuration.
   */
  public ExtractPoMultiSubContextHelper(final MultiXMLConf multiXMLConf) {
    super(multiXMLConf);
  }


  /** Representation of the source and establishes whether to use msstr as Id in parsing **/
  public enum PoSourceElementEnum  {
    /**Msgid element**/
    MSGID, 
    /**Msgstr element**/
    MSGSTR
  };
  

  /**
   * Evaluates the configurable "processQuotesDecision" decision. The default is false.
   *
   * @return true if the quotes should be processed, false otherwise.
   */
  public boolean getProcessQuotesDecision() {
    // Absent or not accepted by TextUtils.isTrue means quotes are not processed.
    return findDecision(PROCESS_QUOTES_ENTRY);
  }
  /**
   * This decision replaces the default PO ID by the value of the msgid element, 
   * so that the extracted segments are identified by meaningful IDs.
   *
   * @return true if the msgid should be used as ID, false otherwise.
   */
  public boolean getUseMsgidAsIdDecision() {
    return  findDecision(USE_MSGID_AS_ID);
  }

  /**
   * Evaluates the action for translation of the segment.
   *
   * @return the action for the translated segment, defaulting to hide if unspecified.
   */
  public ExtractXlfMultiSubContextHelper.TranslateNoAction getTranslatedSegmentAction() {
    // HIDE is the fallback handed to the inherited overload for when no action is configured.
    return getTranslatedSegmentAction(ExtractXlfMultiSubContextHelper.TranslateNoAction.HIDE);
  }

  /**
   * Retrieves the type of match that is expected to import from the translated segment.
   *
   * By default it retrieves unmatched targets.
   *
   * @return the type of segment to import when using tz task
   */
  public TranslatedSegmentMatchType getTranslatedSegmentMatchType() {
    // UNMATCHED is supplied as the fallback, unlike the SDLXLIFF helper, which passes null.
    return getTranslatedSegmentMatchType(TranslatedSegmentMatchType.UNMATCHED);
  }

  /**
   * Retrieves the value that tells whether to treat the segments that have the same target and
   * source as pretranslated.
   *
   * @return true if segment with the same target and source should be treated as translated
   */
  public boolean getIsSegmentWithSameTargetAndSourceAsTranslated() {
    return  findDecision(IS_SEGMENT_WITH_SAME_TARGET_AND_SOURCE_TRANSLATED);
  }
  
  /**
   * Retrieves the element that the source will be in translation units 
   * @return  the enum with the representation of source element
   */
  public PoSourceElementEnum getSourceElement() {
    PoSourceElementEnum sourceElement = null;
    // This decision is checked first, so enabling it makes any "source" entry irrelevant.
    boolean useMsgidAsIdDecision = getUseMsgidAsIdDecision(); 
    if (useMsgidAsIdDecision) {
      // msgid serves as the ID, so msgstr is the source
      sourceElement = PoSourceElementEnum.MSGSTR; 
    } else {
      // For example, a "source" value of "msgstr" becomes MSGSTR, and an absent or empty value
      // falls back to MSGID. A value that names no constant makes Enum.valueOf throw
      // IllegalArgumentException.
      String sourceElementAsString = findValue(TAG_SOURCE);
      sourceElement = TextUtils.isNotEmpty(sourceElementAsString) ? PoSourceElementEnum.valueOf(sourceElementAsString.toUpperCase(Locale.ROOT))
              : PoSourceElementEnum.MSGID;  
    }
    return sourceElement;
  }
}
