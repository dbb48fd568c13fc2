/*
 * Kinds of tasks that a task search of the workflow manager service asks for.
 */
package com.calrario.workflowmanager.ws.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType
@XmlEnum
public enum WorkflowTaskType {

	PENDING,
	ACTIVE,
	FINISHED,
	ALL;
}
