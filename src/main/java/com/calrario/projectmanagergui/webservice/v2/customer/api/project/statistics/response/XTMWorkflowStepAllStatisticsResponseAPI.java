/*
 * Holds the statistics of one workflow step as a single pair of Metrics, one for source documents
 * and one for target documents, plus the step descriptor. It is the step entry used at the
 * language, user and top level of the all-statistics response.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.statistics.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMWorkflowStepExtDescriptorAPI;
import com.calrario.tm.api.xml.xliff.metrics.Metrics;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written as sourceStatistics, stepDescriptor, targetStatistics, in alphabetical
 * order rather than field order.
 */
@XmlType(propOrder = { "sourceStatistics", "stepDescriptor", "targetStatistics" })
public class XTMWorkflowStepAllStatisticsResponseAPI implements Serializable {

	/** represents information about workflow step. */
	private XTMWorkflowStepExtDescriptorAPI stepDescriptor;

	// Step-level Metrics for source documents, with no per-job split; null when unset.
	private Metrics sourceStatistics;

	private Metrics targetStatistics;

	public XTMWorkflowStepExtDescriptorAPI getStepDescriptor() {
		return stepDescriptor;
	}

	public void setStepDescriptor(XTMWorkflowStepExtDescriptorAPI stepDescriptor) {
		this.stepDescriptor = stepDescriptor;
	}

	public Metrics getSourceStatistics() {
		return sourceStatistics;
	}

	public void setSourceStatistics(Metrics sourceStatistics) {
		this.sourceStatistics = sourceStatistics;
	}

	public Metrics getTargetStatistics() {
		return targetStatistics;
	}

	public void setTargetStatistics(Metrics targetStatistics) {
		this.targetStatistics = targetStatistics;
	}

	@Override
	public String toString() {
		return "XTMWorkflowStepAllStatisticsResponseAPI [sourceStatistics="
				+ sourceStatistics + ", targetStatistics=" + targetStatistics
				+ ", stepDescriptor=" + stepDescriptor + "]";
	}

}
