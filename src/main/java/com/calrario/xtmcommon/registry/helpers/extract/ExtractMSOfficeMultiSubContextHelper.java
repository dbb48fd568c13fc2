/*
 * Answers MS Office extraction questions from a multi-XML configuration: symbol and font mapping
 * containers, three numeric grouping thresholds, and which font slots to clear. The threshold
 * getters look up their element on every call and turn "no", a missing element or an invalid value
 * into a sentinel: Integer.MAX_VALUE for the width and spacing thresholds, and Integer.MIN_VALUE
 * for the negative spacing threshold. The clear-fonts element is looked up only once, in the
 * constructor, so the four clear-font answers reflect the configuration given at construction,
 * while every other getter reads the current configuration. The class has only the one-argument
 * constructor.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.MultiXMLConf;
import com.calrario.common.text.TextUtils;

import org.w3c.dom.Element;

/**
 * The extract multi sub context helper, that extracts MS Office specific properties.
 * 
 */
public class ExtractMSOfficeMultiSubContextHelper extends ExtractMultiXMLSubContextHelper
    implements IFontMappingContainerProvider, IOfficeClearFontsConfigurationProvider,
    IDocxSettings {
  
  private static final long serialVersionUID = -9168023811395059140L;
  /**
   * Logger.
   */
  private static final XTMLogger LOGGER = new XTMLogger(ExtractMSOfficeMultiSubContextHelper.class);
  /**
   * The tag for symbols mappings container.
   */
  private static final String TAG_SYMBOLS_MAPPINGS_CONTAINER = "symbol-font-mapping";
  /**
   * The tag for the font mappings container.
   */
  private static final String TAG_FONT_MAPPING_CONTAINER = "font-mapping";
  /**
   * The tag for the character width threshold grouping.
   */
  private static final String TAG_CHAR_WIDTH_THRESHOLD = "character-width-threshold";
  /**
   * The tag for the character spacing threshold grouping.
   */
  private static final String TAG_SPACING_THRESHOLD = "spacing-threshold";
  /**
   * The tag for the negative spacing threshold grouping.
   */
  private static final String TAG_NEGATIVE_SPACING_THRESHOLD = "negative-spacing-threshold";
  /**
   * The value attribute.
   */
  private static final String ATTR_VALUE = "value";
  /**
   * The tag for the clear fonts configuration. If absent, only East Asia and CS fonts are
   * cleared.
   */
  private static final String TAG_CLEAR_FONTS = "clear-fonts";
  /**
   * The attribute name for "clear ascii fonts". Absent/false by default.
   */
  private static final String ATTR_CLEAR_ASCII_FONT = "ascii";
  /**
   * The attribute name for "clear hAnsi fonts". Absent/false by default.
   */
  private static final String ATTR_CLEAR_HANSI_FONT = "hAnsi";
  /**
   * The attribute name for "clear eastAsia fonts". Present/true by default.
   */
  private static final String ATTR_CLEAR_EA_FONT = "eastAsia";
  /**
   * The attribute name for "clear CS fonts". Present/true by default.
   */
  private static final String ATTR_CLEAR_CS_FONT = "cs";

  /**
   * The cached node with the clear fonts configuration.
   */
  private Element clearFontsConfigNode;

  /**
   * Constructor.
   * 
   * @param multiXMLConf
   *          the multi xml configuration.
   */
  public ExtractMSOfficeMultiSubContextHelper(final MultiXMLConf multiXMLConf) {
    // The base constructor replaces a null configuration with an empty one, so the lookup on the
    // next line still dereferences the argument itself.
    super(multiXMLConf);
    // The result is cached; a null here means no clear-fonts element, which the clear-font getters
    // treat as "clear East Asia and CS only".
    clearFontsConfigNode = multiXMLConf.findElementByTagName(TAG_CLEAR_FONTS);
  }

  /**
   * Gets the symbol mapping datastructure from the ms office configuration file.
   * 
   * @return The symbol mapping container for the MS Office extract/merge configuration.
   */
  public Element getSymbolMappingContainer() {
    Element element = getMultiXMLConf().findElementByTagName(TAG_SYMBOLS_MAPPINGS_CONTAINER);
    return element;
  }

  @Override
  public Element getFontMappingContainer() {
    Element element = getMultiXMLConf().findElementByTagName(TAG_FONT_MAPPING_CONTAINER);
    return element;
  }

  @Override
  public int getCharacterWidthThreshold() {
    // Stays null when the element is absent, which leads to the MAX_VALUE sentinel below.
    String characterWidthThresholdText = null;
    Element characterWidthThresholdElement = getMultiXMLConf().findElementByTagName(
        TAG_CHAR_WIDTH_THRESHOLD);
    if (characterWidthThresholdElement != null) {
      characterWidthThresholdText = characterWidthThresholdElement.getAttribute(ATTR_VALUE);
    }
    int result;
    // "no" and a missing element both mean "no threshold", represented as Integer.MAX_VALUE. For
    // example, "12" gives 12, "no" gives MAX_VALUE, and "abc" logs a warning and also gives
    // MAX_VALUE.
    if (characterWidthThresholdText != null && !"no".equals(characterWidthThresholdText)) {
      if (TextUtils.isPositiveInteger(characterWidthThresholdText)) {
        result = Integer.parseInt(characterWidthThresholdText);
      } else {
        // wrong value should be positive integer or 'no'
        LOGGER.warn("Wrong value for <character-width-threshold> in msoffice-conf.xml."
            + " Should be 'no' or positive integer, but is " + characterWidthThresholdText
            + ". Default value 'no' will be used.");
        // An invalid value falls back to the same sentinel as "no" rather than failing, so a bad
        // configuration disables the threshold instead of stopping extraction.
        result = Integer.MAX_VALUE;
      }
    } else {
      result = Integer.MAX_VALUE;
    }
    return result;
  }

  @Override
  public int getSpacingThreshold() {
    String spacingThresholdText = null;
    Element spacingThresholdElement = getMultiXMLConf().findElementByTagName(TAG_SPACING_THRESHOLD);
    if (spacingThresholdElement != null) {
      spacingThresholdText = spacingThresholdElement.getAttribute(ATTR_VALUE);
    }
    int result;
    // Same parsing rules as the character width threshold: only a positive integer is used, and
    // everything else yields Integer.MAX_VALUE.
    if (spacingThresholdText != null && !"no".equals(spacingThresholdText)) {
      if (TextUtils.isPositiveInteger(spacingThresholdText)) {
        result = Integer.parseInt(spacingThresholdText);
      } else {
        // wrong value should be positive integer or 'no'
        LOGGER.warn("Wrong value for <spacing-threshold> in msoffice-conf.xml."
            + " Should be 'no' or positive integer, but is " + spacingThresholdText
            + ". Default value 'no' will be used.");
        result = Integer.MAX_VALUE;
      }
    } else {
      result = Integer.MAX_VALUE;
    }
    return result;
  }

  @Override
  public int getNegativeSpacingThreshold() {
    String negativeSpacingThresholdText = null;
    Element negativeSpacingThresholdElement = getMultiXMLConf().findElementByTagName(
        TAG_NEGATIVE_SPACING_THRESHOLD);
    if (negativeSpacingThresholdElement != null) {
      negativeSpacingThresholdText = negativeSpacingThresholdElement.getAttribute(ATTR_VALUE);
    }
    int result;
    // Unlike the other thresholds, the disabled sentinel here is Integer.MIN_VALUE. "All" maps to
    // 0, and a value like "-5" passes because the text after the minus sign is a positive integer,
    // so it parses to -5. A value like "5" without a minus sign logs a warning and becomes
    // MIN_VALUE.
    if (negativeSpacingThresholdText != null && !"no".equals(negativeSpacingThresholdText)) {
      if ("All".equals(negativeSpacingThresholdText)) {
        // extract all negative spacing as text
        result = 0;
      } else if (negativeSpacingThresholdText.startsWith("-")
          && TextUtils.isPositiveInteger(negativeSpacingThresholdText.substring(1))) {
        // negative spacings smaller than given number are extracted
        result = Integer.parseInt(negativeSpacingThresholdText);
      } else {
        // wrong value should be negative integer or 'no'
        LOGGER.warn("Wrong value for <negative-spacing-threshold> in msoffice-conf.xml."
            + " Should be 'no' or negative integer, but is " + negativeSpacingThresholdText
            + ". Default value 'no' will be used.");
        result = Integer.MIN_VALUE;
      }
    } else {
      result = Integer.MIN_VALUE;
    }
    return result;
  }

  @Override
  public boolean clearAsciiFonts() {
    // Clearing the ASCII font requires both a clear-fonts element and an attribute of exactly
    // "yes", so any other value, including "true", leaves it off.
    boolean result = clearFontsConfigNode != null
        && "yes".equals(clearFontsConfigNode.getAttribute(ATTR_CLEAR_ASCII_FONT));
    return result;
  }

  @Override
  public boolean clearHAnsiFonts() {
    // Same opt-in rule as the ASCII font: true only for a literal "yes" on the cached element.
    boolean result = clearFontsConfigNode != null
        && "yes".equals(clearFontsConfigNode.getAttribute(ATTR_CLEAR_HANSI_FONT));
    return result;
  }

  @Override
  public boolean clearEastAsiaFonts() {
    // Opt-out logic: East Asia fonts are cleared when there is no clear-fonts element, or when the
    // attribute is anything other than exactly "no".
    boolean result = clearFontsConfigNode == null
        || !"no".equals(clearFontsConfigNode.getAttribute(ATTR_CLEAR_EA_FONT));
    return result;
  }

  @Override
  public boolean clearCSFonts() {
    // Same opt-out rule as East Asia, applied to the "cs" attribute.
    boolean result = clearFontsConfigNode == null
        || !"no".equals(clearFontsConfigNode.getAttribute(ATTR_CLEAR_CS_FONT));
    return result;
  }

}
