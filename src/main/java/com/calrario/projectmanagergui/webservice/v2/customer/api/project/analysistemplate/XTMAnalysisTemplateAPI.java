/*
 * One analysis template found by findAnalysisTemplates: the template, its scope and, for a
 * customer template, its customer.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.analysistemplate;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMCustomerDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Analysis template.
 */
@XmlType(propOrder = {"analysisTemplateDescriptor", "customer", "scope"})
public class XTMAnalysisTemplateAPI implements Serializable {

    /** The analysis template. */
    private XTMAnalysisTemplateDescriptorAPI analysisTemplateDescriptor;

    /** Scope of the template. */
    private XTMAnalysisTemplateScope scope;

    /** Customer of a template with the CUSTOMER scope. */
    private XTMCustomerDescriptorAPI customer;

    public XTMAnalysisTemplateAPI() {
    }

    public XTMAnalysisTemplateDescriptorAPI getAnalysisTemplateDescriptor() {
        return analysisTemplateDescriptor;
    }

    public void setAnalysisTemplateDescriptor(XTMAnalysisTemplateDescriptorAPI analysisTemplateDescriptor) {
        this.analysisTemplateDescriptor = analysisTemplateDescriptor;
    }

    public XTMAnalysisTemplateScope getScope() {
        return scope;
    }

    public void setScope(XTMAnalysisTemplateScope scope) {
        this.scope = scope;
    }

    public XTMCustomerDescriptorAPI getCustomer() {
        return customer;
    }

    public void setCustomer(XTMCustomerDescriptorAPI customer) {
        this.customer = customer;
    }

    @Override
    public String toString() {
        return "XTMAnalysisTemplateAPI [analysisTemplateDescriptor=" + analysisTemplateDescriptor
                + ", scope=" + scope + ", customer=" + customer + "]";
    }
}
