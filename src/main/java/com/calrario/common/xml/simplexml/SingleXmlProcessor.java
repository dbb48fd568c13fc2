/*
 * Collects every element named nodeName from an XML stream into SimpleXmlItem objects, which
 * getNodes returns after process has run. process hands this object to a StaxXmlReader, which
 * calls back the parse* handlers event by event. A state field steps through NONE, NODE, CHILD and
 * OTHER_CHILD, so the same event is handled differently depending on how deep inside the collected
 * element it falls. Each direct child becomes an item whose value is its inner content,
 * re-serialised as XML text through a per-child buffer and writer.
 */
package com.calrario.common.xml.simplexml;

import com.calrario.common.process.IProcessor;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.xml.IXmlParser;
import com.calrario.common.xml.StaxXmlReader;
import com.calrario.common.xml.SwitchXmlParser;
import com.calrario.common.xml.XMLOutputFactoryUtils;
import com.calrario.common.xml.simplexml.SimpleXmlParser.State;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class SingleXmlProcessor  implements IXmlParser,IProcessor{
	
	private InputStream in;
	private boolean valueAsChild;
	private List<SimpleXmlItem> nodes;
	/**
	 * Element being collected; only meaningful while state is not NONE.
	 */
	private SimpleXmlItem currentNode;
	private SimpleXmlItem currentChild;
	private String nodeName;
	private State state=State.NONE;
	/**
	 * Number of open elements below the current child; when it drops back to 0 the parser is again
	 * directly inside that child.
	 */
	private int depth=0;
	/**
	 * Buffer for the current child's serialised content; it is replaced by clearWriter after each
	 * child so values do not run together.
	 */
	private ByteArrayOutputStream out;
	private  XMLStreamWriter xmlWriter;
	private boolean silently;
	
	public SingleXmlProcessor(InputStream in,String nodeName) throws XMLStreamException {
		this.in=in;
		this.nodeName=nodeName;
		this.valueAsChild=false;
		this.silently=false;
		nodes=new ArrayList<SimpleXmlItem>();
		clearWriter();
	}	
	
	public SingleXmlProcessor(InputStream in,String nodeName, boolean valueAsChild,
			boolean silently) throws XMLStreamException {
		this(in,nodeName);
		this.valueAsChild=valueAsChild;
		this.silently=silently;	
	}	
	
	
	public List<SimpleXmlItem> getNodes() {
		return nodes;
	}

	@Override
	public void process() throws ProcessorException {
		// Resetting the state makes a repeated run start outside any collected element.
		state=State.NONE;
		StaxXmlReader xmlReader = new StaxXmlReader(in, this, false);
		xmlReader.process(silently);		
	}

	@Override
	public void parseCharacters(XMLStreamReader xmlReader)
			throws SwitchXmlParser, XMLStreamException {
		if (state==State.NODE){						
			String text=xmlReader.getText();
			// With valueAsChild, each text event also becomes an unnamed child, so the text keeps
			// its position among the element children.
			if (valueAsChild){
				SimpleXmlItem valueChild=new SimpleXmlItem(null);
				valueChild.setValue(text);
				currentNode.addChild(valueChild);
			}			
			// Concatenation is needed because a parser can split one run of text into several
			// character events.
			text=currentNode.getValue()+text;
			currentNode.setValue(text);
		}else if (state==State.CHILD || state==State.OTHER_CHILD){			
			// Text inside a child, at any depth, goes into the buffer rather than into an item's
			// value.
			xmlWriter.writeCharacters(xmlReader.getText()); 
		}
		
	}

	@Override
	public void parseEndElement(XMLStreamReader xmlReader)
			throws SwitchXmlParser, XMLStreamException {
		// Ends the collected element; outside NODE the same name would instead close a child or a
		// nested element.
		if (state==State.NODE && xmlReader.getLocalName().equals(nodeName)){
			state=State.NONE;
			nodes.add(currentNode);			
		}else if (state==State.CHILD ){
			state=State.NODE;
			try {
				xmlWriter.flush();
				// Flushing first matters: text still held by the writer would otherwise be missing
				// from the bytes read back.
				currentChild.setValue(new String(out.toByteArray(),"UTF-8"));
			} catch (UnsupportedEncodingException e) {
				throw new XMLStreamException(e);
			}
			clearWriter();
			currentNode.addChild(currentChild);	
			// Children sharing a name keep only the last value in this map, while addChild keeps
			// all of them.
			currentNode.getChildsMap().put(currentChild.getNodeName(), 
					currentChild.getValue());
		}else if (state==State.OTHER_CHILD ){
			depth--;	
			if (depth==0){
				state=State.CHILD;
			}
			xmlWriter.writeEndElement();

		}		
	}

	@Override
	public void parseStartElement(XMLStreamReader xmlReader)
			throws SwitchXmlParser, XMLStreamException {
		// A start tag inside a child is nested markup, so it is written out. For example,
		// <c><d>t</d></c> leaves c with the value "<d>t</d>".
		if (state==State.CHILD){
			depth++;
			state=State.OTHER_CHILD;
			writeElement(xmlReader);

		}else if (state==State.NODE){			
			// The child's own tag is never written to the buffer, so its value holds only its
			// inner content.
			currentChild=new SimpleXmlItem(xmlReader.getLocalName());
			currentChild.setAttributes(getAttributes(xmlReader));
			state=State.CHILD;
		}else if (state==State.NONE && xmlReader.getLocalName().equals(nodeName)){	
			currentNode=new SimpleXmlItem(nodeName);
			currentNode.setAttributes(getAttributes(xmlReader));
			state=State.NODE;
		}else if (state==State.OTHER_CHILD){
			depth++;
			writeElement(xmlReader);
		}	
	}

	@Override
	public void parsePI(XMLStreamReader xmlReader) throws SwitchXmlParser,
			XMLStreamException {	
	}
	
	@Override
	public void parseWhitespace(XMLStreamReader xmlReader)
			throws SwitchXmlParser, XMLStreamException {

	}
	
	private   void writeElement(XMLStreamReader xmlReader) 
			throws XMLStreamException{	
		xmlWriter.writeStartElement(xmlReader.getLocalName());
		Set<Map.Entry<String, String>> attributes=getAttributes(xmlReader).entrySet();
		for (Map.Entry<String, String> entry:attributes){
			xmlWriter.writeAttribute(entry.getKey(), entry.getValue());
		}
	}
	
	private Map<String,String> getAttributes(XMLStreamReader xmlReader){
		// Keys are local names, so attributes that differ only by namespace overwrite each other.
		Map<String,String> attributes=new HashMap<String, String>();
		for (int i=0;i<xmlReader.getAttributeCount();i++)
			attributes.put(xmlReader.getAttributeLocalName(i), 
					xmlReader.getAttributeValue(i));
		return attributes;
	}

	@Override
	public void parseStartDocument(XMLStreamReader xmlReader)
			throws SwitchXmlParser, XMLStreamException {
	
		
	}

	@Override
	public void parseDTD(XMLStreamReader xmlReader) throws SwitchXmlParser,
			XMLStreamException {
	
		
	}

	@Override
	public void parseCDATA(XMLStreamReader xmlReader) throws SwitchXmlParser,
			XMLStreamException {
	
		
	}

	@Override
	public void parseComment(XMLStreamReader xmlReader) throws SwitchXmlParser,
			XMLStreamException {
	
		
	}
	
	private void clearWriter() throws XMLStreamException {	
		// Called from the constructor too, so a writer already exists before the first child
		// starts.
		XMLOutputFactory xmlFactory = XMLOutputFactoryUtils.newInstance();
		out = new ByteArrayOutputStream();
		xmlWriter = xmlFactory.createXMLStreamWriter(out, "UTF-8");		
	}
	
	

}
