/*
 * Maps each rule for forwarding target blocks between workflow steps to the short sign used to
 * write it.
 */
package com.calrario.xtmcommon.workflow;

/**
 * This enumeration is used to define rules of forwarding the same target blocks into following workflow steps.
 * 
 *
 */
public enum WorkflowForwardBlocking
{
    // This value results in forward all target blocks to following workflow steps.
    NO_BLOCKING(","),
    // This value results in forward partially translated target blocks (first part of target blocks) to following workflow steps.
    PART_BLOCKING("->"),
    // This value results in forwarding completely translated target blocks (all target blocks) to following workflow steps.
    FULL_BLOCKING("#");
     
    /**
     * Set once per constant by the constructor: "," for NO_BLOCKING, "->" for PART_BLOCKING and
     * "#" for FULL_BLOCKING.
     */
    private String sign;
    
    private WorkflowForwardBlocking( String sign )
    {
        this.sign = sign;
    }

    public String getSign()
    {
        return sign;
    }
}
