/*
 * Options bean for a project-level workflow move that holds a concurrent-steps flag and a mailing
 * choice. It has the same fields and propOrder as XTMMoveJobWorkflowOptionsAPI, so changes to one
 * usually need to be mirrored in the other.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Defines set of options that are applied to a workflow move of a project. 
 */

@XmlType( propOrder = { "concurrentStepsAsOne", "mailing" } )
public class XTMMoveProjectWorkflowOptionsAPI
        implements Serializable {

    // Boxed Boolean with three states: TRUE, FALSE or null when unset. Callers must check for null
    // before unboxing.
    private Boolean concurrentStepsAsOne;
    // Takes an XTMMoveWorkflowMailing value, or null when no choice is given.
    private XTMMoveWorkflowMailing mailing;

    /**
     * @return TRUE when every concurrent step is treated as one.
     */
    public Boolean getConcurrentStepsAsOne( ) {
        return concurrentStepsAsOne;
    }

    public void setConcurrentStepsAsOne( Boolean concurrentStepsAsOne ) {
        this.concurrentStepsAsOne = concurrentStepsAsOne;
    }

    /**
     * @return Whether mailing is enabled or disabled for the move.
     */
    public XTMMoveWorkflowMailing getMailing( ) {
        return mailing;
    }

    public void setMailing( XTMMoveWorkflowMailing mailing ) {
        this.mailing = mailing;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append( "XTMMoveProjectWorkflowOptionsAPI [concurrentStepsAsOne=" );
        builder.append( concurrentStepsAsOne );
        builder.append( ", mailing=" );
        builder.append( mailing );
        builder.append( "]" );
        // Prints fields in propOrder order, for example "[concurrentStepsAsOne=false,
        // mailing=DISABLED]".
        return builder.toString( );
    }

}
