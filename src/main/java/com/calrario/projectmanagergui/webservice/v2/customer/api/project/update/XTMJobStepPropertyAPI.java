/*
 * The step properties to be updated in one job.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMJobDescriptorAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * Step properties of a job.
 */
@XmlType(propOrder = {"jobDescriptor", "steps"})
public class XTMJobStepPropertyAPI implements Serializable {

    /** The job. */
    private XTMJobDescriptorAPI jobDescriptor;

    /** The step properties. */
    private List<XTMStepPropertyAPI> steps;

    // No-argument constructor for JAXB; jobDescriptor and steps stay null until their setters are
    // called.
    public XTMJobStepPropertyAPI() {
    }

    // Returns the job these step properties belong to, or null if it was never set.
    public XTMJobDescriptorAPI getJobDescriptor() {
        return jobDescriptor;
    }

    // Stores the descriptor by reference, with no check, so null is accepted.
    public void setJobDescriptor(XTMJobDescriptorAPI jobDescriptor) {
        this.jobDescriptor = jobDescriptor;
    }

    // Returns the stored list itself, not a copy, so adding or removing through it changes this
    // object; it may be null.
    public List<XTMStepPropertyAPI> getSteps() {
        return steps;
    }

    // Keeps the given list by reference; null or an empty list are both stored as given.
    public void setSteps(List<XTMStepPropertyAPI> steps) {
        this.steps = steps;
    }

    @Override
    public String toString() {
        // Each step is printed through the list's toString, and missing values print as "null".
        return "XTMJobStepPropertyAPI [jobDescriptor=" + jobDescriptor + ", steps=" + steps + "]";
    }
}
