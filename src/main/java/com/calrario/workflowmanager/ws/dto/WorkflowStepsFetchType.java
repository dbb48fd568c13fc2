/*
 * Which steps a task search brings back with each task.
 */
package com.calrario.workflowmanager.ws.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType
@XmlEnum
public enum WorkflowStepsFetchType {

	ONLINE_TRANSLATION;
}
