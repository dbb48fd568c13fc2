/*
 * Request filter for a workflow lookup that lists XTMWorkflowBaseDescriptorAPI entries under one
 * workflows property.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * Filter containing the workflows to look up.
 */

@XmlType( propOrder = { "workflows" } )
public class XTMFindWorkflowFilterAPI
        implements Serializable {

    // The list is stored by reference, so later changes a caller makes to the same list are
    // visible through this bean.
    private List<XTMWorkflowBaseDescriptorAPI> workflows;

    /**
     * @return List of workflows to look up.
     */
    public List<XTMWorkflowBaseDescriptorAPI> getWorkflows( ) {
        return workflows;
    }

    public void setWorkflows( List<XTMWorkflowBaseDescriptorAPI> workflows ) {
        this.workflows = workflows;
    }

    @Override
    public String toString() {
        // Uses a brace-style format such as "XTMFindWorkflowFilterAPI{workflows=[...]}", unlike
        // the bracket style of most beans in this package.
        return "XTMFindWorkflowFilterAPI{" +
                "workflows=" + workflows +
                '}';
    }
}
