/*
 * Reads Java properties extraction decisions from the inherited multi-XML configuration. Each
 * getter looks up a named entry's "decision" attribute and keeps a hard-coded default when the
 * entry is missing. Entity replacement and non-breaking-space processing default to on; lowercase
 * Unicode escapes default to off. Every call queries the current configuration, and the class
 * keeps no state of its own.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.calrario.common.cfg.MultiXMLConf;
import com.calrario.common.text.TextUtils;

/**
 * The extract multi sub context helper, that extracts java properties specific configuration.
 * 
 */
public class ExtractJavaPropsMultiSubContextHelper extends ExtractMultiXMLSubContextHelper {

  private static final long serialVersionUID = -7711643980719212009L;
  /** The replaceEntities entry name. */
  private static final String REPLACE_ENTITIES_ENTRY = "replaceEntities";
  /** The processNbsp entry name. */
  private static final String PROCESS_NBSP_ENTRY = "processNbsp";
  /** The lowercaseUnicodeEscapes entry name. */
  private static final String LOWERCASE_UNICODE_ESCAPES = "lowercaseUnicodeEscapes";
  /** The decision attribute name. */
  private static final String DECISION_ATTRIBUTE = "decision";

  /**
   * Constructor. The multi xml conf needs to be set explicitly. This constructor is needed by IoC,
   * and can be used if the multi xml conf of this class is not known at initialization time.
   */
  public ExtractJavaPropsMultiSubContextHelper() {
    super();
  }

  /**
   * Constructor.
   * 
   * @param multiXMLConf
   *          the multi xml configuration.
   */
  public ExtractJavaPropsMultiSubContextHelper(final MultiXMLConf multiXMLConf) {
    super(multiXMLConf);
  }
  
  /**
   * Evaluates the configurable "replaceEntities" decision. The default is true.
   * 
   * @return either false or true.
   */
  public boolean getReplaceEntitiesDecision() {
    // The default of true only survives when the "replaceEntities" entry or its decision attribute
    // is absent. Any present value goes through TextUtils.isTrue, so a value that isTrue rejects
    // turns entity replacement off.
    boolean decision = true;
    String decisionStr = getMultiXMLConf().findElementAttributeByTagName(
        REPLACE_ENTITIES_ENTRY, DECISION_ATTRIBUTE);
    if (decisionStr != null) {
      decision = TextUtils.isTrue(decisionStr);
    }
    return decision;
  }

  /**
   * Evaluates the configurable "processNbsp" decision. The default is true.
   * 
   * @return either false or true.
   */
  public boolean getProcessNbspDecision() {
    // Same rule as replaceEntities: a missing entry keeps processing on, and any present value is
    // interpreted by TextUtils.isTrue.
    boolean decision = true;
    String decisionStr = getMultiXMLConf().findElementAttributeByTagName(
        PROCESS_NBSP_ENTRY, DECISION_ATTRIBUTE);
    if (decisionStr != null) {
      decision = TextUtils.isTrue(decisionStr);
    }
    return decision;
  }

  /**
   * Evaluates the configurable "lowercaseUnicodeEscapes" decision. The default is false.
   * 
   * @return true if unicode escapes should be written in lowercase, false otherwise.
   */
  public boolean getLowercaseUnicodeEscapesDecision() {
    // Unlike the two decisions above, this one defaults to false, so uppercase escapes are kept
    // unless the entry is present and accepted by TextUtils.isTrue.
    boolean decision = false;
    String decisionStr = getMultiXMLConf().findElementAttributeByTagName(
        LOWERCASE_UNICODE_ESCAPES, DECISION_ATTRIBUTE);
    if (decisionStr != null) {
      decision = TextUtils.isTrue(decisionStr);
    }
    return decision;
  }
}
