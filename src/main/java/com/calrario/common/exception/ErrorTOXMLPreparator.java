/*
 * Writes groups of ErrorTOs as an XML document into an in-memory byte buffer. Callers build it
 * from one list (a single unnamed group), from a map of named lists, from ready groups, or from
 * properties alone. They must then call init, process and getXMLString in that order. The
 * errors-root element holds one errors element per group, each with an optional name, an error
 * element per ErrorTO and the group's properties, followed by the top-level properties. Within an
 * error, additional messages become replacement elements, except the collection entry, which is
 * written as a property keyed by the error name.
 */
package com.calrario.common.exception;

import static com.calrario.common.exception.ErrorTOConstants.ERROR;
import static com.calrario.common.exception.ErrorTOConstants.ERRORS;
import static com.calrario.common.exception.ErrorTOConstants.ERRORS_ROOT;
import static com.calrario.common.exception.ErrorTOConstants.KEY;
import static com.calrario.common.exception.ErrorTOConstants.NAME;
import static com.calrario.common.exception.ErrorTOConstants.PROPERTIES;
import static com.calrario.common.exception.ErrorTOConstants.PROPERTY;
import static com.calrario.common.exception.ErrorTOConstants.REPLACEMENT;
import static com.calrario.common.exception.ErrorTOConstants.REPLACEMENTS;

import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLOutputFactoryUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Class responsible for creating and changing XML structure 
 * basing on ErrorTOs list and properties Map passed in constructors.
 * 
 */
public class ErrorTOXMLPreparator {
	/**
	 * Created by init and closed at the end of process.
	 */
	private XMLStreamWriter writer;
	/**
	 * Written in list order. When null, only the top-level properties are written.
	 */
	private List<ErrorTOGroup> errorGroups;
	/**
	 * Written after all groups; null or empty writes no properties element.
	 */
	private Map<String, String> properties;
	
	/**
	 * Receives the writer's output and is read by getXMLString, so it is null until init runs.
	 */
	private ByteArrayOutputStream baos;

	public ErrorTOXMLPreparator() {
	}
	
	/**
	 * Creates the preparing object, setting fields to given values 
	 * 
	 * @param errorTOs
	 */
	public ErrorTOXMLPreparator(List<ErrorTO> errorTOs) {
		// The list becomes one group with no name, so no name element is written for it.
		errorGroups = new ArrayList<ErrorTOGroup>();
		ErrorTOGroup errorGroup = new ErrorTOGroup();
		errorGroup.setErrorTOs(errorTOs);
		errorGroups.add(errorGroup);
	}

	public ErrorTOXMLPreparator(Map<String, List<ErrorTO>> errors, Map<String, String> properties) {
		errorGroups = new ArrayList<ErrorTOGroup>();
		// Groups follow the order of errors.entrySet(), so an unordered map gives an unspecified
		// group order.
		for (Entry<String, List<ErrorTO>> entry : errors.entrySet()) {
			ErrorTOGroup errorGroup = new ErrorTOGroup();
			errorGroup.setName(entry.getKey());
			errorGroup.setErrorTOs(entry.getValue());
			errorGroups.add(errorGroup);
		}

		this.properties = properties;
	}

	/**
	 * Creates the preparing object with given error groups and properties
	 * 
	 * @param errorGroups
	 * @param properties
	 */
	public ErrorTOXMLPreparator(List<ErrorTOGroup> errorGroups, Map<String, String> properties) {
		// The list is stored as given, so later changes to it show up in process.
		this.errorGroups = errorGroups;
		this.properties = properties;
	}
	
	/**
	 * Leaves errorGroups null, so process writes the root with only a properties element.
	 */
	public static ErrorTOXMLPreparator ofProperties(Map<String, String> properties) {
		ErrorTOXMLPreparator result = new ErrorTOXMLPreparator();
		result.properties = properties;
		
		return result;
	}

	/**
	 * Initializes the preparator by creating XMLStreamWriter, 
	 * which will create XML structure of List of ErrorTOs (errors)
	 * 
	 * @throws XMLStreamException
	 * @throws FactoryConfigurationError
	 */
	public void init() throws XMLStreamException, FactoryConfigurationError {
		// Creates a fresh buffer on each call, so calling init again discards any earlier output.
		baos = new ByteArrayOutputStream();

		writer = XMLOutputFactoryUtils.newInstance().createXMLStreamWriter(baos);
	}
	
	/**
	 * Main method, which writes properties of errors and their properties to created writer
	 * 
	 * @throws XMLStreamException
	 */
	public void process() throws XMLStreamException {
		if (writer == null)
			throw new IllegalStateException("Writer is null, call init() first.");
		
		writer.writeStartElement(ERRORS_ROOT);
		
		processErrorGroups();
		
		// Null is passed because only error elements carry a collection entry.
		processProperties(properties, null);
		
		writer.writeEndElement();
		// Ends writing; getXMLString then reads the buffer.
		writer.close();
	}
	
	/**
	 * Processes list of ErrorTOGroups considering null cases
	 * 
	 * @throws XMLStreamException
	 */
	private void processErrorGroups() throws XMLStreamException {
		if(errorGroups != null) {
			for (ErrorTOGroup errorGroup : errorGroups) {
				processErrorGroup(errorGroup);
			}
		}
	}
	
	/**
	 * Process single ErrorTOGroup
	 * 
	 * @param errorGroup
	 * @throws XMLStreamException
	 */
	private void processErrorGroup(ErrorTOGroup errorGroup) throws XMLStreamException {
		writer.writeStartElement(ERRORS);
		
		// Names that TextUtils.isEmpty rejects produce no name element.
		if (!TextUtils.isEmpty(errorGroup.getName())) {
			writer.writeStartElement(NAME);
			writer.writeCharacters(errorGroup.getName());
			writer.writeEndElement();
		}
		
		if (errorGroup.getErrorTOs() != null && !errorGroup.getErrorTOs().isEmpty()) {
			for (ErrorTO error : errorGroup.getErrorTOs()) {
				processError(error);
			}
		}
		
		// Group properties follow its errors, and an empty group still writes an empty errors
		// element.
		processProperties(errorGroup.getProperties(), null);
		
		writer.writeEndElement();
	}

	/**
	 * Processes single ErrorTO object
	 * Creates XML error Element and error statements attached to it
	 * 
	 * @param error
	 * @throws XMLStreamException
	 */
	private void processError(final ErrorTO error) throws XMLStreamException {
		writer.writeStartElement(ERROR);
		
		// Without a name, the error element has no key attribute.
		if(error.getErrorName() != null) {
			writer.writeAttribute(KEY, error.getErrorName());
		}
		
		// Holds the collection entry, if any, so it can be written among the properties after the
		// replacements close.
		Entry<String, String> collectionParamEntry = null;
		
		// The size check counts the collection entry, so a map holding only that entry still
		// yields an empty replacements element.
		if (error.getAdditionalMessages() != null && error.getAdditionalMessages().size() > 0) {
			writer.writeStartElement(REPLACEMENTS);
			
			for (Entry<String, String> additionalMessageEntry : error.getAdditionalMessages().entrySet()) {
				String key = additionalMessageEntry.getKey();
				String value = additionalMessageEntry.getValue();
				
				if(ErrorTOConstants.COLLECTION_PARAM.equals(key)) {
					// The anonymous entry keys the property by the error name rather than by
					// collection. E.g. a createErrorToForCollection error named E with items 1 and
					// 2 yields property key E with value 1,2.
					collectionParamEntry = new Entry<String, String>() {
						
						@Override
						public String getKey() {
							return error.getErrorName();
						}
	
						@Override
						public String getValue() {
							return value;
						}
	
						// The entry is only read by processProperty; setValue changes nothing and
						// returns the current value.
						@Override
						public String setValue(String value) {
							return getValue();
						}
					};
					continue;
				}

				writer.writeStartElement(REPLACEMENT);
				writer.writeAttribute(KEY, key);
				// writeCharacters escapes markup characters in the value.
				writer.writeCharacters(value);
				writer.writeEndElement();
			}
			writer.writeEndElement();
		}
		
		processProperties(error.getProperties(), collectionParamEntry);

		writer.writeEndElement();
	}

	/**
	 * Processes map of properties
	 * 
	 * @param properties
	 * @param collectionParamEntry
	 * @throws XMLStreamException
	 */
	private void processProperties(Map<String, String> properties, Entry<String, String> collectionParamEntry) throws XMLStreamException {
		// && binds tighter than ||, so the element appears when the map has entries or a
		// collection entry exists; e.g. null properties with a collection entry still write it.
		if (properties != null && !properties.isEmpty() || collectionParamEntry != null) {
			writer.writeStartElement(PROPERTIES);
			
			if(properties != null)
			for (Entry<String, String> property : properties.entrySet()) {
				processProperty(property);
			}
			
			// The collection entry always comes after the map's own properties.
			if(collectionParamEntry != null)
				processProperty(collectionParamEntry);
			
			writer.writeEndElement();
		}
	}
	
	/**
	 * Writes single property statements to XML
	 * 
	 * @param property
	 * @throws XMLStreamException
	 */
	private void processProperty(Entry<String, String> property) throws XMLStreamException {
		writer.writeStartElement(PROPERTY);
		writer.writeAttribute(KEY, property.getKey());
		writer.writeCharacters(property.getValue());
		writer.writeEndElement();
	}
	
	/**
	 * @return string representation of written XMl structure
	 */
	public String getXMLString() {
		// Decodes the buffer as UTF-8, the encoding the writer produces. Call it only after process, since
		// baos is null before init.
		return new String(baos.toByteArray(), StandardCharsets.UTF_8);
	}

}
