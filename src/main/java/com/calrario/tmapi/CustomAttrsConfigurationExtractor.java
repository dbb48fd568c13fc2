/*
 * Reads a custom-attribute configuration DOM element and builds a CustomAttributesInfoTO from it.
 * extractCustomAttrsInfo picks the child elements named after the target language, or falls back
 * to those named "default", and treats every child of them as one attribute. Each attribute gets
 * its options, default and column settings, and is stored under its element name. The three global
 * flags are read from direct children of the root.
 */
package com.calrario.tmapi;

import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Class that processes custom attributes configuration and returns all configured values. <br/>
 * 
 * 
 */
public class CustomAttrsConfigurationExtractor {
	
	private static final String TAG_DEFAULT = "default";
	
	public CustomAttributesInfoTO extractCustomAttrsInfo(Element configurationRootElement, String shortTargetLanguage) 
			throws XMLUtilsException {
		
		CustomAttributesInfoTO result = new CustomAttributesInfoTO();
		
		CustomAttributesGlobalInfoTO globalInfos = new CustomAttributesGlobalInfoTO();
		result.setGlobalInfos(globalInfos);

		Map<String, CustomAttirbuteInfoTO>  customAttributesMap = new HashMap<String, CustomAttirbuteInfoTO>();
		result.setCustomAttributesMap(customAttributesMap);

		List<Element> languageConfigurationElements = XMLUtils.findAllChildElementsWithName(configurationRootElement, shortTargetLanguage);
		// The language elements and the default elements are never merged. Example: target "de"
		// with no <de> child reads every <default> child, but a single <de> child hides all
		// defaults.
		List<Element> configurationElements = ArrayUtils.isNotEmpty(languageConfigurationElements) ? 
				languageConfigurationElements : 
					XMLUtils.findAllChildElementsWithName(configurationRootElement, TAG_DEFAULT); 
		
		// The global flags come from the root, not from the chosen language block, so every
		// language shares them.
		fillGlobalInfo(globalInfos, configurationRootElement);
		// Several matching blocks are allowed. Their attributes all go into one map, and an
		// attribute appearing again under the same name replaces the earlier one.
		for (Element configurationElement : configurationElements) {
			List<Element> attributesElements = XMLUtils.findAllChildElements(configurationElement);
			for (Element attrElement : attributesElements) {
				processCustomAttribute(customAttributesMap, attrElement);
			}
		}		
		return result;
	}
	
	private void fillGlobalInfo(CustomAttributesGlobalInfoTO globalInfos, Element configurationRootElement) {
		Element showAsColumnsElement = XMLUtils.findFirstChildElementWithName(configurationRootElement, CustomAttributesConstants.SHOW_AS_COLUMNS);
		if(showAsColumnsElement != null) {
			// parseBoolean gives true only for "true" in any letter case. Any other text,
			// including "yes" or "true" with surrounding whitespace, gives false.
			boolean showAsColumns = Boolean.parseBoolean(showAsColumnsElement.getTextContent()); //only true or false
			globalInfos.setShowAsColumns(showAsColumns);
		}
		
		Element copyAttrsToAllSegmentsElement = XMLUtils.findFirstChildElementWithName(configurationRootElement, CustomAttributesConstants.COPY_ATTRS_TO_SEGMENTS_IN_PARAGRAPH);
		if(copyAttrsToAllSegmentsElement != null) {
			boolean copyAttrs = Boolean.parseBoolean(copyAttrsToAllSegmentsElement.getTextContent()); //only true or false
			globalInfos.setCopyAttrsToAllSegmentsInParagraph(copyAttrs);
		}
		
		Element useAttrsInMatchesElement = XMLUtils.findFirstChildElementWithName(configurationRootElement, CustomAttributesConstants.USE_ATTRS_IN_MATCHES);
		if(useAttrsInMatchesElement != null) {
			boolean useAttrsInMatches = Boolean.parseBoolean(useAttrsInMatchesElement.getTextContent()); //only true or false
			globalInfos.setUseAttrsInMatches(useAttrsInMatches);
		}
	}
	
	private void processCustomAttribute(Map<String, CustomAttirbuteInfoTO>  customAttributesMap, Element attrElement) {
		CustomAttirbuteInfoTO customAttrInfo = new CustomAttirbuteInfoTO();
		
		List<Element> attrOptions = XMLUtils.findAllChildElementsWithName(attrElement, CustomAttributesConstants.OPTION);
		// option elements of the attribute
		for (Element option : attrOptions) {
			processOption(customAttrInfo, option);
		}
		
		processColumnData(customAttrInfo, attrElement); // for show in columns 

		// The key is the element's node name, so a namespace prefix becomes part of the key.
		customAttributesMap.put(attrElement.getNodeName(), customAttrInfo);
	}
	
	private void processColumnData(CustomAttirbuteInfoTO customAttrInfo, Element attrElement) {
		String columnOrderNumberAttr = attrElement.getAttribute(CustomAttributesConstants.COLUMN_ORDER_NUM);
		// Text that fails either check leaves the column order null.
		if(TextUtils.isNotEmpty(columnOrderNumberAttr) && TextUtils.isPositiveInteger(columnOrderNumberAttr)) { // optional attribute
			int columnOrderNumber = Integer.parseInt(columnOrderNumberAttr);
			customAttrInfo.setColumnOrderNum(columnOrderNumber);
		}
		
		String columnWidthAttr = attrElement.getAttribute(CustomAttributesConstants.COLUMN_WIDTH);
		if(TextUtils.isNotEmpty(columnWidthAttr)) { // optional attribute
			customAttrInfo.setColumnWidth(columnWidthAttr);
		}
		
		String columnDisplayNameAttr = attrElement.getAttribute(CustomAttributesConstants.COLUMN_DISPLAY_NAME);
		if(TextUtils.isNotEmpty(columnDisplayNameAttr)) { // optional attribute
			customAttrInfo.setColumnDisplayName(columnDisplayNameAttr);
		}
	}
	
	private void processOption(CustomAttirbuteInfoTO customAttrInfo, Element option) {
		String optionValue = option.getTextContent();
		// Options are added in document order, so the first one listed becomes the fallback
		// default.
		customAttrInfo.getOptions().add(optionValue);
		
		// Only default="yes" marks a default. When several options carry it, the last one wins.
		if( CustomAttributesConstants.YES.equals(option.getAttribute(CustomAttributesConstants.DEFAULT) ) ) {
			try {
				// The option was added just above, so this call normally succeeds; if it throws,
				// the catch resets the default to the first option.
				customAttrInfo.setDefaultOption(optionValue);
			} catch (IllegalArgumentException e) {
				customAttrInfo.setDefaultValueForDefaultOption();
			}
		}
		
	}
}
