/*
 * Matches an element whose node name equals the given name and whose named attribute equals the
 * given value. The constructor rejects any null argument with a NullPointerException.
 */
package com.calrario.common.xml.elementfilters;

import com.calrario.common.xml.IElementFilter;

import org.w3c.dom.Element;

public class NameAndAttributeFilter implements IElementFilter {
  private final String elementName;
  private final String attributeName;
  private final String attributeValue;

  public NameAndAttributeFilter(String elementName, String attributeName, String attributeValue) {
    if (elementName != null && attributeName != null && attributeValue != null) {
      this.elementName = elementName;
      this.attributeName = attributeName;
      this.attributeValue = attributeValue;
    } else {
      throw new NullPointerException(new StringBuilder()
          .append("None of the parameters of ")
          .append(NameAndAttributeFilter.class)
          .append(" should be empty.")
          .toString());
    }
  }

  @Override
  public boolean test(Element element) {
    // The node name is the qualified name, so any prefix must match exactly. The name check runs
    // first, which skips the attribute lookup on a mismatch.
    return elementName.equals(element.getNodeName())
        && attributeValue.equals(element.getAttribute(attributeName));
  }
}
