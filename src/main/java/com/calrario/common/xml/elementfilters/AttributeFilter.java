/*
 * Matches an element whose attribute with the given name has the given value.
 */
package com.calrario.common.xml.elementfilters;

import com.calrario.common.xml.IElementFilter;

import org.w3c.dom.Element;

public class AttributeFilter implements IElementFilter {
  private final String attributeName;
  private final String attributeValue;

  public AttributeFilter(String attributeName, String attributeValue) {
    this.attributeName = attributeName;
    this.attributeValue = attributeValue;
  }

  @Override
  public boolean test(Element element) {
    return element.hasAttribute(attributeName) && element.getAttribute(attributeName).equals(attributeValue);
  }
}
