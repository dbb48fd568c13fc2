/*
 * Parses a dictionaries XML string into Dictionary objects. parseDictionaries encodes the string
 * as UTF-8 bytes and passes the stream to parse. parse builds a non-validating SAX parser from
 * CustomSAXParserFactory and sends its events to a new WebserviceResponseSaxHandler. Every failure
 * (encoding, I/O, parser configuration, SAX, including the handler's rejection of unknown
 * elements) is logged and rethrown as a DictionariesParserException that carries only a fixed
 * message, not the caught exception.
 */
package com.calrario.editor.dictionaries.parsers;

import com.calrario.common.XTMLogger;
import com.calrario.common.xml.CustomSAXParserFactory;
import com.calrario.editor.dictionaries.Dictionary;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Class which is responsible for parsing Dictionaries.xml from webservice response
 */
public class WebserviceResponseSaxParser {

	private static XTMLogger logger = new XTMLogger(WebserviceResponseSaxParser.class);
	
	/**
	 * Parses xml 
	 * @param content 
	 * @return List<Dictionary>
	 * @throws DictionariesParserException
	 */
	public List<Dictionary> parseDictionaries(String content) throws DictionariesParserException{
		
		ByteArrayInputStream inStream = null;
        List<Dictionary> dictionaries = null;
        try {            
            // Java always supports UTF-8, so this call does not fail for that reason; the catch
            // below exists because the method declares the checked exception.
            byte[] currentXmlBytes = content.getBytes("UTF-8");
            inStream = new ByteArrayInputStream(currentXmlBytes);
            dictionaries = parse(inStream);
            // Closing a ByteArrayInputStream has no effect, so skipping the close on the exception
            // paths releases nothing.
            inStream.close();
        } catch (UnsupportedEncodingException e) {
        	 logger.error(DictionariesParserException.UNSUPPORTED_ENCODING_EXCEPTION);
        	 throw new DictionariesParserException(DictionariesParserException.UNSUPPORTED_ENCODING_EXCEPTION);
		} catch (IOException e) {
			logger.error(DictionariesParserException.IO_EXCEPTION);
			throw new DictionariesParserException(DictionariesParserException.IO_EXCEPTION);
		}
		return dictionaries;
		
	}	
	
	/**
	 * Used to parse an xml .
	 * @param inStream
	 * @return List of dictionary objects.
	 * @throws DictionariesParserException
	 */
	private List<Dictionary> parse(ByteArrayInputStream inStream) throws DictionariesParserException {
	     
		List<Dictionary> dictionaries = null;
        try {
			// A new handler for each call keeps one response's dictionaries out of another's list.
			WebserviceResponseSaxHandler handler = new WebserviceResponseSaxHandler();
			SAXParser saxParser = null;
			SAXParserFactory factory = CustomSAXParserFactory.newInstance();
	        // Validation is off, so no DTD or schema is checked; the handler's element-name test
	        // is the only check on structure.
	        factory.setValidating(false);
	        try {
	          saxParser = factory.newSAXParser();
	        }
	        catch (ParserConfigurationException e2) {
	        	logger.error(DictionariesParserException.PARSER_CONFIGURATION_EXCEPTION);
	        	throw new DictionariesParserException(DictionariesParserException.PARSER_CONFIGURATION_EXCEPTION);
	        }
        	try {
	          XMLReader xmlReader = saxParser.getXMLReader();
	          xmlReader.setContentHandler(handler);
	          // The handler also acts as error handler and entity resolver; with DefaultHandler's
	          // behaviour, warnings and recoverable errors are ignored, fatal errors throw, and
	          // entities resolve in the default way.
	          xmlReader.setErrorHandler(handler);
	          xmlReader.setEntityResolver(handler);
	          InputSource inSource = new InputSource(inStream);
	          xmlReader.parse(inSource);
	          // Read only after parse returns normally, so a partly filled list is never returned.
	          dictionaries = handler.getDictionaries();
        	} catch (IOException e1) {
	        	logger.error(DictionariesParserException.IO_EXCEPTION);
	        	throw new DictionariesParserException(DictionariesParserException.IO_EXCEPTION);
	        }
		} catch (SAXException e) {
			logger.error(DictionariesParserException.SAX_EXCEPTION);
        	throw new DictionariesParserException(DictionariesParserException.SAX_EXCEPTION);
		}
		
        return dictionaries;
       
	}
	
	
}
