/*
 * Workflow states of instances, gangs and steps, as the workflow manager service reports them.
 */
package com.calrario.workflowmanager.ws.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType
@XmlEnum
public enum WorkflowStatus {

	NOT_STARTED,
	STARTED,
	FINISHED,
	CANCELLED,
	DELETED;
}
