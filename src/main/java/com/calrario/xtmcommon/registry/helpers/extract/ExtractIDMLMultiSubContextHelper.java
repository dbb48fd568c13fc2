/*
 * Reads IDML-specific extraction settings from the shared multi-XML configuration that the base
 * class holds. The translation decisions for locked and hidden layers, the font mapping container,
 * font family lookups and the ignored-attribute list are all looked up fresh on each call, so
 * replacing the configuration through the inherited setter takes effect on the next call. The
 * class keeps no state of its own. Font families are matched by their fixed "Name" attribute under
 * the "font-families" container.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.calrario.common.cfg.MultiXMLConf;
import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * The extract multi sub context helper, that extracts IDML specific
 * properties.
 * 
 */
public class ExtractIDMLMultiSubContextHelper extends ExtractMultiXMLSubContextHelper implements
    IFontMappingContainerProvider {

  private static final long serialVersionUID = -9168023811395059140L;
  /**
   * The font mapping container tag.
   */
  public static final String TAG_FONT_MAPPING_CONTAINER = "font-mapping";
  /**
   * The font families tag.
   */
  public static final String TAG_FONT_FAMILIES_CONTAINER = "font-families";
  /**
   * The font family tag.
   */
  public static final String TAG_FONT_FAMILY = "FontFamily";
  /**
   * The name attribute.
   */
  public static final String ATTR_NAME = "Name";
  /** Tag for the ignored attributes configuration. */
  public static final String TAG_IGNORED_ATTRIBUTES = "ignored-attributes";
  /** Attribute for the ignored attributes configuration. */
  public static final String ATTR_TEXT = "text";

  /**
   * Constructor. The multi xml conf needs to be set explicitly. This constructor is needed by IoC,
   * and can be used if the multi xml conf of this class is not known at initialization time.
   */
  public ExtractIDMLMultiSubContextHelper() {
    super();
  }

  /**
   * Constructor.
   * 
   * @param multiXMLConf
   *          the multi xml configuration.
   */
  public ExtractIDMLMultiSubContextHelper(final MultiXMLConf multiXMLConf) {
    super(multiXMLConf);
  }

  /**
   * Evaluates the configurable "lockedLayersTranslation" decision. The default is false.
   * 
   * @return true if the locked layers should be translated, false otherwise.
   */
  public boolean getLockedLayersTranslationDecision() {
    // The initial false is always overwritten: whatever attribute text is found, or null when the
    // entry is absent, is handed straight to TextUtils.isTrue.
    boolean decision = false;
    String decisionStr = getMultiXMLConf().findElementAttributeByTagName("lockedLayersTranslation", 
      "decision");
    decision = TextUtils.isTrue(decisionStr);
    return decision;
  }

  /**
   * Evaluates the configurable "hiddenLayersTranslation" decision. The default is false.
   * 
   * @return true if the hidden layers should be translated, false otherwise.
   */
  public boolean getHiddenLayersTranslationDecision() {
    boolean decision = false;
    // Same lookup as the locked-layers decision, but keyed on the "hiddenLayersTranslation" entry.
    String decisionStr = getMultiXMLConf().findElementAttributeByTagName(
        "hiddenLayersTranslation",
        "decision");
    decision = TextUtils.isTrue(decisionStr);
    return decision;
  }
  
  @Override
  public Element getFontMappingContainer() {
    // Returns whatever the configuration finds for the "font-mapping" tag, with no null check, so
    // callers must handle an absent container.
    Element fontsMappingContainer = getMultiXMLConf().findElementByTagName(TAG_FONT_MAPPING_CONTAINER);
    return fontsMappingContainer;
  }

  /**
   * Gets a FontFamily element from the IDML configuration, that is identified by a "Name" attribute.
   * If many font families are found for the given name, the first one is returned.
   * 
   * @param fontFamilyName
   *          The FontFamily name.
   * @return The corresponding FontFamily element, or null if none is found for given
   *         name.
   */
  public Element getIdmlFontFamily(final String fontFamilyName) {
    // The container is passed on without a null check, so an absent "font-families" entry goes
    // straight to XMLUtils.findAllDescendantsByNameAndAttribute.
    Element fontFamiliesContainer = getMultiXMLConf().findElementByTagName(TAG_FONT_FAMILIES_CONTAINER);
    Element fontFamily = null;
    List<Element> matchingFontFamilies = XMLUtils.findAllDescendantsByNameAndAttribute(
        fontFamiliesContainer, TAG_FONT_FAMILY, ATTR_NAME, fontFamilyName);
    // Only the first match counts; later FontFamily elements with the same Name are ignored.
    if (matchingFontFamilies.size() > 0) {
      fontFamily = matchingFontFamilies.get(0);
    }
    return fontFamily;
  }
  
  /**
   * @return a {@link Set} of {@link String}s representing ignored attributes when extracting IDML
   */
  public Set<String> getIgnoredAttributes() {
    // Null, not an empty set, signals that no "ignored-attributes" entry exists, so callers must
    // null-check the result.
    Set<String> result = null;
    String ignoredAttributesText = getMultiXMLConf().findElementAttributeByTagName(
        TAG_IGNORED_ATTRIBUTES, ATTR_TEXT);
    if (ignoredAttributesText != null) {
      // The list is comma separated and each piece is trimmed, so a text of "Self, Name ,Self"
      // yields the set {"Self", "Name"}, with the duplicate collapsed by the set.
      String[] splittedAttributes = ignoredAttributesText.split(",");
      if (splittedAttributes != null && splittedAttributes.length > 0) {
        result = new HashSet<String>();
        for (String attribute : splittedAttributes) {
          result.add(attribute.trim());
        }
      }
    }
    return result;
  }

}
