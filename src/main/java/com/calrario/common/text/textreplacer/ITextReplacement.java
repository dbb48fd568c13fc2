package com.calrario.common.text.textreplacer;

import java.util.Map;

/**
 * Simple interface providing map of replacements to be performed
 * for a given text.
 * 
 */
public interface ITextReplacement {
	
	/**
	 * 
	 * @return map of replacements,
	 * where the <code>key</code> denotes text part to be replaced
	 * and the <code>value</code> denotes new value of a text part
	 */
	public Map<String, String> getReplacements();
	
}
