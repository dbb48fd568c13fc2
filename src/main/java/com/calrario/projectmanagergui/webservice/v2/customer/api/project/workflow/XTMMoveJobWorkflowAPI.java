/*
 * Request bean that batches job workflow moves. Each XTMJobWorkflowMoveAPI entry in workflowMoves
 * pairs a job with its own move.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType( propOrder = { "workflowMoves" } )
public class XTMMoveJobWorkflowAPI
        implements Serializable {

    // Stored as given, so a null list and an empty list are kept distinct and both reach the
    // marshaller unchanged.
    private List<XTMJobWorkflowMoveAPI> workflowMoves;

    public List<XTMJobWorkflowMoveAPI> getWorkflowMoves( ) {
        return workflowMoves;
    }

    public void setWorkflowMoves( List<XTMJobWorkflowMoveAPI> workflowMoves ) {
        this.workflowMoves = workflowMoves;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append( "XTMMoveJobWorkflowAPI [workflowMoves=" );
        // Each element prints through XTMJobWorkflowMoveAPI.toString, for example
        // "[XTMJobWorkflowMoveAPI [jobDescriptor=..., move=...]]".
        builder.append( workflowMoves );
        builder.append( "]" );
        return builder.toString( );
    }

}
