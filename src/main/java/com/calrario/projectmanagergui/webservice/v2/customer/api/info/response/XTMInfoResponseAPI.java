/*
 * Information about the XTM version.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.info.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Information about the XTM version.
 */
@XmlType(propOrder = {"xtmVersion"})
public class XTMInfoResponseAPI implements Serializable {

    /** The XTM version. */
    private String xtmVersion;

    // Public no-argument constructor leaves xtmVersion null, which lets JAXB create the object
    // before it fills in the field.
    public XTMInfoResponseAPI() {
    }

    public String getXtmVersion() {
        return xtmVersion;
    }

    // Stores the given string as is; passing null clears the version.
    public void setXtmVersion(String xtmVersion) {
        this.xtmVersion = xtmVersion;
    }

    @Override
    public String toString() {
        // A null version prints as "xtmVersion=null" through string concatenation.
        return "XTMInfoResponseAPI [xtmVersion=" + xtmVersion + "]";
    }
}
