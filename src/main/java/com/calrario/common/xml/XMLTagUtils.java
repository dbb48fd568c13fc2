/*
 * Static helpers that decide whether a pattern XMLTag matches a candidate tag. A pattern applies
 * when its namespace and name equal the candidate's under TextCompareUtils.equals, and each of its
 * attributes appears in the candidate with an equal value.
 */
package com.calrario.common.xml;

import com.calrario.common.collections.Tuple;
import com.calrario.common.text.TextCompareUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XMLTagUtils {

	public static List<XMLTag> convertToXmlTags(String[] tagNames){
		List<XMLTag> xmlTags = new ArrayList<XMLTag>();
		if(tagNames != null){
			for(String tagName: tagNames){
				// The namespace is left null, and applyToName compares it with the candidate's
				// namespace like any other value.
				XMLTag tag = new XMLTag(null, tagName);
				xmlTags.add(tag);
			}
		}
		return xmlTags;
	}
	

	/**
	 * Stops at the first pattern that applies. An empty list gives false, and a null list throws
	 * NullPointerException in the loop.
	 */
	public static boolean applies(List<XMLTag> xmlTags, XMLTag xmlTag2) {
		boolean resp = false;
		for (XMLTag xmlTag1 : xmlTags) {
			if (applies(xmlTag1, xmlTag2)) {
				resp = true;
				break;
			}
		}
		return resp;
	}
	
	public static boolean applies(XMLTag xmlTag1, XMLTag xmlTag2) {
		return applyToName(xmlTag1, xmlTag2) && applyToAttrs(xmlTag1.getAttributes(), xmlTag2.getAttributes());
	}
	
	public static boolean applyToName(XMLTag xmlTag1, XMLTag xmlTag2) {
		boolean resp = (xmlTag1 == null && xmlTag2 == null) ||
				(xmlTag1 != null && xmlTag2 != null && 
			TextCompareUtils.equals(xmlTag1.getTagNS(),xmlTag2.getTagNS()) &&
			TextCompareUtils.equals(xmlTag1.getTagName(),xmlTag2.getTagName()));
		return resp;
	}
	
    /**
     * A null first map places no constraint and returns true. A non-null first map with a null
     * second map returns false, even when the first map has no entries. Example: {a=1} against
     * {a=1,b=2} gives true, while {a=1} against {b=2} gives false.
     */
    public static boolean applyToAttrs(Map<Tuple<String,String>,String> attributes1, Map<Tuple<String,String>,String> attributes2) {
		boolean resp = true;
		if (attributes1 == null) {
			resp = true;
		} else if (attributes2 == null) {
			resp = false;
		} else {
			for(Tuple<String,String> attr  : attributes1.keySet()){
				String attrValue = attributes1.get(attr);
				String xmlTagAttrValue  = attributes2.get(attr);
				if(!TextCompareUtils.equals(attrValue, xmlTagAttrValue)){
					resp = false;
					break;
				}
			}
		}
		return resp;
	}
    
    
}
