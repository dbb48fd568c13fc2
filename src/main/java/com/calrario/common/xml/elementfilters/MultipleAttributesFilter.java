/*
 * Matches an element only when it has every listed attribute. The loop stops at the first missing
 * one, and an empty name list matches every element.
 */
package com.calrario.common.xml.elementfilters;

import com.calrario.common.xml.IElementFilter;

import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Element;

public class MultipleAttributesFilter implements IElementFilter {
  private List<String> attributeNames;

  public MultipleAttributesFilter(String... attributeNames) {
    this.attributeNames = Arrays.asList(attributeNames);
  }

  @Override
  public boolean test(Element element) {
    for (String attributeName : attributeNames) {
      if (!element.hasAttribute(attributeName)) {
        return false;
      }
    }
    return true;
  }
}
