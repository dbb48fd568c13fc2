/*
 * Turns an XML error document into a list of ErrorTOGroup objects plus an ordered map of top-level
 * properties. The string form of process encodes the text as UTF-8, takes the first node the
 * parser returns for "errors-root", and sorts its children into "errors" group elements and a
 * "properties" element; the list form skips parsing. Both then call prepareErrorGroupTOs, which
 * builds each group through addError and setProperties, and prepareProperties, which fills the
 * top-level map. Results are held in fields and read through the getters after a process call;
 * before one, both getters return null.
 */
package com.calrario.common.exception;

import com.calrario.common.XTMLogger;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.xml.simplexml.SimpleXmlItem;
import com.calrario.common.xml.simplexml.SimpleXmlParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

/**
 * Utility used for reading xml messages with errors to ErrorTOGroup
 * 
 */
@SuppressWarnings("unused")
public class ErrorTOXMLReader {

	private static XTMLogger logger = new XTMLogger(ErrorTOXMLReader.class);
	
	/**
	 * Rebuilt as a new list on every process call, so it is empty, not null, when no "errors"
	 * elements were supplied.
	 */
	private List<ErrorTOGroup> errorGroups;
	/**
	 * Reset on every process call; it stays null when no properties element is supplied.
	 */
	private Map<String, String> properties;
	
	
	/**
	 * Method used for reading errors and other data.
	 * @param xmlErrors
	 * @throws UnsupportedEncodingException
	 * @throws ProcessorException
	 * @throws XMLStreamException
	 */
	public void process(String xmlErrors) throws UnsupportedEncodingException, ProcessorException, XMLStreamException{
		SimpleXmlParser simpleXMLParser = new SimpleXmlParser();
		InputStream is = new ByteArrayInputStream(xmlErrors.getBytes("UTF8"));

		// get root nodes from parser
		SimpleXmlItem root = simpleXMLParser.getNodes(is, "errors-root", true).get(0);
		
		List<SimpleXmlItem> errorGroupItems = new ArrayList<SimpleXmlItem>();
		SimpleXmlItem properties = null;
		
		// Children with other names are ignored, and if several "properties" children exist the
		// last one wins.
		for (int i = 0; i < root.getChildListSize(); i++) {
			SimpleXmlItem node = root.getChild(i);
			if(node.getNodeName().equals("errors")){
				errorGroupItems.add(node);
			}else if(node.getNodeName().equals("properties")){
				properties = node;
			}
			
		}
		
		prepareErrorGroupTOs(errorGroupItems);
		prepareProperties(properties);
	}
	
	
	/**
	 * Method that takes as arguments xml elements for error groups and properties and prepare error groups and properties.
	 * @param errors
	 * @param properties
	 * @throws UnsupportedEncodingException
	 * @throws ProcessorException
	 * @throws XMLStreamException
	 */
	public void process(List<SimpleXmlItem> errors, SimpleXmlItem properties) throws UnsupportedEncodingException, ProcessorException, XMLStreamException{
		prepareErrorGroupTOs(errors);
		prepareProperties(properties);
	}
	
	/**
	 * Getter for errorGroups
	 * @return List of ErrorTOGroup - errorGroups
	 */
	public List<ErrorTOGroup> getErrorGroups() {
		return errorGroups;
	}
	
	/**
	 * Getter for properties
	 * @return Map<String, String> - properties
	 */
	public Map<String, String> getProperties(){
		return properties;
	}
	
	
	/**
	 * Method that prepares errorGroups
	 * @param errorGroupItems
	 */
	@SuppressWarnings("unchecked")
	private void prepareErrorGroupTOs(List<SimpleXmlItem> errorGroupItems){
		
		errorGroups = new ArrayList<ErrorTOGroup>();
		
		if(errorGroupItems != null){
			for(SimpleXmlItem errorGroupItem : errorGroupItems){
				
				ErrorTOGroup errorGroup = new ErrorTOGroup();
				
				// Child elements are handled by name: "name" sets the group name (the last one
				// wins if repeated), each "error" adds one ErrorTO, and "properties" replaces the
				// group's property map; anything else is skipped.
				for (int i = 0; i < errorGroupItem.getChildListSize(); i++) {
					SimpleXmlItem node = errorGroupItem.getChild(i);
					
					if(node.getNodeName().equals("name") ){
						errorGroup.setName(node.getValue());
					}else if(node.getNodeName().equals("error")){
						
						addError(errorGroup, node);
						
					}else if(node.getNodeName().equals("properties")){
						
						setProperties(errorGroup, node);
						
					}
					
				}
				
				errorGroups.add(errorGroup);
				
			}
		}
	}
	
	
	/**
	 * Method that adds error to ErrorTOGroup
	 * @param errorGroup
	 * @param errorNode
	 */
	@SuppressWarnings("unchecked")
	private void addError(ErrorTOGroup errorGroup, SimpleXmlItem errorNode){
		ErrorTO errorTO = new ErrorTO(errorNode.getAttributeValue("key"));
		
		for(int i = 0; i < errorNode.getChildListSize(); i++){
			SimpleXmlItem childNode = errorNode.getChild(i);
			
			// A fresh map is built for every child, from each grandchild's "key" attribute and
			// text value; duplicate keys keep the last value. For <replacements><r
			// key="a">1</r></replacements> the map is {a=1}. Children other than "replacements"
			// and "properties" have their map built and then dropped.
			Map<String, String> additionalInfo = new HashMap<String, String>();
			
			for(int k = 0; k < childNode.getChildListSize(); k++){
				SimpleXmlItem additionalInfoItem = childNode.getChild(k);
				
				String rKey = additionalInfoItem.getAttributeValue("key");
				String rValue = additionalInfoItem.getValue();
				
				additionalInfo.put(rKey, rValue);
				
			}
			if(childNode.getNodeName().equals("replacements")){
				errorTO.setAdditionalMessages(additionalInfo);
			}else if(childNode.getNodeName().equals("properties")){
				errorTO.setProperties(additionalInfo);
			}
		}
		errorGroup.addErrorTO(errorTO);
	}
	
	
	/**
	 * Method that sets the properties for a ErrorTOGroup
	 * @param errorGroup
	 * @param propertiesNode
	 */
	@SuppressWarnings("unchecked")
	private void setProperties(ErrorTOGroup errorGroup, SimpleXmlItem propertiesNode){
		// A HashMap, so a group's properties carry no document order, unlike the top-level map.
		Map<String, String> properties = new HashMap<String, String>();
		
		for(int i = 0; i < propertiesNode.getChildListSize(); i++){
			SimpleXmlItem property = propertiesNode.getChild(i);
			
			String rKey = property.getAttributeValue("key");
			String rValue = property.getValue();
			
			properties.put(rKey, rValue);
		}
		
		errorGroup.setProperties(properties);
	}
	
	
	/**
	 * Method used for preparing properties
	 * @param propertiesNode
	 */
	@SuppressWarnings("unchecked")
	private void prepareProperties(SimpleXmlItem propertiesNode){
		properties = null;
		if(propertiesNode != null){
			// LinkedHashMap keeps properties in document order; a repeated key keeps its first
			// position but takes the last value.
			properties = new LinkedHashMap<String, String>();
			
			for(int i = 0; i < propertiesNode.getChildListSize(); i++){
				SimpleXmlItem property = propertiesNode.getChild(i);
				
				String rKey = property.getAttributeValue("key");
				String rValue = property.getValue();
				
				properties.put(rKey, rValue);
				
			}
		}
	}
	
}
