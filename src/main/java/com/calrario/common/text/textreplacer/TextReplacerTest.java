/*
 * JUnit tests for TextReplacer and DefaultTextReplacement. They check literal multi-key
 * replacement, the effect of key order on overlapping keys, and that a single regex pass matches
 * chained replaceAll calls on a sample text.
 */
package com.calrario.common.text.textreplacer;

import com.calrario.common.XTMLogger;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.collections15.map.HashedMap;
import org.junit.Assert;
import org.junit.Test;

public class TextReplacerTest {

	private static XTMLogger logger = new XTMLogger(TextReplacerTest.class);

	
    /**
     * Method used for testing of TextReplacer class 
     * which perform text replacements.
     */
    @Test
    public void testSimpleReplaceText(){

		logger.info("test for simple replace text");
    	Map<String, String> replacements = new HashedMap();
    	replacements.put("text", "tekst");
    	replacements.put("a", "e");
    	replacements.put(".", "!");
    	

    	// No key overlaps another inside this text, so the result does not depend on HashedMap
    	// iteration order.
    	String pattern = "this is text for replace text in another text.";
    	pattern = TextReplacer.replaceText(pattern, replacements);
       	String result = "this is tekst for replece tekst in enother tekst!";
       	Assert.assertEquals(pattern,"this is tekst for replece tekst in enother tekst!" );
			
    }
    
    @Test
    public void testComplexReplaceText(){
    	
    	logger.info("test for replace text more complexity");
    	Map<String, String> replacements = new HashedMap();
    	replacements.put("<lastModified>", "<last>");
    	replacements.put("/lastModified", "/last");
    	replacements.put("&nbsp", " .");
    	replacements.put("'", "\"");
    	replacements.put(":", "-");
    	
    	// At the closing tag, <lastModified> cannot match at the < because a slash follows it, so
    	// the match begins one character later with /lastModified, giving </last>.
    	String pattern = "<lastModified>'pm(Tue Dec 30 13:15:21 CET 2008)'&nbsp</lastModified>";
    	pattern = TextReplacer.replaceText(pattern, replacements);
    	String result = "<last>\"pm(Tue Dec 30 13-15-21 CET 2008)\" .</last>";
       	Assert.assertEquals(pattern,"<last>\"pm(Tue Dec 30 13-15-21 CET 2008)\" .</last>" );
			
    }


    /**
     * Method used for testing of TextReplacement Interface
     */
    
    @Test
    public void testDefaultTextReplacement(){
    	
    	logger.info("test for default text replacement");
		// This constructor takes the map from DefaultTextReplacement once and compiles it before
		// replaceText runs.
		TextReplacer replacer = new TextReplacer(new DefaultTextReplacement());
		
		String text = "Test1;Test2.";
		text = replacer.replaceText(text);
		String result = "Test1,Test2!";
					
		Assert.assertEquals(text,"Test1,Test2!");
    	
    }

    /**
     * test for more complex replace text
     */
    @Test
    public void testMoreComplexReplaceText(){
    	
    	logger.info("test for more complex replace text");
    	Map<String, String> replacements = new HashedMap();
    	replacements.put(";", ";;;");
    	replacements.put("&#1578", "?");
    	replacements.put("?.", "-");
    	replacements.put("::", "!");
    	replacements.put(" ", "&nbsp;");
    	
    	// Trace: &#1585 has no key and stays; each ; becomes ;;;, &#1578 becomes ?, each space
    	// becomes &nbsp;, and ?. becomes -. In ::: the leftmost pair becomes ! and a single : is
    	// left, while the .. and the &nbsp text stay as they are.
    	String pattern = "&#1585;&#1578; ?. :::..&nbsp;&nbsp;& ";
    	pattern = TextReplacer.replaceText(pattern, replacements);
    	String result = "&#1585;;;?;;;&nbsp;-&nbsp;!:..&nbsp;;;&nbsp;;;&&nbsp;";
       	Assert.assertEquals(pattern,"&#1585;;;?;;;&nbsp;-&nbsp;!:..&nbsp;;;&nbsp;;;&&nbsp;" );
			
    }
    

    /**
     * test with order of replaced texts has implication on result final texts
     */
    @Test
    public void testReplaceTextQu(){
    	
    	logger.info("test for more complex replace text");
    	// LinkedHashMap fixes insertion order, which becomes the order of alternatives in the
    	// regex; with & first, it matches at position 0 and &apos; is never tried.
    	Map<String, String> replacements = new LinkedHashMap<String, String>();
    	replacements.put("&", "1");
    	replacements.put("&apos;", "2");
    	
    	
    	String text = "&apos;";
    	text = TextReplacer.replaceText(text, replacements);
    	String result = "1apos;";
       	Assert.assertEquals(text,result );
       	

    	// Reversing the order lets &apos; match as a whole, so the same text becomes 2.
    	replacements.clear();
    	replacements.put("&apos;", "2");
    	replacements.put("&", "1");
    	
    	
    	text = "&apos;";
    	text = TextReplacer.replaceText(text, replacements);
    	result = "2";
       	Assert.assertEquals(text,result );
			
    }
    
    
    /**
     * Test for the following pattern regex speed in comparation to the replaceAll(String, String)
     * for example "&#1585;&#1578; ?. :::..&nbsp;&nbsp;& ac"
     * replacements.put(";", ";;;");
     * replacements.put("&#1578", "?");
     * replacements.put("?.", "-");
     * replacements.put("::", "!");
     * replacements.put(" ", "&nbsp;");
     */
    
    
    @Test
    public void testReplaceTextTime(){
    	
    	logger.info("test for more complex replace text");
    	
    	
       	// Quoting makes replaceAll treat ?, . and the other keys literally, as TextReplacer does
       	// internally.
       	String a1 = Pattern.quote(";");
       	String a2 = Pattern.quote("&#1578");
       	String a3 = Pattern.quote("?.");
       	String a4 = Pattern.quote("::");
       	String a5 = Pattern.quote(" ");
       	
       	Map<String, String> replacements = new HashedMap();
    	replacements.put(";", ";;;");
    	replacements.put("&#1578", "?");
    	replacements.put("?.", "-");
    	replacements.put("::", "!");
    	replacements.put(" ", "&nbsp;");
    	
    	
    	String text = "&#1585;&#1578; ?. :::..&nbsp;&nbsp;& ac";
    	TextReplacer replacer = new TextReplacer(replacements);

       	String result1 = replacer.replaceText(text);
       	
       	// Chained replaceAll agrees with the single pass here only because no replacement output
       	// forms another key. The ? produced from &#1578 is followed by ; rather than ., so no new
       	// ?. appears, and spaces are replaced last, so the ; in &nbsp; is not tripled.
       	String result2 = text.replaceAll(a1, ";;;")
       		.replaceAll(a2, "?")
       		.replaceAll(a3, "-")
       		.replaceAll(a4, "!")
       		.replaceAll(a5, "&nbsp;");

       	
       	
       	Assert.assertEquals(result1,result2);
       	
       	// These loops run each approach 1000 times and discard the results; no timing is recorded
       	// or asserted.
       	for (int i = 0; i < 1000; i++) {
       		replacer.replaceText(text);
       		
		}
       	
       	
       	for (int i = 0; i < 1000; i++) {
      		text.replaceAll(a1, ";;;")
           		.replaceAll(a2, "?")
           		.replaceAll(a3, "-")
           		.replaceAll(a4, "!")
           		.replaceAll(a5, "&nbsp;");
      		
		}
			
    }
    
    
}
