/*
 * Describes a tag pattern by namespace, name and an optional map of attribute values keyed by
 * string pairs. equals and XMLTagUtils.applies both match attributes one way: every attribute of
 * this tag must appear with the same value in the other tag, while extra attributes on the other
 * tag are ignored.
 */
package com.calrario.common.xml;

import com.calrario.common.collections.Tuple;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextCompareUtils;

import java.util.Map;

public class XMLTag {
	private String tagNS;
	private String tagName;
	/**
	 * When set through setAttributes, whatever ArrayUtils.isEmpty treats as empty is stored as
	 * null. Null means the tag has no attribute constraint.
	 */
	private Map<Tuple<String,String>, String> attributes;
	/**
	 * Takes no part in equals or hashCode.
	 */
	private boolean flag1;
	
	public XMLTag() {	
	}
	
	public XMLTag(String tagNS, String tagName) {
		this.tagNS = tagNS;
		this.tagName = tagName;
	}
		
	public XMLTag(String tagNS, String tagName, Map<Tuple<String,String>, String> attributes) {
		this.tagNS = tagNS;
		this.tagName = tagName;
		setAttributes(attributes);
	}

	public String getTagNS() {
		return tagNS;
	}
	
	public void setTagNS(String tagNS) {
		this.tagNS = tagNS;
	}
	
	public String getTagName() {
		return tagName;
	}
	
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	
	public Map<Tuple<String,String>, String> getAttributes() {
		return attributes;
	}
	
	public void setAttributes(Map<Tuple<String,String>, String> attributes) {
		// Normalising to null means an empty map and no map are handled the same way by equals and
		// by XMLTagUtils.applyToAttrs.
		this.attributes=(ArrayUtils.isEmpty(attributes))? null : attributes;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The hash covers only whether an attribute map is present, since equals only checks this
		// tag's keys against the other's.
		result = prime * result
				+ ((attributes == null) ? 0 : 1);
		result = prime * result + ((tagNS == null) ? 0 : tagNS.hashCode());
		result = prime * result + ((tagName == null) ? 0 : tagName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		XMLTag other = (XMLTag) obj;
		if (tagNS == null) {
			if (other.tagNS != null)
				return false;
		} else if (!tagNS.equals(other.tagNS))
			return false;
		if (tagName == null) {
			if (other.tagName != null)
				return false;
		} else if (!tagName.equals(other.tagName))
			return false;
		// Example: this tag has {a=1} and the other has {a=1,b=2}, so only a is checked and the
		// result is true. With the two tags swapped, b is compared against
		// other.attributes.get(b), which is null for a missing key.
		if (attributes == null) {
			if (other.attributes != null)
				return false;
		} else {
			if (other.attributes == null) {
				return false;
			}
			
			// finds if every attribute is same and has same value in other tag - this tag attrs are therefore 
			// some kind of subset of other tag attrs
			for (Tuple<String,String> attrName: attributes.keySet()) {
				String attrValue = attributes.get(attrName);
				String otherAttrValue  = other.attributes.get(attrName);
				if (!TextCompareUtils.equals(attrValue, otherAttrValue)) {
					return false;
				}
			}
		}
		
		return true;
	}


	public boolean isFlag1() {
		return flag1;
	}


	public void setFlag1(boolean flag1) {
		this.flag1 = flag1;
	}
	
	
}
