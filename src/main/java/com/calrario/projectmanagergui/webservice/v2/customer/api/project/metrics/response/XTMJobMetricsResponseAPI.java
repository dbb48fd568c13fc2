/*
 * Holds metrics for one job: a job descriptor, core metrics and a map of progress metrics keyed by
 * string. XTMObtainJobMetricsResponseAPI and XTMProjectMetricsResponseAPI both keep lists of it,
 * so the same shape describes a job in job-level and project-level replies.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.metrics.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMJobDescriptorAPI;

import java.io.Serializable;
import java.util.HashMap;

import javax.xml.bind.annotation.XmlType;

/**
 * propOrder is alphabetical rather than in field order, so the XML puts coreMetrics first; each
 * name must match a bean property or JAXB rejects the class.
 */
@XmlType(propOrder = { "coreMetrics", "jobDescriptor", "metricsProgressMap" })
public class XTMJobMetricsResponseAPI implements Serializable {

	private XTMJobDescriptorAPI						jobDescriptor;

	private XTMCoreMetricsAPI						coreMetrics;

	// Declared as HashMap, not Map, so the setter accepts only a HashMap; the getter returns the
	// stored map itself, so edits made through it change this object.
	private HashMap<String, XTMMetricsProgressAPI>	metricsProgressMap;

	/**
	 * @return the jobDescriptor
	 */
	public XTMJobDescriptorAPI getJobDescriptor() {
		return jobDescriptor;
	}

	/**
	 * @param jobDescriptor
	 *            the jobDescriptor to set
	 */
	public void setJobDescriptor(XTMJobDescriptorAPI jobDescriptor) {
		this.jobDescriptor = jobDescriptor;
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

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "XTMJobMetricsResponseAPI [coreMetrics=" + coreMetrics + ", jobDescriptor=" + jobDescriptor
				+ ", metricsProgressMap=" + metricsProgressMap + "]";
	}
}
