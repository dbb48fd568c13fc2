/*
 * Request bean that pairs an XTMWorkflowDescriptorAPI, which names the workflow to change, with an
 * ordered list of XTMUpdateWorkflowStepAPI entries, each describing one step. JAXB writes workflow
 * first and then workflowSteps, following propOrder. The field declaration order and toString
 * print the steps first.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMWorkflowDescriptorAPI;

import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * RESTful bean that represents workflow name and every individual step as a separate list.
 */

@XmlType( propOrder = { "workflow", "workflowSteps" } )
public class XTMUpdateWorkflowAPI {

    // Kept as a List, so the caller's step order is the order in which the entries are marshalled.
    private List<XTMUpdateWorkflowStepAPI> workflowSteps;
    // Declared after workflowSteps but marshalled before it because of propOrder.
    private XTMWorkflowDescriptorAPI workflow;

    /**
     * @return workflowSteps
     */
    public List<XTMUpdateWorkflowStepAPI> getWorkflowSteps( ) {
        return workflowSteps;
    }

    /**
     * Sets workflowSteps.
     * 
     * @param workflowSteps
     *            - list of workflow steps
     */
    public void setWorkflowSteps( List<XTMUpdateWorkflowStepAPI> workflowSteps ) {
        this.workflowSteps = workflowSteps;
    }

    /**
     * @return The target workflow on which updates will be done.
     */
    public XTMWorkflowDescriptorAPI getWorkflow( ) {
        return workflow;
    }

    /**
     *
     * @param workflow
     *            - workflow to be updated
     */
    public void setWorkflow( XTMWorkflowDescriptorAPI workflow ) {
        this.workflow = workflow;
    }

    @Override
    public String toString() {
        // Produces brace-style output, for example "XTMUpdateWorkflowAPI{workflowSteps=[...],
        // workflow=...}", with the steps listed before the workflow.
        return "XTMUpdateWorkflowAPI{" +
                "workflowSteps=" + workflowSteps +
                ", workflow=" + workflow +
                '}';
    }
}
