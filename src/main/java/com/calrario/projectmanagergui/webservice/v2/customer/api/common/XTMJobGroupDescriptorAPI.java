/*
 * Groups several job descriptors with the project they belong to and that project's target
 * languages, for XML binding. The propOrder annotation fixes the element order as jobs, project,
 * then languages. Every setter stores the reference it receives, without copying or checking it.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

import com.calrario.common.locale.LocaleIANACodes;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for jobs in a job group.
 * 
 */
@XmlType(propOrder={"jobDescriptors", "projectDescriptor", "projectTargetLanguages"})
public class XTMJobGroupDescriptorAPI implements Serializable {

    /** List of job descriptors */
    private List<XTMJobDescriptorAPI> jobDescriptors;

    /** Project descriptor */
    private XTMProjectDescriptorAPI projectDescriptor;

    /** List of project's target languages */
    private List<LocaleIANACodes.LANGUAGE_CODE> projectTargetLanguages;
    
    public XTMJobGroupDescriptorAPI() {
    }

    public List<XTMJobDescriptorAPI> getJobDescriptors() {
        return jobDescriptors;
    }

    public void setJobDescriptors(List<XTMJobDescriptorAPI> jobDescriptors) {
        // Keeps the caller's own list object, so later changes the caller makes to that list are
        // visible through this descriptor. Null is accepted.
        this.jobDescriptors = jobDescriptors;
    }

    public XTMProjectDescriptorAPI getProjectDescriptor() {
        return projectDescriptor;
    }

    public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor) {
        this.projectDescriptor = projectDescriptor;
    }

    public List<LocaleIANACodes.LANGUAGE_CODE> getProjectTargetLanguages() {
        return projectTargetLanguages;
    }

    public void setProjectTargetLanguages(List<LocaleIANACodes.LANGUAGE_CODE> projectTargetLanguages) {
        // Stores the given list itself, not a copy. A null or empty list is kept as given, with no
        // check against the job descriptors.
        this.projectTargetLanguages = projectTargetLanguages;
    }

    @Override
    public String toString() {
        // Fields that are null print as "null", because StringBuilder.append writes that text for
        // a null reference. Lists print through their own toString.
        final StringBuilder sb = new StringBuilder();
        sb.append("XTMJobGroupDescriptorAPI [jobDescriptors=");
        sb.append(jobDescriptors);
        sb.append(", projectDescriptor=");
        sb.append(projectDescriptor);
        sb.append(", projectTargetLanguages=");
        sb.append(projectTargetLanguages);
        sb.append("]");
        return sb.toString();
    }
}
