/*
 * Describes one workflow step in an update request. It combines a step descriptor with three
 * per-step settings: the user role, the forward-blocking strictness and whether the step approves
 * the whole project. The propOrder lists the properties alphabetically (approving,
 * forwardBlockingType, role, stepDescriptor), so the XML element order differs from the order in
 * which the fields are declared and printed. Every property is a reference type, so an unset value
 * stays null.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMWorkflowStepDescriptorAPI;

import javax.xml.bind.annotation.XmlType;

@XmlType( propOrder = { "approving", "forwardBlockingType", "role", "stepDescriptor" } )
public class XTMUpdateWorkflowStepAPI {

    // Identifies which step the other three settings apply to. It is marshalled last because it
    // comes last in the alphabetical propOrder.
    private XTMWorkflowStepDescriptorAPI stepDescriptor;
    /**
     * The role of the user (role is relative to the workflow step).
     */
    private XTM_WORKFLOW_STEP_ROLE role;
    /**
     * The strictness of the workflow.
     */
    private XTM_WORKFLOW_FORWARD_BLOCKING forwardBlockingType;
    /**
     * Defines whether this step approves the complete project or not.
     */
    private Boolean approving;

    /**
     * 
     * @return stepDescriptor
     */
    public XTMWorkflowStepDescriptorAPI getStepDescriptor( ) {
        return stepDescriptor;
    }

    /**
     *
     * @param stepDescriptor
     *            - descriptor of a workflow step
     */
    public void setStepDescriptor( XTMWorkflowStepDescriptorAPI stepDescriptor ) {
        // Stored by reference, with no validation and no copying.
        this.stepDescriptor = stepDescriptor;
    }

    /**
     * @return The role of the user (role is relative to the workflow step).
     */
    public XTM_WORKFLOW_STEP_ROLE getRole( ) {
        return role;
    }

    public void setRole( XTM_WORKFLOW_STEP_ROLE role ) {
        // Accepts null, which leaves the role unset in the marshalled output.
        this.role = role;
    }

    /**
     * @return The strictness of the workflow.
     */
    public XTM_WORKFLOW_FORWARD_BLOCKING getForwardBlockingType( ) {
        return forwardBlockingType;
    }

    public void setForwardBlockingType( XTM_WORKFLOW_FORWARD_BLOCKING forwardBlockingType ) {
        // Accepts null, which leaves the blocking type unset in the marshalled output.
        this.forwardBlockingType = forwardBlockingType;
    }

    /**
     * @return true if this step approves the complete project.
     */
    public Boolean getApproving( ) {
        return approving;
    }

    /**
     * @param approving
     *            - whether this step approves the complete project
     */
    public void setApproving( Boolean approving ) {
        // Boxed, so null means no value was supplied, which is different from FALSE.
        this.approving = approving;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order (stepDescriptor, role, forwardBlockingType,
        // approving), not in propOrder order, so log output and XML list the fields differently.
        return "XTMUpdateWorkflowStepAPI [stepDescriptor=" + stepDescriptor + ", role=" + role + ", forwardBlockingType="
                + forwardBlockingType + ", approving=" + approving + "]";
    }

}
