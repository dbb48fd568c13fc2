/*
 * Request bean that names one project and the XTM_WORKFLOW_MOVE to apply to it, the project-level
 * counterpart of XTMJobWorkflowMoveAPI. The propOrder puts move before projectDescriptor, so the
 * marshalled element order is the reverse of the order the fields are declared and printed.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * This contains the identifier of a workflow move and the descriptor of the project to be moved. 
 */

@XmlType( propOrder = { "move", "projectDescriptor" } )
public class XTMMoveProjectWorkflowAPI
        implements Serializable {

    // Null until set, and marshalled after move.
    private XTMProjectDescriptorAPI projectDescriptor;
    // Marshalled first, even though toString prints it second.
    private XTM_WORKFLOW_MOVE move;

    /**
     * @return The project identifier.
     */
    public XTMProjectDescriptorAPI getProjectDescriptor( ) {
        return projectDescriptor;
    }

    public void setProjectDescriptor( XTMProjectDescriptorAPI projectDescriptor ) {
        this.projectDescriptor = projectDescriptor;
    }

    /**
     * @return The identifier of workflow move.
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
        builder.append( "XTMMoveProjectWorkflowAPI [projectDescriptor=" );
        builder.append( projectDescriptor );
        builder.append( ", move=" );
        builder.append( move );
        builder.append( "]" );
        // Example output: "XTMMoveProjectWorkflowOptionsAPI" is not used here; this prints
        // "XTMMoveProjectWorkflowAPI [projectDescriptor=..., move=...]".
        return builder.toString( );
    }
}
