/*
 * Describes one job's completion state: its descriptor, overall status, locking status, per-step
 * statuses, file name and target language. The object is filled by setters and read back by
 * getters with no checks or copies, so the steps list and every other field is whatever reference
 * was last set, possibly null. Project status responses and job-level completion responses both
 * hold lists of these.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response;

import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMJobDescriptorAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the XML element order alphabetically, independent of field order; once propOrder
 * is given, every mapped property must be named in it, so a new property has to be added here or
 * JAXB rejects the class.
 */
@XmlType(propOrder = { "fileName", "jobDescriptor", "lockingStatus", "status", "steps", "targetLanguage" })
public class XTMJobStatusResponseAPI implements Serializable
{
	private XTMJobDescriptorAPI jobDescriptor;
	private XTM_JOB_COMPLETION_STATUS status;
	private XTMJobLockingStatusEnum lockingStatus;
	private List<XTMStepStatusResponseAPI> steps;
	private String fileName;
	private LocaleIANACodes.LANGUAGE_CODE targetLanguage;

	public XTMJobDescriptorAPI getJobDescriptor()
	{
		return jobDescriptor;
	}

	public void setJobDescriptor(XTMJobDescriptorAPI jobDescriptor)
	{
		this.jobDescriptor = jobDescriptor;
	}

	public XTM_JOB_COMPLETION_STATUS getStatus()
	{
		return status;
	}

	public void setStatus(XTM_JOB_COMPLETION_STATUS status)
	{
		this.status = status;
	}

	public XTMJobLockingStatusEnum getLockingStatus()
	{
		return lockingStatus;
	}

	public void setLockingStatus(XTMJobLockingStatusEnum lockingStatus)
	{
		this.lockingStatus = lockingStatus;
	}

	public List<XTMStepStatusResponseAPI> getSteps()
	{
		return steps;
	}

	public void setSteps(List<XTMStepStatusResponseAPI> steps)
	{
		this.steps = steps;
	}

	public String getFileName()
	{
		return fileName;
	}

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public LocaleIANACodes.LANGUAGE_CODE getTargetLanguage()
	{
		return targetLanguage;
	}

	public void setTargetLanguage(LocaleIANACodes.LANGUAGE_CODE targetLanguage)
	{
		this.targetLanguage = targetLanguage;
	}

	@Override
	public String toString()
	{
		// Each field goes through StringBuilder.append(Object), which uses String.valueOf, so null
		// fields print as null instead of throwing, and the steps list prints every step entry in
		// turn.
		StringBuilder builder = new StringBuilder();
		builder.append("XTMJobStatusResponseAPI [jobDescriptor=");
		builder.append(jobDescriptor);
		builder.append(", status=");
		builder.append(status);
		builder.append(", lockingStatus=");
		builder.append(lockingStatus);
		builder.append(", steps=");
		builder.append(steps);
		builder.append(", fileName=");
		builder.append(fileName);
		builder.append(", targetLanguage=");
		builder.append(targetLanguage);
		builder.append("]");
		return builder.toString();
	}

}
