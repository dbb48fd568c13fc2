/*
 * Payment status of a project: the state of its last payment and whether the project needs one.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.filter.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Payment status of a project.
 */
@XmlType(propOrder = {"paymentState", "projectPaymentState"})
public class XTMPaymentStatusAPI implements Serializable {

    /** State of the payment. */
    private XTMPaymentStateEnum paymentState;

    /** Payment state of the project. */
    private XTMProjectPaymentStateEnum projectPaymentState;

    public XTMPaymentStatusAPI() {
    }

    public XTMPaymentStateEnum getPaymentState() {
        return paymentState;
    }

    public void setPaymentState(XTMPaymentStateEnum paymentState) {
        this.paymentState = paymentState;
    }

    public XTMProjectPaymentStateEnum getProjectPaymentState() {
        return projectPaymentState;
    }

    public void setProjectPaymentState(XTMProjectPaymentStateEnum projectPaymentState) {
        this.projectPaymentState = projectPaymentState;
    }

    @Override
    public String toString() {
        return "XTMPaymentStatusAPI [paymentState=" + paymentState
                + ", projectPaymentState=" + projectPaymentState + "]";
    }
}
