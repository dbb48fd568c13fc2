/*
 * Turns a map of ParameterDTO into one XML string with StAX: a root element with the object id as
 * its id attribute, holding one text element per parameter, named after it. toXmlString runs
 * createDocument, which opens an XMLStreamWriter over a StringWriter, and then writeRootElement,
 * which nests writeProperties and writeTextElement. The writer field is assigned only in
 * createDocument, so that order is required. The writers are held as fields and are rebuilt on
 * every toXmlString call.
 */
package com.calrario.webappcommon.utilities.parameters;

import com.calrario.common.XTMLogger;
import com.calrario.common.xml.XMLOutputFactoryUtils;

import java.io.StringWriter;
import java.util.Map;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Write the parameters of the project into an xml string.
 * 
 * 
 */
public class ParametersWriter {

	private static XTMLogger logger = new XTMLogger(ParametersWriter.class);
	
	private final static String ATTR_ID = "id";
	
	/** The root element name */
    private String rootElementName;
    
    /** This is the id of the whole XTM object */
    private String objectId;
    
    private Map<String,ParameterDTO> parameters;
    
    /**
     * When true, a parameter with more than one entry in getValues() is written as repeated
     * elements instead of one element holding its new value.
     */
    private boolean serializeMultiValues;
    
    /** the XML String Writer that we use to write text */
    private StringWriter stringWriter;
    
    /** the XML Writer in itself*/
    private XMLStreamWriter writer;
    
    /**
     * Instantiates a new ParametersWriter.
     */
    public ParametersWriter(String objectId, String rootElementName, Map<String,ParameterDTO> parameters, boolean serializeMultiValues) {
    	this.objectId = objectId;
        this.rootElementName = rootElementName;
        this.parameters = parameters;
        this.serializeMultiValues = serializeMultiValues;
    }
    
	/**
	 * Generates the XML String from the data contained in the XTM object.
	 * 
	 * @return The XML String
	 */
	public String toXmlString() {
		try {
			createDocument();
			// Without parameters createDocument opens no writer, and the empty text is returned.
			if (writer != null) {
				writeRootElement();
				writer.flush();
			}
		} catch (FactoryConfigurationError e) {
			// Stream errors are logged, and the text written before the failure is returned
			// instead of an exception.
			logger.error("Cannot create xmlStreamWriter (FactoryConfigurationError) for project: " + objectId);
		} catch (XMLStreamException e) {
			logger.error("Cannot create xmlStreamWriter (XMLStreamException) for project: " + objectId);
		}
		return this.stringWriter.toString();
	}
	
    /**
     * Initializes the process by opening the Writers
     * 
     * @throws XMLStreamException
     */
    private void createDocument()
        throws XMLStreamException {

        stringWriter = new StringWriter();
        // stringWriter is assigned before the factory is touched, so it is non-null whenever
        // toXmlString reaches its return.
        if (parameters != null) {
        	XMLOutputFactory factory = XMLOutputFactoryUtils.newInstance();
        	writer = factory.createXMLStreamWriter(stringWriter);
        }
    }
    
    /**
     * Write the root element of the XML. Calls writeProperties() to 
     * write the properties of the parameters
     * It also writes the id attribute of the root
     * 
     * @throws XMLStreamException
     */
    private void writeRootElement()
        throws XMLStreamException {
    	writer.writeStartElement(rootElementName);
        //add id attribute
    	writer.writeAttribute(ATTR_ID, objectId);
        
        writeProperties();
        writer.writeEndElement();
    }
    
    /**
     * Write the properties of the parameters
     * 
     * @throws XMLStreamException From the XMLStreamWriter
     */
    private void writeProperties()throws XMLStreamException {
		for(ParameterDTO param : parameters.values()) {
			if (serializeMultiValues) {
				// For example, a parameter lang with values {"en","fr"} produces
				// <lang>en</lang><lang>fr</lang>; with a single value or none, getNewValue() is
				// used.
				if (param.getValues() != null && param.getValues().length > 1) {
					/**
					 * The parameter is multiValued, create an element for each
					 * of its values.
					 */
					for (String paramValue : param.getValues()) {						
						writeTextElement(param.getName(), paramValue);
					}
				} else {
					// The parameter value is not an  Array
					writeTextElement(param.getName(), param.getNewValue());
				}
			} else {
				writeTextElement(param.getName(), param.getNewValue());
			}
		}
    }
    
    /**
     * Writes a text element.
     * @param tagName
     * @param text
     * 
     * @throws XMLStreamException
     */
    private void writeTextElement(String tagName, String text) 
    throws XMLStreamException {
    	writer.writeStartElement(tagName);
    	// writeCharacters escapes markup characters such as < and &, unlike
    	// ParametersUtils.toXmlString(String, Object).
    	writer.writeCharacters(text);
    	writer.writeEndElement();
    }

}
