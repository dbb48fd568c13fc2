/*
 * Matches an element when it carries an attribute with the given name, whatever that attribute's
 * value, using the DOM hasAttribute check.
 */
package com.calrario.common.xml.elementfilters;

import com.calrario.common.xml.IElementFilter;

import org.w3c.dom.Element;

public class AttributeNameFilter implements IElementFilter {
  private String attributeName;
  
  public AttributeNameFilter(String attributeName) {
    this.attributeName = attributeName;
  }
  
  @Override
  public boolean test(Element element) {
    boolean result = element.hasAttribute(attributeName);
    return result;
  }
}
