/*
 * Groups all statistics for one target language of a project: the project descriptor, the language
 * code, a list of per-step source and target Metrics, and a list of per-user breakdowns.
 * XTMObtainProjectAllStatisticsResponseAPI holds one of these per target language. Each user entry
 * holds its own per-step list, so step figures appear at both language and user level.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.statistics.response;

import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists the four properties alphabetically, so the XML order differs from the field
 * order. The name userAllStatisticsAPI must match the getter/setter pair, not the setter's
 * parameter name.
 */
@XmlType(propOrder = { "projectDescriptor", "stepStatistics", "targetLanguage",
		"userAllStatisticsAPI" })
public class XTMLanguageStatisticsResponseAPI implements Serializable {

	/** represents project descriptor. */
	private XTMProjectDescriptorAPI projectDescriptor;

	/** represents target language. */
	private LocaleIANACodes.LANGUAGE_CODE targetLanguage;

	private List<XTMWorkflowStepAllStatisticsResponseAPI> stepStatistics;

	/** represents users statistics for the target language. */
	private List<XTMUserAllStatisticsResponseAPI> userAllStatisticsAPI;

	public XTMProjectDescriptorAPI getProjectDescriptor() {
		return projectDescriptor;
	}

	public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor) {
		this.projectDescriptor = projectDescriptor;
	}

	public LocaleIANACodes.LANGUAGE_CODE getTargetLanguage() {
		return targetLanguage;
	}

	public void setTargetLanguage(LocaleIANACodes.LANGUAGE_CODE targetLanguage) {
		this.targetLanguage = targetLanguage;
	}

	public List<XTMWorkflowStepAllStatisticsResponseAPI> getStepStatistics() {
		return stepStatistics;
	}

	public void setStepStatistics(
			List<XTMWorkflowStepAllStatisticsResponseAPI> stepStatistics) {
		this.stepStatistics = stepStatistics;
	}

	public List<XTMUserAllStatisticsResponseAPI> getUserAllStatisticsAPI() {
		return userAllStatisticsAPI;
	}

	public void setUserAllStatisticsAPI(
			List<XTMUserAllStatisticsResponseAPI> userStatisticsAPI) {
		this.userAllStatisticsAPI = userStatisticsAPI;
	}

	@Override
	public String toString() {
		return "XTMProjectAllStatisticsResponseAPI [projectDescriptor="
				+ projectDescriptor + ", targetLanguage=" + targetLanguage
				+ ", userAllStatisticsAPI=" + userAllStatisticsAPI + "]";
	}
}
