/*
 * Reads MIF extraction settings from the inherited multi-XML configuration: the new-filter and
 * tab-conversion flags, the font mapping container, and FontFamily elements under the
 * "font-families" container. Font family lookups accept any attribute name, unlike the IDML
 * helper's fixed name attribute. Every getter queries the current configuration, and the class
 * keeps no state of its own.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.calrario.common.cfg.MultiXMLConf;
import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLUtils;

import java.util.List;

import org.w3c.dom.Element;

/**
 * The extract multi sub context helper, that extracts MIF specific properties.
 * 
 */
public class ExtractMifMultiSubContextHelper extends ExtractMultiXMLSubContextHelper implements
  IFontMappingContainerProvider {

  private static final long serialVersionUID = -9168023811395059140L;
  /**
   * The symbol font mapping container tag.
   */
  public static final String TAG_SYMBOLS_MAPPINGS_CONTAINER = "symbol-font-mapping";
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
  public static final String ATTR_NAME = "FFamily";
  
  /**
   * The tag for convert-mif-tabs-to-characters option.
   */
  public static final String TAG_CONVERT_MIF_TABS_TO_CHARACTERS = "convert-mif-tabs-to-characters";

  /**
   * Constructor. The multi xml conf needs to be set explicitly. This constructor is needed by IoC,
   * and can be used if the multi xml conf of this class is not known at initialization time.
   */
  public ExtractMifMultiSubContextHelper() {
    super();
  }

  /**
   * Constructor.
   * 
   * @param multiXMLConf
   *          the multi xml configuration.
   */
  public ExtractMifMultiSubContextHelper(final MultiXMLConf multiXMLConf) {
    super(multiXMLConf);
  }

  /**
   * Evaluates the configurable "useNewFilter" decision. The default is false.
   * 
   * @return true if the new filter should be used.
   */
  public boolean getUseNewFilter() {
    // The initial false is always overwritten. A missing entry gives false explicitly, and a
    // present one is evaluated by TextUtils.isTrue.
    boolean decision = false;
    String decisionStr = getMultiXMLConf().findElementAttributeByTagName(
        "useNewFilter", "decision");
    decision = decisionStr == null ? false : TextUtils.isTrue(decisionStr);
    return decision;
  }
  
  @Override
  public Element getFontMappingContainer() {
    // Returns the "font-mapping" element as found, possibly null, with no further checks.
    Element fontsMappingContainer = getMultiXMLConf().findElementByTagName(TAG_FONT_MAPPING_CONTAINER);
    return fontsMappingContainer;
  }

  /**
   * Gets a Mif font family by attribute and attribute value. If many
   * font families are found for the given attribute, the first one is returned.
   * 
   * @param attributeName
   *          attribute name
   * @param attributeValue
   *          attribute value
   * @return The corresponding FontFamily element, or null if no font family is found for given
   *         attribute.
   */
  public Element getMifFontFamilyByAttribute(String attributeName,
                                             String attributeValue) {
    // Unlike getAllMifFontFamilies, this method does not null-check the container before searching
    // it.
    Element fontFamiliesContainer = getMultiXMLConf().findElementByTagName(TAG_FONT_FAMILIES_CONTAINER);
    Element fontFamily = null;
    // The attribute name is supplied by the caller, so the same method serves lookups by "FFamily"
    // or any other FontFamily attribute.
    List<Element> matchingFontFamilies = XMLUtils.findAllDescendantsByNameAndAttribute(
        fontFamiliesContainer, TAG_FONT_FAMILY, attributeName, attributeValue);
    // When several families match, the first in document order is returned and the rest are
    // ignored.
    if (matchingFontFamilies.size() > 0) {
      fontFamily = matchingFontFamilies.get(0);
    }
    return fontFamily;
  }

  /**
   * Gets all MIF font families from the configuration.
   * 
   * @return a list of all MIF font family elements in the configuration, or null if there is no
   *         font families container
   */
  public List<Element> getAllMifFontFamilies() {
    // Null distinguishes "no font-families container" from a container that holds no FontFamily
    // elements.
    List<Element> result = null;
    Element fontFamiliesContainer = getMultiXMLConf().findElementByTagName(TAG_FONT_FAMILIES_CONTAINER);
    if (fontFamiliesContainer != null) {
      result = XMLUtils.findAllChildElementsWithName(fontFamiliesContainer, TAG_FONT_FAMILY);
    }
    return result;
  }
  
  /**
   * @return the property of whether to convert tabs to characters when extracting MIF, configurable in MIF conf
   */
  public boolean getConvertMifTabsToCharactersConf() {
    // This option reads a "value" attribute rather than the "decision" attribute used by the other
    // flags.
    final String valueStr = getMultiXMLConf().findElementAttributeByTagName(
        TAG_CONVERT_MIF_TABS_TO_CHARACTERS, 
        "value");
    // A missing entry short-circuits to false before TextUtils.isTrue is called.
    final boolean value = valueStr != null && TextUtils.isTrue(valueStr);
    return value;
  }
}
