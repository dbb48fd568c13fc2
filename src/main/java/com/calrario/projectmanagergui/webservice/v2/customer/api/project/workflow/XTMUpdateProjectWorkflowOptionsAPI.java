/*
 * Project-level workflow options with a single XTM_WORKFLOW_MATCH matchType. It mirrors the
 * job-group options bean but uses a concatenated toString.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Defines the workflow settings. 
 */

@XmlType( propOrder = { "matchType" } )
public class XTMUpdateProjectWorkflowOptionsAPI
        implements Serializable {

    // Null unless set, since no default constant is assigned.
    private XTM_WORKFLOW_MATCH matchType;

    /**
     * @return Defines the logic for the workflow path matching. 
     */
    public XTM_WORKFLOW_MATCH getMatchType( ) {
        return matchType;
    }

    public void setMatchType( XTM_WORKFLOW_MATCH matchType ) {
        this.matchType = matchType;
    }

    @Override
    public String toString() {
        // Concatenation renders an unset value as "matchType=null".
        return "XTMUpdateProjectWorkflowOptionsAPI [matchType=" + matchType + "]";
    }
}
