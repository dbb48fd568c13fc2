/*
 * Serializable filter bean for finding analysis templates. It holds only a list of customer
 * descriptors. XML binding reads and writes it through the getter and setter, in the order fixed
 * by propOrder.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.analysistemplate;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMCustomerDescriptorAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * The trailing comma in propOrder is legal array syntax and adds no element. The single entry must
 * match the customers property name.
 */
@XmlType(propOrder = {"customers",})
public class XTMFindAnalysisTemplatesFilterAPI implements Serializable {

    //~ Instance variables ------------------------------------------------------------------------------------

    private List<XTMCustomerDescriptorAPI> customers;

    //~ Methods -----------------------------------------------------------------------------------------------

    public List<XTMCustomerDescriptorAPI> getCustomers() {
        return customers;
    }

    // Stores the caller's list reference as given, so null and empty lists are both kept, and
    // later changes to the caller's list show through here.
    public void setCustomers(List<XTMCustomerDescriptorAPI> customers) {
        this.customers = customers;
    }

    @Override
    public String toString() {
        return "XTMFindAnalysisTemplatesFilterAPI{" + "customers=" + customers + '}';
    }

}
