/*
 * One parameter of a payment update, as a name and its value.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.payment;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Parameter of a payment update.
 */
@XmlType(propOrder = {"name", "value"})
public class XTMPaymentUpdateParamAPI implements Serializable {

    /** Name of the parameter. */
    private String name;

    /** Value of the parameter. */
    private String value;

    public XTMPaymentUpdateParamAPI() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "XTMPaymentUpdateParamAPI [name=" + name + ", value=" + value + "]";
    }
}
