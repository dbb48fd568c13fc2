/*
 * Turns a list of ErrorTOs, or a single error name, into the XML text built by
 * ErrorTOXMLPreparator, running its init, process and getXMLString steps in order.
 */
package com.calrario.common.exception;

import com.calrario.common.XTMLogger;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Class with Utils methods for list of ErrorTOs operations
 * <> errorsTOToString method - writes all the items of a list 
 * of ErrorTOs to one XML String
 * 
 */
public class ErrorTOUtils {
	private static XTMLogger logger = new XTMLogger(ErrorTOUtils.class);

	/**
	 * Writes list of ErrorTOs into a single string, containing XML structure
	 * 
	 * @param errors
	 * @return string with XML structure
	 */
	public static String errorsTOToString(List<ErrorTO> errors) {
		// An XMLStreamException is logged, and this empty result is returned instead of being
		// thrown.
		String result = "";
		ErrorTOXMLPreparator preparator = new ErrorTOXMLPreparator(errors);
		try {
			preparator.init();
			preparator.process();
			result = preparator.getXMLString();
		} catch (XMLStreamException e) {
			logger.error("Exception while creating XML string from list of ErrorTOs.", e);
		}
		return result;
	}
	
	public static String prepareErrorsXMLString(String errorMessage) {
		String result = "";
		
		List<ErrorTO> errorTOs = new ArrayList<>();
	
		// The message becomes the error name, written as the key attribute, with no replacements
		// or properties.
		ErrorTO errorTO = new ErrorTO(errorMessage);
		errorTOs.add(errorTO);
	  	
		result = errorsTOToString(errorTOs);
		
		return result;
	}
}
