/*
 * Subtype of XTMWorkflowDescriptorAPI with no added members, giving estimates requests a distinct
 * workflow type.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.estimates;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMWorkflowDescriptorAPI;

public class XTMEstimatesWorkflowAPI extends XTMWorkflowDescriptorAPI {

}
