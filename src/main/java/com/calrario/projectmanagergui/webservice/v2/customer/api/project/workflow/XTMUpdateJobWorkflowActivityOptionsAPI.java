/*
 * Job-level options bean that carries one XTM_WORKFLOW_ACTIVITY value. It has the same shape as
 * XTMUpdateProjectWorkflowActivityOptionsAPI.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Options to define the workflow activity to be performed.
 */

@XmlType( propOrder = { "activity" } )
public class XTMUpdateJobWorkflowActivityOptionsAPI
        implements Serializable {

    // Null until set, because the enum field has no default constant.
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
        // String concatenation prints a null activity as "null" instead of throwing.
        return "XTMUpdateJobWorkflowActivityOptionsAPI [activity=" + activity + "]";
    }

}
