/*
 * Matches elements whose qualified node name equals the given name and that carry the named
 * attribute with any value. The attribute check runs only once the name has matched.
 */
package com.calrario.common.xml.elementfilters;

import com.calrario.common.xml.IElementFilter;

import org.w3c.dom.Element;

public class NameAndExistingAttribute implements IElementFilter {
  private String elementName;
  private String attributeName;
  
  public NameAndExistingAttribute(String elementName, String attributeName) {
    this.elementName = elementName;
    this.attributeName = attributeName;
  }
  
  @Override
  public boolean test(Element element) {
    boolean result = elementName.equals(element.getNodeName());
    result = result && element.hasAttribute(attributeName);
    return result;
  }
}
