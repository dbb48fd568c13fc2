/*
 * Reads DOCX extraction settings from the multi-XML configuration: not-default style name/value
 * pairs, two mixed-direction flags, the element name that replaces alternative content, and
 * property defaults for fixing DOCX converted from PDF. The flag getters fall back to a default
 * when the attribute lookup returns null. The element and attribute names are public constants
 * that other code can reuse.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.calrario.common.cfg.MultiXMLConf;
import com.calrario.common.collections.Tuple;
import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLUtils;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public class ExtractDocxMultiSubContextHelper extends ExtractMultiXMLSubContextHelper implements IDocxStylesSettings {
	private static final long serialVersionUID = -9168023811395059140L;
	public final static String NOT_DEFAULT_STYLES_NAMES_ELEMENT = "not-default-styles-names";
	public final static String STYLE_NAME_ELEMENT = "style";
	public final static String NAME_ATTRIBUTE = "name";
	public final static String VALUE_ATTRIBUTE = "value";
	public final static String SPLIT_RTL_TEXT_ELEMENT = "splitMixedDirectionText";
	public final static String PROCESS_RTL_TABLES_ELEMENT = "processRtlTables";
	public final static String REPLACE_ALTERNATIVE_CONTENT_ELEMENT = "replaceAlternativeContent";
	public final static String DECISION_ATTRIBUTE = "decision";
	public final static String WITH_ATTRIBUTE = "with";

	private static final String TAG_DOCX_FROM_PDF_FIX = "docx-from-pdf-fix";
	private static final String ATTR_IS_ON = "on";
	private static final String TAG_PROPERTY_CONFIG = "prop";
	private static final String ATTR_PROP_NODE_NAME = "name";
	private static final String ATTR_PROP_VALUE = "defaultValue";
	
	public ExtractDocxMultiSubContextHelper() {
		super();
	}
	
	public ExtractDocxMultiSubContextHelper(MultiXMLConf multiXMLConf) {
		super(multiXMLConf);
	}

	@Override
	public List<Tuple<String, String>> getNotDefaultStyleNames() {
		// Always returns a list, empty when nothing is configured, in the order the lookup returns
		// the elements. A missing name or value attribute becomes "" through DOM getAttribute.
		List<Tuple<String, String>> result = new LinkedList<Tuple<String,String>>();
		List<Element> elementsByTagName = getMultiXMLConf().findElementsByTagName(NOT_DEFAULT_STYLES_NAMES_ELEMENT, STYLE_NAME_ELEMENT);
		if (elementsByTagName != null) {
			for (Element element : elementsByTagName) {
				result.add(new Tuple<String, String>(element.getAttribute(NAME_ATTRIBUTE), element.getAttribute(VALUE_ATTRIBUTE)));
			}
		}
		return result;
	}

	public boolean getSplitMixedDirectionText() {
		boolean decision = true;
		String decisionStr = getMultiXMLConf().findElementAttributeByTagName(SPLIT_RTL_TEXT_ELEMENT, DECISION_ATTRIBUTE);
		// The initial value is overwritten here. No configuration means splitting is on; otherwise
		// TextUtils.isTrue decides.
		decision = decisionStr == null ? true : TextUtils.isTrue(decisionStr);
		return decision;
	}
	
	public boolean getProcessRtlTables() {
		boolean decision = false;
		String decisionStr = getMultiXMLConf().findElementAttributeByTagName(PROCESS_RTL_TABLES_ELEMENT, DECISION_ATTRIBUTE);
		// The opposite default to splitting: RTL tables are processed only when configured true.
		decision = decisionStr == null ? false : TextUtils.isTrue(decisionStr);
		return decision;
	}

	public String getReplaceAlternativeContentElementName() {
		// The lookup result is returned as is, with no default, so callers handle an unconfigured
		// value themselves.
		String elementName = getMultiXMLConf().findElementAttributeByTagName(REPLACE_ALTERNATIVE_CONTENT_ELEMENT,WITH_ATTRIBUTE);
		return elementName;
	}

	/**
	 * Fills the map only when the fix element exists and its "on" attribute is exactly "true",
	 * case-sensitive. Each following "prop" element that also has on="true" adds name to
	 * defaultValue. LinkedHashMap keeps configuration order. A repeated name replaces the earlier
	 * value but keeps its first position. Example: a(on=true, 1), b(on=false), a(on=true, 2) gives
	 * {a=2}.
	 */
	public Map<String, String> getDefaultPropertiesToFixDocxFromPdfGeneratedByAcrobat(){
		Map<String, String> result = new LinkedHashMap<String, String>();
		Element configNode = getMultiXMLConf().findElementByTagName(TAG_DOCX_FROM_PDF_FIX);
		boolean isOn = configNode != null && "true".equals(configNode.getAttribute(ATTR_IS_ON));
		if(isOn){
			// Walks the "prop" elements from the first one found under the config node. The loop
			// ends when findNextElementWithName returns null.
			Element propNode = XMLUtils.findFirstChildElementWithName(configNode, TAG_PROPERTY_CONFIG);
			while (propNode != null) {
				boolean isPropOn = "true".equals(propNode.getAttribute(ATTR_IS_ON));
				if(isPropOn){
					String propNodeName = propNode.getAttribute(ATTR_PROP_NODE_NAME);
					String propValue = propNode.getAttribute(ATTR_PROP_VALUE);
					result.put(propNodeName, propValue);
				}
				propNode = XMLUtils.findNextElementWithName(propNode, TAG_PROPERTY_CONFIG);
			}
		}
		return result;
	}
}
