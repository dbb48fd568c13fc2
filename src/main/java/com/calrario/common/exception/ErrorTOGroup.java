/*
 * A named group of errors with optional properties, as written and read by ErrorTOXMLPreparator
 * and ErrorTOXMLReader. A group without a name has no name element.
 */
package com.calrario.common.exception;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ErrorTOGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private List<ErrorTO> errorTOs;
	private Map<String, String> properties;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<ErrorTO> getErrorTOs() {
		return errorTOs;
	}

	public void setErrorTOs(List<ErrorTO> errorTOs) {
		this.errorTOs = errorTOs;
	}

	public void addErrorTO(ErrorTO errorTO) {
		if (errorTOs == null) {
			errorTOs = new ArrayList<ErrorTO>();
		}
		errorTOs.add(errorTO);
	}

	public Map<String, String> getProperties() {
		return properties;
	}

	public void setProperties(Map<String, String> properties) {
		this.properties = properties;
	}
}
