/*
 * Holds one user's entry inside XTMProjectStatisticsResponseAPI: the user descriptor and a list of
 * workflow steps. Each step lists per-job source and target Metrics rather than one total per
 * step.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.statistics.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMUserExtDescriptorAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "stepStatistics", "userDescriptor" })
public class XTMUserStatisticsResponseAPI implements Serializable {

    /** represents information about user. */
    private XTMUserExtDescriptorAPI userDescriptor;

    // Unlike XTMUserAllStatisticsResponseAPI, the elements here are
    // XTMWorkflowStepStatisticsResponseAPI, which nest one more level down to jobs.
    private List<XTMWorkflowStepStatisticsResponseAPI> stepStatistics;

    public XTMUserExtDescriptorAPI getUserDescriptor() {
        return userDescriptor;
    }

    public void setUserDescriptor(XTMUserExtDescriptorAPI userDescriptor) {
        this.userDescriptor = userDescriptor;
    }

    public List<XTMWorkflowStepStatisticsResponseAPI> getStepStatistics() {
        return stepStatistics;
    }

    // The list is stored without copying, and null is accepted.
    public void setStepStatistics(List<XTMWorkflowStepStatisticsResponseAPI> stepStatistics) {
        this.stepStatistics = stepStatistics;
    }

    @Override
    public String toString() {
        return "XTMUserStatisticsResponseAPI [stepStatistics=" + stepStatistics + ", userDescriptor=" + userDescriptor
                + "]";
    }

}
