/*
 * Outcome of assigning linguists to a job: either every workflow step is assigned or only some of
 * them are.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.assign.enums;

public enum XTMLinguistAssignmentStatusEnum {

    /**
     * Entire job is fully assigned.<BR>
     * Entire job (all workflow steps) is assigned<BR>
     */
    FULLY_ASSIGNED,

    /**
     * When trying to assign a job, it is partially assigned.<BR>
     */
    PARTIALLY_ASSIGNED
}
