/*
 * Hands the TM manager URL, action and extended login data to WebappPreparator. A private helper
 * turns a list of project ids into a small XML document and returns null when there is no list or
 * writing fails.
 */
package com.calrario.webapps.preparators.tmmanager;

import com.calrario.common.XTMLogger;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.xml.XMLOutputFactoryUtils;
import com.calrario.webapps.preparators.WebappPreparator;

import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class TMManagerPreparator extends WebappPreparator {

	public static final String START_ACTION = "start.action";

	/** the logger */
	private static XTMLogger logger = new XTMLogger(TMManagerPreparator.class);

	/**
	 * Constructor
	 * 
	 * @param tmManagerUrl the TM manager URL
	 * @param action the action
	 * @param loginDto the login data
	 */
	public TMManagerPreparator(String tmManagerUrl, String action, TMManagerExtendedLoginDTO loginDto) {
		super(tmManagerUrl, action, loginDto);
	}

	/**
	 * Makes a string from a list to represent project filter.
	 * 
	 * @param projectIds the project ids
	 * @return the projects XML, or null if the list is null or writing fails
	 */
	@Deprecated
	private String prepareProjectIds(List<String> projectIds) {
		String result = null;
		if (projectIds != null) {
			// For ids 12 and 15 the output is an XML declaration followed by
			// <projects><project>12</project><project>15</project></projects>; an empty list still
			// yields a projects element with no children.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			XMLOutputFactory xmlOutputFactory = XMLOutputFactoryUtils.newInstance();
			XMLStreamWriter writer = null;
			try {
				writer = xmlOutputFactory.createXMLStreamWriter(baos);
				writer.writeStartDocument();
				writer.writeStartElement("projects");
				for (String projectId : projectIds) {
					writer.writeStartElement("project");
					// writeCharacters escapes markup characters, so an id containing < or & keeps
					// the document well-formed.
					writer.writeCharacters(projectId);
					writer.writeEndElement();
				}

				writer.writeEndElement();
				writer.writeEndDocument();
				// The flush is needed before reading the buffer, because the writer may still hold
				// output.
				writer.flush();
				result = baos.toString();
			} catch (XMLStreamException e) {
				// The error is only logged and result stays null, the same as for a null list.
				logger.error("Error occured while preparing projects filter", e);
			} finally {
				StreamUtils.closeCloseable(writer);
			}
		}
		return result;
	}

}
