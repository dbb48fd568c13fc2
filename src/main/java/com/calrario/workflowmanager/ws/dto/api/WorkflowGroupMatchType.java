/*
 * How the group ids of a group search are matched.
 */
package com.calrario.workflowmanager.ws.dto.api;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType
@XmlEnum
public enum WorkflowGroupMatchType {
}
