/*
 * A filter link that rejects a DOM element when any configured attribute holds one of its
 * forbidden values.
 */
package com.calrario.common.filterchain.dom;

import com.calrario.common.filterchain.IFilterLink;
import com.calrario.common.text.TextUtils;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public class AttributeValueFilter implements IFilterLink<ElementWrapper>{

	private static final long serialVersionUID = 33152038948939160L;
	/**
	 * Maps an attribute name to the values that cause rejection.
	 */
	private Map<String, List<String>> forbiddenAttributes;

	public AttributeValueFilter(Map<String, List<String>> forbiddenAttributes) {
		this.forbiddenAttributes = forbiddenAttributes;
	}

	@Override
	public boolean allowThrough(ElementWrapper elementBeingFiltered) {
		boolean allowThrough = true;
		Element element = elementBeingFiltered.getElementBeingWrapped();

		for (Map.Entry<String, List<String>> entry : forbiddenAttributes.entrySet()) {
			String attribute = entry.getKey();
			// DOM getAttribute returns an empty string for a missing attribute, and the isEmpty
			// check then skips it, so a missing attribute never rejects.
			String attributeValue = element.getAttribute(attribute);
			if (!TextUtils.isEmpty(attributeValue)) {
				List<String> forbiddenValues = entry.getValue();
				// The match is exact: with {"translate": ["no"]}, translate="no" is rejected,
				// while "No" passes.
				if (forbiddenValues.contains(attributeValue)) {
					// if forbidden value was found, then stop filter chain
					allowThrough = false;
					break;
				}
			}
		}

		return allowThrough;
	}

}
