package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow;

import java.io.Serializable;

/**
 * There are currently no options available for filtering of workflows. 
 */
public class XTMFindWorkflowOptionsAPI
        implements Serializable {

}
