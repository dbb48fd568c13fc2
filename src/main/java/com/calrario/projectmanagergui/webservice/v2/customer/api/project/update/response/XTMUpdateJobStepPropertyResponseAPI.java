/*
 * Result of the updateJobStepProperty operation.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Response of updateJobStepProperty.
 */
@XmlType(propOrder = {"result"})
public class XTMUpdateJobStepPropertyResponseAPI implements Serializable {

    /** Whether the step properties were updated. */
    private Boolean result;

    // JAXB uses this no-argument constructor; result stays null until setResult is called.
    public XTMUpdateJobStepPropertyResponseAPI() {
    }

    // Null when unset, so unboxing it into a boolean would throw NullPointerException.
    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints, for example, XTMUpdateJobStepPropertyResponseAPI [result=true], or result=null
        // when nothing was set.
        return "XTMUpdateJobStepPropertyResponseAPI [result=" + result + "]";
    }
}
