/*
 * JMS settings that the terminology service is handed with a login: how many queues its import and
 * export producers may use.
 */
package com.calrario.webservice.term.api;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * With FIELD access, JAXB binds both counts straight from the fields, so the getters and setters
 * play no part in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class JMSTermWSOptions implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both counts are Integer, so either may be null, and the two are set independently unless
	 * populateOneValueForAllProducers is used.
	 */
	private Integer maxNumberOfTermImportJMSQueues;
	private Integer maxNumberOfTermExportJMSQueues;

	public Integer getMaxNumberOfTermImportJMSQueues() {
		return maxNumberOfTermImportJMSQueues;
	}

	public void setMaxNumberOfTermImportJMSQueues(Integer maxNumberOfTermImportJMSQueues) {
		this.maxNumberOfTermImportJMSQueues = maxNumberOfTermImportJMSQueues;
	}

	public Integer getMaxNumberOfTermExportJMSQueues() {
		return maxNumberOfTermExportJMSQueues;
	}

	public void setMaxNumberOfTermExportJMSQueues(Integer maxNumberOfTermExportJMSQueues) {
		this.maxNumberOfTermExportJMSQueues = maxNumberOfTermExportJMSQueues;
	}

	/**
	 * Writes the same value into both fields and overwrites what was there. For example, 4 sets
	 * the import and export counts each to 4, and null clears both.
	 */
	public void populateOneValueForAllProducers(final Integer maxNumberOfQueues) {
		maxNumberOfTermImportJMSQueues = maxNumberOfQueues;
		maxNumberOfTermExportJMSQueues = maxNumberOfQueues;
	}
}
