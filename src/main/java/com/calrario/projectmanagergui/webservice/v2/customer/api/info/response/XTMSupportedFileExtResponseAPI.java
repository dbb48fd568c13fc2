/*
 * One supported file format, named by its file extension.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.info.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Stores the info about a supported file extension.
 */
@XmlType(propOrder = {"extension"})
public class XTMSupportedFileExtResponseAPI implements Serializable {

    /** The file extension. */
    private String extension;

    public XTMSupportedFileExtResponseAPI() {
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        return "XTMSupportedFileExtResponseAPI [extension=" + extension + "]";
    }
}
