/*
 * Holds an ordered list of parsed XML configuration documents and searches them in list order,
 * returning the first match, so earlier documents take precedence over later ones.
 */
package com.calrario.common.cfg;

import com.google.common.collect.Lists;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.xml.XMLUtils;

import java.io.Serializable;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class MultiXMLConf implements Serializable {

	/**
	 * SerialVersionUID
	 */
	private static final long serialVersionUID = 6591054976054744455L;
	
	private List<Document> confDocuments = Lists.newArrayList();

	public MultiXMLConf() {};
	
	/**
	 * Null documents are skipped, and the rest keep argument order, which is their search order.
	 */
	public MultiXMLConf(Document... confDocuments) {

		for (Document document : confDocuments) {
			if (document != null) {
				this.confDocuments.add(document);
			}
		}
		
	}
	
	public void addConfDocument(Document document) {
		if (document != null) {
			confDocuments.add(document);
		}
	}
	
	public List<Document> getConfDocuments() {
		return this.confDocuments;
	}
	
	public String findElementAttributeByTagName(String tagName, String attributeName) {
	
		String attributeValue = null;
		Element element = findElementByTagName(tagName);
		
		if (element != null) {
			// DOM's getAttribute returns an empty string for an absent attribute, so null here
			// means only that no document yielded the element.
			attributeValue = element.getAttribute(attributeName);
		}
		
		return attributeValue;
	}
	
	public Element findElementByTagName(String tagName) {
		
		Element element = null;
		
		for (Document document : confDocuments) {
		
			// Each search starts at the document's root element; a document without the tag lets
			// the loop try the next one.
			element = XMLUtils.findFirstChildElementWithName(document.getDocumentElement(), tagName);
			
			if (element != null) {
				break;
			}
		}
		
		return element;
	}
	
	public List<Element> findElementsByTagName(String parentElementName, String tagName) {

		List<Element> elements = null;
		
		for (Document document : confDocuments) {
		
			
			Element parentElement = XMLUtils.findFirstChildElementWithName(document.getDocumentElement(), parentElementName);
			
			if (parentElement != null) {
				elements = XMLUtils.findAllChildElementsWithName(parentElement, tagName);
			}
			
			// A document whose parent element exists but holds none of the wanted children does
			// not stop the search; the next document is tried.
			if (ArrayUtils.isNotEmpty(elements)) {
				break;
			}
			
		}
		
		return elements;
		
	}
}
