/*
 * Options bean for moving jobs along a workflow. It holds a flag that treats concurrent steps as
 * one and an XTMMoveWorkflowMailing choice. Its fields, types and propOrder match those of
 * XTMMoveProjectWorkflowOptionsAPI.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Defines set of options that are applied to a workflow move of jobs. 
 */

@XmlType( propOrder = { "concurrentStepsAsOne", "mailing" } )
public class XTMMoveJobWorkflowOptionsAPI
        implements Serializable {

    // Boxed, so three states exist: TRUE, FALSE and unset (null). Unboxing null into boolean
    // throws NullPointerException.
    private Boolean concurrentStepsAsOne;
    // Either ENABLED or DISABLED when set, or null when the caller leaves it unset.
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
        builder.append( "XTMMoveJobWorkflowOptionsAPI [concurrentStepsAsOne=" );
        builder.append( concurrentStepsAsOne );
        builder.append( ", mailing=" );
        builder.append( mailing );
        builder.append( "]" );
        // Example output: "XTMMoveJobWorkflowOptionsAPI [concurrentStepsAsOne=true,
        // mailing=ENABLED]".
        return builder.toString( );
    }

}
