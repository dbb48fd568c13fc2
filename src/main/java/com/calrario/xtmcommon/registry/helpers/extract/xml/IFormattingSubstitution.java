/*
 * Contract for replacing a DOM formatting element with a new node, with flags that tell text
 * substitutions apart from tag substitutions.
 */
package com.calrario.xtmcommon.registry.helpers.extract.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Represents substitution for formatting element.
 */
public interface IFormattingSubstitution {

	public Node createSubstitution(Element formattingElement);
	
	public boolean isTextSubstitution();
	
	public boolean isTagSubstitution();
}
