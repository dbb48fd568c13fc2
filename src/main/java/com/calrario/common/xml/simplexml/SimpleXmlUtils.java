/*
 * Provides helpers over SimpleXmlItem trees. Tag-name searches delegate to SimpleXmlItemProcessor,
 * and getElements collects named children. serialize writes a tree depth first to a StAX
 * XMLStreamWriter. getSimpleMap builds a key-value map from a list of items, with a VALUE_TYPE for
 * each side choosing the attribute, text value or node name.
 */
package com.calrario.common.xml.simplexml;

import com.calrario.common.XTMLogger;
import com.calrario.common.process.ProcessorException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class SimpleXmlUtils {
	
	private static XTMLogger logger = new XTMLogger(SimpleXmlUtils.class);
	
	public static enum VALUE_TYPE {
		ATTRIBUTE, NODE_VALUE, NODE_NAME
	}
	
	/**
	 * A ProcessorException is logged at info level and the empty list is returned instead, the
	 * same result as no matches.
	 */
	public static List<SimpleXmlItem> getElementsByTagName(List<SimpleXmlItem> items, String tagName, boolean oneLevel){
		List<SimpleXmlItem> elements = new ArrayList<>();
		try {
			SimpleXmlItemProcessor sip = new SimpleXmlItemProcessor(items, tagName, oneLevel);
			sip.process();
			elements = sip.getResultNodes();
		} catch (ProcessorException e) {
			logger.info(e.getMessage(), e);
		}
		return elements;
	}
	
	public static List<SimpleXmlItem> getElementsByTagName(SimpleXmlItem item, String tagName, boolean oneLevel){
		ArrayList<SimpleXmlItem> items = new ArrayList<>();
		items.add(item);
		return getElementsByTagName(items, tagName, oneLevel);
	}
	
	/*
	 * Returns the direct child elements (named children) of the item
	 */
	public static List<SimpleXmlItem> getElements(SimpleXmlItem item){
		ArrayList<SimpleXmlItem> result =new ArrayList<SimpleXmlItem>();
		ArrayList<SimpleXmlItem> toCheck = new ArrayList<SimpleXmlItem>();
		toCheck.add(item);
		while( toCheck.size() != 0){
			ArrayList<SimpleXmlItem> temp = new ArrayList<SimpleXmlItem>();
			for(SimpleXmlItem node : toCheck){
				for(int index = 0; index < node.getChildListSize(); index++){
					SimpleXmlItem child = node.getChild(index);
					// Children with a null or empty name, such as text nodes, are left out.
					if((child.getNodeName() != null) && (!"".equals(child.getNodeName()))){
						result.add(child);
					}						
				}
			}
			// Nothing is added to temp, so the loop ends after the first pass with only direct
			// children in the result.
			toCheck = temp;
		}
		return result;
		
	}
	
	public static void serialize(XMLStreamWriter writer, SimpleXmlItem item) throws XMLStreamException{
		// A null name marks a text node: only its value is written, and attributes and children
		// are ignored; named elements never write their own value.
		if(item.getNodeName() == null){
			writer.writeCharacters(item.getValue());
		} else{
			writer.writeStartElement(item.getNodeName());
			// Attributes are written in the attribute map's iteration order, which for the default
			// HashMap is not insertion order.
			Iterator<String> attrs = item.getAttributes().keySet().iterator();
			while(attrs.hasNext()){
				String name  = attrs.next();
				writer.writeAttribute(name, item.getAttributes().get(name));
			}
			for(int i = 0; i < item.getChildListSize(); i++){
				serialize(writer, item.getChild(i));
			}
			writer.writeEndElement();
		}
	}
	
	public static Map<String, String> getSimpleMap(List<SimpleXmlItem> items, VALUE_TYPE keyType, String keyName, VALUE_TYPE valueType, String valueName){
		Map<String, String> simpleMap = new HashMap<String, String>();
		if (items != null) {
			for(SimpleXmlItem item: items){
				// get key and value
				String key = getValue(item, keyType, keyName);
				String value = getValue(item, valueType, valueName);
				// A later item with the same key overwrites the earlier value; a missing attribute
				// yields a null key or value, which HashMap accepts.
				simpleMap.put(key, value);
			}
		}
		return simpleMap;
	}
	
	private static String getValue(SimpleXmlItem item, VALUE_TYPE type, String attrName){
		// Stays empty when type is null.
		String value = "";
		if (type == VALUE_TYPE.ATTRIBUTE) {
			value = item.getAttributeValue(attrName);
		} else if (type == VALUE_TYPE.NODE_NAME) {
			value = item.getNodeName();
		} else if (type == VALUE_TYPE.NODE_VALUE) {
			value = item.getValue();
		}
		return value;
	}

}
