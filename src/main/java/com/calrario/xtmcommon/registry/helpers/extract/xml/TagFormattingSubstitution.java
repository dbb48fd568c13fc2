/*
 * Replaces a formatting element with a new element of a configured name in the same document. Only
 * attributes that have a non-empty mapped name are copied across, and the original's children go
 * into the new element. The returned element is created unattached, so placing it in the tree is
 * up to the caller.
 */
package com.calrario.xtmcommon.registry.helpers.extract.xml;

import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLUtils;

import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Implementation of IFormattingSubstitution that substitutes formatting element to another tag, with transforming
 * some of attributes.
 * All children of original element are moved to destination node.
 */
public class TagFormattingSubstitution implements IFormattingSubstitution {

	/**
	 * Tag name of element substituting original.
	 */
	private String substitute;
	
	/**
	 * The map that contains mapping from attribute names in original element 
	 * to names of attributes in destination.
	 */
	private Map<String,String> attributesMapping;
	
	/**
	 * Constructor with setting mappings for attributes.
	 * Attributes present in original element that are not present in attributesMapping
	 * are skipped in destination element.
	 * 
	 * @param substitute tag name of destination element
	 * @param attributesMapping map that contains mapping from attribute names in original element 
	 * to names of attributes in destination
	 */
	public TagFormattingSubstitution(String substitute, Map<String,String> attributesMapping){
		this.substitute = substitute;
		this.attributesMapping = attributesMapping;
	}

	/* (non-Javadoc)
	 * @see com.calrario.xtmcommon.registry.helpers.extract.xml.IFormattingSubstitution#createSubstitution(org.w3c.dom.Element)
	 */
	@Override
	public Node createSubstitution(Element formattingElement) {
		// Creating the element through the owner document keeps it in the same document as the
		// children that will be moved into it.
		Element result = formattingElement.getOwnerDocument().createElement(substitute);
		NamedNodeMap attributes = formattingElement.getAttributes();
		for(int i = 0; i < attributes.getLength(); i++){
			Node attribute = attributes.item(i);
			// The lookup uses the full node name, prefix included. For example, with the mapping
			// href to link, href="x" becomes link="x", while type="url" has no mapping and is left
			// out.
			String newAttributeName = attributesMapping.get(attribute.getNodeName());
			if(TextUtils.isNotEmpty(newAttributeName)){
				result.setAttribute(newAttributeName, attribute.getNodeValue());
			}
		}
		XMLUtils.moveAllChildNodes(formattingElement, result);
		return result;
	}

	/* (non-Javadoc)
	 * @see com.calrario.xtmcommon.registry.helpers.extract.xml.IFormattingSubstitution#isTextSubstitution()
	 */
	@Override
	public boolean isTextSubstitution() {
		return false;
	}

	/* (non-Javadoc)
	 * @see com.calrario.xtmcommon.registry.helpers.extract.xml.IFormattingSubstitution#isTagSubstitution()
	 */
	@Override
	public boolean isTagSubstitution() {
		return true;
	}

}
