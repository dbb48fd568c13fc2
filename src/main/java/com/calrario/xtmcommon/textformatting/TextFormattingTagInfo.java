/*
 * Constants that identify a text formatting marker element: an img element whose data-inlinetype
 * attribute equals formatting.
 */
package com.calrario.xtmcommon.textformatting;

public interface TextFormattingTagInfo {

	public String NODE_NAME = "img";
	public String ATTR_NAME = "data-inlinetype";
	public String ATTR_VALUE = "formatting";

}
