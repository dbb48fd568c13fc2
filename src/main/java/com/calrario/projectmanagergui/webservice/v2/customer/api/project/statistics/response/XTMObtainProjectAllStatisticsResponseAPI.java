/*
 * Top of the all-statistics response: a list of per-target-language entries plus a separate list
 * of workflow-step statistics, each step carrying source and target Metrics.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.statistics.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "languageStatistics", "stepStatistics" })
public class XTMObtainProjectAllStatisticsResponseAPI implements Serializable {

	/** represents project statistics for target language. */
	private List<XTMLanguageStatisticsResponseAPI> languageStatistics;

	// Same element type as the per-language and per-user step lists, so one
	// XTMWorkflowStepAllStatisticsResponseAPI shape is used at all three levels.
	private List<XTMWorkflowStepAllStatisticsResponseAPI> stepStatistics;

	public List<XTMLanguageStatisticsResponseAPI> getLanguageStatistics() {
		return languageStatistics;
	}

	public void setLanguageStatistics(
			List<XTMLanguageStatisticsResponseAPI> languageStatistics) {
		this.languageStatistics = languageStatistics;
	}

	public List<XTMWorkflowStepAllStatisticsResponseAPI> getStepStatistics() {
		return stepStatistics;
	}

	// A null list and an empty list both marshal to no stepStatistics elements.
	public void setStepStatistics(
			List<XTMWorkflowStepAllStatisticsResponseAPI> stepStatistics) {
		this.stepStatistics = stepStatistics;
	}

	@Override
	public String toString() {
		return "XTMObtainProjectAllStatisticsResponseAPI [projectAllStatistics="
				+ languageStatistics + ", userAllStatistics=" + stepStatistics
				+ "]";
	}

}
