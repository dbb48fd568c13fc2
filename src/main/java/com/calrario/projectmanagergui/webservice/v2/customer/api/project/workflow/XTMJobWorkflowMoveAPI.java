/*
 * Names one job, through an XTMJobDescriptorAPI, together with the XTM_WORKFLOW_MOVE value to
 * apply to it. XTMMoveJobWorkflowAPI collects these pairs in a list, so one request can carry a
 * different move for each job.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMJobDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Identifies a job to be moved by a specific workflow move. 
 */

@XmlType( propOrder = { "jobDescriptor", "move" } )
public class XTMJobWorkflowMoveAPI
        implements Serializable {

    // The job the move applies to, null until set.
    private XTMJobDescriptorAPI jobDescriptor;
    // An enum-typed move with no default. A null value marshals as an absent element and prints as
    // "move=null".
    private XTM_WORKFLOW_MOVE move;

    /**
     * @return The job descriptor object that specifies the job and target language
     *         on which the operation will be performed.
     */
    public XTMJobDescriptorAPI getJobDescriptor( ) {
        return jobDescriptor;
    }

    public void setJobDescriptor( XTMJobDescriptorAPI jobDescriptor ) {
        this.jobDescriptor = jobDescriptor;
    }

    /**
     * @return The identifier of this workflow move.
     */
    public XTM_WORKFLOW_MOVE getMove( ) {
        return move;
    }

    public void setMove( XTM_WORKFLOW_MOVE move ) {
        this.move = move;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append( "XTMJobWorkflowMoveAPI [jobDescriptor=" );
        builder.append( jobDescriptor );
        builder.append( ", move=" );
        builder.append( move );
        builder.append( "]" );
        // The output lists the descriptor before the move, in the same order as propOrder.
        return builder.toString( );
    }
}
