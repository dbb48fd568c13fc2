/*
 * Fixed replacement set that turns semicolons into commas and full stops into exclamation marks;
 * each call builds a new map.
 */
package com.calrario.common.text.textreplacer;

import java.util.Map;

import org.apache.commons.collections15.map.HashedMap;

public class DefaultTextReplacement implements ITextReplacement {

	public DefaultTextReplacement(){
		
	}
	
	@Override
	public Map<String, String> getReplacements() {
		
		Map<String, String> replacements = new HashedMap();
		replacements.put(";", ",");
		replacements.put(".", "!");
		
		return replacements;
	}

}
