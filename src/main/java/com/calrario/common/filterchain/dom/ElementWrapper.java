/*
 * Adapts a DOM Element to IFilterable so it can pass through ElementWrapper links such as
 * AttributeValueFilter. The setter lets one wrapper be reused for another element.
 */
package com.calrario.common.filterchain.dom;

import com.calrario.common.filterchain.IFilterable;

import org.w3c.dom.Element;

public class ElementWrapper implements IFilterable{

	private Element elementBeingWrapped;

	public ElementWrapper(Element elementToWrap){
		this.elementBeingWrapped = elementToWrap;
	}

	public Element getElementBeingWrapped() {
		return elementBeingWrapped;
	}

	public void setElementBeingWrapped(Element elementBeingWrapped) {
		this.elementBeingWrapped = elementBeingWrapped;
	}

}
