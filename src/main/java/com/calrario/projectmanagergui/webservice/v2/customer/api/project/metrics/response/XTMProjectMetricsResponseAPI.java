/*
 * Holds metrics for one project and one target language: the project descriptor, the language,
 * core metrics, a string-keyed map of progress metrics and the list of per-job metrics. It mirrors
 * XTMJobMetricsResponseAPI at project level and nests those job entries, while
 * XTMObtainProjectMetricsResponseAPI keeps a list of it. Like the other reply types, it is plain
 * data filled field by field through setters.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.metrics.response;

import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * Element order is alphabetical, not field order, so the XML starts with coreMetrics and ends with
 * targetLanguage; every name must match a bean property or JAXB rejects the class.
 */
@XmlType(propOrder = { "coreMetrics", "jobsMetrics", "metricsProgressMap", "projectDescriptor", "targetLanguage" })
public class XTMProjectMetricsResponseAPI implements Serializable {

	private XTMProjectDescriptorAPI					projectDescriptor;

	// Uses the same enum type as the targetLanguage in XTMObtainProjectMetricsOptionsAPI.
	private LocaleIANACodes.LANGUAGE_CODE			targetLanguage;

	private XTMCoreMetricsAPI						coreMetrics;

	// HashMap rather than Map, so callers must pass a HashMap; the keys are plain strings with no
	// check here.
	private HashMap<String, XTMMetricsProgressAPI>	metricsProgressMap;

	// Job entries are kept by reference, and nothing here ties them to projectDescriptor or
	// targetLanguage.
	private List<XTMJobMetricsResponseAPI>			jobsMetrics;

	/**
	 * @return the projectDescriptor
	 */
	public XTMProjectDescriptorAPI getProjectDescriptor() {
		return projectDescriptor;
	}

	/**
	 * @param projectDescriptor
	 *            the projectDescriptor to set
	 */
	public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor) {
		this.projectDescriptor = projectDescriptor;
	}

	/**
	 * @return the targetLanguage
	 */
	public LocaleIANACodes.LANGUAGE_CODE getTargetLanguage() {
		return targetLanguage;
	}

	/**
	 * @param targetLanguage
	 *            the targetLanguage to set
	 */
	public void setTargetLanguage(LocaleIANACodes.LANGUAGE_CODE targetLanguage) {
		this.targetLanguage = targetLanguage;
	}

	/**
	 * @return the coreMetrics
	 */
	public XTMCoreMetricsAPI getCoreMetrics() {
		return coreMetrics;
	}

	/**
	 * @param coreMetrics
	 *            the coreMetrics to set
	 */
	public void setCoreMetrics(XTMCoreMetricsAPI coreMetrics) {
		this.coreMetrics = coreMetrics;
	}

	/**
	 * @return the metricsProgressMap
	 */
	public HashMap<String, XTMMetricsProgressAPI> getMetricsProgressMap() {
		return metricsProgressMap;
	}

	/**
	 * @param metricsProgressMap
	 *            the metricsProgressMap to set
	 */
	public void setMetricsProgressMap(HashMap<String, XTMMetricsProgressAPI> metricsProgressMap) {
		this.metricsProgressMap = metricsProgressMap;
	}

	/**
	 * @return the jobsMetrics
	 */
	public List<XTMJobMetricsResponseAPI> getJobsMetrics() {
		return jobsMetrics;
	}

	/**
	 * @param jobsMetrics
	 *            the jobsMetrics to set
	 */
	public void setJobsMetrics(List<XTMJobMetricsResponseAPI> jobsMetrics) {
		this.jobsMetrics = jobsMetrics;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Lists fields in the same alphabetical order as propOrder, and each job entry prints
		// through its own toString inside the list.
		return "XTMProjectMetricsResponseAPI [coreMetrics=" + coreMetrics + ", jobsMetrics=" + jobsMetrics
				+ ", metricsProgressMap=" + metricsProgressMap + ", projectDescriptor=" + projectDescriptor
				+ ", targetLanguage=" + targetLanguage + "]";
	}
}
