/*
 * Parses a bracketed style string and reports its parts through abstract callbacks that a subclass
 * implements. A non-empty body produces startStyle, then one startComponent…endComponent(constant)
 * run per ';'-separated component, then endStyle; an empty body produces only emptyStyle. Within a
 * component, the text after ':' is the constant, and the '-'-separated elements before it go to
 * addSequenceNumber or addStylePathElement.
 */
package com.calrario.common.msoffice;

import java.util.Arrays;
import java.util.List;

/**
 * class for reading Microsoft Office style string.
 */
public abstract class StyleStringReader {
	/**
	 * Read string representation of the style. The string will look like this:<br>
	 * "Style: [Heading-62863:CN;Misc-63099;Undefined-instance-61903;Normal-63055:CN]".<br>
	 * Style name is enclosed in brackets by default.
	 * 
	 * @param styleRepresentation string representation of the Style.
	 */
	public final void readStyleString(String styleRepresentation) {
		// Without a '[' the start index becomes 0, and the last character is always dropped, so
		// "[]" leaves an empty string.
		styleRepresentation = styleRepresentation.substring(styleRepresentation.indexOf('[') + 1, styleRepresentation.length() - 1);
		if(!styleRepresentation.isEmpty()) {
			startStyle();
			List<String> components = Arrays.asList(styleRepresentation.split(";"));		
			for(String component : components) {//each style has components
				readComponent(component);
			}
			endStyle();
		} else {
			emptyStyle();
		}
	}
	
	protected abstract void startStyle();

	/**
	 * Read style component. Components stored in style for NumberingInfo and for paragraph indents.
	 * NumberingInfo like:<br>
	 * "Heading-62863:CN" => [ [Heading, 62863], [CN] ]
	 * 
	 * Indent like:<br>
	 * "Undefined-instance-61903" => [ [Undefined, Instance, 61903] ].
	 * 
	 * @param component string representation of a style component.
	 */
	private void readComponent(String component) {
		startComponent();
		
		// A component without a ':' has an empty constant and is a path only;
		// "Heading-62863:CN" gives constant "CN" and path "Heading-62863".
		int colonPosition = component.indexOf(':');
		String constant = colonPosition == -1 ? "" : component.substring(colonPosition + 1);
		component = colonPosition == -1 ? component : component.substring(0, colonPosition);
		//read path to style constant for numbering style [Heading,62863]
		//or read a sole number for indentation [61903]
		for(int dashPosition = component.indexOf('-'); dashPosition != -1; dashPosition = component.indexOf('-')) {
			String value = component.substring(0, dashPosition);
			readComponentElement(value);
			component = component.substring(dashPosition + 1);
		}
		readComponentElement(component);
		endComponent(constant);
	}
	
	private void readComponentElement(String value) {
		// Elements are classified by their first character only, and an empty element makes
		// charAt(0) throw.
		if(Character.isDigit(value.charAt(0))) {
			addSequenceNumber(value);
		} else {
			addStylePathElement(value);
		}
	}
	
	protected abstract void startComponent();
	protected abstract void addSequenceNumber(String element);
	protected abstract void addStylePathElement(String value);
	protected abstract void endComponent(String constant);
	protected abstract void emptyStyle();
	protected abstract void endStyle();
}
