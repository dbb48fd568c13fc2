/*
 * Base class for extraction sub-context helpers backed by a MultiXMLConf; the format-specific
 * subclasses read their settings through getMultiXMLConf. The constructors never leave the
 * configuration null, but the setter stores its argument as given, which is why hasAnyContext
 * checks for null. findValue and findDecision wrap the two attribute lookups the subclasses share:
 * a "value" attribute, and a "decision" attribute with a false default.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.calrario.common.cfg.MultiXMLConf;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;

import java.io.Serializable;

/**
 * The extract multi subcontext helper, that is used as a base class and that represents
 * any multiple xml source.
 * 
 * 
 */
public class ExtractMultiXMLSubContextHelper implements Serializable {

  /**
   * The default serial version uid.
   */
  private static final long serialVersionUID = -3468837405496390702L;
  
 
  /**
   * The decision attribute name.
   */
  private static final String DECISION_ATTRIBUTE = "decision";

  /**
   * The multi xml configuration.
   */
  private MultiXMLConf multiXMLConf;
  
  
  /**
   * Constructor. The multi xml conf needs to be set explicitly. This constructor is needed by IoC,
   * and can be used if the multi xml conf of this class is not known at initialization time. 
   */
  public ExtractMultiXMLSubContextHelper() {
    // Starting with an empty configuration lets subclass getters run before a real configuration
    // is injected.
    multiXMLConf = new MultiXMLConf();
  }

  /**
   * Constructor.
   * 
   * @param multiXMLConf
   *          the multi xml configuration.
   */
  public ExtractMultiXMLSubContextHelper(final MultiXMLConf multiXMLConf) {
    this.multiXMLConf = multiXMLConf;
    // A null argument is replaced rather than stored, so getMultiXMLConf never returns null
    // immediately after construction.
    if (multiXMLConf == null) {
      // cannot hold a null multi xml configuration
      this.multiXMLConf = new MultiXMLConf();
    }
  }

  /**
   * Setter for the multi xml configuration.
   * 
   * @param multiXMLConf
   *          the multi xml configuration to set
   */
  public void setMultiXMLConf(final MultiXMLConf multiXMLConf) {
    // Stored as given, including null; hasAnyContext guards against that case, while the other
    // getters dereference the field directly.
    this.multiXMLConf = multiXMLConf;
  }


  /**
   * Getter for the multi xml configuration.
   * 
   * @return the multi xml configuration
   */
  public MultiXMLConf getMultiXMLConf() {
    return multiXMLConf;
  }

  
  /**
   * Check if the sub context (or other information) is stored.
   * 
   * @return true if this multi xml sub context contains at least one document, false otherwise
   */
  public boolean hasAnyContext() {
    // False either when the configuration is null or when it holds no documents, such as the empty
    // default from the no-argument constructor.
    boolean hasAnyContext = multiXMLConf != null && ArrayUtils.isNotEmpty(multiXMLConf.getConfDocuments());
    return hasAnyContext;
  }
  
  /**
   * Try to find a result in the conf given a value attribute and a name.
   * @param name the tag name
   * @return the result or null.
   */
  protected String findValue(String name) {
    // Returns null when the tag or its "value" attribute is missing; callers decide the default.
    String result = getMultiXMLConf().findElementAttributeByTagName(name, 
        "value");
    return result;
  }
  
  
  /**
   * Evaluates a configurable decision. The default is false.
   * 
   * @param name the tag name
   * @return the configured decision, or false if it is not configured.
   */
  protected boolean findDecision(final String name) {
    // Only a present attribute reaches TextUtils.isTrue, so an absent entry always yields false.
    boolean result = false;
    final String decisionStr = getMultiXMLConf().findElementAttributeByTagName(
        name, DECISION_ATTRIBUTE);
    if (decisionStr != null) {
      result = TextUtils.isTrue(decisionStr);
    }
    return result;
  }  

}
