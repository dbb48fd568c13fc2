/*
 * Supplies the JSON extraction settings required by IExtractJsonRegistrySettings from the
 * inherited multi-XML configuration. Both decisions default to true when their entry is missing,
 * and any present value is interpreted by TextUtils.isTrue.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.calrario.common.cfg.MultiXMLConf;
import com.calrario.common.text.TextUtils;

/**
 * The extract multi sub context helper, that extracts JSON specific
 * properties.
 * 
 */
public class ExtractJsonMultiSubContextHelper extends ExtractMultiXMLSubContextHelper 
  implements IExtractJsonRegistrySettings {

  private static final long serialVersionUID = -9168023811395059140L;
  /**
   * The symbol font mapping container tag.
   */
  public static final String TAG_SYMBOLS_MAPPINGS_CONTAINER = "symbol-font-mapping";

  /**
   * Constructor. The multi xml conf needs to be set explicitly. This constructor is needed by IoC,
   * and can be used if the multi xml conf of this class is not known at initialization time.
   */
  public ExtractJsonMultiSubContextHelper() {
    super();
  }

  /**
   * Constructor.
   * 
   * @param multiXMLConf
   *          the multi xml configuration.
   */
  public ExtractJsonMultiSubContextHelper(final MultiXMLConf multiXMLConf) {
    super(multiXMLConf);
  }

  /**
   * Evaluates the configurable "prettyPrinting" decision. The default is true.
   * 
   * @return true if pretty printing is on.
   */
  @Override
  public boolean getPrettyPrinting() {
    // The false initial value is never used; the ternary below always assigns the decision.
    boolean decision = false;
    String decisionStr = getMultiXMLConf().findElementAttributeByTagName(
        "prettyPrinting", 
        "decision");
    // A missing "prettyPrinting" entry yields true, while a present one is evaluated by
    // TextUtils.isTrue.
    decision = decisionStr == null ? true : TextUtils.isTrue(decisionStr);
    return decision;
  }
  
  /**
   * Evaluates the configurable "icu" decision. The default is true.
   * 
   * @return true if the ICU parser is on.
   */
  @Override
  public boolean isIcuParserOn() {
    boolean decision = false;
    String decisionStr = getMultiXMLConf().findElementAttributeByTagName(
        "icu", "decision");
    // Same null-means-true rule as pretty printing, applied to the "icu" entry's decision
    // attribute.
    decision = decisionStr == null ? true : TextUtils.isTrue(decisionStr);
    return decision;
  }
}
