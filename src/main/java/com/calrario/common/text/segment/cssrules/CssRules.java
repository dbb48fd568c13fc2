/*
 * Holds the CSS rules text configured for one element, and splits the configured element key into
 * a bare element name and a map of attribute constraints. The key has the form
 * name@attr=value@attr='value'. The constructor runs both extraction helpers on the same raw
 * string.
 */
package com.calrario.common.text.segment.cssrules;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CssRules implements Serializable
{

  private static final long serialVersionUID = 1L;
  
  private String elementName;
  /**Map with element attributes where:
   * <ul>
   * <li> key: attribute name
   * <li> value: attribute value (without quotes)
   * </ul> 
   */
  private Map<String, String> elementAttributes;
  private String cssRulesText;
	
	public CssRules()
	{
	}

	public CssRules(String elementName, String cssRulesText){
		this.elementName = extractElementName(elementName);
		this.elementAttributes = extractElementAttributes(elementName);
		this.cssRulesText = cssRulesText;
	}

	/**
	 * Everything before the first @ is the name; a key with no @ is returned whole.
	 */
	private String extractElementName(String fullElementName){
		String[] splitted = fullElementName.split("@");
		return splitted[0]; //name part
	}
	
	private Map<String, String> extractElementAttributes(String fullElementName){
		Map<String, String> elementAttributes = new HashMap<String, String>();

		String[] attributes = fullElementName.split("@");
		for (int i = 1; i < attributes.length; i++) { //ommit first string
			String[] attributeNameValue = attributes[i].split("=");
      if(attributeNameValue.length == 2){
        String name = attributeNameValue[0];
        
			//remove quotes from value
        String value = attributeNameValue[1].replaceAll("^'|'$", "");
        
        elementAttributes.put(name, value);
      }
		}
		return elementAttributes;
	}

	public String getElementName() {
		return elementName;
	}

	public String getCssRulesText() {
		return cssRulesText;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("CssRules [elementName=");
		builder.append(elementName);
		builder.append(", cssRulesText=");
		builder.append(cssRulesText);
		builder.append(", elementAttributes=");
		builder.append(this.elementAttributes);
    builder.append("]");
		return builder.toString();
	}

	
	public Map<String, String> getElementAttributes() {
		return elementAttributes;
	}
}
