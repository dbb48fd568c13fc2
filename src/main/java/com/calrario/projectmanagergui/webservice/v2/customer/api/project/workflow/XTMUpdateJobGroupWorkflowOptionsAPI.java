/*
 * Options bean for a job-group workflow update that holds a single XTM_WORKFLOW_MATCH value,
 * matchType.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Defines workflow settings that can be applied to every job in the job group. 
 */

@XmlType( propOrder = { "matchType" } )
public class XTMUpdateJobGroupWorkflowOptionsAPI
        implements Serializable {

    // Left null unless set. Null marshals as an absent element and prints as "matchType=null".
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
        StringBuilder builder = new StringBuilder();
        builder.append( "XTMUpdateJobGroupWorkflowOptionsAPI [matchType=" );
        builder.append( matchType );
        builder.append( "]" );
        // Example output: "XTMUpdateJobGroupWorkflowOptionsAPI [matchType=...]", with the enum
        // constant's name.
        return builder.toString( );
    }

}
