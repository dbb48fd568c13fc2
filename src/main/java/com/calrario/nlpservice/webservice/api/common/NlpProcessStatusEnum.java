/*
 * States of a process of the NLP service.
 */
package com.calrario.nlpservice.webservice.api.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType
@XmlEnum
public enum NlpProcessStatusEnum {

	NEW,
	IN_PROGRESS,
	FINISHED,
	FINISHED_WITH_ERRORS,
	MISSING_PROCESS;
}
