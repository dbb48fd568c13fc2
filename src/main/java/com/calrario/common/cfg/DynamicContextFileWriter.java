/*
 * Serialises a DynamicContext to an XML file. writeRootElement writes the declaration and opens
 * one nested element per "/"-separated part of the context id. writeContext then emits one element
 * per key, carrying a type attribute and its value. Afterwards the same number of elements are
 * closed and the document ends. The writer is flushed and closed in a finally block, so each
 * instance writes once.
 */
package com.calrario.common.cfg;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLUtilWriter;

import java.io.File;
import java.io.IOException;

import javax.xml.stream.XMLStreamException;

public class DynamicContextFileWriter extends XMLUtilWriter {	
	
	private static XTMLogger logger = new XTMLogger(DynamicContextFileWriter.class);
	
	private DynamicContext dynamicContext;
	
	public DynamicContextFileWriter(final DynamicContext dynamicContext, final File outputFile) {
		super (outputFile);
		this.dynamicContext = dynamicContext;
	}

	@Override
	protected void init() {
		
	}

	@Override
	protected void writeRootElement() throws XMLStreamException {
		try {
			getWriter().writeStartDocument("utf-8", "1.0");
			getWriter().writeCharacters ("\n");
			
			if (!TextUtils.isEmpty (dynamicContext.getContextId())) {
				String[] pathParts = dynamicContext.getContextId().split("/");
				for (String pathPart : pathParts) {
					// Each part opens a nested element, so an id "a/b" wraps the entries in a and
					// then b.
					getWriter().writeStartElement (pathPart);
				}
			}
			
			getWriter().writeCharacters ("\n");
			writeContext();
			
			if (!TextUtils.isEmpty (dynamicContext.getContextId())) {
				// Splitting the id again gives the same count as the opening loop, keeping start
				// and end elements balanced.
				for (int i = 0; i < dynamicContext.getContextId().split("/").length; i++) {
					getWriter().writeEndElement();
				}
			}
			
			getWriter().writeEndDocument();
		} finally {
			// Close failures are only logged, so an exception from the writing itself still
			// propagates.
			try {
				close();
			} catch (IOException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
		}
	}

	private void writeContext() throws XMLStreamException {
		
		for (String key : dynamicContext.listKeys("*")) {			
			String value = "";
			String attribute = "text";
						
			try {
				// The checks run in sequence without else, so a key matching several types ends
				// with the last match's value and attribute. A key matching none is written with
				// an empty value as "text".
				if (dynamicContext.isString (key)) {
					value = dynamicContext.getString (key);				
				}
				
				if (dynamicContext.isInteger (key)) {
					value = String.valueOf (dynamicContext.getInteger (key));
					attribute = "number";
				}
				
				if (dynamicContext.isDouble (key)) {
					value = String.valueOf (dynamicContext.getDouble (key));
					attribute = "number";
				}
				
				if (dynamicContext.isBoolean (key)) {
					value = String.valueOf (dynamicContext.getBoolean (key));
					attribute = "decision";
				}
				
				writeTextElementWithAttr (key, "", attribute, value);
				getWriter().writeCharacters("\n");						
			} catch (NotFoundException e) {
				// A failed lookup is logged and that key is skipped; the loop carries on with the
				// remaining keys.
				logger.error(ExceptionUtil.getStackTrace(e));
			}					
		}
	}
	
	private void close() throws IOException {
		StreamUtils.flush(getWriter());
		StreamUtils.closeCloseable (getWriter());
	}
}
