/*
 * Result of the updateReferenceFilesURL operation.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.materials.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Response of updateReferenceFilesURL.
 */
@XmlType(propOrder = {"result"})
public class XTMUpdateReferenceFilesURLResponseAPI implements Serializable {

    /** Whether the reference files were updated. */
    private Boolean result;

    // No-argument constructor for JAXB when it reads a response from XML; result stays null until
    // setResult is called.
    public XTMUpdateReferenceFilesURLResponseAPI() {
    }

    // Returns the Boolean object as stored, so a caller must handle null as well as true and
    // false.
    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints "null" for the result when none has been set.
        return "XTMUpdateReferenceFilesURLResponseAPI [result=" + result + "]";
    }
}
