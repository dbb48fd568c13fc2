/*
 * Turns a dictionaries XML response into Dictionary objects as SAX events arrive. A dictionaries
 * element sets the current language and its description, and each following dictionary element is
 * built from those values plus its own name and description. A dictionary element must therefore
 * come after its dictionaries element to get a language. Any other element name stops the parse
 * with a SAXException, and getDictionaries returns the list built during the parse.
 */
package com.calrario.editor.dictionaries.parsers;

import com.calrario.common.XTMLogger;
import com.calrario.editor.dictionaries.Dictionary;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class is sax handler of response xml 
 *
 */
public class WebserviceResponseSaxHandler extends DefaultHandler {
	
    private static XTMLogger logger = new XTMLogger(WebserviceResponseSaxHandler.class);
    /**
     * Created in the constructor and never replaced, so it is never null; a second parse with the
     * same handler would add to the same list.
     */
    private List<Dictionary> dictionaries = null;
    /**
     * Kept across elements; stays null if a dictionary element comes before any dictionaries
     * element.
     */
    private String language = null;
    private String languageDescription = null;
    
    /**
     * Constructor
     */
    public WebserviceResponseSaxHandler() {
    	super();
    	dictionaries = new ArrayList<Dictionary>();
    }
    

    /**
     * 
     * @param namespaceURI
     * @param lName
     * @param qName
     * @param attrs
     * @throws SAXException 
     */
    @Override
    public void startElement(String namespaceURI, String lName, String qName, Attributes attrs) throws SAXException {

        String eName = lName; // element name
        // A parser that is not namespace aware may leave the local name empty, so the qualified
        // name is used instead.
        if ("".equals(eName)) eName = qName; // namespaceAware = false
        
        if("dictionaries".equals(eName)) {
        	
        	if(attrs != null) {
        		language = attrs.getValue("language");
	        	languageDescription = attrs.getValue("description");
        	}
        	
        } else if("dictionary".equals(eName)) {
        	
        	String dictionaryName = attrs.getValue("name");
        	String dictionaryDescription = attrs.getValue("description");
        	Dictionary dictionary = new Dictionary(language, languageDescription, dictionaryName, dictionaryDescription);
        	dictionaries.add(dictionary);
        	
        } else {
        	
        	// In case unsupported xml appears inside Dictionaries.xml
        	logger.info(DictionariesParserException.PARSER_EXCEPTION);
        	// Throwing ends the whole parse, so a response holding any element other than these
        	// two yields no dictionaries at all.
        	throw new SAXException(DictionariesParserException.PARSER_EXCEPTION);
            
        }
        
    }
    
    /**
     * Access list of dictionaries
     * @return
     */
    public List<Dictionary> getDictionaries() {
    	return dictionaries;
    }
   
}
