/*
 * Replaces a formatting element with a document fragment that holds optional start text, the
 * element's former children and optional end text. The start and end templates may contain {name}
 * placeholders. Each placeholder is replaced by the value of that attribute on the formatting
 * element.
 */
package com.calrario.xtmcommon.registry.helpers.extract.xml;

import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Extract formatting class that substitutes original formatting element to text.
 */
public class TextFormattingSubstitution implements IFormattingSubstitution {

	/**
	 * Matches {name} and captures the name; for example, in "(see {href})" group 1 is href.
	 */
	private static final Pattern ATTRIBUTE_PLACEHOLDER_REGEX = Pattern.compile("\\{([^}]+)}");
	
	private String startTagSubstitute;
	
	private String endTagSubstitute;
	
	public TextFormattingSubstitution(String startTagSubstitute, String endTagSubstitute){
		this.startTagSubstitute = startTagSubstitute;
		this.endTagSubstitute = endTagSubstitute;
	}

	/* (non-Javadoc)
	 * @see com.calrario.xtmcommon.registry.helpers.extract.xml.IFormattingSubstitution#createSubstitution(org.w3c.dom.Element)
	 */
	@Override
	public Node createSubstitution(Element formattingElement) {

		Document document = formattingElement.getOwnerDocument();
		// A fragment lets several sibling nodes be returned as one node; when it is inserted into
		// a tree, its children take its place.
		Node result = document.createDocumentFragment();
		// A null or empty template adds no text node, as the tests for start-only and end-only
		// markers show.
		if(TextUtils.isNotEmpty(startTagSubstitute)){
			String startTagSubstituteWithAttrs = replacePlaceholders(startTagSubstitute,formattingElement);
			Text startSubstituteNode = document.createTextNode(startTagSubstituteWithAttrs);
			result.appendChild(startSubstituteNode);
		}
		NodeList nodes = formattingElement.getChildNodes();
		// The children are taken as a list before they are moved, because the live NodeList
		// shrinks as each node is appended to the fragment.
		List<Node> nodesList = XMLUtils.buildArrayList(nodes);
		for(Node node : nodesList){
			result.appendChild(node);
		}
		if(TextUtils.isNotEmpty(endTagSubstitute)){
			String endTagSubstituteWithAttrs = replacePlaceholders(endTagSubstitute,formattingElement);
			Text endSubstituteNode = document.createTextNode(endTagSubstituteWithAttrs);
			result.appendChild(endSubstituteNode);
		}
		return result;
	}

	private String replacePlaceholders( String text,
			Element formattingElement) {
		StringBuffer resultBuffer = new StringBuffer();
		Matcher placeholdersMatcher = ATTRIBUTE_PLACEHOLDER_REGEX.matcher(text);
		while(placeholdersMatcher.find()){
			String attributeName = placeholdersMatcher.group(1);
			// For a missing attribute, getAttribute gives an empty string, so its placeholder is
			// simply removed. quoteReplacement keeps any $ or \ in the value literal.
			String attributeValue = formattingElement.getAttribute(attributeName);
			placeholdersMatcher.appendReplacement(resultBuffer, Matcher.quoteReplacement(attributeValue));
		}
		placeholdersMatcher.appendTail(resultBuffer);
		return resultBuffer.toString();
	}

	/* (non-Javadoc)
	 * @see com.calrario.xtmcommon.registry.helpers.extract.xml.IFormattingSubstitution#isTextSubstitution()
	 */
	@Override
	public boolean isTextSubstitution() {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.calrario.xtmcommon.registry.helpers.extract.xml.IFormattingSubstitution#isTagSubstitution()
	 */
	@Override
	public boolean isTagSubstitution() {
		return false;
	}

}
