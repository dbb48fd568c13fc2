/*
 * Replaces many literal substrings in one pass. The constructor compiles all map keys into a
 * single alternation regex, and replaceText walks its matches, substituting each one with the
 * key's mapped value. Replaced output is not rescanned, so a value such as ;;; for the key ; does
 * not loop. The static helper builds a fresh replacer, and so a fresh pattern, on every call.
 */
package com.calrario.common.text.textreplacer;

import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextReplacer {
	
	private Map<String, String> replacements;
	private Pattern pattern;
	ITextReplacement textReplacement;
	private String regex = "";

	
	
	public static String replaceText(String text,Map<String, String> replacements){

		TextReplacer textReplacer = new TextReplacer(replacements);
		
		String nextText = textReplacer.replaceText(text);

		return nextText;
		
	}
			
	public TextReplacer(Map<String, String> replacements){
		
		
		this.replacements = replacements;
		
		if(replacements!=null){
		
			this.regex = getRegex(replacements);
			pattern = Pattern.compile(regex);
		}
		
	}
	
	public TextReplacer(ITextReplacement textReplacement){
		
		this(textReplacement.getReplacements());
		
	}
	
	/**
	 * Replaces every occurrence of a replacement key in the text with its value.
	 */
	public String replaceText(String text){
		
		// A null map leaves the pattern null and an empty map yields an empty pattern; in both
		// cases the text is returned unchanged.
		if(replacements!=null&&pattern!=null&&!"".equals(pattern.pattern())){

			StringBuffer sb = new StringBuffer();
			            
			Matcher m = pattern.matcher(text);
			while (m.find()){

				String result = m.group();
				String replacement = replacements.get(result);
				m.appendReplacement(sb,replacement!=null ? replacement : result);		                        	
			}
			m.appendTail(sb);
			text = sb.toString();
		}
		
		return text;
	}
		
	/**
	 * Keys are quoted and joined with | in map iteration order. The regex engine takes the first
	 * alternative that matches at a position, so a key listed before a longer key with the same
	 * start wins: & listed before &apos; turns &apos; into 1apos;.
	 */
	private static String getRegex(Map<String, String> replacements){
		
		StringBuffer sb = new StringBuffer();
		
		Set<Entry<String, String>> set = replacements.entrySet();
		
		for (Entry<String, String> entry : set) {

			sb.append(sb.length()==0?"":"|");
			sb.append("(").append(Pattern.quote(entry.getKey()))
					.append(")");
						
		}
		
		return sb.toString();	
	}
	
}
