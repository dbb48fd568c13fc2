/*
 * Project-level options bean with one XTM_WORKFLOW_ACTIVITY property. It mirrors the job-level
 * activity options bean field for field.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Options to define the workflow activity to be performed.
 */

@XmlType( propOrder = { "activity" } )
public class XTMUpdateProjectWorkflowActivityOptionsAPI
        implements Serializable {

    // An enum field with no default, so it is null until the setter runs.
    private XTM_WORKFLOW_ACTIVITY activity;

    /**
     * @return The workflow activity to be performed. 
     */
    public XTM_WORKFLOW_ACTIVITY getActivity( ) {
        return activity;
    }

    public void setActivity( XTM_WORKFLOW_ACTIVITY activity ) {
        this.activity = activity;
    }

    @Override
    public String toString() {
        // String concatenation renders a null activity as "activity=null" without failing.
        return "XTMUpdateProjectWorkflowActivityOptionsAPI [activity=" + activity + "]";
    }

}
