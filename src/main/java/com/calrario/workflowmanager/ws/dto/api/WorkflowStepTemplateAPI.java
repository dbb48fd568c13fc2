/*
 * Transfer class of the workflow manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.workflowmanager.ws.dto.api;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class WorkflowStepTemplateAPI implements Serializable {

	private static final long serialVersionUID = 1L;
}
