/*
 * Holds one user's all-statistics entry inside XTMLanguageStatisticsResponseAPI: the user
 * descriptor and a list of workflow steps, each with source and target Metrics.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.statistics.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMUserExtDescriptorAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * stepStatistics is written before userDescriptor, following this list rather than the field
 * order.
 */
@XmlType(propOrder = { "stepStatistics", "userDescriptor" })
public class XTMUserAllStatisticsResponseAPI implements Serializable {

	/** represents information about user. */
	private XTMUserExtDescriptorAPI userDescriptor;

	// Per-step figures for this user only; the language-level stepStatistics list uses the same
	// element type.
	private List<XTMWorkflowStepAllStatisticsResponseAPI> stepStatistics;

	public XTMUserExtDescriptorAPI getUserDescriptor() {
		return userDescriptor;
	}

	public void setUserDescriptor(XTMUserExtDescriptorAPI userDescriptor) {
		this.userDescriptor = userDescriptor;
	}

	public List<XTMWorkflowStepAllStatisticsResponseAPI> getStepStatistics() {
		return stepStatistics;
	}

	public void setStepStatistics(
			List<XTMWorkflowStepAllStatisticsResponseAPI> stepStatistics) {
		this.stepStatistics = stepStatistics;
	}

	@Override
	public String toString() {
		return "XTMUserStatisticsResponseAPI [stepStatistics=" + stepStatistics
				+ ", userDescriptor=" + userDescriptor + "]";
	}

}
