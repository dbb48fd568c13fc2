/*
 * Response wrapper that returns a single XTMEstimatesUpdateAPI, the same type clients send inside
 * XTMUpdateProjectEstimatesAPI, so options read here have the same shape as an update request.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.estimates.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.project.estimates.XTMEstimatesUpdateAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * No constructor is declared, so JAXB creates instances through the implicit public no-argument
 * constructor.
 */
@XmlType(propOrder = { "estimatesUpdate"})
public class XTMObtainProjectEstimatesOptionsAPI implements Serializable {
    private XTMEstimatesUpdateAPI estimatesUpdate;

    public XTMEstimatesUpdateAPI getEstimatesUpdate() {
        return estimatesUpdate;
    }

    public void setEstimatesUpdate(XTMEstimatesUpdateAPI estimatesUpdate) {
        this.estimatesUpdate = estimatesUpdate;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("XTMObtainProjectEstimatesOptionsAPI [estimatesUpdate=");
        builder.append(estimatesUpdate);
        builder.append("]");
        return builder.toString();
    }
}
