/*
 * Immutable, serializable rule for elements whose node name equals name. The XPath is evaluated
 * and each match becomes a custom attribute value, stored under attributeName when that is
 * non-empty and otherwise under the matched node's name.
 */
package com.calrario.common.text.segment.customattributes;

import java.io.Serializable;

public class CustomAttributeGenerationRule implements Serializable{

  private final static long serialVersionUID = 6148408576840358799L;
  
  private final String name;
  private final String xpath;
  private final String attributeName;
  
  public CustomAttributeGenerationRule(String element, String xpath, String attributeName)
  {
    this.name = element;
    this.xpath = xpath;
    this.attributeName = attributeName;
  }
  
  public String getName()
  {
    return name;
  }
  
  public String getXpath()
  {
    return xpath;
  }
  
  public String getAttributeName()
  {
    return attributeName;
  }  
  
  public String toString()
  {
    StringBuilder result = new StringBuilder();
    result.append("name: " + name + "(" + attributeName + "), (" + xpath + ")");    
    return result.toString();
  }

}
