/*
 * Matches elements whose qualified node name equals the given name and whose named attribute value
 * appears in the given collection. The constructor rejects any null argument with a
 * NullPointerException. It keeps the collection by reference, so later changes to that collection
 * alter matching.
 */
package com.calrario.common.xml.elementfilters;

import com.calrario.common.xml.IElementFilter;

import java.util.Collection;

import org.w3c.dom.Element;

public class NameAndMultipleAttributeValuesFilter implements IElementFilter {
  private final String elementName;
  private final String attributeName;
  private final Collection<String> attributeValues;

  public NameAndMultipleAttributeValuesFilter(String elementName, String attributeName,
      Collection<String> attributeValues) {
    if (elementName != null && attributeName != null && attributeValues != null) {
      this.elementName = elementName;
      this.attributeName = attributeName;
      this.attributeValues = attributeValues;
    } else {
      throw new NullPointerException(new StringBuilder()
          .append("None of the parameters of ")
          .append(NameAndMultipleAttributeValuesFilter.class)
          .append(" should be empty.")
          .toString());
    }
  }

  @Override
  public boolean test(Element element) {
    // The attribute is read before the name check, so it is fetched even for elements with another
    // name. The contains lookup costs whatever the collection's own lookup costs, linear for a
    // list.
    String attributeValue = element.getAttribute(attributeName);
    return elementName.equals(element.getNodeName()) && attributeValue != null
        && attributeValues.contains(attributeValue);
  }
}
