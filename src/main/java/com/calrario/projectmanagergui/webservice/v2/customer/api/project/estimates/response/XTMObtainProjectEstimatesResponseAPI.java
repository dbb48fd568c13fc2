/*
 * Response wrapper holding one XTMProjectEstimatesResponseAPI under the element name
 * projectEstimates. Unlike the other wrappers, it does not implement Serializable.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.estimates.response;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "projectEstimates" })
public class XTMObtainProjectEstimatesResponseAPI {

    private XTMProjectEstimatesResponseAPI projectEstimates;

    /**
     * @return the projectEstimates
     */
    public XTMProjectEstimatesResponseAPI getProjectEstimates() {
        return projectEstimates;
    }

    /**
     * @param projectEstimates the projectEstimates to set
     */
    public void setProjectEstimates(XTMProjectEstimatesResponseAPI projectEstimates) {
        this.projectEstimates = projectEstimates;
    }

    @Override
    public String toString() {
        // An empty instance prints as XTMObtainProjectEstimatesResponseAPI
        // [projectEstimates=null], because string concatenation renders a null reference as null.
        return "XTMObtainProjectEstimatesResponseAPI [projectEstimates=" + projectEstimates + "]";
    }

}
