/*
 * Result of the updateReferenceFilesMTOM operation.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.materials.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Response of updateReferenceFilesMTOM.
 */
@XmlType(propOrder = {"result"})
public class XTMUpdateReferenceFilesMTOMResponseAPI implements Serializable {

    /** Whether the reference files were updated. */
    private Boolean result;

    public XTMUpdateReferenceFilesMTOMResponseAPI() {
    }

    // Boxed Boolean, so there are three states: true, false, or null when no result was set;
    // unboxing a null into a boolean throws NullPointerException.
    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints "result=null" when no result was set.
        return "XTMUpdateReferenceFilesMTOMResponseAPI [result=" + result + "]";
    }
}
