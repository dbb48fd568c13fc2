/*
 * Start permissions of a workflow instance: a single permission, or both together (PERM_1_2).
 */
package com.calrario.workflowmanager.ws.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType
@XmlEnum
public enum WorkflowPermission {

	PERM_1,
	PERM_2,
	PERM_1_2;
}
