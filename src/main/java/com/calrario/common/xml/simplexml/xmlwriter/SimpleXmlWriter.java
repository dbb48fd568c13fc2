/*
 * Writes a SimpleXmlItem tree as an indented XML document whose root element is named by the
 * DynamicContext's context id. writeRootElement writes each top-level child through writeContext
 * at one tab. From there, childless items go to writeMostNestedItem and items with children go to
 * writeInternalStructures, which recurses and adds one tab per level. The writer is flushed and
 * closed once the document is done or has failed.
 */
package com.calrario.common.xml.simplexml.xmlwriter;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.DynamicContext;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.xml.XMLUtilWriter;
import com.calrario.common.xml.simplexml.SimpleXmlItem;

import java.io.File;
import java.io.IOException;

import javax.xml.stream.XMLStreamException;

public class SimpleXmlWriter extends XMLUtilWriter {
  
	private static XTMLogger logger = new XTMLogger(SimpleXmlWriter.class);
	
	private SimpleXmlItem outNode;
	
	private DynamicContext dynamicContext;
	
	public SimpleXmlWriter(File outputFile,
			SimpleXmlItem outNode,DynamicContext dynamicContext) {
		super(outputFile);
		this.outNode = outNode;
		this.dynamicContext= dynamicContext;
	}

	@Override
	protected void init() {}

	@Override
	protected void writeRootElement() throws XMLStreamException {		   
	     try {
	    	getWriter().writeStartDocument("utf-8", "1.0");
	    	getWriter().writeCharacters("\n");
	    	// The element name comes from the context, not from outNode, so outNode's own name and
	    	// attributes are not written.
	    	getWriter().writeStartElement(dynamicContext.getContextId());
	    	    getWriter().writeCharacters("\n");
	    	    
	    		for(SimpleXmlItem node : outNode.getChildrenListCopy()) 
	    			writeContext(node);		    
	    		
	    		getWriter().writeEndElement();
	    	getWriter().writeEndDocument();
	      }finally{
	    	  try {
	    			close();
	    		} catch (IOException e) {
	    			logger.error(ExceptionUtil.getStackTrace(e));
	    		}
	      }
	}
	
	private void writeContext(SimpleXmlItem outNode) throws XMLStreamException {
			// Top-level items are always indented by one tab, and their children start counting
			// from this level.
			int numberOfTabs=1;
			tabsWriter(numberOfTabs);
			getWriter().writeStartElement(outNode.getNodeName());
			for(String key : outNode.getAttributes().keySet()) 
				getWriter().writeAttribute(key, outNode.getAttributeValue(key));
			getWriter().writeCharacters("\n");	
			
			for(int i = 0; i < outNode.getChildListSize(); i++) {			
				if (outNode.getChild(i).getChildListSize()==0) {
					writeMostNestedItem(outNode.getChild(i),numberOfTabs);
					getWriter().writeCharacters("\n");
				} else
				writeInternalStructures(outNode.getChild(i),numberOfTabs);						
			}
			
			tabsWriter(1);
			getWriter().writeEndElement();
			getWriter().writeCharacters("\n");
	}
	
	private void writeInternalStructures(SimpleXmlItem outNode,int numberOfTabs) throws XMLStreamException{
		for (int i =0;i<outNode.getChildListSize();i++){
			
			// The start tag is written inside the loop on the first pass, so it is written only
			// when a child exists; callers pass only items with children.
			if (i==0) {
				numberOfTabs++;
				tabsWriter(numberOfTabs);
				getWriter().writeStartElement(outNode.getNodeName());
				for(String key : outNode.getAttributes().keySet()) 
					getWriter().writeAttribute(key, outNode.getAttributeValue(key));
			}
			
			// Separates the tag just written from the nested child, which supplies its own
			// indentation.
			getWriter().writeCharacters("\n");
			if (outNode.getChild(i).getChildListSize()==0)				
				writeMostNestedItem(outNode.getChild(i),numberOfTabs);			
			else				
				writeInternalStructures(outNode.getChild(i),numberOfTabs);	
			
			getWriter().writeCharacters("\n");
			// After the last child the tag is closed at the same depth it was opened. For example,
			// an item with one leaf under a top-level item opens at 2 tabs, puts the leaf at 3 and
			// its value at 4, then closes at 2.
			if (i==outNode.getChildListSize()-1){
				tabsWriter(numberOfTabs);
				getWriter().writeEndElement();	
				getWriter().writeCharacters("\n");
			}				
		}
		
	}
	
	private void writeMostNestedItem(SimpleXmlItem outNode,int numberOfTabs) throws XMLStreamException{
		// A leaf sits one tab deeper than its parent, and its text one tab deeper again.
		numberOfTabs++;
		tabsWriter(numberOfTabs);
		getWriter().writeStartElement(outNode.getNodeName());
		for(String key : outNode.getAttributes().keySet()) 
			getWriter().writeAttribute(key, outNode.getAttributeValue(key));
		getWriter().writeCharacters("\n");
		
		// An empty value writes no text line, so the element holds only its start and end tags.
		if (!("".equals(outNode.getValue()))){
			tabsWriter(numberOfTabs+1);
			getWriter().writeCharacters(outNode.getValue());
			getWriter().writeCharacters("\n");
		}
		
		tabsWriter(numberOfTabs);
		getWriter().writeEndElement();
		
		
	}
	
	private void tabsWriter(int i) throws XMLStreamException{
		for(int j=0; j<i; j++){
    	 	getWriter().writeCharacters("\t");
    	}
	}
	
	private void close() throws IOException {
		StreamUtils.flush(getWriter());
		StreamUtils.closeCloseable(getWriter());
	}
}
